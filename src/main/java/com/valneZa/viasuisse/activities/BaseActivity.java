/*
 * onCreate attaches the application and builds the activity component before super.onCreate, so
 * fragments restored during super.onCreate can already reach it through getComponent. On resume,
 * subclasses that opt in through isNeedSendEventOnResume send events named by
 * getComScoreStatisticsEventName.
 */
package com.valneZa.viasuisse.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valneZa.fw.core.CustomLogHandler;
import com.valneZa.fw.core.valneZaException;
import com.valneZa.viasuisse.ViasuisseApplication;
import com.valneZa.viasuisse.core.CommonUtils;
import com.valneZa.viasuisse.di.HasComponent;
import com.valneZa.viasuisse.di.components.ActivityComponent;
import com.valneZa.viasuisse.di.components.DaggerActivityComponent;
import com.valneZa.viasuisse.di.modules.ActivityModule;

/**
 * Base of the traffic app's screens: attaches the app to the host's application and builds the
 * activity component that its fragments are injected from.
 */
public abstract class BaseActivity extends AppCompatActivity implements HasComponent<ActivityComponent> {
	private ActivityComponent m_component;

	@Override
	protected void onCreate(Bundle p_savedInstanceState) {
		ViasuisseApplication.attach(this);
		m_component = DaggerActivityComponent.builder().appComponent(ViasuisseApplication.getAppComponent())
				.activityModule(new ActivityModule(this)).build();
		super.onCreate(p_savedInstanceState);
	}

	/** Screens that count their views send their statistics event on each resume. */
	@Override
	protected void onResume() {
		super.onResume();
		if (isNeedSendEventOnResume()) {
			try {
				CommonUtils.sendComScoreStatisticsEvent(getComScoreStatisticsEventName());
				CommonUtils.requestWEMFUrlIfNeeded(this);
			} catch (valneZaException p_e) {
				CustomLogHandler.printErrorlog(p_e);
			}
			CommonUtils.sendGoogleAnalyticsForEvent(this, getComScoreStatisticsEventName());
		}
	}

	protected String getComScoreStatisticsEventName() {
		// By default the event name is the runtime class's simple name, so each subclass reports
		// under its own name unless it overrides this.
		return getClass().getSimpleName();
	}

	protected boolean isNeedSendEventOnResume() {
		// Off by default; a screen sends events only if it overrides this to return true.
		return false;
	}

	@Override
	public ActivityComponent getComponent() {
		return m_component;
	}
}
