/*
 * Maps a BooleanFlag to its current value from the owning SocialConfigurations' flag repository,
 * returned as a Boolean; it keeps no state besides the owner.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import com.yandex.passport.internal.flags.BooleanFlag;

public final class SocialFlagMapper
        extends ii.m_2 implements kotlin.jvm.functions.Function1 {

    public final SocialConfigurations owner;

    public SocialFlagMapper(SocialConfigurations socialConfigurations) {
        super(1);
        this.owner = socialConfigurations;
    }

    @Override
    public final Object invoke(Object obj) {
        BooleanFlag booleanFlag = (BooleanFlag) obj;
        ii.l_2.f("it", booleanFlag);
        return (Boolean) this.owner.flagRepository.get(booleanFlag);
    }
}
