/*
 * Turns a position in the shared events list into the detail entries of one event. selectItem
 * stores the position and calls loadEvent, which collects the repository's result stream for that
 * event id. Each success rebuilds items and keeps the response for shareEvent. showNext and
 * showPrevious move the position within the holder's count.
 */
package app.eventdetails

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.data.EventsRepository
import app.eventui.EventDisplayFormatter
import app.events2.CategoryHolder
import app.events2.EventsHolder
import ch.tcs.android.tcsevents.data.network.response.EventDetailsResponse
import app.network.ApiResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EventDetailsViewModel(
    private val eventsManager: EventsHolder,
    private val eventsRepository: EventsRepository,
    private val eventHelper: EventDisplayFormatter,
    private val activityContext: Activity,
    val categoryManager: CategoryHolder
) : ViewModel() {
    /**
     * Holds the last response that loaded successfully. It still points to the earlier event while
     * a new selection is loading, or when that load yields no success.
     */
    private var details: EventDetailsResponse? = null

    private val mutableItems = MutableLiveData<List<EventDetailsItem>>()
    val items: LiveData<List<EventDetailsItem>> get() = mutableItems

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = mutableLoading

    /**
     * Stays null until selectItem first runs, so showNext and showPrevious do nothing before then.
     */
    private var currentPosition: Int? = null

    private var loadJob: Job? = null

    /**
     * Each call starts a new collection and cancels the collection from the earlier selection.
     */
    private fun loadEvent(id: String) {
        mutableLoading.value = true
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            eventsRepository.getEventDetails(id).collect { result ->
                mutableLoading.postValue(false)
                when (result) {
                    is ApiResult.Success -> {
                        val value = result.value
                        // The order is fixed as overview, text, schedule, location, then contact.
                        // The contact entry is appended only when the response's contact is
                        // non-null.
                        mutableItems.value = ArrayList<EventDetailsItem>().apply {
                            add(OverviewItem(value))
                            add(TextItem(value.text))
                            add(ScheduleItem(value))
                            add(LocationItem(value))
                            val contact = value.contact
                            if (contact != null) {
                                add(ContactItem(value))
                            }
                        }
                        details = value
                    }
                    else -> {
                    }
                }
            }
        }
    }

    fun showNext() {
        currentPosition?.let {
            val pos = it.inc()
            // Example: with 5 events and position 4, pos is 5, which fails this check, so the
            // selection stays where it is.
            if (pos < eventsManager.getCount())
                selectItem(pos)
        }
    }

    fun showPrevious() {
        currentPosition?.let {
            val pos = it.dec()
            if (pos >= 0)
                selectItem(pos)
        }
    }

    fun selectItem(i: Int) {
        // The position is stored even when the holder has no event or id at i, in which case
        // nothing loads.
        currentPosition = i
        eventsManager.getEvent(i)?.id?.let { loadEvent(it) }
    }

    fun shareEvent() {
        // Sharing does nothing until at least one load has succeeded.
        val details = details ?: return
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, details.text?.title ?: "")
        shareIntent.putExtra(Intent.EXTRA_TEXT, eventHelper.getWebUrl(details))

        activityContext.startActivity(shareIntent)
    }

    companion object
}
