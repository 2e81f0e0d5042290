/*
 * Keeps the given list itself, not a copy, so later changes to it show through bankApps.
 */
package bindings;

import java.util.List;

/**
 * The bank apps that take SBP payments, in the order the backend listed them.
 */
public final class BankAppsResponse {
    public final List<BankApp> bankApps;

    public BankAppsResponse(List<BankApp> bankApps) {
        this.bankApps = bankApps;
    }
}
