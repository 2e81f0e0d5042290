/*
 * Joins path parts with "/" and normalizes the result, dropping empty and "." segments and
 * resolving ".." through PathSegmentReducer, while keeping any leading or trailing separator of
 * the joined text.
 */
package app.async;

import kotlin.collections.CollectionsKt;
import ii.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class PathNormalizer implements PathJoiner {
    public final String separator;

    public PathNormalizer() {
        this.separator = "/";
    }

    @Override
    public final String join(ArrayList<String> arrayList) {
        // Empty parts are filtered out first, so a list of only empty strings joins to "" and
        // returns ".".
        String joined = CollectionsKt.joinToString(CollectionsKt.filter(arrayList, NonEmptyStringCheck.INSTANCE), this.separator, "", "", -1, "...", null);
        if (joined.length() <= 0) {
            return ".";
        }
        String str = this.separator;
        boolean startsWithSeparator = kotlin.text.StringsKt.startsWith(joined, str, false);
        boolean endsWithSeparator = kotlin.text.StringsKt.endsWith(joined, this.separator, false);
        // The fold starts from a new mutable list, which the reducer appends to and trims in
        // place.
        List list = (List) CollectionsKt.fold(TimeUtils.split(joined, this.separator), new ArrayList(), new PathSegmentReducer(this, startsWithSeparator));
        if (list.size() != 0) {
            String str2 = CollectionsKt.joinToString((Iterable) list, this.separator, "", "", -1, "...", null);
            if (endsWithSeparator) {
                str2 = str2 + this.separator;
            }
            return startsWithSeparator ? str + str2 : str2;
        }
        if (startsWithSeparator) {
            return this.separator;
        }
        return Intrinsics.l(".", endsWithSeparator ? this.separator : "");
    }
}
