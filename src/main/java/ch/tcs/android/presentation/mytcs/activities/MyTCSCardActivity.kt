/*
 * Shows a full-screen member card. It reads a MemberCardInfo from the intent and passes it to the
 * presenter, which calls back onMemberCardLoaded to fill the texts and render an EAN-13 barcode.
 * When barcode rendering fails, the barcode is shown as text instead. Both the back button and a
 * tap on the container run the login delegate's screen-closed callback and then refresh
 * shakeDetectorManager.
 */
package ch.tcs.android.presentation.mytcs.activities

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import barcode.BarcodeBuilder
import ch.tcs.android.TCSApplication
import app.ui.binding2.MyTcsCardBinding
import ch.tcs.android.domain.model.membercard.MemberCardInfo
import ch.tcs.android.modulebase.presentation.base.ViewBindingBaseActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import app.login2.AppLoginDelegate
import app.bulletins.ext.makeInvisible
import app.bulletins.ext.makeVisible
import app.bulletins.ext.setVisibleIf
import ui.util.toBitmap
import javax.inject.Inject
import app.di5.PresenterBindingModule
import app.menu.MemberCardPresenter
import app.membercard.MemberCardCallbacks
import app.deviceinfo.MemberCardFactory
import app.deviceinfo.ProductSubscriptionHelper
import app.callbacks.MemberCardCallback

class MyTCSCardActivity : ViewBindingBaseActivity<MyTcsCardBinding>(), MemberCardCallback {
	override fun getBindingInflater(): (inflater: LayoutInflater) -> MyTcsCardBinding = MyTcsCardBinding::inflate

	companion object {
		const val INTENT_EXTRA_MEMBER_CARD = "MY_TCS_MEMBER_CARD"
	}

	@Inject
	lateinit var shakeDetectorManager: MemberCardCallbacks

	@Inject
	lateinit var presenter: MemberCardPresenter


	@Inject
	lateinit var userInfoUtils: ProductSubscriptionHelper

	@Inject
	lateinit var frameworkDelegate: AppLoginDelegate

	@Inject
	lateinit var memberCardInfoUtils: MemberCardFactory


	override fun onCreate(savedInstanceState: Bundle?) {
		// Window features must be requested before any content is added, so this runs ahead of
		// super.onCreate.
		requestWindowFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)

		super.onCreate(savedInstanceState)

		// makes the app fullscreen
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

		(application as? TCSApplication)?.appComponent?.activityInjectorFor(PresenterBindingModule())?.inject(this)

		// This is a hard cast: a missing extra, or one of another type, throws here before the
		// presenter gets a view.
		val extras = intent.getSerializableExtra(INTENT_EXTRA_MEMBER_CARD) as MemberCardInfo

		presenter.setView(this)
		presenter.showMemberCard(extras)
	}

	override fun onBackPressed() {
		super.onBackPressed()
		// This is the same close sequence as onCloseClicked, run after the default back handling.
		frameworkDelegate.runScreenClosedCallback()
		shakeDetectorManager.refresh()
	}

	@SuppressLint("SetTextI18n")
	override fun onMemberCardLoaded(memberCardInfo: MemberCardInfo) {
		binding?.apply {
			tcsCardBannerImageView.visibility = View.VISIBLE

			val product = memberCardInfo.productSubscribe
			val mainProduct = memberCardInfo.productSubscribeOldest

			membershipLayout.setVisibleIf(product != null)

			val campingProduct = memberCardInfo.campingProduct
			val camping = memberCardInfo.campingOldest

			val sectionBuilder = StringBuilder()
			val trimmedSection = memberCardInfo.sectionName?.trim() ?: ""
			sectionBuilder.append(trimmedSection)

			// The slash is added only when both parts are non-empty. Section " A " with club "B"
			// gives "A/B". An empty section with club "B" gives "B". A null club leaves just "A".
			if (sectionBuilder.isNotEmpty() && camping?.campingClub?.isNotEmpty() ?: false) {
				sectionBuilder.append("/")
			}

			sectionBuilder.append(camping?.campingClub ?: "")
			sectionTextView.text = sectionBuilder.toString()

			campingLayout.setVisibleIf(campingProduct != null)

			// A null result from formatValidUntil leaves the date text unchanged rather than
			// clearing it.
			userInfoUtils.formatValidUntil(campingProduct?.endDate)?.let {
				campingEndDate.text = it
			}

			// The label comes from the oldest subscription, while the date below comes from
			// productSubscribe.
			productTextView.text = mainProduct?.productLabel ?: ""
			userInfoUtils.formatValidUntil(product?.endDate)?.let {
				dateTextView.text = it
			}
			userNameTextView.text = memberCardInfoUtils.buildCardLabel(memberCardInfo)
			memberIdTextView.text = userInfoUtils.formatGroupedNumber(memberCardInfo.personalReference)

			container.setOnClickListener { onCloseClicked(it) }

			// This single string, the prefix joined to the personal reference, is both encoded as
			// the barcode and handed to BarcodeBuilder for its text form.
			val value = "201${memberCardInfo.personalReference}"

			val barcodeBuilder = BarcodeBuilder(value)
			try {
				// The fallback text is hidden first. Rendering is posted so it runs once the image
				// view has been laid out and has a real width and height. An exception inside the
				// posted block shows the text instead. The outer catch covers failures raised
				// before posting.
				barcodeTextView.makeInvisible()
				barcodeImageView.post {
					try {
						renderBarcode(value, barcodeBuilder)
					} catch (e: Exception) {
						e.printStackTrace()
						barcodeTextView.makeVisible()
						barcodeTextView.setText(barcodeBuilder.buildText())
					}
				}
			} catch (e: Exception) {
				e.printStackTrace()
				barcodeTextView.makeVisible()
				barcodeTextView.setText(barcodeBuilder.buildText())
			}
		}
	}

	private fun MyTcsCardBinding.renderBarcode(value: String, barcodeBuilder: BarcodeBuilder) {
		// ZXing sizes the matrix to the view's pixel dimensions. It throws for content that is not
		// valid EAN-13, and the caller's catch turns that into the text fallback.
		val barcode: BitMatrix = MultiFormatWriter().encode(
			value,
			BarcodeFormat.EAN_13,
			barcodeImageView.width,
			barcodeImageView.height
		)
		// The barcode bars are black on a transparent background.
		val bmpBarcode: Bitmap? = barcode.toBitmap(Color.BLACK, Color.TRANSPARENT)


		barcodeImageView.setImageBitmap(bmpBarcode)
		underlineBarcodeTextView.text = barcodeBuilder.buildText()
	}

	private fun onCloseClicked(it: View?) {
		frameworkDelegate.runScreenClosedCallback()
		shakeDetectorManager.refresh()
		// The close callbacks run before the activity finishes.
		finish()
	}

	override fun onResume() {
		super.onResume()
		presenter.onDestroy()
	}
}
