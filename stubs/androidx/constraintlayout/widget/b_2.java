// Stands for androidx.constraintlayout.widget.ConstraintSet: d() is clone, n() setVisibility, a() applyTo.
package androidx.constraintlayout.widget;

public class b_2 extends ConstraintSet {
    public void d(ConstraintLayout layout) {
        clone(layout);
    }

    public void n(int viewId, int visibility) {
        setVisibility(viewId, visibility);
    }

    public void a(ConstraintLayout layout) {
        applyTo(layout);
    }
}
