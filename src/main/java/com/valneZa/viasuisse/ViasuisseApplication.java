/*
 * attach rebuilds the app component only when the application context differs from the one already
 * held, so repeated attaches from each entry point reuse one component. get and getAppComponent
 * return null until the first attach.
 */
package com.valneZa.viasuisse;

import android.content.Context;

import com.valneZa.viasuisse.di.components.AppComponent;
import com.valneZa.viasuisse.di.components.DaggerAppComponent;
import com.valneZa.viasuisse.di.modules.AppModule;

/**
 * The traffic app's application state: its application context and its app component. The
 * process's Application is the host's; the traffic app's entries (its activities, its push
 * receiver) attach the host's application context here before they use the app.
 */
public final class ViasuisseApplication {
	private static Context s_context;
	private static AppComponent s_appComponent;

	private ViasuisseApplication() {
	}

	public static synchronized void attach(Context p_context) {
		Context m_application = p_context.getApplicationContext();
		if (s_context != m_application) {
			s_context = m_application;
			s_appComponent = DaggerAppComponent.builder().appModule(new AppModule(s_context)).build();
		}
	}

	public static Context get() {
		return s_context;
	}

	public static AppComponent getAppComponent() {
		return s_appComponent;
	}
}
