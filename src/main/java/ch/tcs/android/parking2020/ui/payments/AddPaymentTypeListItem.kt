/*
 * Holds one row of the add-payment list: its type, icon, name and optional info text, which is
 * null when absent.
 */
package ch.tcs.android.parking2020.ui.payments

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class AddPaymentTypeListItem(val type: AddPaymentType,
                                  @DrawableRes val icon: Int,
                                  @StringRes val name: Int,
                                  @StringRes val additionalInfo: Int? = null)
