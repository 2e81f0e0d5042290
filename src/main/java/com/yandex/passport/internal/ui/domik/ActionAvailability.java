/*
 * Keeps the subset of the auth track's response types that current feature flags and track state
 * allow, in their original order, and caches that list and its size at construction. isAvailable
 * and findDefault both read only this filtered list, so a type removed here is neither reported as
 * available nor chosen as default. A null type list on the track gives an empty list and a count
 * of zero.
 */
package com.yandex.passport.internal.ui.domik;

import checks.NullChecks;
import kotlin.collections.EmptyList;
import com.yandex.passport.internal.flags.ZentavioFlags;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.network.response.ResponseType;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ActionAvailability {

    public final AuthTrack authTrack;

    public final FlagRepository flagRepository;

    public final List<ResponseType> availableTypes;

    public final int availableCount;

    public ActionAvailability(AuthTrack authTrack, FlagRepository flagRepository) {
        NullChecks.checkParameter("flagRepository", flagRepository);
        this.authTrack = authTrack;
        this.flagRepository = flagRepository;
        List<ResponseType> list = authTrack.responseTypes;
        List<ResponseType> filtered;
        if (list != null) {
            Iterable iterable = (Iterable) list;
            ArrayList arrayList = new ArrayList();
            // Only ordinals 1 and 3 can be dropped; ordinal 0, ordinal 2 and any ordinal above 3
            // are always kept.
            for (Object item : iterable) {
                int ordinal = ((ResponseType) item).ordinal();
                boolean available = true;
                if (ordinal != 0) {
                    AuthTrack authTrack2 = authTrack;
                    FlagRepository flagRepository2 = flagRepository;
                    if (ordinal != 1) {
                        // Ordinal 3 survives if the SMS-code flag is on, or if it is the track's
                        // only type. For example, types [0, 3] with the flag off give [0] and a
                        // count of 1.
                        if (ordinal != 2 && ordinal == 3 && !flagRepository2.resolve(ZentavioFlags.turnAuthBySmsCodeOn).booleanValue()) {
                            List<ResponseType> types = authTrack2.responseTypes;
                            if (!(types != null && types.size() == 1)) {
                                available = false;
                            }
                        }
                    } else if (!flagRepository2.resolve(ZentavioFlags.turnMagiclinkForAll).booleanValue() && authTrack2.mode != 2 || !authTrack2.newLogo) {
                        available = false;
                    }
                }
                if (available) {
                    arrayList.add(item);
                }
            }
            filtered = (List<ResponseType>) arrayList;
        } else {
            filtered = EmptyList.INSTANCE;
        }
        this.availableTypes = (List<ResponseType>) filtered;
        this.availableCount = this.availableTypes.size();
    }

    public final boolean isAvailable(ResponseType responseType) {
        return this.availableTypes.contains(responseType);
    }

    /**
     * Returns the first type marked isDefault in filtered order, or null when none is available or
     * none is flagged.
     */
    public final ResponseType findDefault() {
        Iterator iterator = ((Iterable) this.availableTypes).iterator();
        while (iterator.hasNext()) {
            ResponseType responseType = (ResponseType) iterator.next();
            if (responseType.isDefault) {
                return responseType;
            }
        }
        return null;
    }
}
