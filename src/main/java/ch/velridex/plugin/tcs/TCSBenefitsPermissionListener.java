/*
 * Reports a permission request's outcome to the Cordova caller as a success callback carrying a
 * string flag: "1" when granted and "0" when denied.
 */
package ch.velridex.plugin.tcs;

import ch.tcs.android.tcsframework.managers.permissions.helperinterfaces.TCSPermissionRequestListener;

import org.apache.cordova.CallbackContext;

public class TCSBenefitsPermissionListener implements TCSPermissionRequestListener {
	private final CallbackContext callbackContext;

	TCSBenefitsPermissionListener(CallbackContext callbackContext) {
		this.callbackContext = callbackContext;
	}
	@Override
	public void onPermissionDenied() {
		callbackContext.success("0");
	}

	@Override
	public void onPermissionGranted() {
		callbackContext.success("1");
	}
}
