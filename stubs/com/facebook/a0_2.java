// Stands for a class of outlined view DSL helpers that R8 merged under this name: a gives a sheet's row label its text style (16sp, regular font, centred vertically); e gives a card scheme's icon.
package com.facebook;

import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.yandex.passport.R;

import payment.kit.CardScheme;
import viewutils.ViewUtils;

public final class a0_2 {

    public final void a(TextView textView) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        ViewUtils.setFontResource(textView, R.font.ya_regular);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
    }

    /**
     * The icon of a card scheme for the card number field, or null for a scheme that has none.
     */
    public static Integer e(CardScheme scheme, boolean forInput) {
        switch (scheme) {
            case AmericanExpress: return com.yango.eats.R.drawable.paymentsdk_ic_card_americanexpress;
            case DinersClub: return com.yango.eats.R.drawable.paymentsdk_ic_card_dinersclub;
            case DiscoverCard: return com.yango.eats.R.drawable.paymentsdk_ic_card_discover;
            case JCB: return com.yango.eats.R.drawable.paymentsdk_ic_card_jcb;
            case HUMO: return com.yango.eats.R.drawable.paymentsdk_ic_card_humo;
            case Maestro: return com.yango.eats.R.drawable.paymentsdk_ic_card_maestro;
            case MasterCard: return com.yango.eats.R.drawable.paymentsdk_ic_card_mastercard;
            case MIR: return com.yango.eats.R.drawable.paymentsdk_ic_card_mir;
            case UnionPay: return com.yango.eats.R.drawable.paymentsdk_ic_card_unionpay;
            case Uzcard: return com.yango.eats.R.drawable.paymentsdk_ic_card_uzcard;
            case Visa: return com.yango.eats.R.drawable.paymentsdk_ic_card_visa;
            case VisaElectron: return com.yango.eats.R.drawable.paymentsdk_ic_card_visaelectron;
            default: return null;
        }
    }
}
