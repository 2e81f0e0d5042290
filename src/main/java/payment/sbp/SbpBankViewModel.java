/*
 * Drives the bank picker for SBP payments, SBP account binding and SBP token binding. It loads a
 * bank list, lets the user pick a bank, starts the operation through the payment API, and turns
 * each outcome into BankListState and BankListEffect values handed to three live-data holders.
 * loadInstalledBanks adds the bank last used successfully, as read from SharedPreferences, and
 * falls back to loadOtherBanks when the installed list fails or comes back empty. Both loaders
 * store the list in bankApps and set step, then either auto-select the preferred bank or show the
 * list. selectBank reads bankApps by index, so a list must be loaded before it is called.
 */
package payment.sbp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.u_2;

import app.payment2.CvnCallbackHolder;
import app.payment2.PaymentResultCallback;
import app.payment2.PaymentSession;
import app.payment2.RedirectUriListener;
import app.payment2.ResultStore;
import app.payment2.UiStateHolder;

import app.card.bind.CardBindingPresenter;

import app.payments.PaymentApi;

import bindings.AnalyticsEvents;

import com.yango.eats.R;

import runtime.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.async.EventParamsBuilder;

import kotlin.collections.CollectionsKt;

import ixvolia.Callback;

import payment.kit.DeepLinkTarget;
import payment.kit.PaymentError;
import payment.kit.PaymentInfo;
import payment.kit.PaymentEvent;
import paymentkit.SbpBindingResult;

import kotlin.Pair;
import kotlin.NoWhenBranchMatchedException;

import s.EnumOrdinals;

import kotlin.collections.EmptyList;

/**
 * Holds the picker's progress in plain mutable fields that the loader and payment callbacks
 * update. The UI only sees this progress through the state, effect and browser-intent holders.
 */
public final class SbpBankViewModel extends ViewModel {

    public final PaymentApi paymentApi;
    public final PaymentSession paymentCoordinator;
    /**
     * Not null-checked. It is passed unchanged as the session argument of startPayment for the
     * Bind and Pay operations.
     */
    public final String sessionId;
    /**
     * Selects both the backend call made in selectBank and the success title. It also sets the
     * sbpBinding flag of each BankList state, which is true only for Bind.
     */
    public final SbpOperation.Operation sbpOperation;
    /**
     * When false, having no bank ends in an Error state instead of a back navigation.
     */
    public final boolean sbpEnabled;
    public final SharedPreferences sharedPreferences;
    /**
     * Compared against each bank's scheme, not its display name. When it matches, the list is
     * skipped and that bank is selected at once. When null, analytics report the first bank's
     * scheme instead.
     */
    public final String preferredBankName;

    public final u_2<BankListState> stateLiveData;
    public final u_2<BankListEffect> effectLiveData;
    /**
     * Receives the VIEW intent that opens the chosen bank app when the payment answers with a
     * redirect.
     */
    public final u_2<Intent> browserIntentLiveData;

    /**
     * Replaced as a whole by each successful load and read by index in selectBank. It starts as
     * the empty list, so a selectBank call before any load fails on the index lookup.
     */
    public List<? extends DeepLinkTarget> bankApps;
    public int step; // 1 = initial, 2 = installed bank list, 3 = other bank list
    /**
     * Index in bankApps of the entry reported as favorite in analytics. It is 0 when the stored
     * last-used bank was added to the installed list, and null otherwise.
     */
    public Integer selectedIndex;
    /**
     * Set to the first bank's scheme after each load, then overwritten with the picked bank's
     * scheme when a redirect arrives.
     */
    public String selectedBankName;
    /**
     * Set by showNoBankError. While true, selectBank does not start a payment and calls resumeFlow
     * instead.
     */
    public boolean backEnabled;
    public boolean selectionPending;
    /**
     * When true, the payment callbacks created in selectBank drop their results without touching
     * any live data.
     */
    public boolean detached;
    /**
     * Marks that the other-bank list was reached because the installed list failed or was empty.
     * resumeFlow then stays on the other-bank list instead of reloading installed banks.
     */
    public boolean otherBanksFallback;

    /**
     * Only paymentApi, paymentCoordinator, sbpOperation and sharedPreferences are null-checked.
     * sessionId and preferredBankName may be null. The model starts at step 1 with no banks
     * loaded.
     */
    public SbpBankViewModel(PaymentApi paymentApi, PaymentSession paymentCoordinator, String sessionId, SbpOperation.Operation sbpOperation, boolean sbpEnabled, SharedPreferences sharedPreferences, String preferredBankName) {
        super();
        Intrinsics.checkNotNullParameter("paymentApi", paymentApi);
        Intrinsics.checkNotNullParameter("paymentCoordinator", paymentCoordinator);
        Intrinsics.checkNotNullParameter("sbpOperation", sbpOperation);
        Intrinsics.checkNotNullParameter("sharedPreferences", sharedPreferences);
        this.paymentApi = paymentApi;
        this.paymentCoordinator = paymentCoordinator;
        this.sessionId = sessionId;
        this.sbpOperation = sbpOperation;
        this.sbpEnabled = sbpEnabled;
        this.sharedPreferences = sharedPreferences;
        this.preferredBankName = preferredBankName;
        this.stateLiveData = new u_2();
        this.effectLiveData = new u_2();
        this.browserIntentLiveData = new u_2();
        this.bankApps = EmptyList.INSTANCE;
        this.step = 1;
    }

    /**
     * Looks for the first bank whose scheme equals preferredBankName. If one is found, it is
     * selected straight away and the list state is never shown. For example, with schemes [a, b,
     * c] and preferred "b", selectBank(1) runs. If preferredBankName is null or nothing matches,
     * the given BankList state and ShowMessage effect are sent instead.
     */
    public static final void selectPreferredOrShow(SbpBankViewModel sbpbankviewmodel, BankListState.BankList bankliststate_bankList, BankListEffect.ShowMessage bankliststate_showmessage) {
        Integer selected = null;
        List bankApps = sbpbankviewmodel.bankApps;
        String preferredBankName = sbpbankviewmodel.preferredBankName;
        // A null preferred name turns the search list into null, so the loop is skipped and
        // selected stays null.
        List list = preferredBankName != null ? bankApps : null;

        if (list != null) {
            Iterator iterator = list.iterator();

            int position = 0;
            for (; iterator.hasNext(); ++position) {
                DeepLinkTarget deeplinktarget = (DeepLinkTarget) iterator.next();

                if (Intrinsics.areEqual(deeplinktarget.scheme, preferredBankName)) {

                    // position counts up from 0, so flag holds on every match and the index found
                    // is passed unchanged.
                    boolean flag = position >= 0;

                    if (!flag) {
                        position = -1;
                    }

                    Integer integer = position;

                    if (!flag) {
                        integer = null;
                    }
                    selected = integer;
                    break;
                }
            }
        }

        if (selected != null) {
            sbpbankviewmodel.selectBank(selected);
        } else {
            sbpbankviewmodel.stateLiveData.k(bankliststate_bankList);
            sbpbankviewmodel.effectLiveData.k(bankliststate_showmessage);
        }
    }

    /**
     * Returns the scheme, not the display name, of the first entry in bankApps. It returns null
     * when the list is empty, which getLastIndex signals with -1.
     */
    public static final String firstBankName(SbpBankViewModel sbpbankviewmodel) {
        List bankApps = sbpbankviewmodel.bankApps;
        Intrinsics.checkNotNullParameter("<this>", bankApps);
        DeepLinkTarget first = null;

        if (CollectionsKt.getLastIndex(bankApps) >= 0) {
            first = (DeepLinkTarget) bankApps.get(0);
        }

        String name = first != null ? first.scheme : null;
        return name;
    }

    /**
     * Maps a list of banks to their schemes, keeping order. The result is pre-sized from the
     * collection size, falling back to 10 when the size is unknown, and is returned as a mutable
     * copy.
     */
    public static ArrayList bankNames(List banks) {
        List<DeepLinkTarget> deeplinktarget = banks;
        ArrayList arraylist = new ArrayList(CollectionsKt.collectionSizeOrDefault(deeplinktarget, 10));
        Iterator iterator = deeplinktarget.iterator();

        while (iterator.hasNext()) {
            DeepLinkTarget deeplinktarget1 = (DeepLinkTarget) iterator.next();
            arraylist.add(deeplinktarget1.scheme);
        }

        return (ArrayList) CollectionsKt.toMutableList(arraylist);
    }

    /**
     * Called when no bank can be offered. With SBP disabled it produces an Error state with a
     * fixed PaymentError. Otherwise it navigates back, shows the back message, and sets
     * backEnabled so that later selectBank calls are routed to resumeFlow.
     */
    public final void showNoBankError() {
        if (!this.sbpEnabled) {
            this.stateLiveData.k(new BankListState.Error(new PaymentError(23, 4, null, null, "Bank applications not found")));
        } else {
            this.stateLiveData.k(BankListState.NavigateBack.instance);
            this.effectLiveData.k(new BankListEffect.ShowMessage(R.string.paymentsdk_sbp_back));
            this.backEnabled = true;
        }
    }

    /**
     * Decides what to show again after an interruption, checking the cases in order. With a
     * pending selection, step 3 reloads other banks and step 2 reloads installed banks. Without a
     * pending selection, step 3 goes back to installed banks unless the other list was reached as
     * a fallback. Every other case yields the Ready state.
     */
    public final void resumeFlow() {
        if (this.selectionPending && this.step == 3) {
            this.loadOtherBanks();
        } else if (this.step == 3 && !this.otherBanksFallback) {
            this.loadInstalledBanks();
        } else if (this.selectionPending && this.step == 2) {
            this.loadInstalledBanks();
        } else {
            this.stateLiveData.k(BankListState.Ready.instance);
        }

        // Cleared after any branch, so a pending selection triggers at most one reload.
        this.selectionPending = false;
    }

    /**
     * Starts the SBP operation for the bank at the given index of bankApps. It records analytics,
     * shows a loading state with progress and content, then sends the callback to the backend call
     * chosen by sbpOperation. A null index does nothing. An index outside bankApps throws from
     * get.
     */
    public final void selectBank(Integer index_all) {
        // While the model is in back mode or a selection is pending, a tap only resumes the flow.
        if (!this.backEnabled && !this.selectionPending) {
            if (index_all == null)
                return;

            int index = index_all.intValue();

            DeepLinkTarget bankApp = (DeepLinkTarget) this.bankApps.get(index);
            UiStateHolder.PAYMENT_URL.setValue(bankApp.name);

            EventParamsBuilder params = new EventParamsBuilder(null);
            String name = bankApp.name;
            Intrinsics.checkNotNullParameter("name", name);
            params.putString("value", name);

            String scheme = bankApp.scheme;
            Intrinsics.checkNotNullParameter("scheme", scheme);
            params.putString("scheme", scheme);

            // True only when the tapped index equals selectedIndex, i.e. the stored last-used bank
            // that was added to the installed list.
            params.putBoolean("is_favorite", Intrinsics.areEqual(index_all, this.selectedIndex));

            int int_type_bank_list;
            // The ordinal of step picks a list-type code. Case 0 gives 3, case 1 gives 1 and case
            // 2 gives 2, and BankListType.name turns the code into the type_bank_list value. Any
            // other ordinal throws.
            switch (EnumOrdinals.ordinal(this.step)) {
                case 0: // initial step
                    int_type_bank_list = 3;
                    break;
                case 1: // installed bank list
                    int_type_bank_list = 1;
                    break;
                case 2: // other bank list
                    int_type_bank_list = 2;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            String bank_list = BankListType.name(int_type_bank_list);
            params.putString("type_bank_list", bank_list);

            AnalyticsEvents.EventFactory.createEvent("sbp_start_bank_app", params).send();
            this.stateLiveData.k(new BankListState.Loading(true, true));
            this.effectLiveData.k(BankListEffect.ClearEffect.instance);

            // One callback serves all three operation kinds. Both Finished and Token results count
            // as success, and both Redirect kinds open the bank app. Other success values are
            // ignored.
            SbpCallback callback = new SbpCallback() {
                @Override
                public final void onError(Object obj) {
                    PaymentError error = (PaymentError) obj;
                    Intrinsics.checkNotNullParameter("error", error);
                    SbpBankViewModel viewModel = SbpBankViewModel.this;
                    if (!viewModel.detached) {
                        viewModel.stateLiveData.k(new BankListState.Error(error));
                    }
                }

                @Override
                public final void onSuccess(Object obj) {
                    Object value = obj;
                    Intrinsics.checkNotNullParameter("value", value);
                    SbpBankViewModel viewModel = SbpBankViewModel.this;
                    if (!viewModel.detached) {
                        if (value instanceof PaymentEvent.Finished || value instanceof SbpBindingResult.Token) {
                            // Only URI-based targets are remembered, because the saved icon URI
                            // comes from the target's uri field. loadInstalledBanks rebuilds a
                            // UriTarget from these three keys, so all three must be written
                            // together.
                            if (bankApp instanceof DeepLinkTarget.UriTarget) {
                                DeepLinkTarget.UriTarget bankApp_2 = (DeepLinkTarget.UriTarget) bankApp;
                                Intrinsics.checkNotNullParameter("<this>", bankApp_2);
                                SharedPreferences sharedPreferences = viewModel.sharedPreferences;
                                Intrinsics.checkNotNullParameter("sharedPreferences", sharedPreferences);
                                sharedPreferences
                                        .edit()
                                        .putString("com.yandex.payment.LAST_USED_BANK_NAME", bankApp_2.name)
                                        .putString("com.yandex.payment.LAST_USED_BANK_SCHEME", bankApp_2.scheme)
                                        .putString("com.yandex.payment.LAST_USED_BANK_ICON_URI", bankApp_2.uri.toString())
                                        .apply();
                            }
                            // Token binding gets its own title, while Bind and Pay share the
                            // generic success title.
                            int titleRes = viewModel.sbpOperation instanceof SbpOperation.Operation.Token ? R.string.paymentsdk_bind_sbp_token : R.string.paymentsdk_success_title;
                            viewModel.stateLiveData.k(new BankListState.Success(titleRes));
                        } else if (value instanceof PaymentEvent.Redirect || value instanceof SbpBindingResult.Redirect) {
                            viewModel.selectedBankName = bankApp.scheme;

                            // Keeps the redirect URI but swaps its scheme for the bank's scheme. A
                            // URI with scheme https and bank scheme X becomes X followed by the
                            // same host, path and query, which targets the bank app instead of a
                            // browser.
                            Intent intent = new Intent("android.intent.action.VIEW", (value instanceof PaymentEvent.Redirect ? ((PaymentEvent.Redirect) value).uri : ((SbpBindingResult.Redirect) value).uri).buildUpon().scheme(bankApp.scheme).build());

                            viewModel.browserIntentLiveData.k(intent);
                        }
                    }
                }
            };

            SbpOperation.Operation operation = this.sbpOperation;
            String sessionId = this.sessionId;
            PaymentSession session = this.paymentCoordinator;

            // If sbpOperation is none of Token, Bind or Pay, no call is made and the Loading state
            // just sent stays in place.
            if (operation instanceof SbpOperation.Operation.Token) {
                CardBindingPresenter presenter = this.paymentApi.getSettings();
                String token = ((SbpOperation.Operation.Token) operation).token;
                if (token == null) {
                    // A missing token is sent as an empty string, not null.
                    token = "";
                }
                presenter.bindSbpToken(callback, token);
            } else if (Intrinsics.areEqual(operation, SbpOperation.Operation.Bind.instance)) {
                // Behaves as a null check on session, which throws NullPointerException if it is
                // null.
                session.getClass();
                PaymentApi.AuthResult apiAuthResult = session.payment;
                if (apiAuthResult == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("payment");
                    throw null;
                }

                // The redirect listener must be set before startPayment, so that a redirect
                // produced during the payment reaches the same callback as the final result.
                apiAuthResult.setRedirectUriListener(new RedirectUriListener(callback));
                String paymentTokenValue = session.paymentToken.value;
                CvnCallbackHolder callbacksHolder = session.callbacksHolder;
                ResultStore resultStore = session.resultStore;
                Pair challengeUpdate = new Pair<>(callbacksHolder, resultStore);
                Intrinsics.checkNotNullParameter("paymentToken", paymentTokenValue);
                // Only the first token and challenge handler are stored
                if (com.yandex.passport.internal.database.tables.b_2.j == null) {
                    com.yandex.passport.internal.database.tables.b_2.j = paymentTokenValue;
                    com.yandex.passport.internal.database.tables.b_2.k = challengeUpdate;
                }
                PaymentApi.AuthResult apiAuthResult_2 = session.payment;
                if (apiAuthResult_2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("payment");
                    throw null;
                }
                // The Bind branch differs from the Pay branch only in passing PaymentInfo.BindSbp
                // instead of PaymentInfo.PaySbp.
                apiAuthResult_2.startPayment(PaymentInfo.BindSbp.INSTANCE, sessionId, resultStore.wrap(new PaymentResultCallback((Callback) callback, callbacksHolder)));
            } else if (Intrinsics.areEqual(operation, SbpOperation.Operation.Pay.instance)) {
                session.getClass();
                PaymentApi.AuthResult apiAuthResult = session.payment;
                if (apiAuthResult == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("payment");
                    throw null;
                }

                apiAuthResult.setRedirectUriListener(new RedirectUriListener(callback));
                String paymentTokenValue_2 = session.paymentToken.value;
                CvnCallbackHolder callbacksHolder = session.callbacksHolder;
                ResultStore resultStore = session.resultStore;
                Pair challengeUpdate = new Pair<>(callbacksHolder, resultStore);
                Intrinsics.checkNotNullParameter("paymentToken", paymentTokenValue_2);
                // Only the first token and challenge handler are stored
                if (com.yandex.passport.internal.database.tables.b_2.j == null) {
                    com.yandex.passport.internal.database.tables.b_2.j = paymentTokenValue_2;
                    com.yandex.passport.internal.database.tables.b_2.k = challengeUpdate;
                }
                PaymentApi.AuthResult apiAuthResult_2 = session.payment;
                if (apiAuthResult_2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("payment");
                    throw null;
                }
                apiAuthResult_2.startPayment(PaymentInfo.PaySbp.INSTANCE, sessionId, resultStore.wrap(new PaymentResultCallback((Callback) callback, callbacksHolder)));
            }
        } else {
            this.resumeFlow();
        }
    }

    /**
     * Fetches the full bank list from paymentApi and moves to step 3. An error or an empty list
     * ends in showNoBankError.
     */
    public final void loadOtherBanks() {
        this.stateLiveData.k(new BankListState.Loading(false, false));
        this.effectLiveData.k(BankListEffect.ClearEffect.instance);

        Callback callback = new Callback() {
            @Override
            public final void onError(Object obj) {
                Intrinsics.checkNotNullParameter("error", (PaymentError) obj);
                SbpBankViewModel.this.showNoBankError();
            }

            @Override
            public final void onSuccess(Object obj) {
                List list = (List) obj;
                Intrinsics.checkNotNullParameter("value", list);
                SbpBankViewModel viewModel = SbpBankViewModel.this;
                if (list.isEmpty()) {
                    viewModel.showNoBankError();
                } else {
                    // No favorite exists on this list, so selectedIndex is cleared and is_favorite
                    // is false for every pick made here.
                    viewModel.step = 3;
                    viewModel.selectedIndex = null;
                    viewModel.bankApps = list;
                    viewModel.selectedBankName = SbpBankViewModel.firstBankName(viewModel);

                    String selectedBank = viewModel.preferredBankName;

                    if (selectedBank == null) {
                        selectedBank = SbpBankViewModel.firstBankName(viewModel);
                    }

                    EventParamsBuilder params = new EventParamsBuilder(null);
                    params.putOptionalString("selected_bank", selectedBank);
                    AnalyticsEvents.EventFactory.createEvent("sbp_other_bank_list-shown", params).send();

                    // The flags mark this as the other-bank list rather than the installed one.
                    // sbpBinding holds only for Bind.
                    selectPreferredOrShow(
                            viewModel,
                            new BankListState.BankList(
                                    list,
                                    false,
                                        true,
                                    viewModel.sbpOperation instanceof SbpOperation.Operation.Bind
                            ),
                            new BankListEffect.ShowMessage(R.string.paymentsdk_select_method_button)
                    );
                }
            }
        };

        this.paymentApi.getOtherBankList((Callback) callback);
    }

    /**
     * Fetches the banks installed on the device and moves to step 2. Both a failure and an empty
     * result set otherBanksFallback and continue with loadOtherBanks.
     */
    public final void loadInstalledBanks() {
        this.stateLiveData.k(new BankListState.Loading(false, false));
        this.effectLiveData.k(BankListEffect.ClearEffect.instance);

        Callback callback_2 = new Callback() {
            @Override
            public final void onError(Object obj) {
                Intrinsics.checkNotNullParameter("error", (PaymentError) obj);
                SbpBankViewModel viewModel = SbpBankViewModel.this;
                viewModel.otherBanksFallback = true;
                viewModel.loadOtherBanks();
            }

            @Override
            public final void onSuccess(Object obj) {
                List list = (List) obj;
                Intrinsics.checkNotNullParameter("value", list);
                SbpBankViewModel viewModel = SbpBankViewModel.this;
                SharedPreferences sharedPreferences = viewModel.sharedPreferences;
                Intrinsics.checkNotNullParameter("sharedPreferences", sharedPreferences);
                String lastName = sharedPreferences.getString("com.yandex.payment.LAST_USED_BANK_NAME", null);
                String lastScheme;
                String lastIconUri;
                DeepLinkTarget target_2;
                // A last-used bank is rebuilt only if the name, scheme and icon URI are all
                // stored. Any missing key leaves target_2 null.
                if (lastName != null && (lastScheme = sharedPreferences.getString("com.yandex.payment.LAST_USED_BANK_SCHEME", null)) != null
                        && (lastIconUri = sharedPreferences.getString("com.yandex.payment.LAST_USED_BANK_ICON_URI", null)) != null) {
                    Uri uri = Uri.parse(lastIconUri);
                    Intrinsics.checkNotNullExpressionValue("parse(iconUri)", uri);
                    target_2 = new DeepLinkTarget.UriTarget(uri, lastName, lastScheme);
                } else {
                    target_2 = null;
                }
                List list_2 = list;

                if (target_2 != null) {
                    Iterator _iterator = list_2.iterator();
                    DeepLinkTarget.ResolvedAppTarget previousBank = null;

                    while (_iterator.hasNext()) {
                        DeepLinkTarget element = (DeepLinkTarget) _iterator.next();
                        // Each entry of the installed list is cast to ResolvedAppTarget. An entry
                        // of another DeepLinkTarget type would throw ClassCastException here.
                        DeepLinkTarget.ResolvedAppTarget resolvedApp = (DeepLinkTarget.ResolvedAppTarget) element;

                        if (Intrinsics.areEqual(resolvedApp.scheme, target_2.scheme)) {
                            previousBank = resolvedApp;
                            break;
                        }
                    }

                    if (previousBank == null) {
                        // The last used bank is not installed: put it first and mark it as favorite
                        viewModel.selectedIndex = 0;
                        // plus returns a new list holding the installed entries followed by the
                        // stored target. So list_2 is non-empty whenever a stored bank is missing
                        // from the installed list.
                        list_2 = CollectionsKt.plus(list, (Collection) CollectionsKt.listOf(target_2));
                    } else {
                        viewModel.selectedIndex = null;
                    }
                } else {
                    viewModel.selectedIndex = null;
                }

                if (list_2.isEmpty()) {
                    viewModel.otherBanksFallback = true;
                    viewModel.loadOtherBanks();
                } else {
                    viewModel.step = 2;
                    viewModel.bankApps = list_2;
                    viewModel.selectedBankName = SbpBankViewModel.firstBankName(viewModel);

                    ArrayList list_3 = SbpBankViewModel.bankNames(viewModel.bankApps);
                    String selectedBank = viewModel.preferredBankName;

                    if (selectedBank == null) {
                        selectedBank = SbpBankViewModel.firstBankName(viewModel);
                    }

                    EventParamsBuilder params = new EventParamsBuilder(null);
                    // Unlike the other-bank event, this one also carries every scheme of the final
                    // list, including an added last-used bank.
                    params.putValue(AnalyticsEvents.EventFactory.stringList(list_3), "bank_list");
                    params.putOptionalString("selected_bank", selectedBank);
                    AnalyticsEvents.EventFactory.createEvent("sbp_installed_bank_list-shown", params).send();

                    selectPreferredOrShow(
                            viewModel,
                            new BankListState.BankList(
                                    list_2,
                                    true,
                                        false,
                                    viewModel.sbpOperation instanceof SbpOperation.Operation.Bind
                            ),
                            new BankListEffect.ShowMessage(R.string.paymentsdk_select_method_button)
                    );
                }
            }
        };

        this.paymentApi.getInstalledBankList(callback_2);
    }

    /**
     * States handed to stateLiveData. Each subclass stands for one screen condition, and the
     * stateless ones are shared singletons.
     */
    public static abstract class BankListState {

        public static final class Error extends BankListState {

            public final PaymentError error;

            public Error(PaymentError error) {
                super();
                Intrinsics.checkNotNullParameter("error", error);
                this.error = error;
            }
        }

        /**
         * A bank list to render. installed and otherBanks tell which loader produced it:
         * true/false comes from loadInstalledBanks and false/true from loadOtherBanks.
         */
        public static final class BankList extends BankListState {

            public final List<DeepLinkTarget> banks;

            public final boolean installed;

            public final boolean otherBanks;

            public final boolean sbpBinding;

            public BankList(List<? extends DeepLinkTarget> banks, boolean installed, boolean otherBanks, boolean sbpBinding) {
                super();
                Intrinsics.checkNotNullParameter("apps", banks);
                this.banks = (List<DeepLinkTarget>) banks;
                this.installed = installed;
                this.otherBanks = otherBanks;
                this.sbpBinding = sbpBinding;
            }
        }

        /**
         * selectBank sends it with both flags true while a payment runs. The loaders send it with
         * both flags false while fetching banks.
         */
        public static final class Loading extends BankListState {

            public final boolean showProgress;

            public final boolean showContent;

            public Loading(boolean showProgress, boolean showContent) {
                this.showProgress = showProgress;
                this.showContent = showContent;
            }
        }

        /**
         * Carries a string resource id chosen in selectBank from the operation kind.
         */
        public static final class Success extends BankListState {

            public final int titleRes;

            public Success(int titleRes) {
                this.titleRes = titleRes;
            }
        }

        public static final class Empty extends BankListState {

            public static final BankListState.Empty instance = new BankListState.Empty();
        }

        public static final class Idle extends BankListState {

            public static final BankListState.Idle instance = new BankListState.Idle();
        }

        public static final class NavigateBack extends BankListState {

            public static final BankListState.NavigateBack instance = new BankListState.NavigateBack();
        }

        public static final class Ready extends BankListState {

            public static final BankListState.Ready instance = new BankListState.Ready();
        }
    }

    /**
     * One-off effects handed to effectLiveData alongside the states. ClearEffect is sent at the
     * start of each load and each payment so an old message is not shown again.
     */
    public static abstract class BankListEffect {

        public static final class ClearEffect extends BankListEffect {

            public static final BankListEffect.ClearEffect instance = new BankListEffect.ClearEffect();
        }

        public static final class ShowMessage extends BankListEffect {

            /**
             * String resource id of the message, such as the back message or the select-method
             * prompt.
             */
            public final int messageRes;

            public ShowMessage(int messageRes) {
                this.messageRes = messageRes;
            }
        }
    }
}
