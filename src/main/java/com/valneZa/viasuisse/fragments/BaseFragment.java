/*
 * Base class for fragments that builds a Dagger FragmentComponent from the host activity's
 * component in onCreate and exposes it through getComponent. On each resume it sends the
 * subclass's analytics event name to the statistics and Google Analytics helpers in CommonUtils.
 * It also requests the WEMF URL when needed.
 */
package com.valneZa.viasuisse.fragments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.valneZa.fw.core.CustomLogHandler;
import com.valneZa.fw.core.valneZaException;
import com.valneZa.viasuisse.activities.BaseActivity;
import com.valneZa.viasuisse.core.CommonUtils;
import com.valneZa.viasuisse.di.HasComponent;
import com.valneZa.viasuisse.di.components.DaggerFragmentComponent;
import com.valneZa.viasuisse.di.components.FragmentComponent;
import com.valneZa.viasuisse.di.modules.FragmentModule;

public abstract class BaseFragment extends Fragment implements HasComponent<FragmentComponent> {
    private FragmentComponent fragmentComponent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createFragmentComponent();
    }

    private void createFragmentComponent() {
        // The cast requires the host to be a BaseActivity; any other activity makes it throw
        // ClassCastException here.
        BaseActivity activity = (BaseActivity) getActivity();
        fragmentComponent = DaggerFragmentComponent.builder()
                .activityComponent(activity.getComponent())
                .fragmentModule(new FragmentModule())
                .build();
    }

    @Override public void onResume() {
		super.onResume();
		// Failures of the statistics and WEMF calls are only logged, so the Google Analytics event
		// below is still sent.
		try {
			CommonUtils.sendComScoreStatisticsEvent(getAnalyticsEventName());
			CommonUtils.requestWEMFUrlIfNeeded(getActivity());
		} catch (valneZaException p_e) {
			CustomLogHandler.printErrorlog(p_e);
		}

        CommonUtils.sendGoogleAnalyticsForEvent(getActivity(), getAnalyticsEventName());
	}

    /**
     * Returns null until onCreate has run.
     */
    @Override
    public FragmentComponent getComponent() {
        return fragmentComponent;
    }


    /**
     * Implement this method in each Fragment in order to send some statistics to GoogleAnalytics or other ANALYTICS system.
     * It is called from {@link #onResume()}.
     *
     * @return Name of the statistic event.
     */
    public abstract String getAnalyticsEventName();
}
