/*
 * Holds the already-made views of the SBP bank list screen, so a fragment reaches them by field
 * instead of by lookup. The constructor takes each view as given and checks none of them. getRoot
 * hands back the LinearLayout, which is the view the fragment shows.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.yandex.payment.sdk.ui.view.HeaderView;
import com.yandex.payment.sdk.ui.view.ProgressResultView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the SBP bank list screen: its header, the bank search field, the bank list and
 * the progress and result view shown instead of the list.
 */
public final class SbpBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final HeaderView headerView;
    public final TextInputLayout searchInputLayout;
    public final RecyclerView banksListRecyclerView;
    public final ProgressResultView progressResultView;

    public SbpBinding(LinearLayout rootLayout, HeaderView headerView, TextInputLayout searchInputLayout, RecyclerView banksListRecyclerView, ProgressResultView progressResultView) {
        this.rootLayout = rootLayout;
        this.headerView = headerView;
        this.searchInputLayout = searchInputLayout;
        this.banksListRecyclerView = banksListRecyclerView;
        this.progressResultView = progressResultView;
    }

    /**
     * Returns the same LinearLayout given to the constructor, so every call yields one view
     * object.
     */
    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
