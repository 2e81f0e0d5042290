/*
 * Builds a FamilyInfo from a response object, taking uid from the top level and every other field
 * from the nested family_info object.
 */
package bindings;

import app.async.EventParamsBuilder;
import app.async.EventValue;
import app.async.KindMismatchException;
import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FamilyInfoParser extends Lambda implements Function1 {
    public static final FamilyInfoParser INSTANCE = new FamilyInfoParser();

    public FamilyInfoParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        EventValue eventValue = (EventValue) obj;
        Intrinsics.f("json", eventValue);
        EventParamsBuilder params = eventValue.asKindSix();
        String uid = params.getString("uid");
        EventValue familyInfo = params.getOptional("family_info");
        // The exception, whose message includes the whole object serialized by JsonItems.toJson,
        // is built on every call but thrown only when family_info is absent.
        KindMismatchException kindMismatchException = new KindMismatchException("Failed to query MapJSONItem for key \"family_info\", json: \"" + JsonItems.toJson(params) + "\"");
        if (familyInfo == null) {
            throw kindMismatchException;
        }
        EventParamsBuilder familyParams = familyInfo.asKindSix();
        // The nested fields are all read with the non-optional getters, unlike family_info itself,
        // which was read with getOptional and checked for null.
        return new FamilyInfo(uid, familyParams.getString("family_id"), familyParams.getInt("expenses"), familyParams.getInt("limit"), familyParams.getString("currency"), familyParams.getString("frame"), familyParams.getBoolean("unlimited"));
    }
}
