/*
 * Abstract presenter for a MemberCardCallback view; subclasses render card info, which may be
 * null.
 */
package app.menu

import app.callbacks.MemberCardCallback
import app.mvp.BasePresenter
import ch.tcs.android.domain.model.membercard.MemberCardInfo

abstract class MemberCardPresenter : BasePresenter<MemberCardCallback>() {
    abstract fun showMemberCard(memberCardInfo: MemberCardInfo?)
}
