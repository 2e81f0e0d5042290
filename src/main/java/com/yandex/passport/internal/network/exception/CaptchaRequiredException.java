/*
 * Its message is always captcha.required, while the url of the captcha picture to show the user
 * travels in captchaImageUrl.
 */
package com.yandex.passport.internal.network.exception;

/** The backend asks for a captcha before it goes on. */
public class CaptchaRequiredException extends ApiRequestException {
    public final String captchaImageUrl;

    public CaptchaRequiredException(String captchaImageUrl) {
        super("captcha.required");
        this.captchaImageUrl = captchaImageUrl;
    }
}
