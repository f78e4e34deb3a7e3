/*
 * Loads push categories of one type, flattens them into category and subcategory rows for display,
 * and turns row clicks into subscribe, unsubscribe or subcategory navigation. initFromArgs must
 * run first, since it sets the lateinit type read by loadPushCategories and openSubcategories.
 * Repository results reach onCategoriesResult, which stores them in categories and calls
 * filterCategories. filterCategories rebuilds itemsLiveData from categories, the search query and
 * the preference.
 */
package app.injection3

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ch.tcs.android.traffic2020.enum_.PushCategoryType
import ch.tcs.android.traffic2020.model.push.BasePushCategory
import ch.tcs.android.traffic2020.model.push.PushCategory

import app.data.repository.PushCategoryRepository
import app.helpers.PushCategoryPresenter
import menu.MainMenuView
import app.preferences2.PreferenceBase
import app.push5.PushGroupRepository
import app.resource.Resource
import app.ui.dialogs.AlertDialogController

import kotlinx.coroutines.launch

class PushCategoryViewModel(
  private val repository: PushCategoryRepository,
  private val navigator: MainMenuView,
  private val dialogHelper: AlertDialogController,
  private val trafficPushPreferenceManager: PreferenceBase,
  private val pushManager: PushGroupRepository,
  private val pushDataUtils: PushCategoryPresenter

) : ViewModel() {

  private lateinit var type: PushCategoryType
  private var selectedCategory: PushCategory? = null
  /**
   * Holds the last successful result, or only the argument category after showSelectedCategory;
   * filterCategories does nothing while it is null.
   */
  private var categories: List<PushCategory>? = null
  private val categoriesLiveData = MutableLiveData<List<PushCategory>>()
  private val itemsLiveData = MutableLiveData<List<PushCategoryListItem>>()
  var searchQuery = ""

  fun getItems(): LiveData<List<PushCategoryListItem>> {
    return itemsLiveData
  }

  fun getPreferenceManager2() = trafficPushPreferenceManager

  /**
   * Collects the digits from the second character up to the first non-digit: "A12 x" gives "12"
   * and "A1B2" gives "1", while "AB", null or a one-character name give an empty string.
   */
  private fun leadingDigits(name: String?): String {
    var res = ""

    if (name == null || name.length <= 1) {
      return res
    }

    for (ch in name.substring(1).toCharArray()) {
      if (!ch.isDigit()) {
        break
      }

      res += ch

    }

    return res
  }

  /**
   * Other statuses are ignored. Success with null data sets categories to null, so no rows are
   * rebuilt, though categoriesLiveData still gets an empty list; an error without a message shows
   * nothing.
   */
  private fun onCategoriesResult(resource: Resource<List<PushCategory>>) {

    when (resource.status) {
      Resource.Status.SUCCESS -> {
        categories = resource.data
        filterCategories()
        categoriesLiveData.value = resource.data ?: emptyList()
      }
      Resource.Status.ERROR -> {
        resource.error?.message?.let {
          dialogHelper.showMessageDialog(it)
        }
      }
      else -> {
      }
    }
  }

  private fun openSubcategories(category: PushCategory) {
    navigator.showSubcategories(type, category)
  }

  private fun subscribeCategory(category: BasePushCategory) {
    navigator.subscribe(category)
  }

  private fun unsubscribeCategory(category: BasePushCategory) {
    navigator.unsubscribe(category)
  }

  /**
   * A null category does nothing, and forceSubscribtion set to true unsubscribes whatever the
   * current flag.
   */
  fun onBaseCategoryClicked(category: BasePushCategory?, forceSubscribtion: Boolean = false) {
    Log.i(PushCategoryViewModel::class.java.simpleName, "onBaselClicked() $category")

    category?.let {
      if (it.isSubscribed || forceSubscribtion) {
        unsubscribeCategory(it)
      } else {
        subscribeCategory(it)
      }
    }
  }

  /**
   * More than one subcategory opens the subcategory screen; exactly one is toggled directly.
   */
  fun onCategoryClicked(category: PushCategory?) {

    category?.let {
      if ((it.pushCategories?.size ?: 0) > 1) {
        openSubcategories(it)
      } else {
        val first = it.pushCategories?.firstOrNull()
        if (first?.isSubscribed == true) {
          // With a null or empty subcategory list, the click does nothing.
          unsubscribeCategory(first)
        } else if (first != null) {
          subscribeCategory(first)
        }
      }
    }
  }

  fun onItemClicked(item: PushCategoryListItem?) {
    item?.let {
      when (it) {
        is PushCategoryListItem.CategoryListItem -> onCategoryClicked(it.category)
        is PushCategoryListItem.SubCategoryListItem -> onBaseCategoryClicked(
          it.basel
        )
      }
    }
  }

  /**
   * preferScheduled defaults to the preference value. Top-level category rows are added only while
   * forceSubscribtion is false, so with it set the list holds subcategory rows alone.
   */
  fun filterCategories(
    q: String? = this.searchQuery,
    preferScheduled: Boolean = this.trafficPushPreferenceManager.prefers_showSubscribedCategoryOnly(),
    forceSubscribtion: Boolean = false
  ) {
    categories?.let {
      val fc = ArrayList<PushCategoryListItem>()

      for (c in it) {

        // With no query and no forcing, only category rows are added. Otherwise a category row
        // needs its name to contain the query ignoring case, and each subcategory is matched
        // separately.
        if (q.isNullOrEmpty() && !forceSubscribtion) {
          if (preferScheduled) {
            if (c.subscribedCount > 0) {
              fc.add(PushCategoryListItem.CategoryListItem(c, false))
            }
          } else {
            fc.add(PushCategoryListItem.CategoryListItem(c, false))
          }
        } else {
          val categoryName = c.categoryName ?: ""

          if (preferScheduled) {
            if (categoryName.contains(q ?: "", ignoreCase = true) && !forceSubscribtion) {
              if (c.subscribedCount > 0) {
                fc.add(PushCategoryListItem.CategoryListItem(c, false))
              }
            }
          } else {
            if (categoryName.contains(q ?: "", ignoreCase = true) && !forceSubscribtion) {
              fc.add(PushCategoryListItem.CategoryListItem(c, false))
            }
          }

          if (c.pushCategories != null) {
            for (sc: BasePushCategory in c.pushCategories!!) {
              // found keeps a subcategory to one row when several of its split names match the
              // query.
              var found = false

              val localizedCategoryName = pushDataUtils.splitCityNames(sc)
              if (localizedCategoryName != null) {
                for (name in localizedCategoryName) {
                  // A null or empty query matches every name, so under forceSubscribtion each
                  // subcategory gets a row, or each subscribed one when preferScheduled is set.
                  if (!found && name.contains(q ?: "", ignoreCase = true)) {

                    if (preferScheduled) {
                      if (sc.isSubscribed) {
                        fc.add(PushCategoryListItem.SubCategoryListItem(c, sc))
                        found = true
                      }
                    } else {
                      fc.add(PushCategoryListItem.SubCategoryListItem(c, sc))
                      found = true
                    }
                  }
                }
              }
            }
          }
        }
      }

      // mark the first category of each group (same digits after the first character) as group header
      var lastGroup = ""

      for (item in fc) {
        if (item is PushCategoryListItem.CategoryListItem) {
          if (leadingDigits(item.category?.categoryName) != lastGroup) {
            lastGroup = leadingDigits(item.category?.categoryName)
            item.groupHead = true
          } else {
            item.groupHead = false
          }
        }
      }

      itemsLiveData.value = fc
    }
  }

  /**
   * Replaces the loaded list with the argument category, so later filterCategories calls also see
   * only that category.
   */
  fun showSelectedCategory() {
    selectedCategory?.let {
      categories = listOf(it)

      filterCategories(
          forceSubscribtion = true
      )
    }
  }

  fun initFromArgs(args: PushCategoryFragmentArgs) {
    type = args.type
    selectedCategory = args.pushCategory
  }

  fun loadPushCategories() {

    viewModelScope.launch {
      pushManager.resetState()

      // AUTOBAHN and CAR_TRAIN have their own requests, and every other type loads the canton
      // categories; collect handles each emission until the flow completes.
      when (type) {
        PushCategoryType.AUTOBAHN ->
          repository.getAutobahnPushCategories()
            .collect { onCategoriesResult(it) }
        PushCategoryType.CAR_TRAIN ->
          repository.getCarTrainPushCategories()
            .collect { onCategoriesResult(it) }
        else ->
          repository.getKantonPushCategories()
            .collect { onCategoriesResult(it) }
      }
    }
  }

}
