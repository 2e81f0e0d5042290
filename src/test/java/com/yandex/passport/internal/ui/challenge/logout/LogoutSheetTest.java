/*
 * Drives the logout sheet end to end against a stub account backend and checks both the parsed
 * outcome and the accounts left on the device. Before each test, two accounts are added to a fresh
 * backend and logged into a new AccountProcess. After each test, both are stopped, so no account
 * state carries over. The logout helper moves control across two activities by hand: it takes the
 * router's started-for-result intent, builds the bottom sheet from it, clicks the row with the
 * wanted label, and hands the sheet's result back to the router.
 */
package com.yandex.passport.internal.ui.challenge.logout;

import static app.base.AccountProcess.await;
import static app.base.AccountProcess.uid;
import static app.base.AccountProcess.uidBundle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.AccountProcess;
import backendstub.AccountBackend;

import com.yandex.passport.R;
import com.yandex.passport.api.ThemeMode;
import com.yandex.passport.api.c0_2;
import com.yandex.passport.api.exception.AccountNotFoundException;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.properties.LogoutProperties;
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomsheetActivity;
import com.yandex.passport.internal.ui.router.GlobalRouterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The logout sheet a calling app opens with the API's logout contract: the chosen logout runs in
 * the account process and its outcome comes back through the router to the contract.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutSheetTest {
    private final AccountBackend backend = new AccountBackend();
    private AccountProcess process;
    private Uid ivan;
    private Uid petr;

    @Before
    public void setUp() throws Exception {
        String url = backend.start();
        backend.addAccount("ivan", "secret");
        backend.addAccount("petr", "pass2");
        process = new AccountProcess(url);
        ivan = process.login("ivan", "secret");
        petr = process.login("petr", "pass2");
    }

    @After
    public void tearDown() {
        process.stop();
        backend.stop();
    }

    @Test
    public void logoutOfThisAppLeavesTheAccountOnTheDeviceButNotCurrent() throws Exception {
        // The first account is made current beforehand, so the null check below shows that the
        // logout cleared the current account rather than there never being one.
        process.facade.call(new MethodCall.SetCurrentAccountMethod(uidBundle(ivan)));

        assertTrue(logout(ivan, R.string.passport_logout_this_app) instanceof c0_2.d_2);

        assertNull(process.facade.call(new MethodCall.GetCurrentAccountMethod()));
        assertEquals(ivan, process.facade.call(new MethodCall.GetAccountByUidMethod(ivan)).uid);
    }

    @Test
    public void logoutOfAllAppsRemovesTheAccountFromTheDevice() throws Exception {
        assertTrue(logout(petr, R.string.passport_logout_yandex_apps) instanceof c0_2.d_2);

        // The catch takes Exception, not Throwable, so the AssertionError thrown by fail still
        // escapes. Any other exception type fails with its own text as the message.
        try {
            process.facade.call(new MethodCall.GetAccountByUidMethod(petr));
            fail("the logged-out account is still on the device");
        } catch (Exception expected) {
            assertTrue(String.valueOf(expected), expected instanceof AccountNotFoundException);
        }
    }

    @Test
    public void logoutOfAnAccountTheDeviceDoesNotHoldComesBackAsAFailure() throws Exception {
        // Uid 44 was never added to the backend or logged in, yet the sheet still opens for it and
        // the failure comes back through the same route.
        c0_2 result = logout(uid(44), R.string.passport_logout_this_app);

        assertTrue(String.valueOf(result), result instanceof c0_2.b_2);
        assertTrue(String.valueOf(((c0_2.b_2) result).throwable), ((c0_2.b_2) result).throwable instanceof AccountNotFoundException);
    }

    /** Opens the contract's intent, picks the sheet's row [label] and reads the outcome with the contract. */
    private c0_2 logout(Uid uid, int label) throws Exception {
        Intent intent = process.api.p().a().a(process.app, new LogoutProperties(uid, ThemeMode.LIGHT, "test", false, false));
        GlobalRouterActivity router = Robolectric.buildActivity(GlobalRouterActivity.class, intent).setup().get();
        // A one-element array lets the await lambda store what it finds, since a lambda cannot
        // assign a local variable.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // Polls until the router has queued a start-for-result. The captured intent is the only
        // handle to the sheet, as Robolectric does not launch started activities itself.
        await(() -> (started[0] = shadowOf(router).getNextStartedActivityForResult()) != null);
        assertEquals(LogoutBottomsheetActivity.class.getName(), started[0].intent.getComponent().getClassName());
        Activity sheet = Robolectric.buildActivity(LogoutBottomsheetActivity.class, started[0].intent).setup().get();
        // The row may appear only after the sheet has shown its content, so the label is awaited
        // before the row is looked up again for the click.
        await(() -> find(sheet.getWindow().getDecorView(), sheet.getString(label)) != null);
        View row = find(sheet.getWindow().getDecorView(), sheet.getString(label));
        assertNotNull(row);
        row.performClick();
        await(sheet::isFinishing);
        // Robolectric does not pass results between activities, so the sheet's result code and
        // data are handed to the router here. The router must then finish.
        shadowOf(router).receiveResult(started[0].intent, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        assertTrue(router.isFinishing());
        return process.api.p().a().c(shadowOf(router).getResultIntent(), shadowOf(router).getResultCode());
    }

    /** The clickable row holding the text. */
    private static View find(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text in the TextView still
        // matches the plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View row = view;
            // Climbs from the matching TextView to the nearest ancestor with a click listener. If
            // the walk reaches a parent that is not a View, as at the window root, it yields null
            // and the caller's loop goes on with later siblings.
            while (row != null && !row.hasOnClickListeners()) {
                row = row.getParent() instanceof View ? (View) row.getParent() : null;
            }
            return row;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
