/*
 * Connects BarcodeRefreshScreen's refresh steps to a SwissPassFrontView. Each prepare step pushes
 * the photo, the customer data and either the barcode or an error. When data is ready it asks the
 * view to authenticate before restarting the refresh loop. setFrontView must run before any
 * callback because frontView is lateinit.
 */
package app.auth2

import android.graphics.Bitmap
import org.slf4j.LoggerFactory

class FrontPresenter : BarcodeRefreshScreen() {

	private lateinit var frontView: SwissPassFrontView

	private fun showQrCodeIfValid(bitmap: Bitmap) {
		val currentSE = securityElement
		// An expired element shows the no-connection error instead of the code and schedules an
		// immediate update.
		if (SwissPassMobile.instance.isSecurityElementExpired(currentSE)) {
			frontView.showQrError(true, false)
			SwissPassUpdateScheduler.scheduleUpdateNow(SwissPassClient.settings, false)
		} else {
			frontView.showQrCode(bitmap)
		}
	}

	fun setFrontView(swissPassMobileFrontView: SwissPassFrontView) {
		frontView = swissPassMobileFrontView
	}

	override fun onBarcodeUpdated(visible: Boolean) {
		frontView.setHostVisibility(visible)
	}

	override fun onDataReady() {
		frontView.requestAuthentication {
			postSettingsUpdate(true)
			cancelRefresh()
			startRefreshLoop()
		}
	}

	override fun onPrepareRefresh() {
		val currentPhoto = photoBitmap
		if (currentPhoto != null) {
			frontView.showCustomerImage(currentPhoto)
		}
		val securityElement = securityElement
		if (securityElement != null) {
			frontView.showCustomerData(securityElement.customer!!)
		}
		val hasElement = SwissPassMobile.instance.hasVirtualCardAndElement(securityElement, barcodeParams)
		if (hasElement) {
			val currentBarcode = barcodeBitmap
			if (currentBarcode != null) {
				showQrCodeIfValid(currentBarcode)
			}
		} else {
			// No card or element: the invalid error is shown.
			frontView.showQrError(false, true)
		}
		logger.info("show front customer data")
	}

	companion object {
		private val logger = LoggerFactory.getLogger(FrontPresenter::class.java)
	}
}
