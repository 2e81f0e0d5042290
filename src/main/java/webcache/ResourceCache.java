/*
 * Keeps web resource files in a "webcache" folder under the app's files directory, which is
 * created on first access. save writes a file at once. saveResource only stages the bytes, and
 * commit writes every staged file and then lists the directory again into cachedFileNames. Write
 * and delete errors are reported to the MetricaReporter, not thrown. cachedFileNames stays null
 * until init or commit lists the directory, and it is null again if a listing fails.
 */
package webcache;

import android.content.Context;

import app.api.MetricaReporter;

import kotlin.LazyKt;
import kotlin.collections.ArraysKt;

import kotlin.jvm.functions.Function0;

import okio.BufferedSink;
import okio.Okio;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

public final class ResourceCache {
    public final Context context;
    /**
     * Snapshot of the folder's file names. Only refreshFileList updates it, so it does not change
     * when save or writeFile runs.
     */
    public List<String> cachedFileNames;
    public final MetricaReporter metricaDelegate;
    /**
     * kotlin.lazy defaults to synchronized mode, so the factory runs once even if several threads
     * ask for the folder at the same time.
     */
    public final Lazy webCacheDir;
    /**
     * A LinkedHashMap makes commit write entries in the order names were first staged. Staging the
     * same name again replaces the data but keeps its place.
     */
    public final Map<String, byte[]> pendingResources = new LinkedHashMap<>();

    public ResourceCache(Context applicationContext, MetricaReporter metricaDelegate) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        Intrinsics.checkNotNullParameter(metricaDelegate, "metricaDelegate");
        this.context = applicationContext;
        this.metricaDelegate = metricaDelegate;
        this.webCacheDir = LazyKt.lazy(new WebCacheDirFactory());
    }

    public final File getWebCacheDir() {
        return (File) this.webCacheDir.getValue();
    }

    public final File directory() {
        return getWebCacheDir();
    }

    public final MetricaReporter getReporter() {
        return metricaDelegate;
    }

    public final List<String> getCachedFiles() {
        return cachedFileNames;
    }

    /**
     * Resources are stored under their manifest name, so the cached keys are the file names.
     */
    public final List<String> getCachedKeys() {
        return cachedFileNames;
    }

    public final void init() throws IOException {
        refreshFileList();
    }

    public final void save(String fileName, byte[] data) {
        // The write happens right away but cachedFileNames is not refreshed, so getCachedFiles
        // misses the new file until init or commit runs.
        writeFile(fileName, data);
    }

    /**
     * Downloaded resources wait here until commit writes them all and lists the directory again.
     */
    public final synchronized void saveResource(String name, byte[] data) {
        // Synchronized with commit, so staging cannot interleave with a commit's iteration and
        // clear.
        pendingResources.put(name, data);
    }

    public final synchronized void commit() throws IOException {
        // A failed write is reported and the loop continues. The entry is still cleared
        // afterwards, so that write is not retried.
        for (Map.Entry<String, byte[]> entry : pendingResources.entrySet()) {
            writeFile(entry.getKey(), entry.getValue());
        }
        pendingResources.clear();
        refreshFileList();
    }

    public final void refreshFileList() throws IOException, SecurityException {
        List filenames;
        File webCacheDir = getWebCacheDir();
        // File.list returns null when the path is not a readable directory, which makes
        // cachedFileNames null; an empty directory gives an empty list.
        String[] list = webCacheDir.list();
        if (list != null) {
            filenames = ArraysKt.toList(list);
        } else {
            filenames = null;
        }
        cachedFileNames = filenames;
    }

    public final void writeFile(String fileName, byte[] data) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(data, "data");
        try {
            File file = new File(getWebCacheDir(), fileName);
            if (!file.exists()) {
                // Any exception from here to the close is caught below and reported, never thrown
                // to the caller.
                file.createNewFile();
            }
            // Opened with append false, so an existing file is truncated and a shorter new file
            // keeps no old trailing bytes.
            FileOutputStream stream = new FileOutputStream(file, false);
            BufferedSink sink = Okio.buffer(Okio.sink(stream));
            sink.write(data);
            sink.flush();
            sink.close();
        } catch (Exception e) {
            // For fileName "app.js" the message reads "Error writing file-app.js to internal
            // storage".
            String message = "Error writing file-" + fileName + " to internal storage";
            this.metricaDelegate.reportError("[web_cache] InternalWebResourcesStorage", message, e);
        }
    }

    private final class WebCacheDirFactory extends Lambda implements Function0 {
        WebCacheDirFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // getFilesDir is the app's private files directory.
            File file = new File(ResourceCache.this.context.getFilesDir(), "webcache");
            if (!file.exists()) {
                // The result of mkdirs is ignored: if creation fails the File is still returned,
                // later writes fail, and writeFile reports those failures.
                file.mkdirs();
            }
            return file;
        }
    }
}
