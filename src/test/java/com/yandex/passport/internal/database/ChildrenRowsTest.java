/*
 * Checks how PassportDatabaseHelper keeps child accounts per parent name. saveChildren writes
 * rows, and updateChildrenInfo with a shorter list marks the missing ones deleted instead of
 * removing them. liveChildren reads straight from the children table and skips rows flagged
 * deleted.
 */
package com.yandex.passport.internal.database;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChildrenRowsTest {

    private static List<Long> liveChildren(PassportDatabaseHelper helper, String parentName) {
        List<Long> uids = new ArrayList<>();
        // The query has no ORDER BY, so the list assertions below rely on rows coming back in
        // insertion order; try-with-resources closes the cursor.
        try (Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT * FROM children WHERE parent_name  = ? AND is_deleted = ?", new String[]{parentName, "0"})) {
            while (cursor.moveToNext()) {
                uids.add(ChildRow.Companion.fromCursor(cursor).uid);
            }
        }
        return uids;
    }

    @Test
    public void childrenAreSavedUnderTheParentAndDroppedOnesAreMarkedDeleted() {
        PassportDatabaseHelper helper = new PassportDatabaseHelper(RuntimeEnvironment.getApplication());
        ChildRow first = new ChildRow(11L, "kid1", false, true, "Kid One", null, null, null);
        ChildRow second = new ChildRow(12L, "kid2", false, true, "Kid Two", null, null, null);

        helper.saveChildren("parent", Arrays.asList(first, second));
        helper.saveChildren("other", Collections.singletonList(new ChildRow(21L, "kid3", false, true, null, null, null, null)));
        assertEquals(Arrays.asList(11L, 12L), liveChildren(helper, "parent"));

        // The account's name selects the parent; child 11 is absent from the new list, while the
        // rows under other must stay untouched.
        helper.updateChildrenInfo(new android.accounts.Account("parent", "com.yandex.passport"), Collections.singletonList(second));
        assertEquals(Collections.singletonList(12L), liveChildren(helper, "parent"));
        assertEquals(Collections.singletonList(21L), liveChildren(helper, "other"));
    }
}
