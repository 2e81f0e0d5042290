/*
 * Fold step for PathNormalizer that takes the list built so far and one path segment, edits that
 * list in place and returns it.
 */
package app.async;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.util.List;

public final class PathSegmentReducer extends Lambda implements Function2 {
    /**
     * True when the joined path began with the separator; then ".." never stacks up and removes
     * the last segment instead.
     */
    public final boolean isAbsolute;
    public final PathNormalizer normalizer;

    public PathSegmentReducer(PathNormalizer pathNormalizer, boolean isAbsolute) {
        super(2);
        this.normalizer = pathNormalizer;
        this.isAbsolute = isAbsolute;
    }

    // Skips empty and "." segments; ".." drops the previous segment where it can
    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        String str = (String) obj2;
        Intrinsics.f("acc", list);
        Intrinsics.f("component", str);
        this.normalizer.getClass();
        // String.hashCode picks the case: 0 for "", 46 for "." and 46*31+46 = 1472 for ".."; each
        // branch still checks equals, so any other string with a matching hash is added.
        int hashCode = str.hashCode();
        if (hashCode == 0) {
            if (str.equals("")) {
                return list;
            }
        } else if (hashCode != 46) {
            if (hashCode == 1472 && str.equals("..")) {
                if (!this.isAbsolute) {
                    // Relative example: [] plus ".." gives [".."], [".."] plus ".." gives ["..",
                    // ".."], and ["a"] plus ".." gives [].
                    if (list.size() <= 0 || Intrinsics.a(list.get(list.size() - 1), "..")) {
                        list.add("..");
                        return list;
                    }
                    CollectionsKt.removeLast(list);
                    return list;
                }
                CollectionsKt.removeLast(list);
                return list;
            }
        } else if (str.equals(".")) {
            return list;
        }
        list.add(str);
        return list;
    }
}
