/*
 * Shows an information page in a WebView within a drawer activity and sends some link taps to
 * other apps or screens. The view is inflated, and the page is loaded, only when IS_RESTARTED.
 * onActivityCreated finds the WebView through the activity and loads the URL from a string
 * resource. InfoWebViewClient intercepts dial links, links to two map hosts, the FAQ page and
 * mailto links; anything else loads in the WebView.
 */
package com.valneZa.viasuisse.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valneZa.fw.activity.ActivityHelper;
import com.valneZa.fw.core.CustomLogHandler;
import com.valneZa.fw.core.valneZaException;
import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.activities.FAQActivity;
import com.valneZa.viasuisse.activities.ViasuisseDrawerActivity;
import com.valneZa.viasuisse.core.ViasuisseConstants;

public class InformationFragment extends BaseFragment {

    protected static final String TAG = InformationFragment.class.getSimpleName();
    private WebView m_webview;
    private View m_view;

    @Override
    public void onCreate(Bundle p_savedInstanceState) {
	super.onCreate(p_savedInstanceState);
	if (ViasuisseConstants.IS_RESTARTED) {
	    setMainScreenActionBar();
	}
    }

    @Override
    public View onCreateView(LayoutInflater p_inflater, ViewGroup p_container, Bundle p_savedInstanceState) {
	if (ViasuisseConstants.IS_RESTARTED) {
	    m_view = p_inflater.inflate(R.layout.info_screen, p_container, false);
	    return m_view;
	}
	return null;
    }

    @Override
    public void onActivityCreated(Bundle p_savedInstanceState) {
	super.onActivityCreated(p_savedInstanceState);
	if (ViasuisseConstants.IS_RESTARTED) {
	    // Looked up through the activity rather than m_view, so the inflated layout must already
	    // be attached by this point.
	    m_webview = (WebView) getActivity().findViewById(R.id.webview);
	    m_webview.setWebViewClient(new InfoWebViewClient());
	    m_webview.setWebChromeClient(new WebChromeClient());
	    m_webview.loadUrl(getResources().getString(R.string.info_page));
	}
    }

    @Override
    public String getAnalyticsEventName() {
	return "Info";
    }

    public void setMainScreenActionBar() {
	if (getActivity() != null && ((ViasuisseDrawerActivity) getActivity()).getSupportActionBar() != null) {
	    ((ViasuisseDrawerActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.Info));
	    ((ViasuisseDrawerActivity) getActivity()).getSupportActionBar().setIcon(R.drawable.ic_info_title);
	    ((ViasuisseDrawerActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
	    ((ViasuisseDrawerActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}
    }

    public class InfoWebViewClient extends WebViewClient {
	@Override
	public boolean shouldOverrideUrlLoading(WebView p_view, String p_url) {
	    CustomLogHandler.printInfolog(TAG, "======URL====" + p_url);
	    try {
		if (p_url.startsWith("tel:")) {
		    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(p_url));
		    startActivity(intent);
		    return true;
		} else if (p_url.contains("de.loadmap.com")) {
		    String m_url = "geo:0,0?q=Musterstrasse 1, 8000 Musterstadt";
		    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(m_url));
		    startActivity(intent);
		    return true;
		} else if (p_url.contains("fr.loadmap.com")) {
		    String m_url = "geo:0,0?q=Case Postale 100. CH - 1200 Exempleville";
		    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(m_url));
		    startActivity(intent);
		    return true;
		} else if (p_url.contains("faq.html")) {
		    Intent m_intent = new Intent(getActivity(), FAQActivity.class);
		    startActivity(m_intent);
		    return true;
		} else if (p_url.contains("mailto:")) {
		    try {
			String m_emailAddress = p_url.substring(p_url.indexOf(":") + 1);
			ActivityHelper.shareViaGmail(getActivity(), null, new String[] {m_emailAddress},
				null, null, null, null);
		    } catch (valneZaException p_e) {
			// On failure it shows the error message in a dialog and still returns true, so the
			// page stays where it is.
			ActivityHelper.showDialog(getActivity(), 4, null, p_e.getErrorMessage());
			CustomLogHandler.printErrorlog(p_e);
		    }
		    return true;
		}
	    } catch (Throwable p_e) {
		// Any other failure, such as no app being able to handle the intent, is logged, and
		// returning false lets the WebView try the URL itself.
		CustomLogHandler.printErrorlog(p_e);
		return false;
	    }
	    return false;
	}
    }
}
