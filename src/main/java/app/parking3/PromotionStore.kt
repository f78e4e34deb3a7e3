/*
 * Promotion storage with behaviour inherited entirely from ResettableList.
 */
package app.parking3

import ch.tcs.android.parking2020.data.network.response.Promotion

class PromotionStore : ResettableList<Promotion>()
