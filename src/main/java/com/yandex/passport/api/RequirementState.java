package com.yandex.passport.api;

/**
 * Options for component requirements in login flow
 */
public enum RequirementState {
    /**
     * Component is not needed.
     */
    NOT_NEEDED,
    /**
     * The component is usual.
     */
    NEEDED,
    /**
     * Requirement can be skipped intentionally.
     */
    SKIPPED,
    /**
     * The component is required, the user can't skip it.
     */
    REQUIRED
}
