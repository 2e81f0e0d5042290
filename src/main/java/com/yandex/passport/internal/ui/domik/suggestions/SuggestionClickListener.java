/*
 * Handles a tap on one account suggestion. It reports the tap, takes the suggested account from
 * the view holder and hands it to exactly one route: social auth, login, registration or the
 * no-auth-methods action, each acting on the fragment's view model and router. owner and holder
 * are kept as plain Objects and cast only on click, so a listener built with other types fails at
 * the first tap, not at construction.
 */
package com.yandex.passport.internal.ui.domik.suggestions;

import android.view.View;

import com.yandex.passport.api.LoginProviderType;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.analytics.ZentavioAnalyticsEvent;
import com.yandex.passport.internal.network.response.AccountSuggestionsResult;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.domik.RegTrack;

import internal.Intrinsics;

import java.util.List;

/**
 * The suggestion rows' branch of the merged openwith/OpenWithClickListener, moved out: owner is an
 * AccountSuggestionsFragment and holder its AccountViewHolder (suggestion chosen).
 */
public final class SuggestionClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object holder;

    public SuggestionClickListener(Object owner, Object holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Object holder = this.holder;
        Object owner = this.owner;
        {
                AccountSuggestionsFragment accountSuggestionsFragment = (AccountSuggestionsFragment) owner;
                AccountSuggestionsFragment.AccountViewHolder accountViewHolder = (AccountSuggestionsFragment.AccountViewHolder) holder;
                Intrinsics.checkNotNullParameter("this$0", accountSuggestionsFragment);
                Intrinsics.checkNotNullParameter("this$1", accountViewHolder);
                String suggestionsFragmentTag = AccountSuggestionsFragment.CLASS_NAME;
                // This report is made before the account is checked, so even a tap on a holder
                // with no suggested account is reported.
                accountSuggestionsFragment.statefulReporter.reportEvent(12, 17);
                AccountSuggestionsViewModel accountSuggestionsViewModel = (AccountSuggestionsViewModel) accountSuggestionsFragment.viewModel;
                // The mailing track goes to both the login and the register actions; the social
                // and no-auth routes do not use it.
                RegTrack regTrack = accountSuggestionsFragment.getMailingTrack();
                AccountSuggestionsResult.SuggestedAccount suggestedAccount = accountViewHolder.getSuggestedAccount();
                if (suggestedAccount != null) {
                    // getClass() only dereferences the view model, so a null view model fails here
                    // with NullPointerException before the suggestionSelected report.
                    accountSuggestionsViewModel.getClass();
                    accountSuggestionsViewModel.statefulReporter.reportEvent(ZentavioAnalyticsEvent.suggestionSelected);
                    // All three actions are built up front, but only one is invoked. The order of
                    // the checks below decides which.
                    SuggestionsLoginAction suggestionsLoginAction = new SuggestionsLoginAction(suggestedAccount, regTrack, accountSuggestionsViewModel);
                    SuggestionsNoAuthMethodsAction suggestionsNoAuthMethodsAction = new SuggestionsNoAuthMethodsAction(accountSuggestionsViewModel);
                    SuggestionsRegisterAction suggestionsRegisterAction = new SuggestionsRegisterAction(suggestedAccount, regTrack, accountSuggestionsViewModel);
                    ZentavioRouter zentavioRouter = accountSuggestionsViewModel.zentavioRouter;
                    // In the same way, a null router fails here, before any action runs.
                    zentavioRouter.getClass();
                    List<AccountSuggestionsResult.SuggestionMethod> methods = suggestedAccount.methods;
                    // Example: on an account whose type is not 6, methods [FULL, INSTANT] give
                    // contains true, so the login action runs and FULL is never looked at; [FULL]
                    // alone runs the register action with regTrack.
                    boolean contains = methods.contains(AccountSuggestionsResult.SuggestionMethod.INSTANT);
                    boolean containsFull = methods.contains(AccountSuggestionsResult.SuggestionMethod.FULL);
                    // Only accountType 6 with a non-null socialProvider goes to social auth. A
                    // type-6 account without a provider falls through to the method checks.
                    boolean isSocial = suggestedAccount.accountType == 6;
                    // Social accounts with a known provider go straight to social auth
                    if (isSocial) {
                        LoginProviderType loginProviderType = suggestedAccount.socialProvider;
                        if (loginProviderType != null) {
                            // The SocialConfiguration is built from the provider alone, and the
                            // return skips every method check, so a social account's methods list
                            // is ignored.
                            zentavioRouter.startSocialAuth(true, SocialConfiguration.SocialConfigurationFactory.create(loginProviderType, null), true, null);
                            return;
                        }
                    }
                    // INSTANT takes priority over FULL. If neither is present, including an empty
                    // methods list, the no-auth-methods action runs.
                    if (contains) {
                        suggestionsLoginAction.invoke();
                        return;
                    } else if (containsFull) {
                        suggestionsRegisterAction.invoke(regTrack);
                        return;
                    } else {
                        suggestionsNoAuthMethodsAction.invoke();
                        return;
                    }
                }
                // Reached only when the holder has no suggestedAccount, meaning it was clicked
                // before being bound.
                Intrinsics.throwUninitializedPropertyAccessException("currentSuggestedAccount");
                throw null;
        }
    }
}
