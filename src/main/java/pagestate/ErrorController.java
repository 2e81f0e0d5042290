/*
 * Builds the error view inside the container lazily and fills it with the load-error texts. The
 * view is created on the first obtainView, show or showAction run; it starts hidden and is reused
 * from then on, and hide never creates it. Listeners are read from the public fields when the view
 * is built, and the action listener is read again on every show, so set the listeners before first
 * use.
 */
package pagestate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.yango.eats.R;

import pageload.LoadError;

/**
 * Owns the error screen over the container: made on first use, shown for a failed page with the
 * retry and cancel listeners set, hidden again when the page loads.
 */
public final class ErrorController {
    public final ViewGroup container;
    public ErrorView view;
    /**
     * Both listeners are copied onto the view when it is created, and the action listener is
     * copied again on every show. Changing cancelClickListener after the view exists does not
     * reach the view.
     */
    public View.OnClickListener actionClickListener;
    public View.OnClickListener cancelClickListener;
    /** Texts of the screen that asks to update the system web view. */
    public final String title;
    public final String subtitle;
    public final String actionText;
    /**
     * Running this creates the view first if it does not exist yet, so it only ever reveals a view
     * that already has its listeners.
     */
    public final Runnable showAction = new Runnable() {
        @Override
        public void run() {
            obtainView().setVisibility(View.VISIBLE);
        }
    };

    public ErrorController(ViewGroup container) {
        this.container = container;
        Context context = container.getContext();
        // These texts are resolved once at construction from the container's context, while show
        // sets texts of its own.
        this.title = context.getString(R.string.page_error_webview_title);
        this.subtitle = context.getString(R.string.page_error_webview_subtitle);
        this.actionText = context.getString(R.string.page_error_webview_action);
    }

    public final ErrorView obtainView() {
        if (view == null) {
            // The view is added GONE, so it stays out of sight until showAction runs. It uses
            // MATCH_PARENT on both axes so it covers the whole container when shown.
            view = new ErrorView(container.getContext());
            view.setOnActionClickListener(actionClickListener);
            view.setOnCancelClickListener(cancelClickListener);
            view.setVisibility(View.GONE);
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return view;
    }

    /** Shows the load error: the main page's error offers no cancel, another page's does. */
    public final void show(LoadError error) {
        Context context = container.getContext();
        ErrorView errorView = obtainView();
        errorView.setDialogTitle(context.getString(R.string.page_error_title));
        errorView.setDialogSubtitle(context.getString(R.string.page_error_subtitle));
        errorView.setActionText(context.getString(R.string.page_error_retry));
        errorView.setActionButtonVisible(true);
        errorView.setOnActionClickListener(actionClickListener);
        // Cancel visibility is set on every show, so a Main error that follows a Page error hides
        // the cancel button again.
        errorView.cancelButton.setVisibility(error instanceof LoadError.Page ? View.VISIBLE : View.GONE);
        showAction.run();
    }

    public final void hide() {
        // Before the first show there is no view, and hide stays a no-op rather than creating one.
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
