// Stands for the image loader's Dimension: a size in pixels, or UNDEFINED.
package t2;

public final class a_2 {
    public static final a_2 UNDEFINED = new a_2(-1);

    public final int px;

    public a_2(int px) {
        this.px = px;
    }
}
