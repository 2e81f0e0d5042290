/*
 * Collects views through add and its aliases, then builds the ConstraintLayout once, on the first
 * getRoot call. The container hook runs before any child is added, and the constraint hook runs
 * after all of them are in.
 */
package layout;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import viewdsl.UiSlab;

/**
 * A constraint layout built in code: the views added in the constructor go into an
 * ItemContainerView, which setupContainer styles and setupConstraints lays out.
 */
public abstract class ActivityLayout implements UiSlab<ItemContainerView> {
    public final Context ctx;
    public final Context context;
    private final List<View> children = new ArrayList<>();
    private ItemContainerView root;

    public ActivityLayout(Context context) {
        this.ctx = context;
        this.context = context;
    }

    public final void add(View view) {
        // Constraints are keyed by view id, so a view without one gets a generated id here, before
        // any rule can name it.
        if (view.getId() == View.NO_ID) {
            view.setId(View.generateViewId());
        }
        children.add(view);
    }

    public final void attach(View view) {
        add(view);
    }

    public final void addChild(View view) {
        add(view);
    }

    public final void addView(View view) {
        add(view);
    }

    /** Lays the children out; a subclass overrides this or applyConstraints. */
    public void setupConstraints(ConstraintScope scope) {
        applyConstraints(scope);
    }

    public void applyConstraints(ConstraintScope scope) {
    }

    public void setupContainer(ItemContainerView container) {
        setupRoot(container);
    }

    public void setupRoot(ItemContainerView container) {
    }

    @Override
    public final ItemContainerView getRoot() {
        // Built once and cached; views added after the first call stay in the list but never reach
        // the container.
        if (root == null) {
            ItemContainerView container = new ItemContainerView(ctx);
            setupContainer(container);
            for (View child : children) {
                container.addView(child);
            }
            ConstraintScope scope = new ConstraintScope();
            setupConstraints(scope);
            // Applied last, because ConstraintSet.applyTo works on the children already inside the
            // container.
            scope.applyTo(container);
            root = container;
        }
        return root;
    }
}
