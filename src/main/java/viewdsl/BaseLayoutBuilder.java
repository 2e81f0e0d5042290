package viewdsl;

import android.content.Context;
import android.view.View;

/**
 * Builds a view tree in code: createView runs once, on the first getRoot, with this builder as its
 * receiver; applyBackground then styles the root.
 */
public abstract class BaseLayoutBuilder<V extends View> implements UiSlab<V> {
    public final Context context;
    public final Context ctx;
    private V root;

    public BaseLayoutBuilder(Context context) {
        this.context = context;
        this.ctx = context;
    }

    public abstract View createView(BaseLayoutBuilder builder);

    public void applyBackground(View view) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public final V getRoot() {
        if (root == null) {
            root = (V) createView(this);
            applyBackground(root);
        }
        return root;
    }
}
