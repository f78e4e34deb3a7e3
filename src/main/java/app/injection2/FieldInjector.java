/*
 * Hands a BaseUrlDialog its two dependencies by assigning each supplied object straight to the
 * matching field on the target, with no checks or copying.
 */
package app.injection2;

import androidx.annotation.NonNull;

import app.eventui.EventsUrlProvider;

import app.events2.AppSettings;


public final class FieldInjector {
  public static void injectFirebaseConfigUrlsProvider(@NonNull BaseUrlDialog target, EventsUrlProvider firebaseConfigUrlsProvider) {
  	target.firebaseConfigUrlsProvider = firebaseConfigUrlsProvider;
  }

  public static void injectUserPreferenceManager(@NonNull BaseUrlDialog target, AppSettings userPreferenceManager) {
  	target.userPreferenceManager = userPreferenceManager;
  }
}
