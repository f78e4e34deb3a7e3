/*
 * Passes member card info to the view only when it carries a personal reference, and records
 * closing in analytics.
 */
package account

import ch.tcs.android.domain.model.membercard.MemberCardInfo
import app.tracking3.AnalyticsManager

class MemberCardPresenter(private val analyticsTracker: AnalyticsManager): app.menu.MemberCardPresenter() {

    override fun showMemberCard(memberCardInfo: MemberCardInfo?) {
        if (memberCardInfo?.personalReference != null) {
            getView()?.onMemberCardLoaded(memberCardInfo)
        }
    }

    override fun onDestroy() {
        analyticsTracker.trackMemberCardClosed()
    }
}
