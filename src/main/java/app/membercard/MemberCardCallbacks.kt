/*
 * Declares success, error and MemberCardInfo listener registration plus a refresh trigger for
 * member card data.
 */
package app.membercard

import ch.tcs.android.domain.model.membercard.MemberCardInfo

interface MemberCardCallbacks {

    fun setOnSuccessCallback(listener: () -> Unit)

    fun setOnErrorCallback(listener: () -> Unit)

    fun refresh()

    fun setMemberCardCallback(callback: (MemberCardInfo) -> Unit)
}
