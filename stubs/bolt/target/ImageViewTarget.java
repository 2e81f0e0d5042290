// Stands for the image loader's ImageViewTarget: shows the placeholder and the loaded image in an ImageView.
package bolt.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewTarget {
    public final ImageView view;

    public ImageViewTarget(ImageView view) {
        this.view = view;
    }

    public void onStart(Drawable placeholder) {
        if (placeholder != null) {
            view.setImageDrawable(placeholder);
        }
    }

    public void onSuccess(Drawable result) {
        view.setImageDrawable(result);
    }
}
