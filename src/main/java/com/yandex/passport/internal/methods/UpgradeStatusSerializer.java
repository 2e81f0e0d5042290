/*
 * Keys a RequirementState value. EnumParam receives the enum's class as a Kotlin class reference.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.api.RequirementState;

import kotlin.jvm.internal.ClassReference;

public final class UpgradeStatusSerializer extends EnumParam<RequirementState> {
    public static final UpgradeStatusSerializer INSTANCE = new UpgradeStatusSerializer();

    public UpgradeStatusSerializer() {
        super(new ClassReference(RequirementState.class));
    }
}
