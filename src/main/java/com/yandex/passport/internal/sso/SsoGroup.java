/*
 * Value holder for a list of SsoApplication entries, with equality, hash code and text form all
 * taken from that list.
 */
package com.yandex.passport.internal.sso;

import intrinsics.Intrinsics;
import payment.kit.EnumLookups;

import java.util.List;

public final class SsoGroup {
    public final List<SsoApplication> applications;

    public SsoGroup(List<SsoApplication> list) {
        Intrinsics.checkNotNullParameter("applications", list);
        this.applications = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SsoGroup)) {
            return false;
        }
        // Two groups are equal when their lists hold equal applications in the same order, as List
        // equality requires.
        return Intrinsics.areEqual(this.applications, ((SsoGroup) obj).applications);
    }

    @Override
    public final int hashCode() {

        return this.applications.hashCode();
    }

    @Override
    public final String toString() {
        return EnumLookups.appendAndBuild(new StringBuilder("SsoGroup(applications="), this.applications, ')');
    }
}
