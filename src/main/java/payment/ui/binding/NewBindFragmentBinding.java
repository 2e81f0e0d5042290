/*
 * Holds typed references to the views of the new card-binding fragment layout, where a FrameLayout
 * container for card input and a content ConstraintLayout take the place of separate card fields.
 * inflate inflates the layout without attaching it, then looks up each required id in turn, going
 * deeper only when the current view is non-null. idx tracks the id under check, so the first
 * missing view names the NullPointerException. When every lookup succeeds, the constructor stores
 * the views and getRoot returns the root LinearLayout.
 */
package payment.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.payment.sdk.ui.view.HeaderView;
import com.yandex.payment.sdk.ui.view.PersonalInfoView;
import com.yandex.payment.sdk.ui.view.ProgressResultView;
import com.yango.eats.R;

import androidx.viewbinding.ViewBinding;

import util.ColorResolver;

/**
 * Every field is final and assigned once; the constructor itself checks nothing, so only views
 * obtained through inflate are known to be non-null.
 */
public final class NewBindFragmentBinding implements ViewBinding {
    public final FrameLayout cardInputContainer;
    public final TextView charityLabel;
    public final ConstraintLayout contentLayout;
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
     * The root comes first although inflate casts it only after two lookups; argument order must
     * match the call at the end of inflate.
     */
    public NewBindFragmentBinding(LinearLayout root, FrameLayout cardInput, TextView charity,
            ConstraintLayout layout, HeaderView header, ImageView paymethodBackBtn,
            TextView paymethodTxt, ImageView personalBackBtn, TextView personalTxt,
            PersonalInfoView personalView, ProgressResultView progressView,
            CheckBox checkbox, ScrollView scroll) {
        this.rootLayout = root;
        this.cardInputContainer = cardInput;
        this.charityLabel = charity;
        this.contentLayout = layout;
        this.headerView = header;
        this.paymethodBackButton = paymethodBackBtn;
        this.paymethodTitle = paymethodTxt;
        this.personalInfoBackButton = personalBackBtn;
        this.personalInfoTitle = personalTxt;
        this.personalInfoView = personalView;
        this.progressResultView = progressView;
        this.saveCheckbox = checkbox;
        this.scrollView = scroll;
    }

    /**
     * attachToRoot is false, so parent only provides layout parameters and the caller must add the
     * returned root to its container.
     */
    public static NewBindFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.paymentsdk_fragment_new_bind, parent, false);
        // idx is updated before each lookup so it always holds the id currently being checked,
        // which the final throw reports.
        int idx = R.id.card_input_container;
        // card_input_container is stored as a plain FrameLayout, so whatever card-input view ends
        // up inside it is not part of this binding.
        FrameLayout cardInput = (FrameLayout) ColorResolver.findChildViewById(root, R.id.card_input_container);

        if (cardInput != null) {
            idx = R.id.charity_label;
            TextView charity = (TextView) ColorResolver.findChildViewById(root, R.id.charity_label);

            if (charity != null) {
                // The root is cast here, after card_input_container and charity_label are found; a
                // root that is not a LinearLayout throws ClassCastException rather than the
                // missing-view error.
                LinearLayout base = (LinearLayout) root;

                idx = R.id.content_layout;
                // content_layout is kept as a field, unlike the checked-only views of the older
                // bind layout.
                ConstraintLayout layout = (ConstraintLayout) ColorResolver.findChildViewById(root, R.id.content_layout);

                if (layout != null) {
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
                                                        // Reached only when all thirteen views, the root
                                                        // included, are non-null.
                                                        return new NewBindFragmentBinding(base, cardInput, charity,
                                                                layout, header, backButton,
                                                                paymethodTxt, personalBackButton,
                                                                personalTxt, personalView,
                                                                progressView, checkbox, scroll);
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

        // idx names the view whose lookup first returned null; for example, without save_checkbox
        // the message ends in id/save_checkbox.
        String id = root.getResources().getResourceName(idx);

        // Throwing instead of returning null keeps callers from ever seeing a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }

    /**
     * Returns the LinearLayout created by inflate.
     */
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
