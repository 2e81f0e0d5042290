// Stands for R8's name() of the unboxed enum of a social slab's provider (ordinals from 1, in the order of the callers' labels).
package ba;

public final class a_2 {
    private a_2() {
    }

    public static String a(int value) {
        switch (value) {
            case 1:
                return "VK";
            case 2:
                return "FB";
            case 3:
                return "TWITTER";
            case 4:
                return "OK";
            case 5:
                return "MAILRU";
            case 6:
                return "GOOGLE";
            case 7:
                return "ESIA";
            default:
                return "null";
        }
    }
}
