package com.yandex.passport.internal.flags.experiments;

import enums.EnumValues;

public final class RestrictionContext {

    /**
     * Fixed build number; VersionRestriction compares this value against each rule's version.
     */
    public final int versionCode = 73601;
    public final String clientId;

    public RestrictionContext(String clientId) {
        this.clientId = clientId;
    }

    public static final class OperatorIndices {
        public static final int[] operators;

        static {
            // Sized from EnumValues.create(4); the four slots map operator ordinals 0..3 to cases 1..4 for
            // the switch in IdRestriction.
            int[] indices = new int[EnumValues.create(4).length];
            indices[0] = 1;
            indices[1] = 2;
            indices[2] = 3;
            indices[3] = 4;
            operators = indices;
        }
    }
}
