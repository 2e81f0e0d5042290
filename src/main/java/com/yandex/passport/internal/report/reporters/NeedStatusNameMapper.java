/*
 * A singleton function that turns a RequirementState into a lowercase label by matching on its
 * ordinal.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.api.RequirementState;

public final class NeedStatusNameMapper extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public static final NeedStatusNameMapper INSTANCE = new NeedStatusNameMapper();

    public NeedStatusNameMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        RequirementState requirementState = (RequirementState) obj;
        ii.l_2.f("$this$$receiver", requirementState);
        // Ordinals 0 to 3 map to not_needed, needed, skipped and required; for example, ordinal 2
        // gives skipped. Any other ordinal throws NoWhenBranchMatchedException, so a new
        // RequirementState constant that is not added to this chain fails at run time.
        int i = requirementState.ordinal();
        String str = "not_needed";
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    str = "required";
                } else {
                    str = "skipped";
                }
            } else {
                str = "needed";
            }
        }
        return str;
    }
}
