package com.yandex.passport.api;

import java.util.EnumSet;

/**
 * The set of filter options. Configures types of accounts that can be accepted.
 */
public interface AccountFilter {

    /**
     * Lower bound of the filter.
     */
    IntValueHolder getMinValue();

    /**
     * Upper bound of the filter.
     */
    IntValueHolder getMaxValue();

    /**
     * All account types that are allowed by filter.
     */
    EnumSet<AccountType> getAllowedTypes();

    /**
     * Represents sorting for account list
     */
    AccountSlabData getSorting();
}
