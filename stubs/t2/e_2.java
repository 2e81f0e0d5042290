// Stands for the image loader's Size: a width (a) and a height (b).
package t2;

public final class e_2 {
    public static final e_2 ORIGINAL = new e_2(a_2.UNDEFINED, a_2.UNDEFINED);

    public final a_2 a;
    public final a_2 b;

    public e_2(a_2 width, a_2 height) {
        this.a = width;
        this.b = height;
    }
}
