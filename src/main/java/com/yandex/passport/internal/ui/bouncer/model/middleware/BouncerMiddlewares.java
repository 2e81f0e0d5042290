/*
 * Bundles the eleven middlewares that react to the bouncer action stream and exposes them through
 * MiddlewareList. MiddlewareListFactory builds the bundle by passing one instance of each
 * middleware to the constructor. Each argument is passed with its name to ii.l_2.f and then stored
 * in a public final field. get returns all eleven in declaration order, starting with loadAccounts
 * and ending with deleteBlockedMiddleware, so callers that walk the list meet them in that
 * sequence.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import java.util.List;

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction;
import mvi.Middleware;
import mvi.MiddlewareList;

public final class BouncerMiddlewares implements MiddlewareList<BouncerAction> {

    public final LoadAccountsMiddleware loadAccounts;

    public final SortAccountsMiddleware sortAccounts;

    public final SelectAccountMiddleware selectAccount;

    /**
     * The field is named selectChildMiddleware but its declared type is
     * FinishRegistrationMiddleware, so search by type when tracing it.
     */
    public final FinishRegistrationMiddleware selectChildMiddleware;

    /**
     * The field is named showLogin but holds the ShowMansionMiddleware.
     */
    public final ShowMansionMiddleware showLogin;

    public final StartSlothMiddleware startSloth;

    public final ProcessFallbackResultMiddleware processFallbackResult;

    public final ChallengeStartMiddleware challengeStart;

    public final ChallengeFinishMiddleware challengeFinish;

    public final SetCurrentAccountMiddleware setCurrentAccount;

    public final DeleteBlockedMiddleware deleteBlockedMiddleware;

    /**
     * Arguments are positional and several share a supertype, so a caller that swaps two of them
     * still compiles. The order must match MiddlewareListFactory.get.
     */
    public BouncerMiddlewares(
        LoadAccountsMiddleware loadAccounts,
        SortAccountsMiddleware sortAccounts,
        SelectAccountMiddleware selectAccount,
        FinishRegistrationMiddleware selectChildMiddleware,
        ShowMansionMiddleware showLogin,
        StartSlothMiddleware startSloth,
        ProcessFallbackResultMiddleware processFallbackResult,
        ChallengeStartMiddleware challengeStart,
        ChallengeFinishMiddleware challengeFinish,
        SetCurrentAccountMiddleware setCurrentAccount,
        DeleteBlockedMiddleware deleteBlockedMiddleware
    ) {
        ii.l_2.f("loadAccounts", loadAccounts);
        ii.l_2.f("sortAccounts", sortAccounts);
        ii.l_2.f("selectAccount", selectAccount);
        ii.l_2.f("selectChildMiddleware", selectChildMiddleware);
        ii.l_2.f("showLogin", showLogin);
        ii.l_2.f("startSloth", startSloth);
        ii.l_2.f("processFallbackResult", processFallbackResult);
        ii.l_2.f("challengeStart", challengeStart);
        ii.l_2.f("challengeFinish", challengeFinish);
        ii.l_2.f("setCurrentAccount", setCurrentAccount);
        ii.l_2.f("deleteBlockedMiddleware", deleteBlockedMiddleware);
        this.loadAccounts = loadAccounts;
        this.sortAccounts = sortAccounts;
        this.selectAccount = selectAccount;
        this.selectChildMiddleware = selectChildMiddleware;
        this.showLogin = showLogin;
        this.startSloth = startSloth;
        this.processFallbackResult = processFallbackResult;
        this.challengeStart = challengeStart;
        this.challengeFinish = challengeFinish;
        this.setCurrentAccount = setCurrentAccount;
        this.deleteBlockedMiddleware = deleteBlockedMiddleware;
    }

    @Override
    public final List<Middleware<BouncerAction>> get() {
        // Same order as the fields, so reordering the fields without reordering this array changes
        // the order that get returns.
        return o9.l0_2.r(new Middleware[]{this.loadAccounts, this.sortAccounts, this.selectAccount, this.selectChildMiddleware, this.showLogin, this.startSloth, this.processFallbackResult, this.challengeStart, this.challengeFinish, this.setCurrentAccount, this.deleteBlockedMiddleware});
    }
}
