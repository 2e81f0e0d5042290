/*
 * Sets up the account list adapter from four type rules. Each rule pairs a getter with a matcher.
 * The getter only null-checks the Context it receives and returns a presenter from an injected
 * Provider; the matcher tests an item's class. Holder items get the add-account slab, Phonish
 * items the phonish slab, AccountSlabData items the account slab and ChildInfoAccount items the
 * UserAvatarItem slab, the same item types that TransformAccountsContinuation builds. ItemAdapter
 * receives the rules as a list in that order.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import android.content.Context;

import adapters.AdapterRule;
import adapters.ItemAdapter;
import adapters.TypedRule;
import javax.inject.Provider;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.ArraysKt;
import slab.BasePresenter;

import com.yandex.passport.internal.ui.bouncer.roundabout.items.AccountSlab;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.AddNewSlab;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.ChildInfoAccount;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.AccountSlabData;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.ItemsHolder;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.Phonish;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.PhonishSlabItem;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.UserAvatarItem;

/**
 * Adapter over plain Objects; the rules passed to the superclass decide which presenter renders an
 * item.
 */
public final class RoundaboutAdapter extends ItemAdapter<Object> {

    /**
     * Getter for the add-account rule; it keeps the provider and asks it for a slab on each
     * invocation.
     */
    public static final class AddNewSlabGetter extends Lambda implements Function1 {
        public final Provider<AddNewSlab> $addNewSlabProvider;

        public AddNewSlabGetter(Provider<AddNewSlab> provider) {
            super(1);
            this.$addNewSlabProvider = provider;
        }

        @Override // kotlinfunctions.Function1
        public final Object invoke(Object obj) {
            // The Context argument is only checked for null; the slab comes entirely from the
            // provider.
            Intrinsics.checkNotNullParameter((Context) obj, "it");
            Object addNewSlab = this.$addNewSlabProvider.get();
            // A provider that returns null makes this throw NullPointerException instead of
            // handing a null presenter to the adapter.
            Intrinsics.checkNotNullExpressionValue(addNewSlab, "addNewSlabProvider.get()");
            return (BasePresenter) addNewSlab;
        }
    }

    /**
     * Shared stateless instance that answers true only for AccountSlabData items.
     */
    public static final class AccountItemMatcher extends Lambda implements Function1 {
        public static final AccountItemMatcher INSTANCE = new AccountItemMatcher();

        public AccountItemMatcher() {
            super(1);
        }

        @Override // kotlinfunctions.Function1
        public final Object invoke(Object obj) {
            return Boolean.valueOf(obj instanceof AccountSlabData);
        }
    }

    /**
     * Getter for the account rule; it asks its provider for a slab on each invocation and rejects
     * a null result the same way.
     */
    public static final class AccountSlabGetter extends Lambda implements Function1 {
        public final Provider<AccountSlab> $accountSlabProvider;

        public AccountSlabGetter(Provider<AccountSlab> provider) {
            super(1);
            this.$accountSlabProvider = provider;
        }

        @Override // kotlinfunctions.Function1
        public final Object invoke(Object obj) {
            Intrinsics.checkNotNullParameter((Context) obj, "it");
            Object accountSlab = this.$accountSlabProvider.get();
            Intrinsics.checkNotNullExpressionValue(accountSlab, "accountSlabProvider.get()");
            return (BasePresenter) accountSlab;
        }
    }

    /**
     * Shared stateless instance that answers true only for ChildInfoAccount items.
     */
    public static final class ChildInfoItemMatcher extends Lambda implements Function1 {
        public static final ChildInfoItemMatcher INSTANCE = new ChildInfoItemMatcher();

        public ChildInfoItemMatcher() {
            super(1);
        }

        @Override // kotlinfunctions.Function1
        public final Object invoke(Object obj) {
            return Boolean.valueOf(obj instanceof ChildInfoAccount);
        }
    }

    /**
     * Getter whose provider supplies UserAvatarItem presenters, used for the child-account rule.
     */
    public static final class ChildInfoSlabGetter extends Lambda implements Function1 {
        public final Provider<UserAvatarItem> $childInfoSlabProvider;

        public ChildInfoSlabGetter(Provider<UserAvatarItem> provider) {
            super(1);
            this.$childInfoSlabProvider = provider;
        }

        @Override // kotlinfunctions.Function1
        public final Object invoke(Object obj) {
            Intrinsics.checkNotNullParameter((Context) obj, "it");
            Object userAvatarItem = this.$childInfoSlabProvider.get();
            Intrinsics.checkNotNullExpressionValue(userAvatarItem, "childInfoSlabProvider.get()");
            return (BasePresenter) userAvatarItem;
        }
    }

    /**
     * Shared stateless instance that answers true only for Phonish items.
     */
    public static final class PhonishItemMatcher extends Lambda implements Function1 {
        public static final PhonishItemMatcher INSTANCE = new PhonishItemMatcher();

        public PhonishItemMatcher() {
            super(1);
        }

        @Override // kotlinfunctions.Function1
        public final Object invoke(Object obj) {
            return Boolean.valueOf(obj instanceof Phonish);
        }
    }

    /**
     * Getter for the phonish rule; it asks its provider for a PhonishSlabItem on each invocation.
     */
    public static final class PhonishSlabGetter extends Lambda implements Function1 {
        public final Provider<PhonishSlabItem> $phonishSlabProvider;

        public PhonishSlabGetter(Provider<PhonishSlabItem> provider) {
            super(1);
            this.$phonishSlabProvider = provider;
        }

        @Override // kotlinfunctions.Function1
        public final Object invoke(Object obj) {
            Intrinsics.checkNotNullParameter((Context) obj, "it");
            Object phonishSlabItem = this.$phonishSlabProvider.get();
            Intrinsics.checkNotNullExpressionValue(phonishSlabItem, "phonishSlabProvider.get()");
            return (BasePresenter) phonishSlabItem;
        }
    }

    public RoundaboutAdapter(Provider<AddNewSlab> addNewSlabProvider, Provider<PhonishSlabItem> phonishSlabProvider, Provider<AccountSlab> accountSlabProvider, Provider<UserAvatarItem> childInfoSlabProvider) {
        // The four providers go straight into createRules, and the resulting array is wrapped as a
        // list for ItemAdapter.
        super(ArraysKt.asList(createRules(addNewSlabProvider, phonishSlabProvider, accountSlabProvider, childInfoSlabProvider)));
    }

    /**
     * Null-checks every provider, then builds one TypedRule per item type. A null provider
     * therefore fails when the adapter is constructed, not when a row is first shown.
     */
    private static AdapterRule[] createRules(Provider<AddNewSlab> provider, Provider<PhonishSlabItem> provider2, Provider<AccountSlab> provider3, Provider<UserAvatarItem> provider4) {
        Intrinsics.checkNotNullParameter(provider, "addNewSlabProvider");
        Intrinsics.checkNotNullParameter(provider2, "phonishSlabProvider");
        Intrinsics.checkNotNullParameter(provider3, "accountSlabProvider");
        Intrinsics.checkNotNullParameter(provider4, "childInfoSlabProvider");
        // Rule order is holder, phonish, account, child. Each rule gets a new getter that wraps
        // its provider but reuses the single instance of its matcher.
        return new AdapterRule[]{new TypedRule(new AddNewSlabGetter(provider), AddNewItemMatcher.INSTANCE), new TypedRule(new PhonishSlabGetter(provider2), PhonishItemMatcher.INSTANCE), new TypedRule(new AccountSlabGetter(provider3), AccountItemMatcher.INSTANCE), new TypedRule(new ChildInfoSlabGetter(provider4), ChildInfoItemMatcher.INSTANCE)};
    }

    /**
     * Matcher for the add-account rule. It accepts ItemsHolder, the object the account transform
     * appends after mapping the accounts.
     */
    public static final class AddNewItemMatcher extends Lambda implements Function1 {
        public static final AddNewItemMatcher INSTANCE = new AddNewItemMatcher();

        public AddNewItemMatcher() {
            super(1);
        }

        @Override // kotlinfunctions.Function1
        public final Object invoke(Object obj) {
            return Boolean.valueOf(obj instanceof ItemsHolder);
        }
    }
}
