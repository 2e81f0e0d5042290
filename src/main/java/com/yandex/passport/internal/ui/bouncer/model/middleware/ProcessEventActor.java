/*
 * Holds the social provider codes the web flow uses and the shared step that hands a login to the
 * native screens. a passes the ProcessEvent actions, narrowed by FilteredProcessEventFlow,
 * together with the state and a ProcessEventActorActLambda to lh.i_2.d. access$act is static and
 * takes the actor as its first argument. It builds a UiState.Fallback from the state's bouncer
 * parameters, or from the state's own login properties when no parameters are loaded.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.api.LoginProviderType;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.flags.experiments.FrozenExperiments;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.bouncer.model.BouncerAccountModel;
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction;
import com.yandex.passport.internal.ui.bouncer.model.BouncerParameters;
import com.yandex.passport.internal.ui.bouncer.model.BouncerState;
import com.yandex.passport.internal.ui.bouncer.model.UiState;
import com.yandex.passport.internal.ui.zentavio.ExternalRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Turns each ProcessEvent action (what the web flow or the native fallback reported) into the next
 * action of the bouncer; the mapping is ProcessEventActorActLambda.
 */
public final class ProcessEventActor implements mvi.Actor<BouncerAction, BouncerState> {
    /** The web flow names a social network by its short code. */
    public static final Map<String, LoginProviderType> providers = new HashMap<>();

    static {
        // Keys are matched exactly, so an unknown or differently cased code finds no entry and get
        // returns null.
        providers.put("vk", LoginProviderType.SOCIAL_VKONTAKTE);
        providers.put("fb", LoginProviderType.SOCIAL_FACEBOOK);
        providers.put("tw", LoginProviderType.SOCIAL_TWITTER);
        providers.put("mr", LoginProviderType.SOCIAL_MAILRU);
        providers.put("gg", LoginProviderType.SOCIAL_GOOGLE);
        providers.put("ok", LoginProviderType.SOCIAL_ODNOKLASSNIKI);
        providers.put("esia", LoginProviderType.SOCIAL_ESIA);
    }

    @Override
    public final Flow<BouncerAction> a(MutableSharedFlow<BouncerAction> actions, MutableStateFlow<BouncerState> state) {
        return lh.i_2.d(new FilteredProcessEventFlow(actions), state, new ProcessEventActorActLambda(this, null));
    }

    /**
     * Hands the login over to the native screens. Bit 2 of defaultsMask leaves out the external
     * request, bit 4 leaves forceNative false.
     */
    public static BouncerAction access$act(ProcessEventActor actor, BouncerState state, ExternalRequest externalRequest,
            boolean forceNative, int defaultsMask) {
        // Example: mask 6 drops the request and makes forceNative false; mask 0 keeps both as
        // passed; mask 4 keeps the request but still gives false.
        ExternalRequest request = (defaultsMask & 2) != 0 ? null : externalRequest;
        boolean forceNative2 = (defaultsMask & 4) == 0 && forceNative;
        BouncerParameters parameters = state.bouncerParameters;
        // Loaded parameters win; without them, the login properties held in the state are used.
        LoginProperties properties = parameters != null ? parameters.loginProperties : state.loginProperties;
        if (properties == null) {
            // Returned, not thrown, so the action stream keeps running and the error is handled as
            // an action.
            return new BouncerAction.Error("ProcessEventActor", "No login properties to fall back with", null);
        }
        List<PassportAccount> accounts = new ArrayList<>();
        if (parameters != null) {
            // Only AccountModel entries become accounts; any other kind of BouncerAccountModel is
            // left out.
            for (BouncerAccountModel model : parameters.accounts) {
                if (model instanceof BouncerAccountModel.AccountModel) {
                    accounts.add(((BouncerAccountModel.AccountModel) model).account);
                }
            }
        }
        // An empty experiments map, with both flags false.
        Map<String, String> experiments = Collections.emptyMap();
        // With no parameters, the screen gets no accounts and no selection, with account change
        // allowed and relogin off. The has-accounts flag is true only when at least one
        // AccountModel was found.
        return new BouncerAction.Fallback(new UiState.Fallback(properties, new FrozenExperiments(experiments, false, false),
                !accounts.isEmpty(), accounts,
                parameters != null ? parameters.selectedAccount : null,
                parameters == null || parameters.isAccountChangeAllowed,
                parameters != null && parameters.isRelogin, request, forceNative2, 0));
    }
}
