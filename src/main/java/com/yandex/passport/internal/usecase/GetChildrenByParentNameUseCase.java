/*
 * Looks up the child accounts stored locally under a parent name and returns them as
 * BouncerAccountModel.ChildAccount values wrapped in a Result. When the children-info feature is
 * off, or the account filter does not allow the CHILDISH type, run returns an empty list at once
 * without opening the database. Otherwise it runs one parameterised query on the readable
 * database, turns each cursor row into a ChildRow and closes the cursor. It then maps every row
 * into a ChildAccount in cursor order. Params carries the parent name and filter as a value type.
 */
package com.yandex.passport.internal.usecase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.yandex.passport.api.AccountType;
import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.database.ChildRow;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.entities.AccountFilter;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.features.ChildrenInfoFeature;
import com.yandex.passport.internal.ui.bouncer.model.BouncerAccountModel;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;

import domain.UseCase;
import kotlinbase.Result;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import ii.Intrinsics;
import com.yandex.passport.internal.database.PassportDatabaseProvider;
import kotlin.io.CloseableKt;

public final class GetChildrenByParentNameUseCase extends UseCase {
    public final ChildrenInfoFeature childrenInfoFeature;
    public final PassportDatabaseHelper databaseHelper;

    public GetChildrenByParentNameUseCase(DispatcherProvider dispatcherProvider, PassportDatabaseHelper passportDatabaseHelper, ChildrenInfoFeature childrenInfoFeature) {
        // The use case is bound to the default dispatcher of the given provider, which the UseCase
        // base receives.
        super(dispatcherProvider.getDefaultDispatcher());
        Intrinsics.f("coroutineDispatchers", dispatcherProvider);
        Intrinsics.f("databaseHelper", passportDatabaseHelper);
        Intrinsics.f("childrenInfoFeature", childrenInfoFeature);
        this.databaseHelper = passportDatabaseHelper;
        this.childrenInfoFeature = childrenInfoFeature;
    }

    @Override
    public final Object run(Object o, Continuation continuation) {
        Object result;
        Params params = (Params) o;
        // The feature check comes first, so with the feature off the filter is not consulted; with
        // it on, a filter whose account types lack CHILDISH still yields an empty list.
        if (!this.childrenInfoFeature.isEnabled() || !params.filter.getAccountTypes().contains(AccountType.CHILDISH)) {
            result = EmptyList.INSTANCE;
        } else {
            PassportDatabaseHelper passportDatabaseHelper = this.databaseHelper;
            String parentName = params.parentName;
            Intrinsics.f("parentName", parentName);
            PassportDatabaseProvider databaseProvider = passportDatabaseHelper.provider;
            ArrayList rows = new ArrayList();
            // Both values are bound through placeholders, and is_deleted must equal "0", so rows
            // marked deleted are left out; the cursor is held as a Closeable so it is closed on
            // both paths below.
            Closeable closeable = databaseProvider.readableDatabase.invoke().rawQuery("SELECT * FROM children WHERE parent_name  = ? AND is_deleted = ?", new String[]{parentName, "0"});
            try {
                Cursor cursor = (Cursor) closeable;
                // moveToFirst returns false for an empty result, leaving rows empty and the final
                // list empty too.
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        rows.add(ChildRow.Companion.fromCursor(cursor));
                        cursor.moveToNext();
                    }
                }
            } catch (Throwable failure) {
                try {
                    throw failure;
                } finally {
                    CloseableKt.closeFinally(closeable, failure);
                }
            }
            // On the normal path, closing with a null cause simply closes the cursor.
            CloseableKt.closeFinally(closeable, null);
            // Because rows is a collection, the new list is sized to its exact count; 10 is only
            // the fallback for iterables that are not collections.
            ArrayList accounts = new ArrayList(CollectionsKt.collectionSizeOrDefault(rows, 10));
            Iterator it = rows.iterator();
            while (it.hasNext()) {
                ChildRow childRow = (ChildRow) it.next();
                Uid uid = Uid.Companion.from(childRow.uid);
                String name = childRow.name;
                boolean isVerified = childRow.isVerified;
                boolean isActive = childRow.isActive;
                String firstName = childRow.firstName;
                String lastName = childRow.lastName;
                String gender = childRow.gender;
                String avatarUrl = childRow.avatarUrl;
                // Each ChildRow field is copied one-to-one; only the uid is converted, through
                // Uid.Companion.from.
                accounts.add(new BouncerAccountModel.ChildAccount(uid, name, isVerified, isActive, firstName, lastName, gender, avatarUrl));
            }
            result = CollectionsKt.toList(accounts);
        }
        // Both branches reach here, so an empty list and a filled one are returned the same way; a
        // database exception leaves run by throwing instead.
        return new Result(result);
    }

    /**
     * Inputs for run: the parent name to match and the filter whose account types decide whether
     * children are looked up at all.
     */
    public static final class Params {
        public final String parentName;
        public final AccountFilter filter;

        public Params(String parentName, AccountFilter accountFilter) {
            Intrinsics.f("parentName", parentName);
            Intrinsics.f("filter", accountFilter);
            this.parentName = parentName;
            this.filter = accountFilter;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Params)) {
                return false;
            }
            Params params = (Params) obj;
            return Intrinsics.areEqual(this.parentName, params.parentName) && Intrinsics.areEqual(this.filter, params.filter);
        }

        @Override
        public final int hashCode() {
            // Combines the same two fields that equals compares, e.g. a parentName hash of 5 and a
            // filter hash of 2 give 5*31+2 = 157, so equal Params hash equally.
            return this.filter.hashCode() + (this.parentName.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return "Params(parentName=" + this.parentName + ", filter=" + this.filter + ")";
        }
    }
}
