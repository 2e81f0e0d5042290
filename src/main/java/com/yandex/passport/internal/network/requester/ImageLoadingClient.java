/*
 * Each method returns a Task wrapping a blocking OkHttp call whose body is decoded with
 * BitmapFactory, and the three public methods all lead to the same load. Failures surface from the
 * task as IOException: a network failure from execute, a code outside 2xx, a missing body, or
 * bytes BitmapFactory cannot decode, for which it returns null.
 */
package com.yandex.passport.internal.network.requester;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yandex.passport.legacy.async.Task;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a picture (avatar, app icon, captcha) by its url and decodes it into a bitmap.
 */
public final class ImageLoadingClient {
    public final OkHttpClient okHttpClient;

    public ImageLoadingClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public final Task<Bitmap> load(String url) {
        return new Task<>(() -> {
            // Try-with-resources closes the response, and with it the body stream, on every path,
            // including the two throws below.
            try (Response response = okHttpClient.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("Image request failed: " + response.code());
                }
                Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                if (bitmap == null) {
                    throw new IOException("Not an image: " + url);
                }
                return bitmap;
            }
        });
    }

    public final Task<Bitmap> loadImage(String url) {
        return load(url);
    }

    public final Task<Bitmap> imageLoadingRequest(String url) {
        return load(url);
    }
}
