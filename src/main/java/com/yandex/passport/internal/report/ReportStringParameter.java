/*
 * A report parameter with a free-form name and a text value. Its constructors turn account list
 * modes, bouncer results, web card actions, phone numbers and relogin flags into that text. An
 * explicit name/value constructor covers the rest, and each value is computed once at
 * construction.
 */
package com.yandex.passport.internal.report;

import com.facebook.f_2;
import com.yandex.passport.api.AccountListShowMode;
import com.yandex.passport.common.url.Url;
import com.yandex.passport.internal.ui.bouncer.model.BouncerResult;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardAction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class ReportStringParameter implements ReportParameter {
    public final String name;

    public final String value;

    /**
     * Maps the show mode to a branding label: any AccountAvatarInfo becomes Custom, and the two
     * singleton modes are matched by equality. Any other mode throws NoWhenBranchMatchedException,
     * so a new AccountListShowMode subtype needs a branch here.
     */
    public ReportStringParameter(AccountListShowMode accountListShowMode) {
        String text;
        Intrinsics.checkNotNullParameter(accountListShowMode, "accountListShowMode");
        String key = "account_list_branding";
        this.name = key;
        if (accountListShowMode instanceof AccountListShowMode.AccountAvatarInfo) {
            text = "Custom";
        } else {
            if (Intrinsics.areEqual(accountListShowMode, AccountListShowMode.WhiteLabelAccountListShowMode.INSTANCE)) {
                text = "WhiteLabel";
            } else if (Intrinsics.areEqual(accountListShowMode, AccountListShowMode.YandexAccountListShowMode.INSTANCE)) {
                text = "Yandex";
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
        this.value = text;
    }

    /**
     * Renders a bouncer result under the name result. Singletons map to fixed words, Error and
     * OpenUrl include their details, and Exception and Success hide their contents behind a
     * placeholder. An unrecognised result type throws NoWhenBranchMatchedException.
     */
    public ReportStringParameter(BouncerResult bouncerResult) {
        String text;
        Intrinsics.checkNotNullParameter(bouncerResult, "result");
        String key = "result";
        this.name = key;
        if (Intrinsics.areEqual(bouncerResult, BouncerResult.Cancelled.INSTANCE)) {
            text = "Cancelled";
        } else {
            if (Intrinsics.areEqual(bouncerResult, BouncerResult.Finished.INSTANCE)) {
                text = "Forbidden";
            } else if (Intrinsics.areEqual(bouncerResult, BouncerResult.Idle.INSTANCE)) {
                text = "Pending";
            } else if (bouncerResult instanceof BouncerResult.Error) {
                StringBuilder stringBuilder = new StringBuilder("Error(");
                BouncerResult.Error error = (BouncerResult.Error) bouncerResult;
                // The builder holds Error(, the tag and a comma before the description and a
                // closing parenthesis are passed along.
                text = f_2.b(stringBuilder.append(error.tag).append(", "), error.description, ')');
            } else {
                if (bouncerResult instanceof BouncerResult.Exception) {
                    text = "Exception(...)";
                } else {
                    if (bouncerResult instanceof BouncerResult.Success) {
                        text = "Success(...)";
                    } else {
                        if (bouncerResult instanceof BouncerResult.OpenUrl) {
                            StringBuilder stringBuilder2 = new StringBuilder("OpenUrl(");
                            BouncerResult.OpenUrl openUrl = (BouncerResult.OpenUrl) bouncerResult;
                            // Url.asString renders the url, and the purpose follows after a comma.
                            text = f_2.b(stringBuilder2.append(Url.asString(openUrl.url)).append(", "), openUrl.purpose, ')');
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                }
            }
        }
        this.value = text;
    }

    public ReportStringParameter(WebCardAction webCardAction) {
        Intrinsics.checkNotNullParameter(webCardAction, "result");
        String key = "result";
        this.name = key;
        // This shares the name result with the BouncerResult constructor, so the name alone does
        // not tell the two apart.
        this.value = webCardAction.toString();
    }

    public ReportStringParameter(String name, String value) {
        super();
        // Only value is checked; a null name is stored as is.
        Intrinsics.checkNotNullParameter(value, "value");
        this.name = name;
        this.value = value;
    }

    public ReportStringParameter(String phoneNumber) {
        super();
        this.name = "phone_number";
        // A missing phone number is reported as the text null rather than left out.
        this.value = phoneNumber == null ? "null" : phoneNumber;
    }

    public ReportStringParameter(boolean isRelogin) {
        super();
        this.name = "is_relogin";
        this.value = String.valueOf(isRelogin);
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }
}
