/*
 * One report parameter type whose constructors each build a different name/value pair, tagged by
 * kind: 0 an additional action response, 1 a bouncer wish, 2 a count, 3 an experiment value, 4 a
 * login action, 5 a reason. Each constructor fixes key and value once; getName and getValue then
 * choose between the two by kind. The (String, int) constructor treats every kind except 5 like
 * kind 0.
 */
package com.yandex.passport.internal.report;

import androidx.fragment.app.o_2;

import com.yandex.passport.api.PassportEnumUtils;
import com.yandex.passport.common.util.PassportUtils;
import com.yandex.passport.internal.ui.bouncer.model.BouncerWish;
import com.yandex.passport.internal.ui.bouncer.model.BouncerWish.ActivityOpenBouncerWish;
import com.yandex.passport.internal.ui.bouncer.model.BouncerWish.AccountSelected;
import com.yandex.passport.internal.ui.bouncer.model.BouncerWish.DeleteAccountBouncerWish;
import com.yandex.passport.internal.ui.bouncer.model.BouncerWish.SelectChildBouncerWish;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ActionParameter implements ReportParameter {
    /**
     * Drives the getters: kinds 0 to 4 return key as the name, and any other kind swaps the pair.
     */
    public int kind;

    public final String key;

    public final String value;

    /**
     * Kind 4 reports the integer login action under login_action, as the name PassportEnumUtils
     * gives that integer.
     */
    public ActionParameter(int loginAction, DefaultConstructorMarker marker) {
        this.kind = 4;
        o_2.c("loginAction", loginAction);
        this.key = "login_action";
        this.value = PassportEnumUtils.toLoginActionName(loginAction);
    }

    public ActionParameter(String str, Object object) {
        super();
        this.kind = 3;
        // Kind 3 prefixes the key, so flag_x becomes experiments_flag_x; String.valueOf turns a
        // null object into the text null.
        this.key = "experiments_".concat(str);
        this.value = String.valueOf(object);
    }

    public ActionParameter(String str, int kind) {
        this.kind = kind;
        // Any kind other than 5 takes the additional_action_response branch, where a null str is
        // reported as the text null. Kind 5 instead requires a non-null str, stores it in key and
        // leaves value as reason; the getters swap the two back.
        if (kind != 5) {
            this.key = "additional_action_response";
            if (str == null) {
                str = "null";
            }
            this.value = str;
        } else {
            Intrinsics.checkNotNullParameter(str, "value");
            this.key = str;
            this.value = "reason";
        }
    }

    public ActionParameter(String str) {
        // Shortcut for kind 0.
        this(str, 0);
    }

    public ActionParameter(Collection collection) {
        // Reports the collection's size as a count; a three-element list yields count=3.
        this(collection.size());
    }

    public ActionParameter(int num) {
        super();
        this.kind = 2;
        this.key = "count";
        this.value = String.valueOf(num);
    }

    /**
     * Kind 1 renders a bouncer wish as a short label. Singleton wishes map to fixed words, and
     * wishes that carry an account or login properties are wrapped as Name(details). An
     * unrecognised wish type throws NoWhenBranchMatchedException, so any new BouncerWish subtype
     * needs a branch here.
     */
    public ActionParameter(BouncerWish bouncerEvent2) {
        super();
        Intrinsics.checkNotNullParameter(bouncerEvent2, "wish");
        this.kind = 1;
        this.key = "bouncer_wish";
        String text;
        // Singletons are matched by equality with their INSTANCE, ahead of the instanceof checks
        // for wishes that carry data.
        if (Intrinsics.areEqual(bouncerEvent2, BouncerWish.AddNewAccountBouncerWish.INSTANCE)) {
            text = "AddNewAccount";
        } else {
            if (Intrinsics.areEqual(bouncerEvent2, BouncerWish.BackBouncerWish.INSTANCE)) {
                text = "Back";
            } else {
                if (Intrinsics.areEqual(bouncerEvent2, BouncerWish.CancelBouncerWish.INSTANCE)) {
                    text = "Cancel";
                } else {
                    if (Intrinsics.areEqual(bouncerEvent2, BouncerWish.RestartBouncerWish.INSTANCE)) {
                        text = "Restart";
                    } else {
                        if (bouncerEvent2 instanceof ActivityOpenBouncerWish) {
                            StringBuilder stringBuilder = new StringBuilder("ActivityOpen(");
                            stringBuilder.append(PassportUtils.loginPropertiesToString(((ActivityOpenBouncerWish)bouncerEvent2).loginProperties));
                            stringBuilder.append(")");
                            text = stringBuilder.toString();
                        } else {
                            if (bouncerEvent2 instanceof BouncerWish.DeleteAccountBouncerWish) {
                                StringBuilder stringBuilder2 = new StringBuilder("DeleteAccount(");
                                stringBuilder2.append(PassportUtils.masterAccountToString(((DeleteAccountBouncerWish)bouncerEvent2).masterAccount));
                                stringBuilder2.append(")");
                                text = stringBuilder2.toString();
                            } else {
                                // Dismiss and ActivityResultWish rely on their own toString for
                                // the label.
                                if (bouncerEvent2 instanceof BouncerWish.Dismiss) {
                                    text = bouncerEvent2.toString();
                                } else {
                                    if (bouncerEvent2 instanceof BouncerWish.ActivityResultWish) {
                                        text = bouncerEvent2.toString();
                                    } else {
                                        if (bouncerEvent2 instanceof AccountSelected) {
                                            StringBuilder stringBuilder3 = new StringBuilder("SelectAccount(");
                                            stringBuilder3.append(PassportUtils.masterAccountToString(((AccountSelected)bouncerEvent2).masterAccount));
                                            stringBuilder3.append(")");
                                            text = stringBuilder3.toString();
                                        } else {
                                            // Child selection is logged as a fixed placeholder
                                            // rather than its contents.
                                            if (bouncerEvent2 instanceof SelectChildBouncerWish) {
                                                text = "SelectChild(...)";
                                            } else {
                                                throw new NoWhenBranchMatchedException();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        this.value = text;
    }

    // Kind 5 stores the reported name in value and the reported value in key.
    public final String getName() {
        // ActionParameter("timeout", 5) reports name reason and value timeout, and any kind
        // outside 0 to 4 takes this swapped path.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return this.key;
            default:
                return this.value;
        }
    }

    public final String getValue() {
        // Mirrors getName: kinds 0 to 4 return value, and every other kind returns key.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return this.value;
            default:
                return this.key;
        }
    }

    @Override
    public final boolean isVisible() {
        return true;
    }
}
