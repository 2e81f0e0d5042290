/*
 * Coroutine body that turns the roundabout UI state's account models into the item objects
 * RoundaboutAdapter renders. Each AccountModel becomes a Phonish or an AccountSlabData, each
 * ChildAccount becomes a ChildInfoAccount, and one ItemsHolder is added for the add-account row.
 * Social accounts get an index from the LoginProviderType table in RoundaboutProcessor. The list
 * is then sorted with the holder's comparator and returned as the coroutine's result, with no
 * suspension point along the way.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

import com.yandex.passport.api.LoginProviderType;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.bouncer.model.BouncerAccountModel;
import com.yandex.passport.internal.ui.bouncer.model.UiState;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.ChildInfoAccount;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.AccountSlabData;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.ItemsHolder;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.Phonish;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.SlabKind;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import logging.DebugLogger;

/* compiled from: RoundaboutAccountProcessing.kt */
@DebugMetadata(c = "com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutAccountProcessing$transform$2", f = "RoundaboutAccountProcessing.kt", l = {}, m = "invokeSuspend")
public final class TransformAccountsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Captured inputs read by invokeSuspend; create copies both into a fresh instance.
    public final UiState.Roundabout $model;
    public final RoundaboutProcessor this$0;

    public TransformAccountsContinuation(UiState.Roundabout roundabout, RoundaboutProcessor roundaboutProcessor, Continuation<? super TransformAccountsContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$model = roundabout;
        this.this$0 = roundaboutProcessor;
    }

    @Override // kotlincoroutinesjvm.SuspendLambda
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a new instance bound to the given completion, so one instance is not
        // reused across runs.
        return (Continuation<Unit>) (Continuation) new TransformAccountsContinuation(this.$model, this.this$0, (Continuation) continuation);
    }

    @Override // kotlinfunctions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // Starts the body at once: the scope argument is only cast, and the body runs with Unit as
        // its resume value.
        return ((TransformAccountsContinuation) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlincoroutinesjvm.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        Object item;
        // Rethrows if the value passed in is a failure result, before any account is read.
        ResultKt.throwOnFailure(obj);
        UiState.Roundabout roundabout = this.$model;
        Iterable<BouncerAccountModel> iterable = (Iterable) roundabout.accounts;
        // Presized to the account count when accounts is a Collection, otherwise to 10. The
        // finished list holds one more entry than there are accounts.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (BouncerAccountModel bouncerAccountModel : iterable) {
            if (bouncerAccountModel instanceof BouncerAccountModel.AccountModel) {
                BouncerAccountModel.AccountModel accountModel = (BouncerAccountModel.AccountModel) bouncerAccountModel;
                // Phonish accounts become Phonish items carrying only the account, its display
                // name and the delete message override.
                if (accountModel.account.getAccountType() == com.yandex.passport.api.AccountType.PHONISH) {
                    item = new Phonish(accountModel.account, accountModel.account.getDisplayName(), roundabout.loginProperties.settings.deleteMessageOverride);
                } else {
                    // Every non-phonish account becomes an AccountSlabData carrying names, login,
                    // avatar URL, a Plus flag and a slab kind.
                    LoginProperties loginProperties = roundabout.loginProperties;
                    PassportAccount account = accountModel.account;
                    String primaryDisplayName = account.getPrimaryDisplayName();
                    String secondaryDisplayName = account.getSecondaryDisplayName();
                    String avatarUrl = account.getAvatarUrl();
                    String displayLogin = account.getDisplayLogin();
                    // Plus is shown only if the account has it and the login settings enable the
                    // feature. Example: hasPlus true with plusEnabled false gives false.
                    boolean hasPlus = account.hasPlus() && loginProperties.settings.features.plusEnabled;
                    int ordinal = account.getAccountType().ordinal();
                    SlabKind slabKind;
                    // Ordinal 2 takes the social branch, ordinal 7 gets SlabKind.Empty, and any
                    // other ordinal gets the Placeholder kind.
                    if (ordinal != 2) {
                        slabKind = ordinal != 7 ? SlabKind.Placeholder.instance : SlabKind.Empty.instance;
                    } else {
                        // Starting index, kept only when the provider's label is 1.
                        int socialIndex = 1;
                        LoginProviderType socialProvider = account.getSocialProvider();
                        // A null provider maps to -1, and an ordinal of 7 or more reads 0 from the
                        // table; both match no case and go to default. Example: ordinal 3 reads
                        // label 4, so socialIndex becomes 4.
                        switch (socialProvider == null ? -1 : RoundaboutProcessor.WhenMappings.$SwitchMap$com$yandex$passport$api$LoginProviderType[socialProvider.ordinal()]) {
                            case 1:
                                break;
                            // Logs only when debug logging is enabled. It has no break, so
                            // execution continues into case 2 and the index becomes 2.
                            default:
                                if (DebugLogger.isEnabled()) {
                                    DebugLogger.log("Unsupported social " + account.getSocialProvider(), null);
                                }
                                // unsupported providers fall through to index 2
                            case 2:
                                socialIndex = 2;
                                break;
                            case 3:
                                socialIndex = 3;
                                break;
                            case 4:
                                socialIndex = 4;
                                break;
                            case 5:
                                socialIndex = 5;
                                break;
                            case 6:
                                socialIndex = 6;
                                break;
                            case 7:
                                socialIndex = 7;
                                break;
                        }
                        slabKind = new SlabKind.Social(socialIndex);
                    }
                    // The same delete message override from the settings goes to phonish and
                    // account items, but not to child items.
                    String deleteMessageOverride = loginProperties.settings.deleteMessageOverride;
                    item = new AccountSlabData(account, primaryDisplayName, secondaryDisplayName, displayLogin, avatarUrl, hasPlus, slabKind, deleteMessageOverride);
                }
            } else if (bouncerAccountModel instanceof BouncerAccountModel.ChildAccount) {
                BouncerAccountModel.ChildAccount childAccount = (BouncerAccountModel.ChildAccount) bouncerAccountModel;
                // Child items get the whole child model and the login properties, and use the same
                // two-part Plus rule as ordinary accounts.
                item = new ChildInfoAccount(childAccount, roundabout.loginProperties, childAccount.primaryDisplayName, childAccount.displayLogin, childAccount.avatarUrl, childAccount.hasPlus && roundabout.loginProperties.settings.features.plusEnabled);
            } else {
                // A model that is neither type stops the transform with an exception, so no
                // partial list is returned.
                throw new NoWhenBranchMatchedException();
            }
            arrayList.add(item);
        }
        // The add-account row (AddNewSlab), after the accounts.
        arrayList.add(ItemsHolder.INSTANCE);
        // Returns a new sorted list. sortedWith is stable, so entries the comparator ranks equal
        // keep the account order. Where the holder ends up depends on ItemsHolder.COMPARATOR.
        return CollectionsKt.sortedWith(arrayList, ItemsHolder.COMPARATOR);
    }
}
