/*
 * Orders the accounts shown by the bouncer. b splits the input accounts into four groups: isPdd
 * with avatar, isPdd without, others with avatar and others without, and emits them in that order.
 * Lite accounts that appear in the children map are held in one of two maps keyed by (parent key,
 * uid) instead of being listed on their own. appendChildren then places each listed account before
 * its children, taking matched lite accounts from those maps and the rest from the map's
 * ChildAccount entries.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.ui.bouncer.model.BouncerAccountModel;
import com.yandex.passport.internal.ui.bouncer.model.BouncerAccountModel.AccountModel;
import com.yandex.passport.internal.ui.bouncer.model.BouncerAccountModel.ChildAccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BouncerAccountsUseCase extends t3.b_2 {

    /**
     * Input pair: the accounts to order and a map from a parent key to its child entries, where
     * the key is compared with a listed account's display name.
     */
    public static final class BouncerAccountsParams {
        public final List<BouncerAccountModel> accounts;
        public final Map<String, List<ChildAccount>> children;

        public BouncerAccountsParams(List<? extends BouncerAccountModel> list, Map<String, ? extends List<ChildAccount>> map) {
            ii.l_2.f("accounts", list);
            ii.l_2.f("children", map);
            this.accounts = (List<BouncerAccountModel>) list;
            this.children = (Map<String, List<ChildAccount>>) (Map) map;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BouncerAccountsParams)) {
                return false;
            }
            BouncerAccountsParams bouncerAccountsParams = (BouncerAccountsParams) obj;
            if (!ii.l_2.a(this.accounts, bouncerAccountsParams.accounts)) {
                return false;
            }
            if (!ii.l_2.a(this.children, bouncerAccountsParams.children)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // The hash is accounts.hashCode() * 31 + children.hashCode(), which agrees with equals
            // on the same fields.
            return this.children.hashCode() + (this.accounts.hashCode() * 31);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("Params(accounts=");
            sb.append(this.accounts);
            sb.append(", children=");
            return androidx.fragment.app.o_2.b(sb, this.children, ')');
        }
    }

    public BouncerAccountsUseCase(DispatcherProvider dispatcherProvider) {
        super(dispatcherProvider.getUnconfinedDispatcher());
        ii.l_2.f("coroutineDispatchers", dispatcherProvider);
    }

    /**
     * Wraps the account in a new AccountModel and appends it to the first list if isAvatarSet is
     * true, otherwise to the second. The caller's choice of list pair decides the account's group.
     */
    public static void addAccount(PassportAccount passportAccount, ArrayList<AccountModel> arrayList, ArrayList<AccountModel> arrayList2) {
        AccountModel accountModel = new AccountModel(passportAccount);
        if (passportAccount.isAvatarSet()) {
            arrayList.add(accountModel);
        } else {
            arrayList2.add(accountModel);
        }
    }

    // Accounts that appear as a child of some parent are remembered by (parent, uid); the others are added directly.
    public static void addChildAccount(Map<String, ? extends List<ChildAccount>> map, PassportAccount passportAccount, HashMap<kotlin.Pair<String, Long>, AccountModel> hashMap, ArrayList<AccountModel> arrayList, ArrayList<AccountModel> arrayList2) {
        boolean found = false;
        // Every map entry and every child is scanned, so an account listed under two parent keys
        // is stored once per key, each time as a new AccountModel.
        for (kotlin.Pair pair : (List<kotlin.Pair>) (List) kotlin.collections.MapsKt.toList(map)) {
            String str = (String) pair.getFirst();
            for (ChildAccount childAccount : (Iterable<ChildAccount>) pair.getSecond()) {
                // Matching uses the uid value alone; the child entry's hasAvatar plays no part
                // here.
                if (childAccount.uid.value == passportAccount.getUid().value) {
                    Long uid = passportAccount.getUid().value;
                    hashMap.put(new kotlin.Pair<>(str, uid), new AccountModel(passportAccount));
                    found = true;
                }
            }
        }
        // An account matched under no key falls back to the avatar-based top-level listing.
        if (!found) {
            addAccount(passportAccount, arrayList, arrayList2);
        }
    }

    // Each account is followed by its children: known accounts first, then the rest with the flag set, then the others.
    public static ArrayList<BouncerAccountModel> appendChildren(ArrayList<AccountModel> list, HashMap<kotlin.Pair<String, Long>, AccountModel> hashMap, HashMap<kotlin.Pair<String, Long>, AccountModel> hashMap2, LinkedHashMap<String, List<ChildAccount>> linkedHashMap) {
        // For example, take children {P: [c5 without avatar, c7 with avatar, c9 without avatar]},
        // a listed account named P and lite uid 9 stored under (P, 9). The output is then P, the
        // model for uid 9, c7, c5.
        ArrayList<BouncerAccountModel> arrayList = new ArrayList<>();
        for (AccountModel accountModel : list) {
            arrayList.add(accountModel);
            PassportAccount passportAccount = accountModel.account;
            ArrayList arrayList2 = new ArrayList();
            ArrayList arrayList3 = new ArrayList();
            // Children are found by the parent's display name, so a key must equal
            // getDisplayName() for any children to attach; a null list adds only the parent.
            List<ChildAccount> list2 = linkedHashMap.get(passportAccount.getDisplayName());
            if (list2 != null) {
                for (ChildAccount childAccount : list2) {
                    // hashMap is checked before hashMap2, so if both held the same key the first
                    // map's model would win.
                    AccountModel bouncerAccountModel = hashMap.get(new kotlin.Pair<>(passportAccount.getDisplayName(), childAccount.uid.value));
                    if (bouncerAccountModel != null) {
                        arrayList.add(bouncerAccountModel);
                    } else {
                        bouncerAccountModel = hashMap2.get(new kotlin.Pair<>(passportAccount.getDisplayName(), childAccount.uid.value));
                        if (bouncerAccountModel != null) {
                            arrayList.add(bouncerAccountModel);
                        } else if (childAccount.hasAvatar) {
                            arrayList2.add(childAccount);
                        } else {
                            arrayList3.add(childAccount);
                        }
                    }
                }
            }
            // Unmatched entries follow all matched accounts, with-avatar ones first, and each
            // group keeps the map's order.
            arrayList.addAll(arrayList2);
            arrayList.addAll(arrayList3);
        }
        return arrayList;
    }

    /**
     * Entries in the accounts list that are not AccountModel are skipped, so an empty list, or one
     * with no AccountModel, gives an empty result.
     */
    @Override
    public final Object b(Object o, kotlin.coroutines.Continuation continuation) {
        BouncerAccountsParams bouncerAccountsParams = (BouncerAccountsParams) o;
        List<BouncerAccountModel> iterable = bouncerAccountsParams.accounts;
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList4 = new ArrayList();
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        Map<String, List<ChildAccount>> children = bouncerAccountsParams.children;
        // This relies on toMutableMap returning a LinkedHashMap copy; the copy is only read by
        // key.
        LinkedHashMap linkedHashMap = (LinkedHashMap) kotlin.collections.MapsKt.toMutableMap(children);
        for (BouncerAccountModel bouncerAccountModel : iterable) {
            if (bouncerAccountModel instanceof AccountModel) {
                PassportAccount passportAccount = ((AccountModel) bouncerAccountModel).account;
                // isPdd lite accounts go through the children check into hashMap and other lite
                // accounts into hashMap2, while non-lite accounts are always listed directly.
                if (passportAccount.isPdd()) {
                    if (passportAccount.isLiteAccount()) {
                        addChildAccount(children, passportAccount, hashMap, arrayList, arrayList2);
                    } else {
                        addAccount(passportAccount, arrayList, arrayList2);
                    }
                } else if (passportAccount.isLiteAccount()) {
                    addChildAccount(children, passportAccount, hashMap2, arrayList3, arrayList4);
                } else {
                    addAccount(passportAccount, arrayList3, arrayList4);
                }
            }
        }
        // Every appendChildren call sees both maps, so a matched lite account can be placed under
        // a parent from any of the four groups.
        List<BouncerAccountModel> b = appendChildren(arrayList, hashMap, hashMap2, linkedHashMap);
        List<BouncerAccountModel> b2 = appendChildren(arrayList2, hashMap, hashMap2, linkedHashMap);
        List<BouncerAccountModel> b3 = appendChildren(arrayList3, hashMap, hashMap2, linkedHashMap);
        List<BouncerAccountModel> b4 = appendChildren(arrayList4, hashMap, hashMap2, linkedHashMap);
        return kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.plus(b, b2), b3), b4);
    }
}
