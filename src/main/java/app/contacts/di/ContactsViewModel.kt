/*
 * Loads support contacts, turns them into localized list rows, orders them by distance to the
 * user's last location, and publishes the rows through LiveData. prepareContent starts a location
 * request, fetches contacts and builds the list. Each location fix, and each time the app returns
 * to the foreground, starts the list build again. The build reads shared state: cached contacts,
 * cached rows, the last location and a flag that chooses a shortened or full list. onCleared
 * unregisters the location callback and the lifecycle listener.
 */
package app.contacts.di

import android.location.Location
import android.util.Log
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bulletins.ext.distanceMeters
import app.deviceinfo.EventsApi2
import app.support.SupportContacts
import app.tracking3.AnalyticsManager
import ch.tcs.android.domain.model.contacts.SupportContactsModel
import ch.tcs.android.misc.controllers.ApplicationStateController
import ch.tcs.android.modulebase.data.model.SimpleLocation
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lifecycle.ApplicationLifecycleListener
import locale.LanguageProvider
import modules.config.ModuleConfig
import support.ContactsProvider
import support.LocationTracker

class ContactsViewModel(
    private val intentUtils: EventsApi2,
    private val analyticsManager: AnalyticsManager,
    private val contactsLocationProvider: LocationTracker,
    private val contactsProvider: ContactsProvider,
    private val applicationStateController: ApplicationStateController,
    private val appLanguageProvider: LanguageProvider,
    private val firebaseConfigManager: ModuleConfig,
) : ViewModel() {

    /**
     * Holds the latest non-null fix from locationCallback. prepareUIModels sorts only when this is
     * set.
     */
    private var lastLocation: Location? = null
    private var contacts: List<SupportContactsModel>? = null
    /**
     * Converted rows are cached on first build and reused after that, so the selected language is
     * read only once.
     */
    private var contactUIModels: List<SupportContactItem>? = null
    /**
     * The running list build, cancelled before each new build so that a newer request replaces an
     * older one still pending.
     */
    private var prepareJob: Job? = null
    /**
     * While false, the list is cut to three rows plus ShowAllContactsItem. Only
     * onPermissionGranted sets it.
     */
    private var contentPrepared: Boolean = false

    private val _items = MutableLiveData<List<SupportContactListItem>>()
    /**
     * Posts from updateLocationState reflect permission and whether the location service is on.
     * Any received fix sets it true.
     */
    private val _hasContacts = MutableLiveData<Boolean>().apply { value = false }

    /**
     * The same lambda instance is passed to requestLocation and to stopTracking, so this field
     * must keep one instance.
     */
    private val locationCallback: (Location?) -> Unit = callback@{ location ->
        // The GPS component may report no fix; the list keeps its order until one comes.
        if (location == null) return@callback
        this.lastLocation = location
        Log.e("ContactsViewModel", "Location received")
        prepareUIModels()
        _hasContacts.postValue(true)
    }

    /**
     * Each resume checks permission and service state again and asks for a new fix, for example
     * after the user returns from settings opened by onLocationButtonClick.
     */
    private val appStateObserver = object : ApplicationLifecycleListener {
        override fun onApplicationResume() {
            updateLocationState()
        }

        override fun onApplicationPause() { }
    }

    init {
        applicationStateController.addListener(appStateObserver)
    }

    private fun updateLocationState() {
        val hasLocationPermission = contactsLocationProvider.hasLocationPermission()
        // Either precise or approximate permission is enough. With only approximate permission and
        // the service on, canShowLocation is true.
        val canRequestLocation = hasLocationPermission || contactsLocationProvider.hasApproximateLocationPermission()
        val isLocationEnabled = contactsLocationProvider.isLocationServiceEnabled()
        val canShowLocation = canRequestLocation && isLocationEnabled
        _hasContacts.postValue(canShowLocation)

        // A fix is requested even when canShowLocation is false. The callback ignores a null
        // result.
        contactsLocationProvider.requestLocation(locationCallback)
    }

    /**
     * Returns null until contacts are loaded, so prepareUIModels ends without posting.
     */
    private suspend fun fetchContactUIModels(): List<SupportContactItem>? {
        if (contactUIModels == null) {
            if (contacts == null) return null
            contactUIModels = buildContactUIModels(contacts!!)
        }
        return contactUIModels
    }

    /**
     * Produces one row per contact, each with its section's name in the selected language, or an
     * empty string if there is none. Sections with null contacts add no rows. distanceToUser stays
     * null until sorting fills it.
     */
    private suspend fun buildContactUIModels(items: List<SupportContactsModel>): List<SupportContactItem> {
        val result = mutableListOf<SupportContactItem>()
            items.forEach { item ->
                item.contacts?.forEach { contact ->
                    result.add(
                        SupportContactItem(
                            section = item.sectionName?.get(appLanguageProvider.getSelectedLanguage()) ?: "",
                            title = contact.tcsName?.get(appLanguageProvider.getSelectedLanguage()) ?: "",
                            address = "${contact.street}, ${contact.zip}, ${contact.city}",
                            email = contact.email,
                            phone = contact.phone,
                            coord = contact.coord,
                            distanceToUser = null,
                        ),
                    )
                }
            }
        return result
    }

    private fun prepareUIModels() {
        prepareJob?.cancel()
        prepareJob = viewModelScope.launch {
            val items = mutableListOf<SupportContactListItem>().apply {
                // The location is read once, so the null check and the sort use the same value.
                val location = lastLocation
                val models = fetchContactUIModels() ?: return@launch
                if (location == null) {
                    addAll(models)
                } else {
                    addAll(sortByDistance(location, models))
                }
            }
            // An empty result posts nothing, so observers keep the previous list.
            if (items.isEmpty()) return@launch
            // Until the full list is requested, only the first three contacts and a "show all" entry are shown
            if (!contentPrepared) {
                // For example, 10 contacts become the first three (the nearest, when sorted) plus
                // the show-all entry, 4 rows in all. Two contacts become 2 rows plus the show-all
                // entry.
                val temp = items.take(3)
                items.clear()
                items.addAll(temp)
                items.add(ShowAllContactsItem)
            }
            _items.postValue(items)
        }
    }

    private suspend fun sortByDistance(userLocation: Location, list: List<SupportContactItem>): List<SupportContactItem> {
        val comparator = DistanceComparator(location = SimpleLocation(userLocation.latitude, userLocation.longitude))
        return list.sortedWith(comparator)
    }

    /**
     * The location callback and this coroutine can finish in either order, and each rebuilds the
     * list. The list may first appear unsorted and then be sorted once a fix arrives.
     */
    fun prepareContent() {
        viewModelScope.launch {
            updateLocationState()
            val contacts = contactsProvider.fetchContacts()
            Log.e("ContactsViewModel", "Contacts loaded, size: ${contacts.size}")
            this@ContactsViewModel.contacts = contacts
            prepareUIModels()
        }
    }

    fun openSupportUrl() {
        // A non-empty moduleId is used as the number to call. Otherwise
        // SupportContacts.getSupportPhone() supplies it.
        val phone = firebaseConfigManager.moduleId.ifEmpty { SupportContacts.getSupportPhone() }
        intentUtils.callPhone(phone)
    }

    /**
     * With precise permission granted, the location settings open. Otherwise the app settings
     * open, where permission can be granted.
     */
    fun onLocationButtonClick() {
        if (contactsLocationProvider.hasLocationPermission()) {
            intentUtils.openLocationSettings()
        } else {
            intentUtils.openAppSettings()
        }
    }

    /**
     * Email is checked before phone. A value that matches neither, or a null value, does nothing.
     */
    fun onContactValueClick(value: String?) {
        when {
            value == null -> return
            Patterns.EMAIL_ADDRESS.matcher(value).matches() -> {
                intentUtils.sendEmail(value)
            }
            Patterns.PHONE.matcher(value).matches() -> {
                intentUtils.callPhone(value)
            }
        }
    }

    /**
     * Switches to the full list and rebuilds it.
     */
    fun onPermissionGranted() {
        contentPrepared = true
        prepareUIModels()
    }

    fun getItems(): LiveData<List<SupportContactListItem>> {
        return _items
    }

    fun getHasContacts(): LiveData<Boolean> {
        return _hasContacts
    }

    override fun onCleared() {
        super.onCleared()
        contactsLocationProvider.stopTracking(locationCallback)
        applicationStateController.removeListener(appStateObserver)
    }

    // Sorts by distance to the user and stores that distance in kilometres on each item
    class DistanceComparator(private val location: SimpleLocation) : Comparator<SupportContactItem> {

        /**
         * Computes both distances on every comparison and writes them in kilometres to the items.
         * A missing coord counts as 0.0, 0.0. For example, 2500 m is stored as 2.5. Equal
         * distances return 0, and sortedWith keeps such items in their original order.
         */
        override fun compare(a: SupportContactItem, b: SupportContactItem): Int {
            val coordA = a.coord
            val distanceA = SimpleLocation(coordA?.lat ?: 0.0, coordA?.lon ?: 0.0).distanceMeters(location)
            a.distanceToUser = distanceA / 1000f
            val coordB = b.coord
            val distanceB = SimpleLocation(coordB?.lat ?: 0.0, coordB?.lon ?: 0.0).distanceMeters(location)
            b.distanceToUser = distanceB / 1000f
            return distanceA.compareTo(distanceB)
        }
    }
}
