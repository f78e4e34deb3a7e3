package app.contacts.di

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import analytics.AnalyticsSdk
import app.controllers.AppConfigRepository
import app.deviceinfo.DeviceInfoUtils
import app.deviceinfo.EventsApi2
import app.deviceinfo.InstallationIdFetcher
import app.deviceinfo.ServerNamesProvider
import app.notifications.UptimeProvider
import app.push3.PushModule
import app.remoteconfig.FirebaseRemoteConfigRepository
import app.strings2.StringResources
import app.threading.MainThreadDispatcher
import app.tracking3.AnalyticsWrapper
import app.tracking3.FirebaseAnalyticsDelegate
import app.tracking3.FirebaseAnalyticsTracker
import ch.tcs.android.misc.controllers.ApplicationStateController
import ch.tcs.android.tcsframework.base.TCSSDK
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import di.ComponentsProviderModule
import json.GsonJsonConverter
import locale.LanguageProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import support.ContactsProvider
import support.LocationTracker
import java.lang.reflect.Proxy

/** Support contacts from the remote config, listed for a user who refused the location, then called and mailed. */
@RunWith(RobolectricTestRunner::class)
class ContactsViewModelTest {
    private val contactsJson = """[
      {"section_name":{"de":"Schweiz","fr":"Suisse"},"contacts":[
        {"tcs_name":{"de":"TCS Genf"},"email":["geneve@support.example"],"street":"Rue 1","zip":"1200","city":"Genf","phone":"+41 22 000 00 01","coord":{"lat":46.2,"lon":6.1}},
        {"tcs_name":{"de":"TCS Bern"},"email":["bern@support.example"],"street":"Weg 2","zip":"3000","city":"Bern","phone":"+41 31 000 00 02","coord":{"lat":46.9,"lon":7.4}},
        {"tcs_name":{"de":"TCS Zürich"},"email":["zuerich@support.example"],"street":"Gasse 3","zip":"8000","city":"Zürich","phone":"+41 44 000 00 03","coord":{"lat":47.4,"lon":8.5}}]},
      {"section_name":{"de":"Ausland"},"contacts":[
        {"tcs_name":{"de":"Einsatzzentrale"},"email":["abroad@support.example"],"street":"Strasse 4","zip":"1214","city":"Vernier","phone":"+41 58 827 22 20"}]}]"""

    @Test
    fun contactsAreListedAndCalledOrMailed() {
        val app = RuntimeEnvironment.getApplication()
        StringResources.getInstance().init(app)
        TCSSDK.getInstance().init(app)
        PushModule.getInstanceLazy().initialize(app)
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder()
            .setApplicationId("1:1:android:1").setProjectId("standin").setApiKey("AIzaStandInKey0000000000000000000000000").build())
        FirebaseRemoteConfig.getInstance().setRemoteValues(mapOf("tcsContacts" to contactsJson))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        val appState = ApplicationStateController(MainThreadDispatcher())
        val config = AppConfigRepository(appState, UptimeProvider(app),
            FirebaseRemoteConfigRepository(FirebaseRemoteConfig.getInstance()), GsonJsonConverter(Gson()))
        val components = ComponentsProviderModule().provideComponentsProvider()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val deviceInfo = DeviceInfoUtils(app, empty(), PushModule.getInstanceLazy(), components,
            ServerNamesProvider(empty()), empty(), empty(), InstallationIdFetcher())
        val tracker = components.provideTCSAnalyticsComponent().provideTCSAnalyticsTracker()
        val analytics = FirebaseAnalyticsTracker(tracker, FirebaseAnalyticsDelegate(tracker, components, appState,
            AnalyticsWrapper(AnalyticsSdk.getInstance(app)), ServerNamesProvider(empty()), empty()), components)
        val vm = ContactsViewModel(EventsApi2(activity, deviceInfo, config), analytics,
            LocationTracker(activity, TCSSDK.getInstance().getTCSAndroidPermissionManager(), components),
            ContactsProvider(app, GsonJsonConverter(Gson()), config), appState, LanguageProvider(activity), config)
        vm.prepareContent()
        waitFor { vm.getItems().value != null }

        // the location was refused (no permission): no distances, the first three and "show all"
        assertEquals(false, vm.getHasContacts().value)
        val shown = vm.getItems().value!!
        assertEquals(listOf("TCS Genf", "TCS Bern", "TCS Zürich"), shown.filterIsInstance<SupportContactItem>().map { it.title })
        assertEquals(ShowAllContactsItem, shown.last())
        assertEquals("Weg 2, 3000, Bern", (shown[1] as SupportContactItem).address)

        // the list as ContactsActivity shows it: a tap on "show all", then on a contact's phone and mail
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val adapter = SupportContactsAdapter(list, listener = object : SupportContactsAdapter.SupportContactsListener {
            override fun onShowAllClicked() = vm.onPermissionGranted()
            override fun onContactTextClicked(string: String) = vm.onContactValueClick(string)
        })
        list.adapter = adapter
        fun row(position: Int): RecyclerView.ViewHolder {
            (adapter.items as MutableList).apply { clear(); addAll(vm.getItems().value!!) }
            adapter.notifyDataSetChanged()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 20_000)
            return list.findViewHolderForAdapterPosition(position)!!
        }
        fun tapText(view: TextView) = (view.text as Spanned).getSpans(0, view.text.length, ClickableSpan::class.java).single().onClick(view)

        row(3).itemView.performClick()
        waitFor { vm.getItems().value!!.none { it == ShowAllContactsItem } }
        val abroad = row(3) as SupportContactViewHolder
        assertEquals("Ausland", abroad.binding.rscSectionTextView.text.toString())
        abroad.itemView.performClick()
        assertEquals(View.VISIBLE, (row(3) as SupportContactViewHolder).binding.rscDetailsSection.visibility)

        tapText(abroad.binding.rscContact2TextView)
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("+41 58 827 22 20", call.data!!.schemeSpecificPart)
        tapText((row(1) as SupportContactViewHolder).binding.rscContact1TextView)
        var mail: Intent? = null
        waitFor { shadowOf(activity).nextStartedActivity?.also { mail = it } != null }
        assertEquals(Intent.ACTION_SENDTO, mail!!.action)
        assertEquals("bern@support.example", mail!!.data!!.schemeSpecificPart)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private inline fun <reified T> empty(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        when (m.returnType) {
            String::class.java -> ""
            List::class.java -> emptyList<Any>()
            Boolean::class.javaPrimitiveType -> false
            else -> null
        }
    } as T
}
