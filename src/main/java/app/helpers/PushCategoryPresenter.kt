/*
 * Groups push categories by a localized display name and binds their text to views.
 * buildCategories names each item through getCategoryDisplayName, which uses the autobahn code or
 * the canton or car-train line in the current language. It gathers all items sharing a name into
 * one PushCategory and counts those whose id is among the repository's current group ids. The
 * localized helpers read the same currentLanguage string resource: "fr" and "it" pick French and
 * Italian fields, and anything else picks German. splitCityNames and bindCityNames break a
 * localized path section into a from/to pair for display.
 */
package app.helpers

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.resources7.StringResources2
import ch.tcs.android.traffic2020.enum_.PushCategoryType
import ch.tcs.android.traffic2020.model.push.AutobahnPushCategory
import ch.tcs.android.traffic2020.model.push.BasePushCategory
import ch.tcs.android.traffic2020.model.push.CarTrainPushCategory
import ch.tcs.android.traffic2020.model.push.KantonPushCategory
import ch.tcs.android.traffic2020.model.push.PushCategory
import comparators.CategoryNameComparator
import app.push5.PushGroupRepository
import java.util.Collections

class PushCategoryPresenter(
    private val context: Context,
    private val trafficPushManager: PushGroupRepository
) {
    /**
     * The language check ignores case, so "FR" also selects French; the resource is read a second
     * time when the first check fails.
     */
    private fun getLocalizedCarTrainLine(basePushCategory: CarTrainPushCategory): String {
        return if (context.getString(StringResources2.currentLanguage)
                .equals("fr", true)
        ) {
            basePushCategory.lineFR
        } else if (context.getString(StringResources2.currentLanguage)
                .equals("it", true)
        ) {
            basePushCategory.lineIT
        } else {
            basePushCategory.lineDE
        }
    }

    private fun getLocalizedKantonName(basePushCategory: KantonPushCategory): String {
        return if (context.getString(StringResources2.currentLanguage)
                .equals("fr", true)
        ) {
            basePushCategory.kantonNameFR
        } else if (context.getString(StringResources2.currentLanguage)
                .equals("it", true)
        ) {
            basePushCategory.kantonNameIT
        } else {
            basePushCategory.kantonNameDE
        }
    }

    /**
     * If any group is autobahn, the whole list, mixed or not, uses CategoryNameComparator;
     * otherwise names are compared ignoring case. The list is sorted in place.
     */
    private fun sortPushCategories(
        containsAutobahnPushCategories: Boolean,
        categories: MutableList<PushCategory>
    ) {
        if (containsAutobahnPushCategories) {
            categories.sortWith(CategoryNameComparator())
        } else {
            Collections.sort(
                categories
            ) { pushCategory: PushCategory, t1: PushCategory ->
                this.compareKantons(
                    pushCategory,
                    t1
                )
            }
        }
    }

    /**
     * A null name counts as an empty string, so it sorts before any non-empty name.
     */
    private fun compareKantons(first: PushCategory, second: PushCategory): Int {
        val str: String = first.categoryName ?: ""
        return str.compareTo(second.categoryName ?: "", true)
    }

    /**
     * Shows the autobahn string minus its first character, so "A1" becomes "1". Other types hide
     * the view, and a null category leaves the view untouched.
     */
    fun showAutobahnNumber(tvPushImage: TextView, category: BasePushCategory?) {
        if (category != null) {
            if (category is AutobahnPushCategory) {
                tvPushImage.setText(category.autobahn.substring(1))
            } else {
                tvPushImage.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Any other type gets an empty name, which buildCategories then skips.
     */
    fun getCategoryDisplayName(category: BasePushCategory): String {
        return if (category is AutobahnPushCategory) {
            category.autobahn
        } else if (category is KantonPushCategory) {
            this.getLocalizedKantonName(category)
        } else {
            if (category is CarTrainPushCategory) {
                this.getLocalizedCarTrainLine(category)
            } else {
                ""
            }
        }
    }

    /**
     * Because the result is nullable, a null field here makes splitCityNames return null.
     */
    fun localizedPathSection(basePushCategory: BasePushCategory): String? {
        return if (this.context.getString(StringResources2.currentLanguage)
                .equals("fr", true)
        ) {
            basePushCategory.pathSectionFR
        } else if (this.context.getString(StringResources2.currentLanguage)
                .equals("it", true)
        ) {
            basePushCategory.pathSectionIT
        } else {
            basePushCategory.pathSectionDE
        }
    }

    /**
     * Example: inputs A1 (id 5), A1 (id 7) and A2 with group ids {7} give two groups. A1 holds two
     * items with subscribedCount 1, and only the id-7 item gets isSubscribed set. A2 holds one
     * item with a count of 0.
     */
    fun buildCategories(pushCategories: List<BasePushCategory>): List<PushCategory> {
        val subscribedCategories: MutableList<PushCategory> = ArrayList()
        var containsAutobahnPushCategories = false
        val allCategories: MutableList<BasePushCategory> = ArrayList<BasePushCategory>(
            pushCategories
        )
        val currentPushIds: Set<String?> = this.trafficPushManager.getGroupIds()

        // Group categories
        for (j in allCategories.indices) {
            val basePushCategoryToAdd = allCategories.get(j)
            val basePushCategoryName = this.getCategoryDisplayName(basePushCategoryToAdd)

            val indexOfAddedCategory = subscribedCategories
                .indexOfFirst { it.categoryName == basePushCategoryName }
            // Duplicate and empty names are skipped, because the first occurrence of a name
            // already collected all items that share it.
            if ((indexOfAddedCategory == -1) && !basePushCategoryName.isEmpty()) {
                val categorizedPushObject = PushCategory()
                categorizedPushObject.categoryName = basePushCategoryName
                categorizedPushObject.pushCategories = ArrayList()
                // The group's type comes from the first item with that name.
                if (basePushCategoryToAdd is AutobahnPushCategory) {
                    categorizedPushObject.type = PushCategoryType.AUTOBAHN
                    containsAutobahnPushCategories = true
                } else {
                    if (basePushCategoryToAdd is CarTrainPushCategory) {
                        categorizedPushObject.type = PushCategoryType.CAR_TRAIN
                    } else {
                        categorizedPushObject.type = PushCategoryType.KANTON
                    }
                }

                // The scan covers the whole input, including the current item, so every group
                // holds at least one entry; it is quadratic in the input size.
                for (basePushCategory in pushCategories) {
                    val name = this.getCategoryDisplayName(basePushCategory)
                    if (basePushCategoryName == name) {
                        categorizedPushObject.pushCategories?.add(basePushCategory)
                        if (currentPushIds.contains(basePushCategory.categoryId)) {
                            categorizedPushObject.subscribedCount = categorizedPushObject.subscribedCount + 1
                            // The flag is only ever set to true, never cleared, so an input item
                            // that is already true stays true.
                            basePushCategory.isSubscribed = true
                        }
                    }
                }
                subscribedCategories.add(categorizedPushObject)
            }
        }

        this.sortPushCategories(containsAutobahnPushCategories, subscribedCategories)
        return subscribedCategories
    }

    // Splits by the regex separator and drops trailing empty parts
    private fun splitTrimmed(del: String, input: String): Array<String> {
        // Limit 0 keeps trailing empty parts, which the loop then trims, so "Bern-" splits to
        // ["Bern", ""] and returns ["Bern"].
        val result = Regex(del)
            .split(input, 0)
        var i = result.size - 1
        while (i >= 0) {
            if (!result[i].isEmpty()) break
            --i
        }
        // An empty input, or one made only of separators, leaves i at -1 and returns an empty
        // array.
        return if (i >= 0) {
            result.take(i + 1).toTypedArray()
        } else {
            arrayOf()
        }
    }

    // Tries the "<->" separator first and falls back to "-" unless exactly two parts were found
    fun splitCityNames(basePushCategory: BasePushCategory): Array<String>? {
        // "Bern <-> Thun" gives two parts on the first try. "Bern - Thun - Biel" gives one part
        // there, then three on "-". The parts keep their surrounding spaces.
        val section = this.localizedPathSection(basePushCategory) ?: return null
        var split = this.splitTrimmed("<->", section)
        if (split.size != 2) {
            split = this.splitTrimmed("-", section)
        }
        return split
    }

    fun bindCityNames(
        tvFromCity: TextView,
        tvToCity: TextView,
        ivCityConnector: ImageView,
        basePushCategory: BasePushCategory,
    ) {
        val split = this.splitCityNames(basePushCategory)
        if (split != null) {
            // With more than two parts, only the first two are shown; a null split changes no
            // view.
            if (split.size > 1) {
                tvFromCity.text = split[0]
                tvToCity.text = split[1]
                tvToCity.visibility = View.VISIBLE
                ivCityConnector.visibility = View.VISIBLE
            } else {
                // Zero or one part shows the raw section whole, prefixed with "<canton>: " for
                // canton categories, and hides the second city and the connector.
                if (basePushCategory is KantonPushCategory) {
                    tvFromCity.text =
                        this.getLocalizedKantonName(basePushCategory) + ": " + this.localizedPathSection(
                            basePushCategory
                        )
                } else {
                    tvFromCity.text = this.localizedPathSection(basePushCategory)
                }
                tvToCity.visibility = View.GONE
                ivCityConnector.visibility = View.GONE
            }
        }
    }
}
