/*
 * Declares the entry points for the Zentavio screen flow. Five getters hand out shared objects:
 * three routers, the frozen experiment set and the design. Each screen step then has one method
 * that hands out its view model, presenter or controller. Callers hold only this interface and ask
 * it for what a step needs. No method takes arguments, so each step object gets its inputs from
 * the object graph rather than from the caller.
 */
package com.yandex.passport.internal.ui.domik.di;

import com.yandex.passport.internal.flags.experiments.FrozenExperiments;
import com.yandex.passport.internal.ui.domik.ZentavioDesign;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.domik.RegRouter;
import com.yandex.passport.internal.ui.domik.accountnotfound.AccountNotFoundViewModel;
import com.yandex.passport.internal.ui.domik.captcha.CaptchaViewModel;
import com.yandex.passport.internal.ui.domik.call.CallZentavioController;
import com.yandex.passport.internal.ui.domik.chooselogin.ChooseLoginViewModel;
import com.yandex.passport.internal.ui.domik.choosepassword.ChoosePasswordViewModel;
import com.yandex.passport.internal.ui.domik.extaction.AuthByCookieViewModel;
import com.yandex.passport.internal.ui.domik.identifier.EmptyIdentifierViewModel;
import com.yandex.passport.internal.ui.domik.identifier.IdentifierViewModel;
import com.yandex.passport.internal.ui.domik.lite.LiteAuthStarter;
import com.yandex.passport.internal.ui.domik.lite.LiteRegistrationViewModel;
import com.yandex.passport.internal.ui.domik.lite.MagicLinkViewModel;
import com.yandex.passport.internal.ui.domik.neophonishlegal.NeoPhonishLegalViewModel;
import com.yandex.passport.internal.ui.zentavio.password.PasswordZentavioPresenter;
import com.yandex.passport.internal.ui.domik.litereg.phone.PhoneRegistrationViewModel;
import com.yandex.passport.internal.ui.domik.litereg.sms.SmsCodeViewModel;
import com.yandex.passport.internal.ui.domik.litereg.username.UsernameViewModel;
import com.yandex.passport.internal.ui.domik.native_to_browser.NativeToBrowserViewModel;
import com.yandex.passport.internal.ui.domik.password_creation.PasswordCreationViewModel;
import com.yandex.passport.internal.ui.domik.phone_number.PhoneNumberViewModel;
import com.yandex.passport.internal.ui.domik.relogin.ReloginViewModel;
import com.yandex.passport.internal.ui.domik.sms.SmsViewModel;
import com.yandex.passport.internal.ui.domik.sms.neophonishauth.NeoPhonishAuthViewModel;
import com.yandex.passport.internal.ui.domik.smsauth.AuthBySmsViewModel;
import com.yandex.passport.internal.ui.domik.social.SocialRegRouter;
import com.yandex.passport.internal.ui.domik.social.chooselogin.SocialRegChooseLoginViewModel;
import com.yandex.passport.internal.ui.domik.social.choosepassword.SocialRegChoosePasswordViewModel;
import com.yandex.passport.internal.ui.domik.social.password_creation.SocialRegPasswordCreationViewModel;
import com.yandex.passport.internal.ui.domik.social.phone.SocialRegPhoneNumberViewModel;
import com.yandex.passport.internal.ui.domik.social.sms.SocialRegSmsViewModel;
import com.yandex.passport.internal.ui.domik.social.start.SocialRegStartViewModel;
import com.yandex.passport.internal.ui.domik.social.username.SocialUsernameInputViewModel;
import com.yandex.passport.internal.ui.domik.suggestions.AccountSuggestionsViewModel;
import com.yandex.passport.internal.ui.domik.totp.TotpViewModel;
import com.yandex.passport.internal.ui.domik.turbo.TurboAuthViewModel;
import com.yandex.passport.internal.ui.domik.username.UsernameInputViewModel;
import com.yandex.passport.internal.ui.bind_phone.phone_number.BindPhoneNumberViewModel;
import com.yandex.passport.internal.ui.bind_phone.sms.BindPhoneSmsViewModel;

/**
 * Dagger-style component for one Zentavio screen flow. It exposes shared routers, experiments and
 * design, and creates view models for each step.
 */
public interface ZentavioComponent {

    /**
     * ZentavioViewModelProvider case 0 passes a ZentavioRouter into LiteRegFlow, so this router
     * type also drives the lite-registration flow.
     */
    ZentavioRouter getZentavioRouter();

    RegRouter getRegRouter();

    /**
     * The SocialReg factories below come from the domik.social packages, the same area as
     * SocialRegRouter.
     */
    SocialRegRouter getSocialRegRouter();

    /**
     * This is the same type as ZentavioDependencies.frozenExperiments, which that constructor
     * stores unchecked and which ZentavioSlothProvider case 0 returns.
     */
    FrozenExperiments getFrozenExperiments();

    /**
     * Returns ZentavioDesign itself, even though the getter name ends in Provider.
     */
    ZentavioDesign getZentavioDesignProvider();

    // region view models

    AccountNotFoundViewModel newAccountNotFoundViewModel();

    AccountSuggestionsViewModel newAccountSuggestionsViewModel();

    /**
     * Gives an AuthByCookieViewModel from the extaction package under the name
     * newExternalActionViewModel, so search by return type, not by name.
     */
    AuthByCookieViewModel newExternalActionViewModel();

    AuthBySmsViewModel newAuthBySmsViewModel();

    /**
     * This method and the next come from ui.bind_phone rather than ui.domik, so phone-binding
     * screens are also served by this component.
     */
    BindPhoneNumberViewModel newBindPhoneNumberViewModel();

    BindPhoneSmsViewModel newBindPhoneSmsViewModel();

    /**
     * Returns a controller type, CallZentavioController, not a class named ViewModel.
     */
    CallZentavioController newCallConfirmViewModel();

    CaptchaViewModel newCaptchaViewModel();

    ChooseLoginViewModel newChooseLoginViewModel();

    ChoosePasswordViewModel newChoosePasswordViewModel();

    IdentifierViewModel newIdentifierViewModel();

    /**
     * The name and the type differ here: this returns EmptyIdentifierViewModel, while
     * newIdentifierViewModel above returns IdentifierViewModel.
     */
    EmptyIdentifierViewModel newIdentifierSmartLockViewModel();

    LiteRegistrationViewModel newLiteAccountPullingViewModel();

    PasswordCreationViewModel newPasswordCreationViewModel();

    NativeToBrowserViewModel newNativeToBrowserViewModel();

    /**
     * Returns PasswordZentavioPresenter from the ui.zentavio package, outside ui.domik.
     */
    PasswordZentavioPresenter newPasswordViewModel();

    PhoneNumberViewModel newPhoneNumberViewModel();

    ReloginViewModel newReloginViewModel();

    NeoPhonishLegalViewModel newNeoPhonishLegalViewModel();

    NeoPhonishAuthViewModel newNeoPhonishAuthViewModel();

    SocialRegChooseLoginViewModel newSocialRegChooseLoginViewModel();

    SocialRegChoosePasswordViewModel newSocialRegChoosePasswordViewModel();

    SocialRegPasswordCreationViewModel newSocialRegPasswordCreationViewModel();

    SocialRegPhoneNumberViewModel newSocialRegPhoneNumberViewModel();

    SocialRegSmsViewModel newSocialRegSmsViewModel();

    SocialRegStartViewModel newSocialRegStartViewModle();

    SocialUsernameInputViewModel newSocialUsernameInputViewModel();

    MagicLinkViewModel newSendMagicLinkVewModel();

    SmsViewModel newSmsViewModel();

    TotpViewModel newTotpViewModel();

    TurboAuthViewModel newTurboAuthViewModel();

    UsernameInputViewModel newUsernameInputViewModel();

    /**
     * Returns LiteAuthStarter, while newLiteAccountPullingViewModel returns
     * LiteRegistrationViewModel, so in both cases the names do not follow the types.
     */
    LiteAuthStarter newLiteRegistrationAccountViewModel();

    /**
     * This method and the three after it return types from the domik.litereg packages, the lite
     * registration steps.
     */
    UsernameViewModel newLiteRegUsernameInputViewModel();

    PhoneRegistrationViewModel newLiteRegPhoneNumberViewModel();

    SmsCodeViewModel newLiteRegSmsViewModel();

    /**
     * Written fully qualified because the simple name ChoosePasswordViewModel is already imported
     * from domik.choosepassword, which is what newChoosePasswordViewModel returns.
     */
    com.yandex.passport.internal.ui.domik.litereg.choosepassword.ChoosePasswordViewModel newLiteRegChoosePasswordViewModel();

    // endregion view models
}
