/*
 * Screen with one switch for the audio bulletin push group of the app's language. onAttach injects
 * the tracker and resolves the group key. onStart asks the repository whether the device is in
 * that group, and toggling the switch subscribes or unsubscribes, reports to analytics and tells
 * the SDK. Every server answer goes through showState or showError, which redraw only while the
 * fragment is still added.
 */
package ch.valneza.dalnonor.ui.push

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import analytics.AnalyticsTracker
import api.ApiCallback
import app.resources3.DalnoNorSdk
import app.screen.NetworkModule
import ch.tcs.android.audiobulletinsmodule.DalnoNorModule
import ch.valneza.dalnonor.data.model.Pushgroup
import dalnonor.R
import repository.PushGroupRepository

/**
 * The audio bulletin pushes of the app's language: the switch shows whether the device is in that
 * language's push group and joins or leaves it; the app's push groups hear of each change.
 */
class PushSettingsFragment : Fragment() {

    lateinit var presenter: AnalyticsTracker

    private val repository = PushGroupRepository.getInstance()
    private lateinit var pushSwitch: CompoundButton
    private lateinit var message: TextView
    private lateinit var audioKey: String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DalnoNorModule.instance.dalnoNorComponent.createPushSettingsInjector(NetworkModule()).inject(this)
        // Resolved once per attach from the currentLanguage string resource; onStart and subscribe
        // both need it to be set already.
        audioKey = repository.getAudioKey(context.getString(R.string.currentLanguage))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_push_settings, container, false)
        pushSwitch = view.findViewById(R.id.pushSwitch)
        message = view.findViewById(R.id.pushSettingsMessage)
        return view
    }

    override fun onStart() {
        super.onStart()
        repository.findGroup(arrayOf(audioKey), object : ApiCallback<Pushgroup>() {
            // Any non-null group counts as subscribed, and null as not subscribed.
            override fun onSuccess(result: Pushgroup?) = showState(result != null)
            override fun onError(error: Throwable?) = showError()
        })
    }

    private fun showState(subscribed: Boolean) {
        // The answer can arrive after the fragment has left its activity, and then the views must
        // not be touched.
        if (!isAdded) return
        message.visibility = View.GONE
        // If the listener stayed attached, setting isChecked would fire subscribe and send a
        // request the user never made.
        pushSwitch.setOnCheckedChangeListener(null)
        pushSwitch.isChecked = subscribed
        pushSwitch.isEnabled = true
        pushSwitch.setOnCheckedChangeListener { _, checked -> subscribe(checked) }
    }

    private fun subscribe(subscribe: Boolean) {
        // Stays disabled until the server answers, so a second tap can't start a parallel request.
        pushSwitch.isEnabled = false
        presenter.trackPushSubscription(subscribe)
        repository.subscribeGroups(arrayOf(audioKey), subscribe, object : ApiCallback<Pushgroup>() {
            override fun onSuccess(result: Pushgroup?) {
                if (subscribe) presenter.trackSubscribeLanguageGroup(audioKey) else presenter.trackUnsubscribeLanguageGroup(audioKey)
                DalnoNorSdk.getInstance().notifyPushGroupsChanged(subscribe, arrayOf(audioKey))
                showState(subscribe)
            }

            override fun onError(error: Throwable?) {
                // The switch goes back to the state the server still has.
                showState(!subscribe)
                showError()
            }
        })
    }

    private fun showError() {
        if (!isAdded) return
        message.visibility = View.VISIBLE
        message.text = DalnoNorSdk.getInstance().networkErrorMessage
    }
}
