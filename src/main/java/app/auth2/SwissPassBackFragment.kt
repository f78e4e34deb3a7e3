/*
 * Android fragment for the back of the card. It shows the name, birthday and gender, card serial
 * number, customer photo, QR code and barcode, which a SwissPassBackPresenter pushes in through
 * the SwissPassBackView callbacks. onViewCreated sets fonts, applies a light or dark theme, then
 * creates the presenter, attaches itself as the presenter's view and may show the info banner.
 * onResume and onStop start and stop the presenter's refresh; the presenter already exists by then
 * because onViewCreated runs before onResume. Each show callback returns early when the fragment
 * has no activity, and views are looked up by id on every call rather than kept in fields.
 */
package app.auth2

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.fragment.app.Fragment
import ch.sbb.spc.SwissPassMobileData
import com.bratatix.sdk.R

/**
 * Show SwissPass Mobile data on the back of the card
 */
class SwissPassBackFragment : Fragment(), SwissPassBackView {

    /**
     * Null until onViewCreated; a new presenter replaces it each time the view is created.
     */
    private var presenter: SwissPassBackPresenter? = null
    /**
     * Set from the configuration in onViewCreated and read by applyTheme, so it has to be set
     * before applyTheme runs.
     */
    private var darkMode = false

    /**
     * The banner is shown only when the presenter reports it is available. Tapping OK hides it
     * again and records acceptance of the terms on the SwissPassMobile singleton.
     */
    private fun showInfoBanner() {
        if (presenter != null && presenter!!.isAvailable()) {
            val infoLayout =
                requireView().findViewById<FrameLayout>(R.id.info_fragment_container)
            infoLayout.visibility = View.VISIBLE

            val btnDownload =
                requireView().findViewById<Button>(R.id.info_ok)
            btnDownload.setOnClickListener {
                val infoView =
                    requireView().findViewById<FrameLayout>(R.id.info_fragment_container)
                infoView.visibility = View.GONE
                SwissPassMobile.instance.setTermsAccepted(true)
            }
        }
    }

    /**
     * Forwards barcode visibility from the presenter to the hosting parent fragment as a flip
     * request.
     */
    override fun setInfoVisible(visible: Boolean) {
        // The cast assumes the parent fragment implements SwissPassHost and throws
        // otherwise; the isAdded check skips calls arriving after detach.
        if (parentFragment != null && this.isAdded) {
            (parentFragment as SwissPassHost).onFlip(visible)
        }
    }

    /**
     * Wraps the bitmap in a drawable with rounded corners, using the radius from a dimension
     * resource; nothing happens while the fragment is detached from an activity.
     */
    override fun showCustomerImage(customerImage: Bitmap) {
        if (activity != null) {
            val roundedImage = RoundedBitmapDrawableFactory.create(resources, customerImage)
            val radius = resources.getDimension(R.dimen.customer_image_corner_radius)
            roundedImage.cornerRadius = radius
            val ivCustomerImage =
                requireView().findViewById<ImageView>(R.id.customer_image)
            ivCustomerImage.setImageDrawable(roundedImage)
        }
    }

    override fun showQrCode(qrCode: Bitmap) {
        if (activity != null) {
            val qrCodeImage =
                requireView().findViewById<ImageView>(R.id.qrcode_image)
            qrCodeImage.setImageBitmap(qrCode)
        }
    }

    /**
     * Scales the barcode to the measured size of its image view
     *
     * @param barcode Image to scale
     */
    override fun showBarcode(barcode: Bitmap) {
        // The work is posted to the image view so it runs after layout, when measuredWidth and
        // measuredHeight hold the view's real size. The barcode is then scaled to exactly that
        // size, with filtering off so the bar edges stay sharp.
        if (activity != null) {
            requireView().findViewById<ImageView>(R.id.barcode_image).post {
                val barcodeWidth =
                    requireView().findViewById<ImageView>(R.id.barcode_image).measuredWidth
                val barcodeHeight =
                    requireView().findViewById<ImageView>(R.id.barcode_image).measuredHeight
                val scaledBitmap =
                    Bitmap.createScaledBitmap(barcode, barcodeWidth, barcodeHeight, false)
                barcode.recycle()
                requireView().findViewById<ImageView>(R.id.barcode_image)
                    .setImageBitmap(scaledBitmap)
            }
        }
    }

    /**
     * Birthday and gender share one TextView, joined by a single space; String.format prints
     * "null" for a missing value.
     */
    override fun showCustomerData(customer: SwissPassMobileData, cardSerialNumber: String) {
        if (activity != null) {
            val lastName = requireView().findViewById<TextView>(R.id.lastname)
            lastName.text = customer.lastname

            val firstName = requireView().findViewById<TextView>(R.id.firstname)
            firstName.text = customer.firstname

            val birthdayGender = requireView().findViewById<TextView>(R.id.birthdayGender)
            val format = String.format("%s %s", customer.birthday, customer.gender)
            birthdayGender.text = format

            val sNumber = requireView().findViewById<TextView>(R.id.sNumber)
            sNumber.text = cardSerialNumber
        }
    }

    /**
     * Refresh starts on every resume and stops only in onStop, so it keeps running while the
     * fragment is paused but still visible.
     */
    override fun onResume() {
        super.onResume()
        if (presenter != null) {
            presenter!!.startRefreshing()
        }
    }

    override fun onStop() {
        super.onStop()
        if (presenter != null) {
            presenter!!.stopRefreshing()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // activity!! throws if the fragment is not attached; the fragment is always attached when
        // onViewCreated runs.
        val normalFont =
            ResourcesCompat.getFont(activity!!, R.font.helvetica_new_medium)

        val lightFont =
            ResourcesCompat.getFont(activity!!, R.font.helvetica_new_light)

        val tvFirstname = requireView().findViewById<TextView>(R.id.firstname)
        tvFirstname.typeface = normalFont

        val tvLastname = requireView().findViewById<TextView>(R.id.lastname)
        tvLastname.typeface = normalFont

        val tvSNumber = requireView().findViewById<TextView>(R.id.sNumber)
        tvSNumber.typeface = lightFont

        val tvbirthdayGender = requireView().findViewById<TextView>(R.id.birthdayGender)
        tvbirthdayGender.typeface = lightFont

        val infoText = requireView().findViewById<TextView>(R.id.info_text)
        infoText.typeface = lightFont

        val infoOk = requireView().findViewById<Button>(R.id.info_ok)
        infoOk.typeface = lightFont

        // The mask keeps only the night bits of uiMode; UI_MODE_NIGHT_UNDEFINED lands in the else
        // branch and gets the light theme.
        val currentNightMode =
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_NO -> darkMode = false
            Configuration.UI_MODE_NIGHT_YES -> darkMode = true
            else -> darkMode = false
        }

        // Theming runs before the presenter exists, so the colours are in place before any data
        // reaches the view.
        applyTheme()

        // showInfoBanner checks the presenter, so it must be created first, and setView must come
        // before any refresh so callbacks have a view.
        presenter = SwissPassBackPresenter()
        presenter!!.setView(this)
        showInfoBanner()
    }

    /**
     * The light theme uses a white background with black text. The dark theme uses white text on
     * the dark-mode background colour. The info bubble switches its border drawable, icon and
     * button text colour between the grey dark and light red light variants, while its message
     * text follows the main text colour.
     */
    private fun applyTheme() {
        val white =
            ResourcesCompat.getColor(
                resources, R.color.swisspass_white, null
            )
        val black =
            ResourcesCompat.getColor(
                resources, R.color.swisspass_black, null
            )
        var backgroundColor = white
        var textColor = black

        if (darkMode) {
            textColor = white
            backgroundColor = ResourcesCompat.getColor(resources, R.color.swisspass_darkmode_background, null)
        }

        val bubbleBackground: Drawable?
        val bubbleIcon: Drawable?
        val bubbleTextColor: Int
        if (darkMode) {
            bubbleBackground = ResourcesCompat.getDrawable(
                resources, R.drawable.round_corners_with_border_darkmode, null
            )
            bubbleIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_information_24_black, null)
            bubbleTextColor =
                ResourcesCompat.getColor(resources, R.color.swisspass_grey, null)
        } else {
            bubbleBackground =
                ResourcesCompat.getDrawable(resources, R.drawable.round_corners_with_border, null)
            bubbleIcon = ResourcesCompat.getDrawable(
                resources, R.drawable.ic_information_24_white, null
            )
            bubbleTextColor = ResourcesCompat.getColor(
                resources, R.color.swisspass_light_red, null
            )
        }

        requireView().findViewById<ConstraintLayout>(R.id.swisspassmobile_back_fragment_container)
            .setBackgroundColor(backgroundColor)

        requireView().findViewById<TextView>(R.id.firstname).setTextColor(textColor)
        requireView().findViewById<TextView>(R.id.lastname).setTextColor(textColor)
        requireView().findViewById<TextView>(R.id.birthdayGender).setTextColor(textColor)
        requireView().findViewById<TextView>(R.id.sNumber).setTextColor(textColor)

        // Bubble
        requireView().findViewById<FrameLayout>(R.id.info_fragment_container)
            .setBackgroundColor(backgroundColor)
        requireView().findViewById<ConstraintLayout>(R.id.info_border)
            .background = bubbleBackground
        requireView().findViewById<ImageView>(R.id.info_icon).setImageDrawable(bubbleIcon)
        requireView().findViewById<TextView>(R.id.info_text).setTextColor(textColor)
        requireView().findViewById<Button>(R.id.info_ok).setTextColor(bubbleTextColor)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.swisspassmobile_back_fragment, container, false)!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Takes no arguments, so no Bundle is set on the new fragment.
         */
        fun create(): SwissPassBackFragment {
            return SwissPassBackFragment()
        }
    }
}
