/*
 * Holds the payment method list for a selection screen and turns it into view states. The handler
 * classes set methods, and the selection rules run in publishSelectState and refreshMethods.
 * publishSelectState finds the default option, reports whether the chosen entry matches it, builds
 * select data and loads it through PaymentRequests, and the callback then gives a ContentState to
 * stateLiveData. postState publishes the chosen method to UiStateHolder, selectMethod handles a
 * direct choice, and the nested state classes are what the screen receives.
 */
package payment.select;

import app.async.EventParamsBuilder;

import android.app.Application;
import android.os.Handler;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.u_2;

import app.payment2.UiStateHolder;

import bindings.AnalyticsEvents;

import com.yandex.passport.common.util.PassportUtils;
import com.yango.eats.R;

import ii.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ixvolia.Callback;

import ixvolia.PaymentConfig;
import app.payments.PaymentApi;
import payment.ext.PaymentOptions;
import payment.kit.PaymentError;
import payment.kit.PaymentInfo;
import methods.MethodsAdapter;
import payment.webview.PaymentRequests;

import tracking.Tracker;

import kotlin.collections.CollectionsKt;

public final class PaymentSelectViewModel extends AndroidViewModel {
    public final PaymentApi paymentApi;
    /**
     * Used by RemoveMethodCallback to schedule a delayed refresh after a removal.
     */
    public final Handler handler;
    /**
     * The option value to preselect; when it is null, publishSelectState sends no default-option
     * event.
     */
    public final String defaultOptionValue;
    public final PaymentConfig config;
    /**
     * Receives the loaded list on a successful result and null after a removal.
     */
    public final u_2<List<PaymentInfo>> methodsLiveData;
    public final u_2<ViewState> stateLiveData;
    public final ExecutorService executor;
    /**
     * The current methods. ContentState.selectedIndex points into this list, and the handlers
     * replace the whole list.
     */
    public ArrayList methods;

    public PaymentSelectViewModel(Application application, PaymentApi paymentApi, Handler handler, String defaultOptionValue, PaymentConfig paymentConfig) {
        super(application);
        Intrinsics.f("application", application);
        Intrinsics.f("paymentApi", paymentApi);
        Intrinsics.f("handler", handler);
        this.paymentApi = paymentApi;
        this.handler = handler;
        this.defaultOptionValue = defaultOptionValue;
        this.config = paymentConfig;
        this.methodsLiveData = new u_2<>();
        this.stateLiveData = new u_2<>();
        this.executor = Executors.newSingleThreadExecutor();
        this.methods = new ArrayList();
    }

    /**
     * Keeps cards whose bindingId is null and every wallet; cards with a bindingId and all other
     * kinds are left out. For example, [card with binding, card without binding, wallet, none]
     * gives [card without binding, wallet].
     */
    public final ArrayList getAvailableMethods() {
        ArrayList source = this.methods;
        ArrayList available = new ArrayList();
        Iterator it = source.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            PaymentInfo paymentInfo = (PaymentInfo) next;
            if (paymentInfo instanceof PaymentInfo.Card ? ((PaymentInfo.Card) paymentInfo).bindingId == null : paymentInfo instanceof PaymentInfo.Wallet) {
                available.add(next);
            }
        }
        return available;
    }

    /**
     * Chooses the selected index, sends one analytics event about the default option if one is
     * configured, then loads the select data and passes the resulting state on through the
     * callback.
     */
    public final void publishSelectState() {
        ArrayList methodList = this.methods;
        String defaultValue = this.defaultOptionValue;
        Iterator it = methodList.iterator();
        // Linear search for the first method that is not none and whose option value equals the
        // default; i ends as that method's index, or -1 if none matches.
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            PaymentInfo paymentInfo = (PaymentInfo) it.next();
            if (!Intrinsics.areEqual(paymentInfo, PaymentInfo.None.INSTANCE) && Intrinsics.areEqual(PaymentOptions.optionValue(paymentInfo), defaultValue)) {
                break;
            } else {
                i++;
            }
        }
        // Falls back to the first entry unless that entry is the "none" option.
        Integer selectedIndex = i != -1 ? Integer.valueOf(i) : !methodList.isEmpty() && !Intrinsics.areEqual(CollectionsKt.firstOrNull(methodList), PaymentInfo.None.INSTANCE) ? 0 : null;
        // When methodList is empty, the search leaves i at -1 and the fallback yields no index.
        PaymentInfo selected = selectedIndex == null ? null : (PaymentInfo) methodList.get(selectedIndex.intValue());
        // The event sent depends on whether the chosen entry really matches the default, so a
        // fallback to index 0 counts as failed. Example: a default that matches nothing in [card
        // A, wallet B] selects index 0 and sends default_payment_option_selection_failed.
        if (defaultValue != null) {
            if (selected != null && Intrinsics.areEqual(PaymentOptions.optionValue(selected), defaultValue)) {
                Tracker tracker = AnalyticsEvents.tracker;
                AnalyticsEvents.Companion.getClass();
                EventParamsBuilder params = new EventParamsBuilder(null);
                params.putString("value", defaultValue);
                AnalyticsEvents.EventFactory.createEvent("default_payment_option_selected", params).send();
            } else {
                Tracker tracker = AnalyticsEvents.tracker;
                AnalyticsEvents.Companion.getClass();
                EventParamsBuilder params = new EventParamsBuilder(null);
                params.putString("value", defaultValue);
                AnalyticsEvents.EventFactory.createEvent("default_payment_option_selection_failed", params).send();
            }
        }
        ArrayList selectData = MethodsAdapter.Companion.buildSelectData(methodList, false, 2);
        // hasSelection is true when at least one unbound card or wallet exists, not when an index
        // was chosen.
        final ViewState.ContentState contentState = new ViewState.ContentState(selectData, selectedIndex, !getAvailableMethods().isEmpty());
        Callback callback = new Callback() {
            @Override // ixvolia.Callback
            public final void onError(Object error) {
                // If loading fails, the state built from the unloaded select data is used.
                Intrinsics.f("error", (PaymentError) error);
                PaymentSelectViewModel.this.postState(contentState);
            }

            @Override // ixvolia.Callback
            public final void onSuccess(Object value) {
                List list = (List) value;
                Intrinsics.f("value", list);
                // The loaded data replaces selectData, while the chosen index and hasSelection are
                // kept.
                ViewState.ContentState result = new ViewState.ContentState(list, contentState.selectedIndex, contentState.hasSelection);
                PaymentSelectViewModel.this.stateLiveData.k(result);
                PaymentSelectViewModel.this.postState(result);
            }
        };
        PaymentRequests.loadSelectData(this.paymentApi, contentState.selectData, callback);
    }

    /**
     * explicit separates a user's choice from an automatic one and goes into both the sent event
     * and SelectionChangedState. Choosing none only changes the view state; any other method is
     * published to UiStateHolder.
     */
    public final void selectMethod(PaymentInfo paymentInfo, boolean explicit) {
        PassportUtils.resolveMethodRule(paymentInfo, explicit).send();
        if (paymentInfo instanceof PaymentInfo.None) {
            this.stateLiveData.k(new ViewState.SelectionChangedState(explicit));
        } else {
            UiStateHolder<PaymentInfo> holder = UiStateHolder.instance;
            UiStateHolder.Companion.publish(paymentInfo);
        }
    }

    /**
     * selectedIndex is read against the current methods list, so it must still be in range when
     * this runs. A missing index gives null, which is not a None instance, so null is published.
     */
    public final void postState(ViewState.ContentState contentState) {
        Intrinsics.f("state", contentState);
        this.stateLiveData.k(contentState);
        Integer selectedIndex = contentState.selectedIndex;
        PaymentInfo paymentInfo = selectedIndex == null ? null : (PaymentInfo) this.methods.get(selectedIndex.intValue());
        if (paymentInfo instanceof PaymentInfo.None) {
            return;
        }
        UiStateHolder.Companion.publish(paymentInfo);
    }

    /**
     * When any unbound card or wallet exists, shows the method list; otherwise it falls back to
     * the same rules used after a fresh load.
     */
    public final void refreshMethods() {
        ArrayList availableMethods = getAvailableMethods();
        final ArrayList selectData = MethodsAdapter.Companion.buildSelectData(availableMethods, true, 1);
        if (!availableMethods.isEmpty()) {
            Callback callback = new Callback() {
                @Override // ixvolia.Callback
                public final void onError(Object error) {
                    Intrinsics.f("error", (PaymentError) error);
                    // On a loading error, the unloaded select data is shown.
                    PaymentSelectViewModel.this.stateLiveData.k(new ViewState.MethodsState((List) selectData));
                }

                @Override // ixvolia.Callback
                public final void onSuccess(Object value) {
                    List list = (List) value;
                    Intrinsics.f("value", list);
                    PaymentSelectViewModel.this.stateLiveData.k(new ViewState.MethodsState(list));
                }
            };
            PaymentRequests.loadSelectData(this.paymentApi, selectData, callback);
            return;
        }
        // No available methods: a single stored method is chosen directly, and otherwise the
        // default search runs.
        if (this.methods.size() == 1) {
            selectMethod((PaymentInfo) CollectionsKt.firstOrNull(this.methods), false);
        } else {
            publishSelectState();
        }
    }

    /**
     * States the screen receives through stateLiveData; each subclass carries only what that state
     * needs.
     */
    public abstract static class ViewState {
        public static final class LoadingState extends ViewState {
            public final int titleRes;

            public LoadingState() {
                titleRes = R.string.paymentsdk_loading_title;
            }
        }

        public static final class SelectionChangedState extends ViewState {
            public final boolean explicit;

            public SelectionChangedState(boolean explicit) {
                this.explicit = explicit;
            }
        }

        /**
         * selectedIndex is null when nothing could be preselected, and hasSelection reflects
         * whether any unbound card or wallet exists.
         */
        public static final class ContentState extends ViewState {
            public final List<MethodsAdapter.SelectData> selectData;
            public final Integer selectedIndex;
            public final boolean hasSelection;

            public ContentState(List<? extends MethodsAdapter.SelectData> selectData, Integer selectedIndex, boolean hasSelection) {
                Intrinsics.f("selectData", selectData);
                this.selectData = (List<MethodsAdapter.SelectData>) selectData;
                this.selectedIndex = selectedIndex;
                this.hasSelection = hasSelection;
            }
        }

        public static final class MethodsState extends ViewState {
            public final List<MethodsAdapter.SelectData> selectData;

            public MethodsState(List<? extends MethodsAdapter.SelectData> selectData) {
                Intrinsics.f("selectData", selectData);
                this.selectData = (List<MethodsAdapter.SelectData>) selectData;
            }
        }

        /**
         * Given out once a submitted method has been confirmed to be in the methods list.
         */
        public static final class MethodSelectedState extends ViewState {
            public final PaymentInfo method;

            public MethodSelectedState(PaymentInfo method) {
                this.method = method;
            }
        }

        /**
         * Given out after a removal request succeeds; a refresh follows later.
         */
        public static final class MethodRemovedState extends ViewState {
            public final PaymentInfo method;

            public MethodRemovedState(PaymentInfo method) {
                Intrinsics.f("method", method);
                this.method = method;
            }
        }

        public static final class ErrorState extends ViewState {
            public final PaymentError error;
            public final int titleRes;

            public ErrorState(PaymentError error) {
                Intrinsics.f("error", error);
                this.error = error;
                titleRes = R.string.paymentsdk_error_title;
            }
        }
    }
}
