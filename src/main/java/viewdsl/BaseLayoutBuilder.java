/*
 * Lazily builds and caches one root view. A chain of overridable build steps produces the root,
 * and a background hook styles it once.
 */
package viewdsl;

import android.content.Context;
import android.view.View;

/**
 * Builds a view tree in code: createView runs once, on the first getRoot, with this builder as its
 * receiver; applyBackground then styles the root.
 */
public abstract class BaseLayoutBuilder<V extends View> implements UiSlab<V> {
    public final Context context;
    /**
     * context, ctx and a_5 all hold the same context.
     */
    public final Context ctx;
    public final Context a_5;
    private V root;

    public BaseLayoutBuilder(Context context) {
        this.context = context;
        this.ctx = context;
        this.a_5 = context;
    }

    /** Builds the root; a subclass overrides this or one of the names it hands on to. */
    public View createView(BaseLayoutBuilder builder) {
        // createView, build, buildRoot and buildView each hand on to the next, ending in one that
        // throws, so a subclass overrides whichever link it needs.
        return build(builder);
    }

    public View build(BaseLayoutBuilder builder) {
        return buildRoot(builder);
    }

    public View buildRoot(BaseLayoutBuilder builder) {
        return buildView(builder);
    }

    public View buildView(BaseLayoutBuilder<V> builder) {
        throw new UnsupportedOperationException(getClass().getName() + " builds no root");
    }

    /**
     * Does nothing by default.
     */
    public void applyBackground(View view) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public final V getRoot() {
        // The root is cached, so creation and styling run once; a null result would be built again
        // on the next call.
        if (root == null) {
            root = (V) createView(this);
            applyBackground(root);
        }
        return root;
    }
}
