/*
 * Callback pair that receives an access token, possibly null, or a TCSException.
 */
package ch.tcs.android.tcsframework.components

import ch.tcs.android.tcsframework.misc.errors.TCSException

interface TCSAccessTokenListener {
  fun onSuccess(token: String?)
  fun onError(error: TCSException)
}
