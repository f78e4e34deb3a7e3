/*
 * Lets the user pick one of the base URL sets from the URL provider as radio buttons. On save, it
 * writes the chosen set's events, base and image URLs into the app settings. Injection in the init
 * block fills both providers during construction, before onCreate builds the rows. onCreate
 * preselects the row whose events URL equals the stored one, radio changes keep selectedIndex in
 * step, and the save button persists that index before dismissing.
 */
package app.injection2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import app.events2.AppSettings
import app.eventui.EventsUrlProvider
import ch.tcs.android.tcsevents.R
import app.ui.binding4.EnvSettingsBinding
import ch.tcs.android.tcsevents.EventsModule
import ch.tcs.android.tcsevents.di.modules.EventsModule2
import ch.tcs.android.tcsevents.domain.model.BaseUrl
import javax.inject.Inject

/**
 * Dialog for showing base url info to the user
 */

class BaseUrlDialog(context: Context) : Dialog(context) {
    @Inject
    lateinit var userPreferenceManager: AppSettings

    @Inject
    lateinit var firebaseConfigUrlsProvider: EventsUrlProvider

    /**
     * Index into getBaseUrls() of the chosen entry; it stays 0 when no stored URL matches, so
     * saving then writes the first entry.
     */
    private var selectedIndex = 0

    private var binding: EnvSettingsBinding? = null

    private fun getBinding() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EnvSettingsBinding.inflate(LayoutInflater.from(context))
        setContentView(getBinding().root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        getBinding().closeButton.setOnClickListener { onCancelClick(it) }
        getBinding().saveButton.setOnClickListener { onConfirmClick(it) }
        // Registered before the rows are added, so the check() call during the loop below also
        // runs onRadioChanged.
        getBinding().radioGroup.setOnCheckedChangeListener { group, _ ->
            onRadioChanged(
                group
            )
        }

        val baseUrl = userPreferenceManager.getEventsBaseUrl()
        firebaseConfigUrlsProvider.getBaseUrls().forEachIndexed { i, url ->
            val button = RadioButton(context)
            // Offsets ids by 100, so row i gets id i + 100; for example, the third URL gets id
            // 102.
            button.id = i + 100
            button.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getRadioButtonHeight(context).toInt()
            )
            button.text = url.name
            val icon = buildStatusIcon(url)
            button.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
            getBinding().radioGroup.addView(button)
            // Only the events URL is compared to pick the preselected row; the base and image URLs
            // play no part.
            if (baseUrl == url.eventsUrl) {
                getBinding().radioGroup.check(button.id)
                selectedIndex = i
            }
        }
    }


    private fun getRadioButtonHeight(context: Context): Float {
        // Converts 50 dp to pixels: at 480 dpi, 480 / 160 * 50 = 150 px.
        return (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT) * 50f
    }

    private fun buildStatusIcon(url: BaseUrl): Drawable {
        val unwrappedDrawable = AppCompatResources.getDrawable(context, R.drawable.active_parking_status)!!
        val wrapped = DrawableCompat.wrap(unwrappedDrawable)
        // Status 1, 2 and 3 tint green, yellow and red; any other value leaves the drawable
        // untinted.
        when (url.status) {
            1 -> DrawableCompat.setTint(wrapped, Color.GREEN)
            2 -> DrawableCompat.setTint(wrapped, Color.YELLOW)
            3 -> DrawableCompat.setTint(wrapped, Color.RED)
        }
        return wrapped
    }

    private fun saveSelectedUrl() {
        // Runs clear() before the three setters, so the new URLs are written afterwards and are
        // not wiped by it.
        userPreferenceManager.clear()
        userPreferenceManager.setEventsBaseUrl(
            firebaseConfigUrlsProvider.getBaseUrls()[selectedIndex].eventsUrl
        )
        userPreferenceManager.setBaseUrl(
            firebaseConfigUrlsProvider.getBaseUrls()[selectedIndex].baseUrl
        )
        userPreferenceManager.setImageBaseUrl(
            firebaseConfigUrlsProvider.getBaseUrls()[selectedIndex].imageBaseUrl
        )
    }

    private fun onCancelClick(it: View) {
        dismiss()
    }

    private fun onConfirmClick(it: View) {
        saveSelectedUrl()
        dismiss()
    }

    private fun onRadioChanged(group: RadioGroup) {
        val selectedId = group.checkedRadioButtonId
        val radioButton = group.findViewById<RadioButton>(selectedId)
        // Uses the row's position within the group, which equals the list index as long as the
        // added buttons are the group's only children.
        val index = group.indexOfChild(radioButton)
        selectedIndex = index
    }

    /**
     * Runs at construction, so the lateinit fields are set before onCreate reads them.
     */
    init {
        EventsModule.getInstance().moduleComponent.createModuleComponent(EventsModule2())
            .inject(this)
    }
}
