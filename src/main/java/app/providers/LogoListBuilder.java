/*
 * Turns the backend's bank list into link targets. It first drops repeated ids, keeping the first
 * occurrence in its original order. It then maps each remaining bank to a UriTarget built from its
 * logo URL, name and id. The complete list goes to onSuccess in a single call, made wherever
 * Dispatcher runs this posted task.
 */
package app.providers;

import android.net.Uri;

import bindings.BankApp;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ixvolia.Callback;

import payment.kit.DeepLinkTarget;
import payment.kit.PaymentError;

public final class LogoListBuilder extends Lambda implements Function0 {
    public final Callback<List<DeepLinkTarget.UriTarget>, PaymentError> callback;
    public final List<BankApp> sources;

    public LogoListBuilder(Callback<List<DeepLinkTarget.UriTarget>, PaymentError> callback, List<BankApp> sources) {
        super(0);
        this.callback = callback;
        this.sources = sources;
    }

    @Override
    public final Object invoke() {
        Iterable<BankApp> allLogos = sources;
        // HashSet.add returns false for an id already seen, so ids [a, b, a] keep the first a and
        // b and give two targets, in the order a, b.
        HashSet set = new HashSet<>();
        ArrayList list = new ArrayList<>();
        for (Object item : allLogos) {
            if (set.add(((BankApp) item).id)) {
                list.add(item);
            }
        }
        // The list is a Collection, so its size becomes the initial capacity and the default of 10
        // is not used.
        ArrayList<DeepLinkTarget.UriTarget> targets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            BankApp logo = (BankApp) it.next();
            // The target's URI is parsed from logoUrl; the parse does not check that the address
            // is reachable.
            targets.add(new DeepLinkTarget.UriTarget(Uri.parse(logo.logoUrl), logo.name, logo.id));
        }
        // An empty source list still calls onSuccess, with an empty list.
        callback.onSuccess(targets);
        return Unit.INSTANCE;
    }
}
