/*
 * View model for the parking settings menu. prepareContent publishes a fixed five-entry list
 * through items, and the adapter renders it. Taps come back to onItemSelected, which maps each
 * entry type either to a navigator call or to a navigation action. The two link methods open
 * remote-config URLs only when the device is online, and setupTutorial passes views on to the
 * tutorial helper.
 */
package app.parking.di

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ch.tcs.android.tcsframework.misc.network.NetworkStateUtil
import app.parking3.RemoteConfigUrls
import app.parking.map2.ParkingDemoTutorial
import app.parking.map2.ToastMessenger
import app.navigation.ParkingNavigator
import app.resources7.StringResources2
import app.strings2.StringResources

class ParkingSettingsViewModel
constructor(
  private val stringsProvider: StringResources,
  private val navigator: ParkingNavigator,
  private val firebaseConfigUrlsProvider: RemoteConfigUrls,
  private val networkStateUtil: NetworkStateUtil,
  private val toastUtils: ToastMessenger,
  private val tutorialHelper: ParkingDemoTutorial,
) : ViewModel() {
  // Kept private and mutable; outside code sees it only through the read-only items property.
  private val itemsLiveData: MutableLiveData<List<MenuItem>> = MutableLiveData()

  fun openPrimaryLink() {
    // When offline, a short toast is shown instead. When online but no FAQ URL is configured,
    // nothing happens and no message appears.
    if (this.networkStateUtil.isNetConnected()) {
      val url = this.firebaseConfigUrlsProvider.getFaqUrl()
      if (url != null) {
        this.navigator.openLink(url)
      }
    } else {
      this.toastUtils.showToast(StringResources2.NoInternetConnectionMessageShort)
    }
  }

  fun openSecondaryLink() {
    if (this.networkStateUtil.isNetConnected()) {
      // Same flow as openPrimaryLink, using the terms-of-service URL.
      val url = this.firebaseConfigUrlsProvider.getTosUrl()
      if (url != null) {
        this.navigator.openLink(url)
      }
    } else {
      this.toastUtils.showToast(StringResources2.NoInternetConnectionMessageShort)
    }
  }

  val items: LiveData<List<MenuItem>>
    get() = this.itemsLiveData

  fun prepareContent() {
    // setValue must run on the main thread. List order is display order. Titles are looked up at
    // call time, so calling this again picks up current strings.
    this.itemsLiveData.setValue(
      listOf(
        ParkingSettingsViewModel.MenuItem(
          this.stringsProvider.getString(StringResources2.ParkingListTitle),
          ParkingSettingsViewModel.MenuItemType.PARKINGS_LIST,
        ),
        ParkingSettingsViewModel.MenuItem(
          this.stringsProvider.getString(StringResources2.ParkingCarListTitle),
          ParkingSettingsViewModel.MenuItemType.CARS_LIST,
        ),
        ParkingSettingsViewModel.MenuItem(
          this.stringsProvider.getString(StringResources2.PaymentMethods),
          ParkingSettingsViewModel.MenuItemType.PAYMENTS_LIST,
        ),
        ParkingSettingsViewModel.MenuItem(
          this.stringsProvider.getString(StringResources2.ParkingPromoTitle),
          ParkingSettingsViewModel.MenuItemType.CREDIT,
        ),
        ParkingSettingsViewModel.MenuItem(
          this.stringsProvider.getString(StringResources2.ParkingUserSettings),
          ParkingSettingsViewModel.MenuItemType.USER_SETTINGS,
        ),
      )
    )
  }

  /** Opens the screen that belongs to the selected menu entry. */
  fun onItemSelected(item: MenuItem?) {
    // A null item yields a null type and falls to the empty branch. The when covers every enum
    // value, so adding a type needs a new branch here.
    when (item?.type) {
      ParkingSettingsViewModel.MenuItemType.PARKINGS_LIST -> this.navigator.navigate(ParkingSettingsDirections.actionToParkingHistory)
      ParkingSettingsViewModel.MenuItemType.CARS_LIST -> this.navigator.openParkingSettings()
      ParkingSettingsViewModel.MenuItemType.PAYMENTS_LIST -> this.navigator.openPaymentsList()
      ParkingSettingsViewModel.MenuItemType.CREDIT -> this.navigator.openCreditInput()
      ParkingSettingsViewModel.MenuItemType.USER_SETTINGS -> this.navigator.navigate(ParkingSettingsDirections.actionToParkingUserSettings)
      null -> {}
    }
  }

  fun setupTutorial(historyView: View, faqView: View) {
    this.tutorialHelper.showSettingsTutorial(historyView, faqView)
  }

  enum class MenuItemType {
    PARKINGS_LIST,
    CARS_LIST,
    PAYMENTS_LIST,
    CREDIT,
    USER_SETTINGS,
  }

  class MenuItem
  // The internal constructor limits creating entries to this module.
  internal constructor(val title: String, val type: ParkingSettingsViewModel.MenuItemType)
}
