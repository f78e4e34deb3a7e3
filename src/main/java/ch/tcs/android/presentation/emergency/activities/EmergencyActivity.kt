/*
 * Runs an emergency screen as the view half of a presenter pair. onCreate injects dependencies,
 * registers the activity with the presenter and wires click, focus and editor listeners on the
 * binding. The presenter pushes state back through the view methods: showEmergencyInfo fills the
 * location text, contact buttons, header and call title, and showAlert writes a number into the
 * phone field. User actions travel the other way as presenter calls that carry the typed text or a
 * tapped contact number. The view is detached again in onDestroy.
 */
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
import androidx.core.content.ContextCompat.getColor
import app.bulletins.ext.hideKeyboard
import app.bulletins.ext.makeGone
import app.bulletins.ext.setVisibleIf
import ch.tcs.android.TCSApplication
import app.ui.binding2.EmergencyNewBinding
import app.ui.binding2.EmergencyBannerBinding
import ch.tcs.android.domain.model.emergency.EmergencyType
import ch.tcs.android.domain.model.emergency.EmergencyUIModel
import ch.tcs.android.domain.model.emergency.isAbroad
import ch.tcs.android.domain.model.emergency.isNoLocationAvailableType
import ch.tcs.android.presentation.main.activities.BaseActivity
import modules.config.ModuleConfig
import app.di5.EmergencyActivityModule
import app.emergency.EmergencyPresenter
import app.strings2.StringResources
import ui.emergency.EmergencyView
import app.deviceinfo.PermissionMessageBinder

class EmergencyActivity : BaseActivity<EmergencyNewBinding>(), EmergencyView {

    /**
     * Set by injection in onCreate; every listener and view callback routes through it.
     */
    @Inject
    lateinit var presenter: EmergencyPresenter

    /**
     * Used only by showLoading, to turn the location text into a tappable settings link.
     */
    @Inject
    lateinit var spanUtils: PermissionMessageBinder

    /**
     * Its isEnabled flag decides whether the online section and its separator are shown.
     */
    @Inject
    lateinit var firebaseConfigManager: ModuleConfig

    override fun getBindingInflater(): (LayoutInflater) -> EmergencyNewBinding = EmergencyNewBinding::inflate

    override fun getContext(): Context = this

    /**
     * These helpers are private extensions with the activity as receiver, so they reach its
     * binding and injected fields as if they were members.
     */
    companion object {
        /**
         * Picks one of two header strings depending on whether the type counts as abroad.
         */
        private fun EmergencyActivity.updateHeaderText(type: EmergencyType) {
            if (type.isAbroad()) {
                binding?.abroadTextView?.setText(R.string.EmergencyInSwitzerland)
            } else {
                binding?.abroadTextView?.setText(R.string.EmergencyAbroad)
            }
        }

        /**
         * The click listener is attached whatever the flag says, but a hidden section cannot be
         * tapped.
         */
        private fun EmergencyActivity.setupOnlineSection() {
            binding?.apply {
                val isEnabled = firebaseConfigManager.isEnabled
                tCSOnlineSection.root.setVisibleIf(isEnabled)
                separator.setVisibleIf(isEnabled)
                tCSOnlineSection.buttonTextView.setOnClickListener {
                    presenter.onStop()
                }
            }
        }

        /**
         * Clearing focus first fires the focus listener, so onPhoneFocusChanged runs its
         * lost-focus branch and hands the current text to the presenter.
         */
        private fun EmergencyActivity.hideKeyboard() {
            binding?.telephoneEditText?.clearFocus()
            binding?.telephoneEditText?.let { hideKeyboard(it) }
        }

        /**
         * The listener passes no arguments, so this reads focus state live. Gaining focus hides
         * the result text; losing focus also submits the field's text through onTitleChanged.
         */
        private fun EmergencyActivity.onPhoneFocusChanged() {
            binding?.apply {
                if (telephoneEditText.hasFocus()) {
                    hideLoading()
                    tCSPhoneSection.apiCallResultTextView.makeGone()
                } else {
                    hideKeyboard(telephoneEditText)
                    presenter.onTitleChanged(telephoneEditText.text.toString())
                    tCSPhoneSection.apiCallResultTextView.makeGone()
                }
            }
        }

        /**
         * Restyles the shared banner layout for phone use. Its texts come from the StringResources
         * singleton, not from getString.
         */
        private fun EmergencyActivity.setupPhoneSection() {
            binding?.apply {
                tCSPhoneSection.buttonTextView.setBackgroundResource(R.drawable.red_button_border)
                tCSPhoneSection.emergencyOnlineTitleTextView.text = StringResources.getInstance().getString(R.string.EmergencyPhoneTitle)
                tCSPhoneSection.emergencyOnlineTextView.text = StringResources.getInstance().getString(R.string.EmergencyPhoneText)
                tCSPhoneSection.iconImageView.setImageResource(R.drawable.ic_telefonhoerer)
                tCSPhoneSection.buttonTextView.setTextColor(getColor(getContext(), R.color.dashboard_icon_color_red))
            }
        }

        /**
         * The click handler reads the number back from the text view at click time. For the
         * ambulance button it passes "144" to onModuleAdded.
         */
        private fun EmergencyActivity.setupContactButton(buttonView: EmergencyBannerBinding, number: String, @StringRes titleRes: Int) {
            buttonView.phoneTextView.text = number
            buttonView.descriptionTextView.text = getString(titleRes)
            buttonView.root.setOnClickListener {
                val cleanedNumbers = buttonView.phoneTextView.text.toString()

                presenter.onModuleAdded(cleanedNumbers)
            }
        }

        /**
         * This runs on every showEmergencyInfo call. Each setOnClickListener replaces the earlier
         * listener, so handlers never pile up. The Swiss group is hidden when the type is abroad.
         */
        private fun EmergencyActivity.updateContacts(type: EmergencyType) {
            binding?.apply {
                swissContactsGroup.setVisibleIf(type.isAbroad().not())
                setupContactButton(ambulanceButton, "144", R.string.EmergencyAmbulance)
                setupContactButton(policeButton, "117", R.string.EmergencyPolice)
                setupContactButton(europeNumberButton, "112", R.string.EmergencyEuropeNumber)
                setupContactButton(fireDepartmentButton, "118", R.string.EmergencyFireDepartment)
            }
        }

        private fun EmergencyActivity.setupPhoneInput() {
            binding?.apply {
                // The watcher reformats digits as they are typed, so the text read later may
                // contain separators it inserted.
                telephoneEditText.addTextChangedListener(PhoneNumberFormattingTextWatcher())
                telephoneEditText.setOnFocusChangeListener { _, _ ->
                    onPhoneFocusChanged()
                }
                // Search, done or the enter key closes the keyboard
                telephoneEditText.setOnEditorActionListener { _, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER
                    ) {
                        // Clearing focus here also submits the number through the focus listener.
                        // Returning true consumes the action.
                        hideKeyboard()
                        true
                    } else {
                        false
                    }
                }
            }
        }

        private fun EmergencyActivity.onSearchClick(
            binding: EmergencyNewBinding,
            view: View
        ) {
            // Sends the raw field text, including any formatting characters.
            presenter.onModuleSelected(binding.telephoneEditText.text.toString())
        }


        private fun EmergencyActivity.onSaveClick(
            binding: EmergencyNewBinding,
            view: View
        ) {
            presenter.onModuleRemoved(binding.telephoneEditText.text.toString())
        }


        private fun EmergencyActivity.onBackClick(view: View) {
            presenter.refresh()
        }
    }

    /**
     * A false ok shows the wrong-number hint. setText also passes through the formatting watcher.
     */
    override fun showAlert(ok: Boolean, value: String) {
        binding?.telephoneEditText?.setText(value)
        binding?.wrongNumberTextView?.setVisibleIf(ok.not())
    }

    // Touching outside the focused input clears its focus and hides the keyboard
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        // Only the initial press is checked, so drags and releases never dismiss the keyboard.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                // Global visible coordinates are screen-based and match rawX/rawY. For example, a
                // field spanning x 0–1080 and y 300–420 keeps focus for a press at (500, 350) but
                // not at (500, 800).
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    hideKeyboard()
                }
            }
        }
        // The event is always forwarded, so the touched view still receives it after focus is
        // cleared.
        return super.dispatchTouchEvent(ev)
    }

    override fun onBackPressed() {
        super.onBackPressed()

        presenter.onSearchChanged(binding?.telephoneEditText?.text.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as? TCSApplication)?.appComponent?.emergencyComponent(EmergencyActivityModule(this))?.inject(this)

        // If the cast or component lookup above yields null, injection is skipped and this access
        // to the lateinit presenter throws.
        presenter.setView(this)

        binding?.apply {
            // Each lambda captures the binding as this, which the click helpers need as an
            // explicit argument.
            toolbar.closeImageView.setOnClickListener { onSearchClick(this, it) }
            tCSPhoneSection.buttonTextView.setOnClickListener { onSaveClick(this, it) }
            setupPhoneInput()
            setupOnlineSection()
            abroadTextView.setOnClickListener { onBackClick(it) }
            // With the extra set to true, hideLoading moves focus into the phone field, and the
            // focus listener then hides the result text.
            if (intent.getBooleanExtra("SHOULD_FOCUS_ON_PHONE_FIELD_KEY", false)) {
                hideLoading()
            }
            setupPhoneSection()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the view so the presenter stops calling into a destroyed activity.
        presenter.clearView()
    }

    override fun onResume() {
        super.onResume()

        presenter.onDestroy()
    }

    override fun showEmergencyInfo(model: EmergencyUIModel) {
        // When no location is available, the location text is left untouched and showLoading binds
        // the settings link instead.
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
        // The action runs only if the user chooses retry in the dialog.
        dialogHelper.showRetryDialog(action)
    }

    override fun showLoading() {
        // Tapping the bound link calls presenter.onStart.
        spanUtils.bindSettingsLink(binding?.userLocationTextView) {
            presenter.onStart()
        }
    }

    override fun hideLoading() {
        // Requesting focus triggers the focus listener's gained-focus branch.
        binding?.telephoneEditText?.requestFocus()
    }

    override fun setEmergencyCallTitle(emergencyCallTitle: String) {
        binding?.tCSPhoneSection?.buttonTextView?.text = emergencyCallTitle
    }
}
