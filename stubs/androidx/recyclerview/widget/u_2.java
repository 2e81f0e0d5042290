// Stands for a class of outlined Kotlin helpers that R8 merged under this name: the tail of a data class toString (b), the name of a login action ordinal (e).
package androidx.recyclerview.widget;

public final class u_2 {
    private u_2() {
    }

    public static String b(StringBuilder builder, boolean value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String e(int loginAction) {
        return com.yandex.passport.api.PassportEnumUtils.toLoginActionNameOrNull(loginAction);
    }
}
