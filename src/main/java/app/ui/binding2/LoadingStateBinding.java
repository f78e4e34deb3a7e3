/*
 * Gives typed access to a loading-state layout: an error text, a progress bar and its container,
 * with the FrameLayout root also exposed as container. Only bind is offered; it throws naming the
 * first of the three children it cannot find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneZa.tcs.R;

public final class LoadingStateBinding implements ViewBinding {
    private final FrameLayout root;

    /**
     * Same reference as root.
     */
    public final FrameLayout container;

    public final TextView errorTextView;

    public final ProgressBar progressBar;

    public final FrameLayout progressBarContainer;

    private LoadingStateBinding(FrameLayout root, FrameLayout container, TextView errorTextView,
            ProgressBar progressBar, FrameLayout progressBarContainer) {
        this.root = root;
        this.container = container;
        this.errorTextView = errorTextView;
        this.progressBar = progressBar;
        this.progressBarContainer = progressBarContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static LoadingStateBinding bind(View rootView) {
        int id;
        missingId: {
            // The cast comes first, so a root that is not a FrameLayout fails with
            // ClassCastException before any child lookup.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.lsvErrorTextView;
            TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
            if (errorTextView == null) {
                break missingId;
            }

            // Reached only when the error text was found; with the progress bar missing, id holds
            // R.id.lsvProgressBar at the break and the message names it.
            id = R.id.lsvProgressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.lsvProgressBarContainer;
            FrameLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressBarContainer == null) {
                break missingId;
            }

            // Passes rootView twice, once as root and once as container.
            return new LoadingStateBinding((FrameLayout) rootView, container, errorTextView,
                    progressBar, progressBarContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
