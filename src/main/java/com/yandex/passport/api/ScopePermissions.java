/*
 * A static helper that flattens the permission lists of PermissionsResult scopes into one list of
 * ids.
 */
package com.yandex.passport.api;

import com.yandex.passport.internal.network.response.PermissionsResult;

import java.util.ArrayList;
import java.util.List;

/** The permission ids that scopes of an application's sign-in request hold. */
public final class ScopePermissions {
    private ScopePermissions() {
    }

    /** Ids of the permissions of every scope, in scope order. */
    public static ArrayList<String> flatten(List<PermissionsResult.Scope> scopes) {
        // Duplicates are kept: scopes holding [a, b] and [b] give [a, b, b], and an empty list of
        // scopes gives an empty list.
        ArrayList<String> ids = new ArrayList<>();
        for (PermissionsResult.Scope scope : scopes) {
            for (PermissionsResult.PermissionInfo permission : scope.permissions) {
                ids.add(permission.id);
            }
        }
        return ids;
    }
}
