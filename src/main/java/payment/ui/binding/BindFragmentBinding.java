/*
 * Holds typed references to the views of the card-binding fragment layout, built through inflate.
 * inflate inflates the layout without attaching it, then looks up each required child id in a
 * fixed order, keeping each found view in a local and going one level deeper only when that view
 * is non-null. The first lookup that gives null ends the chain, and its id becomes the exception
 * message. When every lookup succeeds, the views go to the constructor, which only assigns fields.
 * getRoot hands back the root LinearLayout, which the caller places in its hierarchy.
 */
package payment.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.yandex.payment.sdk.ui.view.CardNumberView;
import com.yandex.payment.sdk.ui.view.CvnView;
import com.yandex.payment.sdk.ui.view.ExpirationDateView;
import com.yandex.payment.sdk.ui.view.HeaderView;
import com.yandex.payment.sdk.ui.view.PersonalInfoView;
import com.yandex.payment.sdk.ui.view.ProgressResultView;
import com.yango.eats.R;

import androidx.viewbinding.ViewBinding;

import util.ColorResolver;

/**
 * Every field is final and set once by the constructor, and nothing here checks them for null, so
 * code that calls the constructor directly must supply every view itself.
 */
public final class BindFragmentBinding implements ViewBinding {
    public final CardNumberView cardNumberView;
    public final TextView charityLabel;
    public final HeaderView headerView;
    public final ImageView paymethodBackButton;
    public final TextView paymethodTitle;
    public final ImageView personalInfoBackButton;
    public final TextView personalInfoTitle;
    public final PersonalInfoView personalInfoView;
    public final ProgressResultView progressResultView;
    public final LinearLayout rootLayout;
    public final CheckBox saveCheckbox;
    public final ScrollView scrollView;

    /**
     * The root comes first in the argument list even though inflate casts it third; the call in
     * inflate must keep this exact order.
     */
    public BindFragmentBinding(LinearLayout root, CardNumberView cardNumber, TextView charity,
            HeaderView header, ImageView backButton, TextView paymethodTxt, ImageView personalBackBtn,
            TextView personalTlt, PersonalInfoView personalView, ProgressResultView progresResultView,
            CheckBox checkbox, ScrollView scroll) {
        this.rootLayout = root;
        this.cardNumberView = cardNumber;
        this.charityLabel = charity;
        this.headerView = header;
        this.paymethodBackButton = backButton;
        this.paymethodTitle = paymethodTxt;
        this.personalInfoBackButton = personalBackBtn;
        this.personalInfoTitle = personalTlt;
        this.personalInfoView = personalView;
        this.progressResultView = progresResultView;
        this.saveCheckbox = checkbox;
        this.scrollView = scroll;
    }

    /**
     * attachToRoot is false, so parent only supplies layout parameters and the caller must add the
     * returned root to a container itself.
     */
    public static BindFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.paymentsdk_fragment_bind, parent, false);
        // idx is reassigned before each lookup so that it names the view being checked, which lets
        // the single throw at the end report whichever id failed.
        int idx = R.id.card_number_view;
        CardNumberView card = (CardNumberView) ColorResolver.findChildViewById(root, R.id.card_number_view);

        if (card != null) {
            idx = R.id.charity_label;
            TextView txt = (TextView) ColorResolver.findChildViewById(root, R.id.charity_label);

            if (txt != null) {
                // The cast happens only after the first two lookups pass; a root that is not a
                // LinearLayout throws ClassCastException here instead of the missing-view error.
                LinearLayout base = (LinearLayout) root;

                // cvn_view and expiration_date_view must be present for inflate to succeed, yet
                // neither is kept in a field.
                idx = R.id.cvn_view;
                if (((CvnView) ColorResolver.findChildViewById(root, R.id.cvn_view)) != null) {
                    idx = R.id.expiration_date_view;
                    if (((ExpirationDateView) ColorResolver.findChildViewById(root, R.id.expiration_date_view)) != null) {
                        idx = R.id.header_view;
                        HeaderView header = (HeaderView) ColorResolver.findChildViewById(root, R.id.header_view);

                        if (header != null) {
                            idx = R.id.paymethod_back_button;
                            ImageView backButton = (ImageView) ColorResolver.findChildViewById(root, R.id.paymethod_back_button);

                            if (backButton != null) {
                                idx = R.id.paymethod_title;
                                TextView paymethodTxt = (TextView) ColorResolver.findChildViewById(root, R.id.paymethod_title);

                                if (paymethodTxt != null) {
                                    idx = R.id.personal_info_back_button;
                                    ImageView personalBackButton = (ImageView) ColorResolver.findChildViewById(root, R.id.personal_info_back_button);

                                    if (personalBackButton != null) {
                                        idx = R.id.personal_info_title;
                                        TextView personalTxt = (TextView) ColorResolver.findChildViewById(root, R.id.personal_info_title);

                                        if (personalTxt != null) {
                                            idx = R.id.personal_info_view;
                                            PersonalInfoView personalView = (PersonalInfoView) ColorResolver.findChildViewById(root, R.id.personal_info_view);

                                            if (personalView != null) {
                                                idx = R.id.progress_result_view;
                                                ProgressResultView progressView = (ProgressResultView) ColorResolver.findChildViewById(root, R.id.progress_result_view);

                                                if (progressView != null) {
                                                    idx = R.id.save_checkbox;
                                                    CheckBox checkbox = (CheckBox) ColorResolver.findChildViewById(root, R.id.save_checkbox);

                                                    if (checkbox != null) {
                                                        idx = R.id.scroll_view;
                                                        ScrollView scroll = (ScrollView) ColorResolver.findChildViewById(root, R.id.scroll_view);

                                                        if (scroll != null) {
                                                            // Reached only when every lookup returned non-null,
                                                            // so the binding never holds a null view.
                                                            return new BindFragmentBinding(base, card, txt,
                                                                    header, backButton, paymethodTxt,
                                                                    personalBackButton, personalTxt,
                                                                    personalView, progressView, checkbox,
                                                                    scroll);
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
                }
            }
        }

        // Reached from whichever check first failed, with idx naming it; for example, a layout
        // without header_view gives a message ending in id/header_view.
        String id = root.getResources().getResourceName(idx);

        // Throwing rather than returning null means callers never get a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }

    /**
     * Returns the same LinearLayout that inflate created.
     */
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
