/*
 * Display operations that a FrontPresenter drives; SwissPassFrontFragment implements them.
 */
package app.auth2

import android.graphics.Bitmap
import ch.sbb.spc.SwissPassMobileData

interface SwissPassFrontView {

	fun setHostVisibility(visible: Boolean)

	fun showCustomerImage(customerImage: Bitmap)

	fun showQrCode(qrCode: Bitmap)

	/**
	 * SwissPassFrontFragment checks invalid before noConnection.
	 */
	fun showQrError(noConnection: Boolean, invalid: Boolean)

	fun showCustomerData(customer: SwissPassMobileData)

	fun requestAuthentication(callback: (() -> Unit)?)
}
