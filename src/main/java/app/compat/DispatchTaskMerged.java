/*
 * Serves several unrelated callbacks from one class, picked by a type code and an untyped target.
 * a_6 gathers login properties, social configuration and master token into a bundle for
 * WebViewActivity.q, a hands a master account on, b writes text into a b_2 fragment, and
 * openWritableDatabase opens a helper's database. apply either runs an SQL string or posts a
 * gzipped JSON log batch over HTTP and turns the reply into a TransportBackend.Response. Transport
 * failures before the reply become 500 or 400 responses, while later checked exceptions leave
 * through rethrow.
 */
package app.compat;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.social.h_2;
import com.yandex.passport.internal.ui.domik.common.i_2;
import com.yandex.passport.internal.ui.social.authenticators.p;
import com.yandex.passport.internal.ui.webview.WebViewActivity;
import com.yandex.passport.internal.y;
import com.yandex.passport.legacy.async.j_2;

import checks.NullChecks;

import database.Database;

import encoding.EncodingException;

import json.JsonEncoderConfig;
import json.JsonEncoderContext;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import logging.Logs;

import model.LogBatch;
import model.LogResponse;

import persistence.DatabaseHelper;

import producer.Producer;

import kotlin.jvm.internal.Intrinsics;

import transport.TransportBackend;

/**
 * The merged callbacks of DispatchTask that serve the account module's social and domik screens
 * and the data-transport library, moved out of app/compat/DispatchTask.java.
 * One class serves several callbacks. Only a() and apply() look at type. The other methods cast
 * target directly, so the instance must be built with the target that method expects.
 */
public final class DispatchTaskMerged implements Producer, h_2.a_2, i_2.a_2, com.yandex.passport.legacy.lx.a_2, j_2 {

    // Selects which of the behaviours shared by this class runs.
    public final int type;

    /**
     * Cast differently by each method: p in a_6, SocialViewModel or j_2 in a, String or
     * TransportBackend in apply, b_2 in b, DatabaseHelper in openWritableDatabase.
     */
    public final Object target;

    @Override
    public final Object a_6(Object obj) {
        // Throws on a null social configuration or master token before any bundle is built.
        p authenticator = (p) this.target;
        Context context = (Context) obj;
        LoginProperties loginProperties = authenticator.j;
        // The environment comes from the login properties' account filter, not from the social
        // configuration; only the properties' e_4 field goes on to WebViewActivity.q.
        com.yandex.passport.internal.Environment environment = loginProperties.filter.primaryEnvironment;
        y socialConfiguration = authenticator.k;
        NullChecks.checkNotNull("socialConfiguration", socialConfiguration);
        com.yandex.passport.common.account.d_2 masterToken = authenticator.s;
        NullChecks.checkNotNull("masterToken", masterToken);
        Bundle bundle = new Bundle();
        bundle.putParcelable("social-provider", socialConfiguration);
        bundle.putString("master-token", masterToken.c());
        return WebViewActivity.q(environment, context, loginProperties.e_4, 9, bundle);
    }

    @Override
    public final void a(Object obj) {
        // Type 6 expects a SocialViewModel target. Any other type expects a j_2 target.
        switch (this.type) {
            case 6:
                com.yandex.passport.internal.ui.social.SocialViewModel model = (com.yandex.passport.internal.ui.social.SocialViewModel) this.target;
                // Both branches cast obj to MasterAccount, so any other argument fails with
                // ClassCastException before anything is posted.
                com.yandex.passport.internal.MasterAccount account = (com.yandex.passport.internal.MasterAccount) obj;
                model.masterAccountLiveData.l(account);
                Boolean bool = Boolean.FALSE;
                model.progressLiveData.l(bool);
                return;
            default:
                ((com.yandex.passport.internal.ui.social.authenticators.j_2) this.target)
                        .w((com.yandex.passport.internal.MasterAccount) obj);
                return;
        }
    }

    /**
     * Both fields are final and set only here, so an instance keeps one behaviour for its whole
     * lifetime.
     */
    public DispatchTaskMerged(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        try {
            // Type 1 runs target as SQL. Every other type treats target as a TransportBackend and
            // posts the request.
            switch (this.type) {
                case 1: {
                    // Here target is the SQL text and obj the Database; the statement yields
                    // nothing, so apply returns null.
                    String sql = (String) this.target;
                    ((Database) obj).execute(sql);
                    return null;
                }
                default: {
                    TransportBackend backend = (TransportBackend) this.target;
                    TransportBackend.Request request = (TransportBackend.Request) obj;
                    Logs.debug("CctTransportBackend", "Making request to: %s", request.url);
                    // openConnection does not connect yet; the socket opens at getOutputStream
                    // inside the try below, which is why connection failures surface in its catch
                    // clauses.
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30000 ms (30 s). The read timeout comes from
                    // the backend.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    // Without doOutput, getOutputStream would throw instead of giving a stream for
                    // the body.
                    connection.setDoOutput(true);
                    // Redirects are not followed, so 301, 302 and 307 reach the caller along with
                    // their Location.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
                    // The request always says gzip. The reply is unzipped only when its own
                    // Content-Encoding header says gzip, so an uncompressed reply still reads
                    // correctly.
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The API key header is sent only when the request carries a key.
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // The body is compressed as it is written, to match the Content-Encoding
                    // header. Closing the gzip stream writes its trailer before the response is
                    // read.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
                        JsonEncoderConfig config = backend.encoder.config;
                        LogBatch body = request.body;
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
                        JsonEncoderContext encoderContext = new JsonEncoderContext(writer,
                                config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls);
                        // The context is built from the backend encoder's settings, so the JSON
                        // shape follows its registered encoders, its fallback and its ignoreNulls
                        // flag.
                        encoderContext.encode(body);
                        // finish and flush must run inside the try block. The writer is never
                        // closed itself, so anything still buffered in it would be lost when the
                        // gzip stream closes.
                        encoderContext.finish();
                        encoderContext.writer.flush();
                    } catch (ConnectException | UnknownHostException e) {
                        // ConnectException and UnknownHostException are IOExceptions, so this
                        // clause must stay ahead of the IOException one; these failures give a 500
                        // Response instead of throwing.
                        Log.e(Logs.tag("CctTransportBackend"), "Couldn't open connection, returning with 500", e);
                        return new TransportBackend.Response(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        // Any other IOException while connecting or writing lands here too and is
                        // reported as 400, the same as an encoding failure.
                        Log.e(Logs.tag("CctTransportBackend"), "Couldn't encode request, returning with 400", e);
                        return new TransportBackend.Response(400, null, 0L);
                    }
                    int responseCode = connection.getResponseCode();
                    // Every reply's status and two headers are logged at info level before the
                    // code is acted on; a 200 reply logs Status Code: 200.
                    String statusCodeString = Intrinsics.stringPlus("Status Code: ", responseCode);
                    Log.i(Logs.tag("CctTransportBackend"), statusCodeString);
                    String contentTypeString = "Content-Type: " + connection.getHeaderField("Content-Type");
                    Log.i(Logs.tag("CctTransportBackend"), contentTypeString);
                    String contentEncodingString = "Content-Encoding: " + connection.getHeaderField("Content-Encoding");
                    Log.i(Logs.tag("CctTransportBackend"), contentEncodingString);
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        // A redirect without a Location header makes new URL fail, and that
                        // exception leaves apply through rethrow.
                        String locationString = connection.getHeaderField("Location");
                        return new TransportBackend.Response(responseCode, new URL(locationString), 0L);
                    }
                    // Any other non-200 code returns without reading the body.
                    if (responseCode != 200) {
                        return new TransportBackend.Response(responseCode, null, 0L);
                    }
                    // Only a 200 reply reaches here. The body is read as a LogResponse and only
                    // its nextRequestMillis is kept. Both streams close when the block ends,
                    // including on a parse failure.
                    try (InputStream inputStream = connection.getInputStream();
                         InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                 ? new GZIPInputStream(inputStream) : inputStream) {
                        long nextRequestMillis = LogResponse.parse(
                                new BufferedReader(new InputStreamReader(responseStream))).nextRequestMillis;
                        return new TransportBackend.Response(responseCode, null, nextRequestMillis);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as an IOException from getResponseCode, leave apply
            // unchanged and unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void b(String str) {
        com.yandex.passport.internal.ui.domik.common.b_2 fragment = (com.yandex.passport.internal.ui.domik.common.b_2) this.target;
        int i = com.yandex.passport.internal.ui.domik.common.b_2.D0;
        // Ignores type. The target must be a b_2.
        NullChecks.checkNotNull("this$0", fragment);
        // Both checks throw before the fragment is touched; the text is then set on what D0()
        // returns, and p0.k runs with fixed arguments.
        NullChecks.checkNotNull("it", str);
        fragment.D0().setText(str);
        fragment.p0.k(5, 8);
    }

    public final Object openWritableDatabase() {
        // Ignores type; target must be a DatabaseHelper, and the database comes back typed only as
        // Object.
        return ((DatabaseHelper) this.target).getWritableDatabase();
    }

    // Passes checked exceptions on without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The return type lets
        // callers write throw rethrow(...) so the compiler sees the exit.
        throw (T) thrown;
    }
}
