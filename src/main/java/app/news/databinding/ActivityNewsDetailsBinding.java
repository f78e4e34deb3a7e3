/*
 * View binding for the news article layout: inflate() creates the layout, and bind() finds its two
 * required children. If one is absent, bind() fails with the missing view's resource name.
 * getRoot() returns the LinearLayout root.
 */
package app.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tcs.android.newsmodule.presentation.widgets.HTML5WebView;
import com.valneZa.tcs.R;

/**
 * Binds activity_news_details: the toolbar and the web view that shows an article.
 */
public final class ActivityNewsDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final HTML5WebView newsWebView;

    private ActivityNewsDetailsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
            @NonNull HTML5WebView newsWebView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.newsWebView = newsWebView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller adds getRoot() to its hierarchy itself.
        return bind(inflater.inflate(R.layout.activity_news_details, null, false));
    }

    @NonNull
    public static ActivityNewsDetailsBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so after the break it names the first missing
        // one. For example, a found toolbar and an absent web view report news_web_view's resource
        // name.
        int id = R.id.toolbar;
        missing: {
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missing;
            id = R.id.news_web_view;
            HTML5WebView newsWebView = ViewBindings.findChildViewById(rootView, id);
            if (newsWebView == null) break missing;
            // The root is cast without a check, so a root that is not a LinearLayout throws
            // ClassCastException.
            return new ActivityNewsDetailsBinding((LinearLayout) rootView, toolbar, newsWebView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
