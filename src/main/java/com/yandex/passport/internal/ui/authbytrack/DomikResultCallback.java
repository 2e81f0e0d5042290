/*
 * Result callback that routes on kind. Kind 1 ends a ZentavioActivity with the ZentavioResult as
 * RESULT_OK extras. Every other kind treats obj as a Pair for a SmartLockIdentifierFragment: a
 * ZentavioResultWrapper plus an optional replacement track. The wrapper is stored on the fragment
 * twice. Then the account either goes straight to ZentavioRouter.finishAuth or has its credentials
 * saved through smartLockDelegate.
 */
package com.yandex.passport.internal.ui.authbytrack;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import com.yandex.passport.api.AccountType;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.social.SmartLock;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.internal.ui.domik.ZentavioActivity;
import com.yandex.passport.internal.ui.domik.ZentavioResult;
import com.yandex.passport.internal.ui.domik.ZentavioResultWrapper;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.domik.identifier.SmartLockIdentifierFragment;

import com.yandex.passport.internal.ui.util.ResultCallback;

import ii.l_2;

// The domik screens' kinds of the shared AuthResultCallback: 1 ZentavioActivity, any other value
// SmartLockIdentifierFragment (kind 2, BaseSmsFragment, is in SmsCodeSentCallback).
public final class DomikResultCallback implements ResultCallback {
    public final int kind;
    public final Object target;

    public DomikResultCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void a(Object obj) {
        String avatarUriString;
        switch (this.kind) {
            case 1:
                ZentavioActivity zentavioActivity = (ZentavioActivity) this.target;
                ZentavioResult zentavioResult = (ZentavioResult) obj;
                zentavioActivity.getClass();
                Intent intent = new Intent();
                intent.putExtras(zentavioResult.toBundle());
                // RESULT_OK with the result bundle, then the activity closes.
                zentavioActivity.setResult(-1, intent);
                zentavioActivity.finish();
                return;
            default:
                SmartLockIdentifierFragment smartLockIdentifierFragment = (SmartLockIdentifierFragment) this.target;
                // This is an android.util.Pair. first must be a ZentavioResultWrapper, and second,
                // when present, a BaseTrack.
                Pair pair = (Pair) obj;
                smartLockIdentifierFragment.getClass();
                ZentavioResultWrapper zentavioResultWrapper = (ZentavioResultWrapper) pair.first;
                Object second = pair.second;
                // A null second keeps the current track.
                if (second != null) {
                    smartLockIdentifierFragment.currentTrack = (BaseTrack) second;
                }
                // The wrapper is kept under smartlock-requested and in the zentavioResult field.
                // Both are written before either branch below, so the skip branch sees them too.
                smartLockIdentifierFragment.e0().putParcelable("smartlock-requested", zentavioResultWrapper);
                smartLockIdentifierFragment.zentavioResult = zentavioResultWrapper;
                // Account types that skip Smart Lock finish auth straight away without saving
                // credentials.
                if (skipsSmartLock(zentavioResultWrapper.zentavioResult.getMasterAccount().getPassportType())) {
                    ZentavioRouter zentavioRouter = smartLockIdentifierFragment.getZentavioComponent().getZentavioRouter();
                    AuthTrack authTrack = (AuthTrack) smartLockIdentifierFragment.currentTrack;
                    zentavioRouter.getClass();
                    // The return right after this call means no credentials are deleted or saved
                    // for these account types.
                    zentavioRouter.finishAuth(authTrack, zentavioResultWrapper, true);
                    return;
                }
                String accountName = zentavioResultWrapper.zentavioResult.getMasterAccount().getAccountName();
                // Replacement is a regex, so the dot is escaped; "a-b" becomes "a.b". Names
                // without a hyphen compare equal and nothing is deleted.
                String dottedName = accountName.replaceAll("-", "\\.");
                if (!TextUtils.equals(accountName, dottedName)) {
                    // Only the dotted variant is deleted, and this happens before the save below,
                    // so a name like "a-b" drops the stored "a.b" entry.
                    smartLockIdentifierFragment.smartLockDelegate.deleteCredentials(dottedName);
                }
                // The saved name is read from the wrapper's own getMasterAccount, while
                // accountName above came through its zentavioResult.
                String credentialsName = zentavioResultWrapper.getMasterAccount().getAccountName();
                PassportAccount masterAccount = zentavioResultWrapper.getMasterAccount();
                l_2.f("masterAccount", masterAccount);
                String avatarUrl = masterAccount.getAvatarUrl();
                // A null avatar URL is passed on as a null Uri.
                if (avatarUrl == null) {
                    avatarUriString = null;
                } else {
                    avatarUriString = avatarUrl;
                }
                // Uri.parse runs only for a non-null URL. The credentials hold the optional avatar
                // Uri, the account name and the wrapper's login.
                smartLockIdentifierFragment.smartLockDelegate.saveCredentials(smartLockIdentifierFragment.d0(), smartLockIdentifierFragment, new SmartLock.Credentials(avatarUriString == null ? null : Uri.parse(avatarUriString), credentialsName, zentavioResultWrapper.login));
                return;
        }
    }

    // Only accounts signed in with a login and password have credentials to save.
    static boolean skipsSmartLock(AccountType type) {
        // For example, PORTAL, LITE and PDD return false and go on to save credentials. Any other
        // type, or a null type, returns true and skips the save.
        return type != AccountType.PORTAL && type != AccountType.LITE && type != AccountType.PDD;
    }
}
