/*
 * Checks that CredentialsInterceptor adds the stored auth token to outgoing requests. The token is
 * saved through a CredentialsStorage backed by the app's SharedPreferences. A second interceptor,
 * added after it, records the request as it would leave and answers 204 itself, so no server or
 * network is involved.
 */
package auth;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import account.CredentialsStorage;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CredentialsInterceptorTest {

    @Test
    public void storedTokenGoesOutInBothAuthHeaders() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CredentialsStorage storage = new CredentialsStorage(name -> context.getSharedPreferences(name, 0));
        storage.saveAuthToken("t0k3n");
        Request[] sent = new Request[1];
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new CredentialsInterceptor(storage))
                .addInterceptor(chain -> {
                    // Application interceptors run in the order they were added, so this sees the
                    // request after CredentialsInterceptor has changed it.
                    sent[0] = chain.request();
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(204)
                            .message("No Content").body(ResponseBody.create("", null)).build();
                })
                .build();

        // execute blocks until the fake 204 returns; close releases its empty body.
        client.newCall(new Request.Builder().url("http://localhost/user").build()).execute().close();

        // Authorization gets the Bearer prefix, while X-Oauth-Token carries the bare token.
        assertEquals("Bearer t0k3n", sent[0].header("Authorization"));
        assertEquals("t0k3n", sent[0].header("X-Oauth-Token"));
    }
}
