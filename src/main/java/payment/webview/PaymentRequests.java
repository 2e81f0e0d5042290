/*
 * Fills bank-app payment options with their deep-link target. localizeCardNames first scans the
 * list for an element whose payload is a BankApp; when there is none it returns the list unchanged
 * and calls no loader. Otherwise it loads targets through PaymentApi.loadCards and rebuilds each
 * BankApp option with the matching target's URI and, in some cases, its name, keeping every other
 * element and the list order. loadSelectData forwards to it unchanged.
 */
package payment.webview;

import android.net.Uri;

import ii.Intrinsics;
import methods.MethodsAdapter;
import ixvolia.Callback;
import payment.kit.DeepLinkTarget;
import payment.kit.PaymentError;
import payment.kit.PaymentInfo;
import app.payments.PaymentApi;
import app.payments.PaymentUtils;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class PaymentRequests {

    public static final void localizeCardNames(PaymentApi paymentApi, List<? extends MethodsAdapter.SelectData> data, Callback<List<MethodsAdapter.SelectData>, PaymentError> callback) {
        Intrinsics.f("<this>", paymentApi);
        Intrinsics.f("data", data);
        // i ends as the index of the first BankApp payload, or -1 when there is none; only its
        // sign is used afterwards.
        int i = 0;
        Iterator<? extends MethodsAdapter.SelectData> it = data.iterator();
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (PaymentUtils.extractPayload(it.next()) instanceof PaymentInfo.BankApp) {
                break;
            } else {
                i++;
            }
        }
        if (i < 0) {
            // Without a BankApp, loadCards is never called and the same list goes straight to
            // onSuccess.
            callback.onSuccess((List) data);
            return;
        }
        paymentApi.loadCards((Callback) new Callback() {

            @Override
            public final void onError(Object obj) {
                PaymentError paymentError = (PaymentError) obj;
                Intrinsics.f("error", paymentError);
                // A failed load forwards the error as it is; no partial list is delivered.
                callback.onError(paymentError);
            }

            @Override
            public final void onSuccess(Object obj) {
                List list = (List) obj;
                Intrinsics.f("value", list);
                Iterable iterable = (Iterable) data;
                // The output has one entry per input entry, in the same order.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (MethodsAdapter.SelectData selectData : (Iterable<MethodsAdapter.SelectData>) iterable) {
                    // Elements that are not a PaymentOption, and options that are not BankApp,
                    // are passed through as they are.
                    if (!(selectData instanceof MethodsAdapter.PaymentOption)) {
                        arrayList.add(selectData);
                        continue;
                    }
                    MethodsAdapter.PaymentOption paymentOption = (MethodsAdapter.PaymentOption) selectData;
                    PaymentInfo paymentMethod = paymentOption.method;
                    // The presence check above used PaymentUtils.extractPayload, while this
                    // rebuild looks only at PaymentOption.method.
                    if (paymentMethod instanceof PaymentInfo.BankApp) {
                        Iterator targets = list.iterator();
                        Object next;
                        while (true) {
                            if (!targets.hasNext()) {
                                next = null;
                                break;
                            }
                            next = targets.next();
                            if (StringsKt.contains(((DeepLinkTarget.UriTarget) next).scheme, ((PaymentInfo.BankApp) paymentMethod).scheme, false)) {
                                break;
                            }
                        }
                        DeepLinkTarget.UriTarget target = (DeepLinkTarget.UriTarget) next;
                        // No match leaves both the name and the URI null, but the option is still
                        // rebuilt.
                        String targetName = target == null ? null : target.name;
                        // the bank app's name is shown only for Russian locale when the method has no title
                        boolean useTargetName = false;
                        // Example: language "ru" with a null or empty title uses the target name;
                        // "en", or "ru" with the title "Pay", gets null.
                        if (Intrinsics.a(Locale.getDefault().getLanguage(), "ru")) {
                            String title = ((PaymentInfo.BankApp) paymentMethod).title;
                            if (title == null || title.length() == 0) {
                                useTargetName = true;
                            }
                        }
                        String bankName = useTargetName ? targetName : null;
                        Uri uri = target != null ? target.uri : null;
                        // selected and enabled are carried over; only the URI and the bank name
                        // change.
                        paymentOption = new MethodsAdapter.PaymentOption(paymentMethod, paymentOption.selected, paymentOption.enabled, uri, bankName);
                    }
                    arrayList.add(paymentOption);
                }
                callback.onSuccess(arrayList);
            }
        });
    }

    public static final void loadSelectData(PaymentApi paymentApi, List<? extends MethodsAdapter.SelectData> data, Callback<List<MethodsAdapter.SelectData>, PaymentError> callback) {
        // Because it delegates unchanged, a list without a BankApp also skips loadCards here.
        localizeCardNames(paymentApi, data, callback);
    }
}
