/*
 * Ties the account deletion entry to the deleteAccount flag; isEnabled reads that flag from the
 * repository on every call.
 */
package com.yandex.passport.internal.features;

import com.yandex.passport.internal.flags.FeatureFlags;
import com.yandex.passport.internal.flags.FlagRepository;

/**
 * Whether the account menu offers deleting the account for good.
 */
public final class DeleteAccountFeature extends Feature {
    public DeleteAccountFeature(FlagRepository flagRepository) {
        super(flagRepository, FeatureFlags.deleteAccount);
    }
}
