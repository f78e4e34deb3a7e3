/*
 * Binds Layout2.activity_events_web_view to a ProgressBar, a Toolbar and a WebView under a
 * ConstraintLayout root. bind() tries the three ids in that order and builds the binding only when
 * every one resolves. Otherwise it turns the last id tried into a resource name for the
 * NullPointerException message. Both inflate() forms end in bind() after inflation.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.Layout2;
import app.resources4.ViewIds;

public final class EventsWebViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * This is the androidx.appcompat Toolbar, so a layout that puts the platform
     * android.widget.Toolbar under this id fails the cast in bind().
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final WebView webView;

    private EventsWebViewBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ProgressBar progressBar,
                                 @NonNull Toolbar toolbar,
                                 @NonNull WebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @NonNull
    public static EventsWebViewBinding bind(@NonNull View rootView) {
        int id = ViewIds.awvProgressBar;
        ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            id = ViewIds.awvToolbar;
            Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                id = ViewIds.awvWebView;
                WebView webView = (WebView)ViewBindings.findChildViewById(rootView, id);
                if (webView != null) {
                    return new EventsWebViewBinding((ConstraintLayout)rootView, progressBar, toolbar, webView);
                }
            }
        }

        // Reached only after a null lookup; for instance, a layout with the progress bar and
        // toolbar but no web view reports the resource name of ViewIds.awvWebView.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static EventsWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the inflated root carries no layout params from a parent and
        // stays detached until the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EventsWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layout2.activity_events_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
