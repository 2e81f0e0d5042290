/*
 * Pins the name and value that each report parameter type produces from its constructor arguments.
 */
package com.yandex.passport.internal.report;

import static org.junit.Assert.assertEquals;

import com.yandex.passport.internal.ui.bouncer.model.BouncerWish;

import org.junit.Test;

public class ReportParametersTest {
    @Test
    public void bouncerWishIsReportedByItsName() {
        ActionParameter addAccount = new ActionParameter(BouncerWish.AddNewAccountBouncerWish.INSTANCE);
        assertEquals("bouncer_wish", addAccount.getName());
        // The reported value leaves out the BouncerWish suffix of the object's name. Dismiss, by
        // contrast, reports exactly its toString.
        assertEquals("AddNewAccount", addAccount.getValue());
        assertEquals(BouncerWish.Dismiss.INSTANCE.toString(), new ActionParameter(BouncerWish.Dismiss.INSTANCE).getValue());
    }

    @Test
    public void reasonParameterSwapsNameAndValue() {
        // The second argument, 5, appears in neither the name nor the value. The string becomes
        // the value under the fixed name "reason".
        ActionParameter reason = new ActionParameter("timeout", 5);
        assertEquals("reason", reason.getName());
        assertEquals("timeout", reason.getValue());
        // A null string still yields a parameter: its name is additional_action_response and its
        // value is the text "null".
        assertEquals("additional_action_response", new ActionParameter((String) null).getName());
        assertEquals("null", new ActionParameter((String) null).getValue());
    }

    @Test
    public void configKindTwoIsTheDeviceId() {
        // The integer kind selects the name: 2 gives device_id and 0 gives app_id.
        assertEquals("device_id", new ConfigParameter("d1", 2).getName());
        assertEquals("app_id", new ConfigParameter("a1", 0).getName());
    }
}
