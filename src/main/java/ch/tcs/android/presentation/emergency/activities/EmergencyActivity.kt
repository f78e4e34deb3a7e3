package ch.tcs.android.presentation.emergency.activities

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.annotation.StringRes

import javax.inject.Inject

import com.valneZa.tcs.R
import ext.getColor
import ext.hideKeyboard
import ext.makeGone
import ext.setVisibleIf
import ch.tcs.android.TCSApplication
import ch.tcs.android.databinding.ActivityEmergencyNewBinding
import app.ui.binding2.EmergencyBannerBinding
import ch.tcs.android.domain.model.emergency.EmergencyType
import ch.tcs.android.domain.model.emergency.EmergencyUIModel
import ch.tcs.android.domain.model.emergency.isAbroad
import ch.tcs.android.domain.model.emergency.isNoLocationAvailableType
import ch.tcs.android.presentation.main.activities.BaseActivity
import modules.config.ModuleConfig
import modules.EmergencyModule
import presenter.EmergencyPresenter
import app.strings2.StringResources
import ui.emergency.EmergencyView
import utils.SpanUtils

class EmergencyActivity : BaseActivity<ActivityEmergencyNewBinding>(), EmergencyView {

    @Inject
    lateinit var presenter: EmergencyPresenter

    @Inject
    lateinit var spanUtils: SpanUtils

    @Inject
    lateinit var firebaseConfigManager: ModuleConfig

    override fun getBindingInflater(): (LayoutInflater) -> ActivityEmergencyNewBinding = ActivityEmergencyNewBinding::inflate

    override fun getContext(): Context = this

    companion object {
        private fun EmergencyActivity.updateHeaderText(type: EmergencyType) {
            if (type.isAbroad()) {
                binding?.abroadTextView?.setText(R.string.EmergencyInSwitzerland)
            } else {
                binding?.abroadTextView?.setText(R.string.EmergencyAbroad)
            }
        }

        private fun EmergencyActivity.setupOnlineSection() {
            binding?.apply {
                val isEnabled = firebaseConfigManager.isEnabled()
                // The separator follows the online section's visibility so no stray divider shows
                // when it is disabled.
                aeTCSOnlineSection.root.setVisibleIf(isEnabled)
                aeSeparator.setVisibleIf(isEnabled)
                aeTCSOnlineSection.buttonTextView.setOnClickListener {
                    presenter.onStop()
                }
            }
        }

        private fun EmergencyActivity.hideKeyboard() {
            // Clearing focus first fires the focus listener, which hides the keyboard and hands
            // the current text to the presenter.
            binding?.aeTelephoneEditText?.clearFocus()
            // Also hides the keyboard directly, since clearFocus has no effect when the field was
            // not focused.
            binding?.aeTelephoneEditText?.let { hideKeyboard(it) }
        }

        private fun EmergencyActivity.onPhoneFocusChanged() {
            binding?.apply {
                // Both branches hide the API result text, so a stale result never stays visible
                // while the number is edited or after it is committed.
                if (aeTelephoneEditText.hasFocus()) {
                    hideLoading()
                    aeTCSPhoneSection.aeApiCallResultTextView.makeGone()
                } else {
                    hideKeyboard(aeTelephoneEditText)
                    // The typed number reaches the presenter only when the field loses focus, not
                    // on each keystroke.
                    presenter.onTitleChanged(aeTelephoneEditText.text.toString())
                    aeTCSPhoneSection.aeApiCallResultTextView.makeGone()
                }
            }
        }

        private fun EmergencyActivity.setupPhoneSection() {
            binding?.apply {
                aeTCSPhoneSection.buttonTextView.setBackgroundResource(R.drawable.red_button_border)
                aeTCSPhoneSection.emergencyOnlineTitleTextView.text = StringResources.getInstance().getString(R.string.EmergencyPhoneTitle)
                aeTCSPhoneSection.emergencyOnlineTextView.text = StringResources.getInstance().getString(R.string.EmergencyPhoneText)
                aeTCSPhoneSection.iconImageView.setImageResource(R.drawable.ic_telefonhoerer)
                aeTCSPhoneSection.buttonTextView.setTextColor(getColor(getContext(), R.color.dashboard_icon_color_red))
            }
        }

        private fun EmergencyActivity.setupContactButton(buttonView: EmergencyBannerBinding, number: String, @StringRes titleRes: Int) {
            buttonView.phoneTextView.text = number
            buttonView.descriptionTextView.text = getString(titleRes)
            buttonView.root.setOnClickListener {
                // Reads the number from the text view at click time rather than capturing the
                // parameter, so it sends whatever the view currently shows.
                val cleanedNumbers = buttonView.phoneTextView.text.toString()

                presenter.onModuleAdded(cleanedNumbers)
            }
        }

        /**
         * Called on every info update; each call rebinds all four buttons and replaces their click
         * listeners, so repeated calls do not stack handlers.
         */
        private fun EmergencyActivity.updateContacts(type: EmergencyType) {
            binding?.apply {
                // The Swiss contacts group is shown only when the type is not abroad.
                aeSwissContactsGroup.setVisibleIf(type.isAbroad().not())
                setupContactButton(aeAmbulanceButton, "144", R.string.EmergencyAmbulance)
                setupContactButton(aePoliceButton, "117", R.string.EmergencyPolice)
                setupContactButton(aeEuropeNumberButton, "112", R.string.EmergencyEuropeNumber)
                setupContactButton(aeFireDepartmentButton, "118", R.string.EmergencyFireDepartment)
            }
        }

        private fun EmergencyActivity.setupPhoneInput() {
            binding?.apply {
                // Reformats the number as it is typed, so the text sent to the presenter may
                // contain separators.
                aeTelephoneEditText.addTextChangedListener(PhoneNumberFormattingTextWatcher())
                aeTelephoneEditText.setOnFocusChangeListener { _, _ ->
                    onPhoneFocusChanged()
                }
                // Search, done or the enter key closes the keyboard
                aeTelephoneEditText.setOnEditorActionListener { _, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER
                    ) {
                        hideKeyboard()
                        true
                    } else {
                        false
                    }
                }
            }
        }

        private fun EmergencyActivity.onSearchClick(
            binding: ActivityEmergencyNewBinding,
            view: View
        ) {
            presenter.onModuleSelected(binding.aeTelephoneEditText.text.toString())
        }


        private fun EmergencyActivity.onSaveClick(
            binding: ActivityEmergencyNewBinding,
            view: View
        ) {
            presenter.onModuleRemoved(binding.aeTelephoneEditText.text.toString())
        }


        private fun EmergencyActivity.onBackClick(view: View) {
            presenter.refresh()
        }
    }

    override fun showAlert(ok: Boolean, value: String) {
        binding?.aeTelephoneEditText?.setText(value)
        // The wrong-number hint is visible only when the value is not ok; the field text is
        // replaced in both cases.
        binding?.wrongNumberTextView?.setVisibleIf(ok.not())
    }

    // Touching outside the focused input clears its focus and hides the keyboard
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                // Raw coordinates are screen-based, matching the global visible rect, so the hit
                // test works regardless of where the input sits in the layout.
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    hideKeyboard()
                }
            }
        }
        // The event is always passed on, so the touch still reaches the view under it after focus
        // is cleared.
        return super.dispatchTouchEvent(ev)
    }

    override fun onBackPressed() {
        super.onBackPressed()

        presenter.onSearchChanged(binding?.aeTelephoneEditText?.text.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as? TCSApplication)?.appComponent?.emergencyComponent(EmergencyModule(this))?.inject(this)

        presenter.setView(this)

        binding?.apply {
            toolbar.backButton.setOnClickListener { onSearchClick(this, it) }
            aeTCSPhoneSection.buttonTextView.setOnClickListener { onSaveClick(this, it) }
            setupPhoneInput()
            setupOnlineSection()
            abroadTextView.setOnClickListener { onBackClick(it) }
            // Callers can pass this extra so the phone field takes focus when the screen opens.
            if (intent.getBooleanExtra("SHOULD_FOCUS_ON_PHONE_FIELD_KEY", false)) {
                hideLoading()
            }
            setupPhoneSection()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is detached after super so the presenter stops calling back into a destroyed
        // activity.
        presenter.clearView()
    }

    override fun onResume() {
        super.onResume()

        presenter.onDestroy()
    }

    override fun showEmergencyInfo(model: EmergencyUIModel) {
        // When a location is available its text is shown; otherwise the same text view is turned
        // into a settings link by showLoading.
        if(!model.type.isNoLocationAvailableType()) {
            binding?.userLocationTextView?.text = model.userLocationText
        }else{
            showLoading()
        }
        updateContacts(model.type)
        updateHeaderText(model.type)
        setEmergencyCallTitle(model.emergencyCallTitle)
    }

    override fun dismiss() {
        finish()
    }

    override fun setRetryAction(action: () -> Unit) {
        dialogHelper.setRetryAction(action)
    }

    override fun showLoading() {
        spanUtils.bindSettingsLink(binding?.userLocationTextView) {
            presenter.onStart()
        }
    }

    override fun hideLoading() {
        // Requesting focus triggers the focus listener, which hides the API result text.
        binding?.aeTelephoneEditText?.requestFocus()
    }

    override fun setEmergencyCallTitle(emergencyCallTitle: String) {
        binding?.aeTCSPhoneSection?.buttonTextView?.text = emergencyCallTitle
    }
}
