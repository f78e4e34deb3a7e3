/*
 * Holds the list of traffic audio settings and rebuilds it from AudioPreferences after every
 * change. Each toggle or repeat-count update writes the preference first and then calls loadItems,
 * which publishes a fresh list through LiveData for the adapter to diff.
 */
package app.traffic6

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.resources7.StringResources2
import app.preferences2.AudioPreferences
import app.zaltevel.ZaltevelController
import app.strings2.StringResources

class TrafficViewModel(
    private val trafficAudioPreferences: AudioPreferences,
    private val trafficZaltevelHandler: ZaltevelController) : ViewModel() {

    private val items = MutableLiveData<MutableList<ListItem>>()

    init {
        loadItems()
    }

    private fun loadItems() {
        val items = mutableListOf<ListItem>()

        items.add(ToggleItem(StringResources.getInstance().getString2(StringResources2.QPTrafficActivateAudioMessages),
            trafficAudioPreferences.isAudioMessagesActive, ToggleType.ACTIVATE_MESSAGES))

        // The auto-repeat and repeat-count rows appear only while audio messages are active; with
        // messages off, the list holds just the activate toggle and the separator.
        if (trafficAudioPreferences.isAudioMessagesActive) {
            items.add(ToggleItem(StringResources.getInstance().getString2(StringResources2.QPTrafficAudioAutoRepeat),
                trafficAudioPreferences.isAutoRepeat, ToggleType.AUTO_REPEAT))
            items.add(RepeatCountItem(trafficAudioPreferences.repeatCount))
        }

        items.add(SeparatorItem)

        // value is set directly, so loadItems, including the call from init, must run on the main
        // thread.
        this.items.value = items
    }

    fun getItems(): LiveData<MutableList<ListItem>> = items

    private fun toggleActivateMessages() {
        trafficAudioPreferences.isAudioMessagesActive = !trafficAudioPreferences.isAudioMessagesActive
        loadItems()
        // Passes the controller the flag as it stands after the flip above.
        trafficZaltevelHandler.setActive(trafficAudioPreferences.isAudioMessagesActive)
    }

    private fun toggleAutoRepeat() {
        trafficAudioPreferences.isAutoRepeat = !trafficAudioPreferences.isAutoRepeat
        loadItems()
    }

    fun onToggleClicked(item: ToggleItem?) {
        when (item?.type) {
            ToggleType.ACTIVATE_MESSAGES -> toggleActivateMessages()
            ToggleType.AUTO_REPEAT -> toggleAutoRepeat()
            else -> Unit
        }
    }

    fun setRepeatCount(count: Int) {
        trafficAudioPreferences.repeatCount = count
        loadItems()
    }
}
