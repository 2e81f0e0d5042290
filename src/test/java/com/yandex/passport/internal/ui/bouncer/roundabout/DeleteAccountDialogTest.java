/*
 * Checks DeleteAccountDialog. With no message format, the message names the account, and Cancel
 * produces no wish. With the format "Delete %s?", the message reads "Delete alice?", and
 * confirming emits one DeleteAccountBouncerWish for that same account. Wishes are collected from
 * the activity's wish source by a coroutine started undispatched on a main scope, so collection is
 * live before any button is clicked.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.ui.bouncer.BouncerActivity;
import com.yandex.passport.internal.ui.bouncer.BouncerActivityTest;
import com.yandex.passport.internal.ui.bouncer.model.BouncerAccountModel;
import com.yandex.passport.internal.ui.bouncer.model.BouncerWish;
import com.yandex.passport.internal.ui.bouncer.model.UiState;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowCollector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import slab.SuspendBlock;

@RunWith(RobolectricTestRunner.class)
public class DeleteAccountDialogTest {

    @Test
    public void confirmingTheDialogAsksTheBouncerToDeleteTheAccount() throws Exception {
        // The assertions below expect the opened bouncer's offered account to be named alice.
        BouncerActivity activity = BouncerActivityTest.opened();
        List<Object> wishes = new ArrayList<>();
        // Appends every wish the activity's wish source sends.
        FlowCollector<Object> collector = (wish, continuation) -> {
            wishes.add(wish);
            return kotlin.Unit.INSTANCE;
        };
        // UNDISPATCHED runs the collection on this thread up to its first suspension, so it is
        // subscribed before the clicks below.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                new SuspendBlock(continuation -> activity.wishSource.getWishes().collect(collector, continuation), null));
        // The account the chooser offers: the stored one.
        UiState.Roundabout chooser = (UiState.Roundabout) activity.viewModel.loginModelComponent.getModel().actions.getValue().uiState;
        // The first account offered by the chooser state the model currently holds.
        PassportAccount account = ((BouncerAccountModel.AccountModel) chooser.accounts.get(0)).account;

        // With a null format, the default message must still contain the account's name.
        new DeleteAccountDialog(activity, activity.wishSource).showDeleteAccountDialog(account, null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("alice"));

        // Cancel must emit nothing, even after the posted work has run.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, wishes.size());

        // The `%s` in the format is filled with the account's name.
        new DeleteAccountDialog(activity, activity.wishSource).showDeleteAccountDialog(account, "Delete %s?");
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete alice?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Exactly one wish, and it refers to the same account instance that was shown.
        assertEquals(1, wishes.size());
        assertSame(account, ((BouncerWish.DeleteAccountBouncerWish) wishes.get(0)).masterAccount);
    }
}
