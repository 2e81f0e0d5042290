/*
 * Runs one of four jobs, chosen by the type given at construction, with the argument cast to what
 * that job expects. Type 1 checks the calling app's signing certificate and returns its package
 * when the check fails. Types 4 and 5 build registration step fragments from a track. Any other
 * type builds the mail result fragment from the mail activity's state. An argument of the wrong
 * type surfaces as a ClassCastException from call().
 */
package com.yandex.passport.internal;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.collection.ArrayMap;

import com.yandex.passport.common.util.PassportUtils;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.entities.PackageCertificate;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.captcha.ZentavioFragmentSupplier;
import com.yandex.passport.internal.ui.domik.choosepassword.PasswordFragmentSupplier;
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack;
import com.yandex.passport.internal.ui.domik.social.phone.SocialPhoneFragment;
import com.yandex.passport.internal.ui.domik.username.UsernameFragment;
import com.yandex.passport.internal.ui.social.gimap.GimapUseCaseResult;
import com.yandex.passport.internal.ui.social.gimap.GimapViewModel;
import com.yandex.passport.internal.ui.social.gimap.GimapViewState;
import com.yandex.passport.internal.ui.social.gimap.MailGIMAPActivity;

import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * The caller check's, registration steps' and mail screen's types of the merged CallableTask, moved
 * out: any type outside 1, 4 and 5 takes the default branch, which expects a MailGIMAPActivity.
 */
public final class ScreenCallableTask implements Callable {
    public final int type;
    public final Object argument;

    public ScreenCallableTask(int i, Object obj) {
        this.type = i;
        this.argument = obj;
    }

    @Override
    public final Object call() throws PackageManager.NameNotFoundException, NoSuchAlgorithmException {
        int type = this.type;
        Object argument = this.argument;
        // invalidPackage starts as null, so case 1 returns null unless a branch below assigns the
        // caller's package.
        String invalidPackage = null;
        switch (type) {
            case 1:
                // Возвращает пакет вызывающего приложения, если его подпись не прошла проверку, иначе null
                com.yandex.passport.internal.ui.CallerValidatingActivity activity = (com.yandex.passport.internal.ui.CallerValidatingActivity) argument;
                String callerPackage = activity.callerInfo.getPackageName();
                // A caller with the same package as this activity is never checked and yields
                // null.
                if (!callerPackage.equals(activity.getPackageName())) {
                    PackageManager packageManager = activity.getPackageManager();
                    byte[] referenceHash = PackageCertificate.REFERENCE_HASH;
                    PackageCertificate packageCertificate = PackageCertificate.PackageCertificateHelper.fromPackageOrEmpty(packageManager, callerPackage);
                    // A caller whose certificate cannot be read gives an empty certificate. It is
                    // not reported, but its package is returned as invalid.
                    if (!packageCertificate.isEmpty()) {
                        boolean isDebugBuild = PassportUtils.isDebugBuild(activity);
                        // This app's own certificate is read with fromPackage, not
                        // fromPackageOrEmpty. call() declares NameNotFoundException and
                        // NoSuchAlgorithmException and nothing here catches them, so such a
                        // failure reaches the task's caller; it does not become a null or package
                        // result.
                        PackageCertificate ownCertificate = PackageCertificate.PackageCertificateHelper.fromPackage(activity.getPackageManager(), activity.getPackageName());
                        // The hash comparison is reached only for trusted certificates, or for any
                        // certificate in a debug build. A matching hash ends with null and no
                        // report.
                        if (packageCertificate.isTrusted() || isDebugBuild) {
                            byte[] otherHash = packageCertificate.getHash();
                            // For example, a trusted caller signed with this app's certificate has
                            // an equal hash and returns null. The same caller with an untrusted
                            // certificate in a release build skips this test and is reported.
                            if (Arrays.equals(ownCertificate.getHash(), otherHash)) {
                                return null;
                            }
                        }
                        // Reached when the certificate is untrusted in a release build, or when
                        // its hash differs from this app's. The event is reported before the
                        // package is returned as invalid.
                        EventReporter2 eventReporter = activity.eventReporter;
                        String fingerprint = packageCertificate.getFingerprint();
                        ArrayMap<String, String> params = new ArrayMap<>();
                        params.put("package", callerPackage);
                        params.put("fingerprint", fingerprint);
                        eventReporter.tracker.report(AnalyticsEvent.CoreEvent.INVALID_AUTHENTICATOR, params);
                        invalidPackage = callerPackage;
                    } else {
                        invalidPackage = callerPackage;
                    }
                }
                // Null means the caller is this app or passed the hash check; any other result is
                // the caller's package name, whether or not it was reported.
                return invalidPackage;

            case 4:
                RegTrack regTrack = (RegTrack) argument;
                int usernameFragmentId = UsernameFragment.FRAGMENT_ID;
                // The cast relies on newInstance building a UsernameFragment for this track and
                // supplier; any other type would throw ClassCastException.
                return (UsernameFragment) BaseDomikFragment.newInstance(regTrack, new ZentavioFragmentSupplier(5));

            case 5:
                SocialRegistrationTrack socialRegistrationTrack = (SocialRegistrationTrack) argument;
                int socialPhoneFragmentId = SocialPhoneFragment.FRAGMENT_ID;
                // Likewise, the cast throws ClassCastException unless newInstance builds a
                // SocialPhoneFragment.
                return (SocialPhoneFragment) BaseDomikFragment.newInstance(socialRegistrationTrack, new PasswordFragmentSupplier(4));
            default:
                GimapViewModel gimapViewModel = ((MailGIMAPActivity) argument).viewModel;
                GimapViewState gimapViewState;
                // The state is read while holding the view model's lock, so a concurrent update
                // cannot be seen halfway through.
                synchronized (gimapViewModel) {
                    // Only the read of the state field is synchronized; its email is read after
                    // the lock is released.
                    gimapViewState = gimapViewModel.state;
                }
                String email = gimapViewState.email;
                // A new fragment is built on every call, so each result carries its own bundle.
                Fragment gimapUseCaseResult = new GimapUseCaseResult();
                Bundle bundle = new Bundle();
                // The LOGIN state is set only when an email is known. Otherwise the bundle has no
                // "current_state" and the fragment chooses its own default.
                if (email != null) {
                    bundle.putSerializable("current_state", GimapUseCaseResult.State.LOGIN);
                }
                // The arguments are set even when the bundle is empty, so the fragment always has
                // a non-null arguments bundle.
                gimapUseCaseResult.setArguments(bundle);
                return gimapUseCaseResult;
        }
    }
}
