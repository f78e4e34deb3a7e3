/*
 * Receives member card details once they have been loaded elsewhere.
 */
package app.callbacks

import ch.tcs.android.domain.model.membercard.MemberCardInfo

interface MemberCardCallback {

    fun onMemberCardLoaded(memberCardInfo: MemberCardInfo)
}
