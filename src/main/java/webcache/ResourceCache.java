package webcache;

import android.content.Context;

import app.api.MetricaReporter;

import app.util2.CompatUtils;

import kotlin.collections.ArraysKt;

import kotlin.jvm.functions.Function0;

import iostreams.BufferedSink;
import iostreams.Okio;
import iostreams.OutputStreamSink;
import iostreams.Timeout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Lambda;
import jvminternal.Intrinsics;

import kotlin.Lazy;

public final class ResourceCache {
    public final Context context;
    public List<String> cachedFileNames;
    public final MetricaReporter metricaDelegate;
    /**
     * Created at most once, under synchronization, on the first getWebCacheDir call.
     */
    public final Lazy webCacheDir;

    public ResourceCache(Context applicationContext, MetricaReporter metricaDelegate) {
        Intrinsics.checkNotNullParameter("applicationContext", applicationContext);
        Intrinsics.checkNotNullParameter("metricaDelegate", metricaDelegate);
        this.context = applicationContext;
        this.metricaDelegate = metricaDelegate;
        this.webCacheDir = CompatUtils.synchronizedLazy(new WebCacheDirFactory());
    }

    public final File getWebCacheDir() {
        return (File) this.webCacheDir.getValue();
    }

    /**
     * A null listing from File.list leaves cachedFileNames null rather than empty, which callers
     * treat as "nothing cached".
     */
    public final void refreshFileList() throws IOException, SecurityException {
        List filenames;
        File webCacheDir = getWebCacheDir();
        String[] list = webCacheDir.list();
        if (list != null) {
            filenames = ArraysKt.toList(list);
        } else {
            filenames = null;
        }
        cachedFileNames = filenames;
    }

    /**
     * Replaces any existing content, since the stream opens with append false. Any failure is
     * reported to metrica instead of thrown, so callers cannot tell whether the write succeeded.
     */
    public final void writeFile(String fileName, byte[] data) {
        Intrinsics.checkNotNullParameter("fileName", fileName);
        Intrinsics.checkNotNullParameter("data", data);
        try {
            File file = new File(getWebCacheDir(), fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream stream = new FileOutputStream(file, false);
            BufferedSink sink = Okio.buffer(new OutputStreamSink(stream, new Timeout()));
            sink.write(data);
            sink.flush();
            sink.close();
        } catch (Exception e) {
            String message = "Error writing file-" + fileName + " to internal storage";
            this.metricaDelegate.reportError("[web_cache] InternalWebResourcesStorage", message, e);
        }
    }

    /**
     * Resolves filesDir/webcache and creates it on first use. A mkdirs failure is not checked, so
     * the returned directory may not exist.
     */
    private final class WebCacheDirFactory extends Lambda implements Function0 {
        WebCacheDirFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            File file = new File(ResourceCache.this.context.getFilesDir(), "webcache");
            if (!file.exists()) {
                file.mkdirs();
            }
            return file;
        }
    }
}
