/*
 * Holds typed references to the views of the payment-method selection fragment, built through
 * inflate. inflate inflates the layout without attaching it, casts the root, then looks up the
 * header, titles, personal info, progress view, list and scroll container in turn, going deeper
 * only while each view is non-null. idx tracks the id under check, so the first missing view names
 * the thrown NullPointerException. When every lookup succeeds, the constructor stores them and
 * getRoot returns the root.
 */
package payment.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.payment.sdk.ui.view.HeaderView;
import com.yandex.payment.sdk.ui.view.PersonalInfoView;
import com.yandex.payment.sdk.ui.view.ProgressResultView;
import com.yango.eats.R;

import androidx.viewbinding.ViewBinding;

import util.ColorResolver;

public final class SelectFragmentBinding implements ViewBinding {
    public final HeaderView headerView;
    public final TextView paymethodTitle;
    public final TextView personalInfoTitle;
    public final PersonalInfoView personalInfoView;
    public final ProgressResultView progressResultView;
    public final RecyclerView recyclerView;
    public final LinearLayout rootLayout;
    public final NestedScrollView scrollView;

    /**
     * Fields are final and set only here, with no null checks; the argument order must match the
     * call in inflate.
     */
    public SelectFragmentBinding(LinearLayout root, HeaderView header, TextView paymethodTxt,
            TextView personalInfoTxt, PersonalInfoView personalInfo,
            ProgressResultView progressResult, RecyclerView recycler,
            NestedScrollView scroll) {
        this.rootLayout = root;
        this.headerView = header;
        this.paymethodTitle = paymethodTxt;
        this.personalInfoTitle = personalInfoTxt;
        this.personalInfoView = personalInfo;
        this.progressResultView = progressResult;
        this.recyclerView = recycler;
        this.scrollView = scroll;
    }

    /**
     * attachToRoot is false, so parent only supplies layout parameters and the caller must attach
     * the returned root.
     */
    public static SelectFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.paymentsdk_fragment_select, parent, false);
        // Unlike the bind layouts, the root is cast before any lookup, so a root that is not a
        // LinearLayout fails with ClassCastException even when every child exists.
        LinearLayout base = (LinearLayout) root;
        // idx always holds the id being looked up, so the throw at the end can name whichever
        // check failed.
        int idx = R.id.header_view;
        HeaderView header = (HeaderView) ColorResolver.findChildViewById(root, R.id.header_view);

        if (header != null) {
            idx = R.id.paymethod_title;
            TextView paymethodTxt = (TextView) ColorResolver.findChildViewById(root, R.id.paymethod_title);

            if (paymethodTxt != null) {
                idx = R.id.personal_info_title;
                TextView personalInfoTxt = (TextView) ColorResolver.findChildViewById(root, R.id.personal_info_title);

                if (personalInfoTxt != null) {
                    idx = R.id.personal_info_view;
                    PersonalInfoView personalInfo = (PersonalInfoView) ColorResolver.findChildViewById(root, R.id.personal_info_view);

                    if (personalInfo != null) {
                        idx = R.id.progress_result_view;
                        ProgressResultView progressResult = (ProgressResultView) ColorResolver.findChildViewById(root, R.id.progress_result_view);

                        if (progressResult != null) {
                            idx = R.id.recycler_view;
                            // recycler_view is kept as a RecyclerView; this binding sets up no
                            // adapter or layout manager for it.
                            RecyclerView recycler = (RecyclerView) ColorResolver.findChildViewById(root, R.id.recycler_view);

                            if (recycler != null) {
                                idx = R.id.scroll_view;
                                // scroll_view is cast to NestedScrollView here, while the bind
                                // layouts cast the same id to ScrollView, so each layout must use
                                // the matching class.
                                NestedScrollView scroll = (NestedScrollView) ColorResolver.findChildViewById(root, R.id.scroll_view);

                                if (scroll != null) {
                                    // Reached only when all seven lookups returned non-null.
                                    return new SelectFragmentBinding(base, header, paymethodTxt, personalInfoTxt,
                                            personalInfo, progressResult, recycler, scroll);
                                }
                            }
                        }
                    }
                }
            }
        }

        // idx names the first missing id; for example, a layout without recycler_view gives a
        // message ending in id/recycler_view.
        String id = root.getResources().getResourceName(idx);

        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }

    /**
     * Returns the LinearLayout cast at the start of inflate.
     */
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
