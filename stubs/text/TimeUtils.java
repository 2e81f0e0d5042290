// Stand-in for kotlin.text.StringsKt (toIntOrNull, split) under another name.
package text;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class TimeUtils {
    private TimeUtils() {
    }

    public static Integer parseIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static ArrayList<String> splitToMutableList(String text, String delimiter) {
        return (ArrayList<String>) CollectionsKt.toMutableList(StringsKt.split(text, new String[]{delimiter}, false, 0));
    }
}
