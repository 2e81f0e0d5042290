package com.yandex.passport.internal.ui.domik.openwith;

import android.view.View;

import com.yandex.passport.api.LoginProviderType;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.analytics.ZentavioAnalyticsEvent;
import com.yandex.passport.internal.network.response.AccountSuggestionsResult;
import com.yandex.passport.internal.ui.domik.ZentavioFlowConfig;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.password.PasswordFragment;
import com.yandex.passport.internal.ui.domik.suggestions.AccountSuggestionsFragment;
import com.yandex.passport.internal.ui.domik.suggestions.AccountSuggestionsViewModel;
import com.yandex.passport.internal.ui.domik.suggestions.SuggestionsLoginAction;
import com.yandex.passport.internal.ui.domik.suggestions.SuggestionsNoAuthMethodsAction;
import com.yandex.passport.internal.ui.domik.suggestions.SuggestionsRegisterAction;

import kotlin.jvm.functions.Function1;

import internal.Intrinsics;

import java.util.List;

/**
 * Mode fixes the types of owner and holder. Mode 0 expects an OpenWithAdapter and its ViewHolder
 * (item click). Mode 1 expects a PasswordFragment and a ZentavioFlowConfig (tertiary action). Any
 * other mode expects an AccountSuggestionsFragment and an AccountViewHolder (suggestion chosen).
 * Wrong types fail with ClassCastException on click.
 */
public final class OpenWithClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object holder;

    public OpenWithClickListener(int mode, Object owner, Object holder) {
        this.mode = mode;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object holder = this.holder;
        Object owner = this.owner;
        switch (mode) {
            case 0:
                OpenWithAdapter openWithAdapter = (OpenWithAdapter) owner;
                OpenWithAdapter.ViewHolder viewHolder = (OpenWithAdapter.ViewHolder) holder;
                Intrinsics.checkNotNullParameter("this$0", openWithAdapter);
                Intrinsics.checkNotNullParameter("this$1", viewHolder);
                Function1 onItemClick = openWithAdapter.onItemClick;
                // currentItem is set only in onBindViewHolder. A click on a holder that was never
                // bound throws instead of passing null to onItemClick.
                OpenWithItem openWithItem = viewHolder.currentItem;
                if (openWithItem != null) {
                    onItemClick.invoke(openWithItem);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("currentItem");
                    throw null;
                }
            case 1:
                PasswordFragment passwordFragment = (PasswordFragment) owner;
                ZentavioFlowConfig zentavioFlowConfig = (ZentavioFlowConfig) holder;
                String passwordFragmentTag = PasswordFragment.TAG;
                Intrinsics.checkNotNullParameter("this$0", passwordFragment);
                Intrinsics.checkNotNullParameter("$passwordScreenModel", zentavioFlowConfig);
                passwordFragment.createStep(zentavioFlowConfig.tertiaryAction.step).invoke();
                return;
            default:
                AccountSuggestionsFragment accountSuggestionsFragment = (AccountSuggestionsFragment) owner;
                AccountSuggestionsFragment.AccountViewHolder accountViewHolder = (AccountSuggestionsFragment.AccountViewHolder) holder;
                int viewType = AccountSuggestionsFragment.AccountViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter("this$0", accountSuggestionsFragment);
                Intrinsics.checkNotNullParameter("this$1", accountViewHolder);
                String suggestionsFragmentTag = AccountSuggestionsFragment.TAG;
                accountSuggestionsFragment.metrics.reportEvent(12, 17);
                AccountSuggestionsViewModel accountSuggestionsViewModel = (AccountSuggestionsViewModel) accountSuggestionsFragment.viewModel;
                RegTrack regTrack = accountSuggestionsFragment.getMailingTrack();
                AccountSuggestionsResult.SuggestedAccount suggestedAccount = accountViewHolder.suggestedAccount;
                if (suggestedAccount != null) {
                    accountSuggestionsViewModel.getClass();
                    accountSuggestionsViewModel.statefulReporter.reportEvent(ZentavioAnalyticsEvent.suggestionSelected);
                    // All three actions are built up front, but only one is invoked. The order of
                    // the checks below decides which.
                    SuggestionsLoginAction suggestionsLoginAction = new SuggestionsLoginAction(suggestedAccount, regTrack, accountSuggestionsViewModel);
                    SuggestionsNoAuthMethodsAction suggestionsNoAuthMethodsAction = new SuggestionsNoAuthMethodsAction(accountSuggestionsViewModel);
                    SuggestionsRegisterAction suggestionsRegisterAction = new SuggestionsRegisterAction(suggestedAccount, regTrack, accountSuggestionsViewModel);
                    ZentavioRouter zentavioRouter = accountSuggestionsViewModel.zentavioRouter;
                    zentavioRouter.getClass();
                    List<AccountSuggestionsResult.SuggestionMethod> methods = suggestedAccount.methods;
                    boolean contains = methods.contains(AccountSuggestionsResult.SuggestionMethod.INSTANT);
                    boolean containsFull = methods.contains(AccountSuggestionsResult.SuggestionMethod.FULL);
                    // Only accountType 6 with a non-null socialProvider goes to social auth. A
                    // type-6 account without a provider falls through to the method checks.
                    boolean isSocial = suggestedAccount.accountType == 6;
                    // Social accounts with a known provider go straight to social auth
                    if (isSocial) {
                        LoginProviderType loginProviderType = suggestedAccount.socialProvider;
                        if (loginProviderType != null) {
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
