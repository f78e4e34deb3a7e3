/*
 * Shows the front of the card. It builds a FrontPresenter in onViewCreated, starts its refresh in
 * onResume and stops it in onStop, and renders whatever the presenter pushes through
 * SwissPassFrontView. Colours follow the night-mode bits of the current configuration, and fonts
 * are applied once per view creation. Each display method does nothing while the fragment has no
 * activity.
 */
package app.auth2

import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.fragment.app.Fragment
import ch.sbb.spc.SwissPassMobileData
import com.bratatix.sdk.R

class SwissPassFrontFragment : Fragment(), SwissPassFrontView {

	private var presenter: FrontPresenter? = null
	private var darkMode = false

	override fun onResume() {
		super.onResume()
		// The presenter is null until onViewCreated has run, and the safe call skips it then.
		presenter?.startRefreshing()
	}

	override fun onStop() {
		super.onStop()
		presenter?.stopRefreshing()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Only the night bits are compared; UI_MODE_NIGHT_UNDEFINED falls through to light mode.
		darkMode = when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
			Configuration.UI_MODE_NIGHT_YES -> true
			Configuration.UI_MODE_NIGHT_NO -> false
			else -> false
		}
		applyThemeColors()
		val mediumFont = ResourcesCompat.getFont(activity!!, R.font.helvetica_new_medium)
		with(fields.firstname) { typeface = mediumFont }
		with(fields.lastname) { typeface = mediumFont }
		with(fields.errorMessage) { typeface = mediumFont }

		val lightFont = ResourcesCompat.getFont(activity!!, R.font.helvetica_new_light)
		with(fields.customerNumber) { typeface = lightFont }
		with(fields.baseCardNumber) { typeface = lightFont }
		with(fields.birthdayGender) { typeface = lightFont }

		// A new presenter is created for every view creation and replaces the previous one.
		presenter = FrontPresenter().apply {
			setFrontView(this@SwissPassFrontFragment)
		}
	}

	private fun applyThemeColors() {
		val lightBackground = ResourcesCompat.getColor(resources, R.color.swisspass_white, null)
		val darkBackground = ResourcesCompat.getColor(resources, R.color.swisspass_darkmode_background, null)
		val lightFont = ResourcesCompat.getColor(resources, R.color.swisspass_black, null)
		val darkFont = ResourcesCompat.getColor(resources, R.color.swisspass_white, null)

		// In night mode this gives the dark background with white text; otherwise it gives a white
		// background with black text.
		val background = if (darkMode) darkBackground else lightBackground
		val foreground = if (darkMode) darkFont else lightFont

		// errorMessage, qrCode and photo keep their colours from the layout.
		fields.container.setBackgroundColor(background)

		fields.firstname.setTextColor(foreground)

		fields.lastname.setTextColor(foreground)

		fields.birthdayGender.setTextColor(foreground)

		fields.baseCardNumber.setTextColor(foreground)

		fields.customerNumber.setTextColor(foreground)
	}

	override fun showCustomerImage(customerImage: Bitmap) {
		if (activity != null) {
			with(fields.photo) {
				val drawable = RoundedBitmapDrawableFactory.create(resources, customerImage)
				// getDimension returns pixels, so the radius scales with screen density.
				drawable.cornerRadius = resources.getDimension(R.dimen.customer_image_corner_radius)
				setImageDrawable(drawable)
			}
		}
	}

	override fun setHostVisibility(visible: Boolean) {
		// Skipped when the fragment has no parent or is not added; the cast requires the parent to
		// implement SwissPassHost and throws ClassCastException otherwise.
		if (parentFragment != null && isAdded) {
			(parentFragment as SwissPassHost).onFlip(visible)
		}
	}

	/**
	 * The callback is ignored, so with this view the block that FrontPresenter.onDataReady passes
	 * never runs.
	 */
	override fun requestAuthentication(callback: (() -> Unit)?) {
		// do nothing
	}

	override fun showQrCode(qrCode: Bitmap) {
		if (activity != null) {
			// The error and the code share the slot: one is hidden and the other shown.
			with(fields.errorMessage) {
				visibility = View.GONE
			}
			with(fields.qrCode) {
				visibility = View.VISIBLE
				setImageBitmap(qrCode)
			}
		}
	}

	override fun showQrError(noConnection: Boolean, invalid: Boolean) {
		if (activity != null) {
			with(fields.qrCode) {
				visibility = View.GONE
			}
			with(fields.errorMessage) {
				visibility = View.VISIBLE

				// invalid wins when both flags are set. (false, true) shows the invalid text,
				// (true, false) shows the no-connection text, and (false, false) hides the error
				// too, so neither the code nor an error is visible.
				if (invalid) {
					setText(R.string.error_spm_update_invalid)
					// The activity is told only if it implements SwissPassListener, and it is told
					// again on every invalid call.
					if (activity is SwissPassListener) {
						(activity as SwissPassListener).onSwisspassInvalid()
					}
				} else if (noConnection) {
					setText(R.string.error_spm_update_no_connection)
				} else {
					visibility = View.GONE
				}
			}
		}
	}

	override fun showCustomerData(customer: SwissPassMobileData) {
		if (activity != null) {
			with(fields.lastname) {
				text = customer.lastname
			}
			with(fields.firstname) {
				text = customer.firstname
			}
			with(fields.birthdayGender) {
				// The two values are joined with a single space.
				text = String.format("%s %s", customer.birthday, customer.gender)
			}
			with(fields.baseCardNumber) {
				text = customer.baseCardNumber
			}
			with(fields.customerNumber) {
				text = customer.customerNumber
			}
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// attachToRoot is false, so the container only supplies layout params and the fragment
		// manager adds the view.
		return inflater.inflate(R.layout.swisspassmobile_front_fragment, container, false)
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	/**
	 * The object is created once, but each getter calls findViewById on every access, so it always
	 * reads the current view; requireView throws when there is no view, such as before
	 * onCreateView or after onDestroyView.
	 */
	private val fields by lazy {
		object {
			val errorMessage: TextView
				get() = requireView().findViewById(R.id.qrcode_error) as TextView
			val container: ConstraintLayout
				get() = requireView().findViewById(R.id.swisspassmobile_front_fragment_container) as ConstraintLayout
			val firstname: TextView
				get() = requireView().findViewById(R.id.firstname) as TextView
			val lastname: TextView
				get() = requireView().findViewById(R.id.lastname) as TextView
			val birthdayGender: TextView
				get() = requireView().findViewById(R.id.birthdayGender) as TextView
			val baseCardNumber: TextView
				get() = requireView().findViewById(R.id.baseCardNumber) as TextView
			val customerNumber: TextView
				get() = requireView().findViewById(R.id.customerNumber) as TextView
			val qrCode: ImageView
				get() = requireView().findViewById(R.id.qrcode) as ImageView
			val photo: ImageView
				get() = requireView().findViewById(R.id.customer_image) as ImageView
		}
	}

	companion object {
		fun create(): SwissPassFrontFragment {
			return SwissPassFrontFragment()
		}
	}
}
