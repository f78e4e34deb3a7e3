/*
 * Sends broadcasts through the Robolectric application to check the receivers declared in the
 * manifest. A push RECEIVE broadcast must start GcmIntentService with its extras unchanged, and a
 * locale change must drop the cached context.
 */
package com.valneZa.viasuisse.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.valneZa.viasuisse.core.ViasuisseConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The traffic app's receivers, joined to the host by the manifest. */
@RunWith(RobolectricTestRunner.class)
public class GcmBroadcastReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pushMessageIsHandedToTheIntentService() {
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("alert", "A1 closed"));
        // Delivery to receivers happens on the main looper, so it is idled before the results are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver passes the push on by starting a service; Robolectric records that start
        // instead of running the service.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(GcmIntentService.class.getName(), service.getComponent().getClassName());
        assertEquals("A1 closed", service.getStringExtra("alert"));
    }

    @Test
    public void localeChangeDropsTheCachedContext() {
        // A context is cached first, so the null afterwards shows the receiver cleared it.
        ViasuisseConstants.CONTEXT = app;
        app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ViasuisseConstants.CONTEXT);
    }
}
