/*
 * Sets the application's manifest metadata so that the tcsevents key lists STORAGE and GPS, then
 * builds a TCSComponentsProvider by hand around a real PermissionManager. setupWithModuleId runs
 * after the manager is injected. The checks that follow find the permissions of tcsevents already
 * read, with no explicit readPermissions call. The test then checks which components that module
 * may use.
 */
package ch.tcs.android.tcsframework.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.permissions.PermissionManager;
import ch.tcs.android.tcsframework.misc.errors.TCSSecurityException;

@RunWith(RobolectricTestRunner.class)
public class TCSComponentsProviderPermissionTest {

    @Test
    public void aModuleGetsOnlyTheComponentsItsManifestEntryGrants() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putString("ch.tcs.permissions.tcsevents", "STORAGE, GPS");
        // Robolectric's mutable package info lets the test set metadata that would otherwise come
        // from the manifest; the value is comma-separated with a space, so the manager has to
        // split it and trim each entry.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;

        PermissionManager permissions = new PermissionManager(app);
        // Built and injected through its factory and members injector rather than through a
        // component.
        TCSComponentsProvider provider = TCSComponentsProvider_Factory.newInstance();
        TCSComponentsProvider_MembersInjector.injectTcsPermissionManager(provider, permissions);
        provider.setupWithModuleId("tcsevents");

        assertTrue(permissions.isKVStoragePermissionPresent("tcsevents"));
        assertTrue(permissions.isLocationPermissionPresent("tcsevents"));
        try {
            // PUSH is not in the list, so asking for the push component throws
            // TCSSecurityException with exactly this message.
            provider.providePushComponent();
            fail("a module without PUSH got the push component");
        } catch (TCSSecurityException e) {
            assertEquals("Requested TCSPushComponent can't be provided, because there is no PUSH permission in module",
                    e.getMessage());
        }
        // A module that declares nothing may use nothing.
        permissions.readPermissions("parking");
        // parking has no metadata key, so its storage check is false.
        assertFalse(permissions.isKVStoragePermissionPresent("parking"));
    }
}
