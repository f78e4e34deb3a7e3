/*
 * Application subclass that, in a static initializer, turns on AppCompat's loading of vector
 * drawables from resources.
 */
package com.bratatix.sdk;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

public class RrApplication extends Application {

	static {
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}
}
