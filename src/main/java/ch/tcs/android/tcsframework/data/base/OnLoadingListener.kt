/*
 * Generic callback that receives a result of type T or a TCSException.
 */
package ch.tcs.android.tcsframework.data.base

import ch.tcs.android.tcsframework.misc.errors.TCSException

interface OnLoadingListener<T> {
  fun onSuccess(result: T)

  fun onError(error: TCSException)
}
