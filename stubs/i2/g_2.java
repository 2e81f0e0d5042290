// Stands for the image loader's ImageLoader: a enqueues a request, fetching the image over HTTP, applying the transformations and showing it in the target.
package i2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.image.BitmapFilter;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class g_2 {
    private final Context context;
    private final OkHttpClient client;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public g_2(Context context, OkHttpClient client) {
        this.context = context.getApplicationContext();
        this.client = client;
    }

    public g_2(Context context) {
        this(context, new OkHttpClient());
    }

    public Future<?> a(s2.g_2 request) {
        if (request.target != null) {
            request.target.onStart(request.placeholder());
        }
        // There is no memory or disk cache, so every request fetches over the network again.
        return executor.submit(() -> {
            Bitmap bitmap;
            try {
                bitmap = fetch(request.data);
            } catch (IOException e) {
                // A failed fetch ends silently, and the target gets no error callback, unlike the
                // image loader.
                return;
            }
            if (bitmap == null) {
                return;
            }
            for (BitmapFilter transformation : request.transformations) {
                bitmap = transformation.apply(bitmap);
            }
            Bitmap result = bitmap;
            mainHandler.post(() -> {
                if (request.target != null) {
                    request.target.onSuccess(new BitmapDrawable(context.getResources(), result));
                    if (request.transition != null) {
                        request.transition.run(request.target.view);
                    }
                }
            });
        });
    }

    private Bitmap fetch(Object data) throws IOException {
        // Data of any kind becomes a URL string, so only web addresses load; the library also
        // loads files, resources and URIs.
        Request request = new Request.Builder().url(String.valueOf(data)).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            return BitmapFactory.decodeStream(response.body().byteStream());
        }
    }
}
