/*
 * Holds a payment sheet's settings as immutable fields set once by a single constructor, with no
 * checks or defaults.
 */
package paymentsettings;

import app.core.AppInfo;
import java.util.List;
import payment.kit.CardNetworks;
import payment.kit.DeepLinkTarget;
import payment2.PaymentTheme;
import paymentkit.CardFilter;

/**
 * The settings of a payment sheet: the app it is shown in, the browser cards and methods it
 * offers, its look and texts.
 */
public final class PaymentSettings {
    public final AppInfo appInfo;
    /**
     * The list is kept as passed, not copied, so later changes the caller makes to it show here.
     */
    public final List<DeepLinkTarget.UriTarget> browserCards;
    public final CardFilter filter;
    public final CardNetworks allowedCardNetworks;
    public final PaymentTheme theme;
    /**
     * The four flags are independent; nothing here ties one to another, for example forced to
     * enabled.
     */
    public final boolean required;
    public final boolean enabled;
    public final boolean visible;
    public final boolean forced;
    public final String label;
    public final String hint;
    public final String tag;
    /**
     * No range is enforced, so a zero or negative limit is stored as given.
     */
    public final int limit;

    public PaymentSettings(AppInfo appInfo, List<DeepLinkTarget.UriTarget> browserCards, CardFilter filter, CardNetworks allowedCardNetworks, PaymentTheme theme, boolean required, boolean enabled, boolean visible, boolean forced, String label, String hint, String tag, int limit) {
        this.appInfo = appInfo;
        this.browserCards = browserCards;
        this.filter = filter;
        this.allowedCardNetworks = allowedCardNetworks;
        this.theme = theme;
        this.required = required;
        this.enabled = enabled;
        this.visible = visible;
        this.forced = forced;
        this.label = label;
        this.hint = hint;
        this.tag = tag;
        this.limit = limit;
    }
}
