/*
 * Gives typed access to the web-view screen layout: a linear progress indicator, a web view and
 * the toolbar's nested binding. The inflate overloads build the tree and pass it to bind, which
 * resolves the three children in order and throws naming the first absent id, so a returned holder
 * has every field set.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding3.ToolbarBinding;

import com.valneZa.tcs.R;

public final class ActivityWebViewBinding implements ViewBinding {
    private final LinearLayout root;

    public final LinearProgressIndicator progressIndicator;

    public final ToolbarBinding toolbar;

    public final WebView webView;

    private ActivityWebViewBinding(LinearLayout root, LinearProgressIndicator progressIndicator,
            ToolbarBinding toolbar, WebView webView) {
        this.root = root;
        this.progressIndicator = progressIndicator;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Looks up the progress indicator, then the toolbar, then the web view; id is reassigned
     * before each lookup so the message after a break names whichever one was missing.
     */
    public static ActivityWebViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.awvProgressBar;
            LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = R.id.awvToolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // A missing toolbar view breaks out before this runs, so ToolbarBinding.bind only
            // receives a non-null view.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = R.id.awvWebView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new ActivityWebViewBinding((LinearLayout) rootView, progressIndicator,
                    binding_toolbar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityWebViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout parameters here; attaching happens below when
        // asked.
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWebViewBinding inflate(LayoutInflater inflater) {
        // Yields a detached root with no parent-derived layout parameters.
        return inflate(inflater, null, false);
    }
}
