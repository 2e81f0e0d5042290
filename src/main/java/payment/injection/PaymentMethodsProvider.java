/*
 * Builds a new PaymentMethodsBuilder on every get call, configured with four entries added in a
 * fixed order. The first is a GooglePayAvailabilityRule around the client holder. The second is a
 * FilterRule carrying the card filter's fields. The third is a BrowserCardsMapper over those
 * browser cards that map to list items. The fourth is an SbpTokensRule driven by the Boolean flag.
 * The SbpTokensMode value feeds only the filter rule, and the separate Boolean provider feeds only
 * the SBP tokens rule.
 */
package payment.injection;

import bindings.BrowserCardsMapper;
import bindings.CardListItem;
import bindings.FilterRule;
import bindings.PaymentMethodsBuilder;
import bindings.PaymentMethodsFilterRule;
import bindings.SbpTokensMode;
import bindings.SbpTokensRule;

import payments.googlepay.GooglePayHandler;

import ii.l_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import payment.kit.DeepLinkTarget;
import payment.kit.GooglePayAvailabilityRule;
import paymentkit.CardFilter;

import ixvolia.PaymentMappers;

import sdk.SdkModule;

public final class PaymentMethodsProvider implements dagger.internal.Factory {
    public final SdkModule module;
    public final javax.inject.Provider<GooglePayHandler.GooglePayClientHolder> googlePayAvailabilityProvider;
    public final javax.inject.Provider<Boolean> sbpTokensFlagProvider;
    public final javax.inject.Provider<SbpTokensMode> sbpTokensProvider;
    public final javax.inject.Provider<List<DeepLinkTarget.UriTarget>> browserCardsProvider;
    public final javax.inject.Provider<CardFilter> paymentMethodsFilterProvider;

    /**
     * Accepts raw Provider and InstanceFactory arguments and stores them in typed fields, so a
     * mismatched binding appears only as a ClassCastException when get reads it.
     */
    public PaymentMethodsProvider(SdkModule module, javax.inject.Provider googlePayAvailabilityProvider,
                                  javax.inject.Provider sbpTokensFlagProvider, javax.inject.Provider sbpTokensProvider,
                                  javax.inject.Provider browserCardsProvider, dagger.internal.InstanceFactory paymentMethodsFilterProvider) {
        this.module = module;
        this.googlePayAvailabilityProvider = googlePayAvailabilityProvider;
        this.sbpTokensFlagProvider = sbpTokensFlagProvider;
        this.sbpTokensProvider = sbpTokensProvider;
        this.browserCardsProvider = browserCardsProvider;
        this.paymentMethodsFilterProvider = paymentMethodsFilterProvider;
    }

    @Override
    public final Object get() {
        // Get dependencies
        GooglePayHandler.GooglePayClientHolder googlePayAvailabilityChecker = this.googlePayAvailabilityProvider.get();
        // booleanValue unboxes the flag, so a null Boolean from the provider throws a
        // NullPointerException.
        boolean showSbpTokens = this.sbpTokensFlagProvider.get().booleanValue();
        SbpTokensMode sbpTokensConfig = this.sbpTokensProvider.get();
        List<DeepLinkTarget.UriTarget> browserCards = this.browserCardsProvider.get();
        CardFilter paymentMethodsFilter = this.paymentMethodsFilterProvider.get();

        // Build payment methods
        this.module.getClass();
        l_2.f("googlePayAvailabilityChecker", googlePayAvailabilityChecker);
        l_2.f("showSBPTokensFlag", sbpTokensConfig);
        l_2.f("browserCards", browserCards);
        l_2.f("paymentMethodsFilter", paymentMethodsFilter);

        // The order of add calls sets the order of the builder's entries. The filter rule passes
        // the card filter's first, second and third fields, then the value computed from
        // sbpTokensConfig.value and "sbpTokensEnabled", then fourth.
        PaymentMethodsBuilder methodsBuilder = new PaymentMethodsBuilder();

        // Configure Google Pay
        methodsBuilder.add(new GooglePayAvailabilityRule(googlePayAvailabilityChecker));

        // Apply payment methods filter
        methodsBuilder.add(new FilterRule(new PaymentMethodsFilterRule(
                paymentMethodsFilter.first,
                paymentMethodsFilter.second,
                paymentMethodsFilter.third,
                l_2.a(sbpTokensConfig.value, "sbpTokensEnabled"),
                paymentMethodsFilter.fourth
        )));

        // Map browser cards to card list items
        Collection browserCardsCollection = browserCards;
        ArrayList cardListItems = new ArrayList();
        Iterator iterator = browserCardsCollection.iterator();

        // Cards whose mapping returns null are dropped. For example, three targets where one maps
        // to null give a two-item list. An empty input still adds a mapper, with an empty list.
        while (iterator.hasNext()) {
            Object item = iterator.next();
            CardListItem cardListItem = PaymentMappers.mapBrowserCard((DeepLinkTarget.UriTarget) item);
            if (cardListItem != null) {
                cardListItems.add(cardListItem);
            }
        }

        // toMutableList copies the items into a new mutable list, so the mapper does not share
        // cardListItems.
        List mappedCards = kotlin.collections.CollectionsKt.toMutableList((List) cardListItems);
        methodsBuilder.add(new BrowserCardsMapper(mappedCards));

        // Configure SBP tokens
        methodsBuilder.add(new SbpTokensRule(showSbpTokens));

        return methodsBuilder;
    }
}
