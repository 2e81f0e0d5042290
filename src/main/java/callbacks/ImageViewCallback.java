/*
 * A consumer that puts each delivered bitmap straight into its image view.
 */
package callbacks;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.yandex.passport.legacy.async.Consumer;

/**
 * Shows a loaded picture (kind 4: an avatar) in its image view.
 */
public final class ImageViewCallback implements Consumer<Bitmap> {
    public final int kind;
    public final ImageView imageView;

    public ImageViewCallback(int kind, ImageView imageView) {
        this.kind = kind;
        this.imageView = imageView;
    }

    @Override
    public final void accept(Bitmap bitmap) {
        // Each call replaces the image shown before.
        imageView.setImageBitmap(bitmap);
    }
}
