/*
 * Resource IDs for one intro page: an image, plus title and description strings.
 */
package ch.tcs.android.domain.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class AppIntroPageModel(
	@DrawableRes
	val imageResId: Int,
	@StringRes
	val pageTitleResId: Int,
	@StringRes
	val pageDescriptionResId: Int
)
