/*
 * Declares the app's stored settings as writes paired with reads: each set or save has a matching
 * get or is, and clearMemberCardInfo pairs with saveMemberCardInfo. Some calls stand alone. The
 * custom modules order version is written as an Int, but only its presence can be read back. No
 * read is declared for the saved emergency phone, and no setter for isFirstAppLaunch.
 */
package app.contracts

import app.dialog3.ModulesOrderChoice
import ch.tcs.android.domain.model.membercard.MemberCardInfo

/**
 * The app's own settings: module order choice, first launch, emergency phone, member card and
 * login history.
 */
interface CommonPreferenceManager {
    fun hasCustomModulesOrderVersion(): Boolean

    fun setCustomModulesOrderVersion(version: Int)

    fun getModulesOrderUserChoice(): ModulesOrderChoice?

    fun setModulesOrderUserChoice(choice: ModulesOrderChoice)

    fun isFirstAppLaunch(): Boolean

    /**
     * Takes no argument, so through this interface the flag can only be set, never reset.
     */
    fun setEmergencyScreenVisited()

    fun isEmergencyScreenVisited(): Boolean

    fun saveEmergencyUserPhone(userPhone: String)

    fun saveMemberCardInfo(memberCardInfo: MemberCardInfo)

    fun clearMemberCardInfo()

    fun getMemberCardInfo(): MemberCardInfo?

    fun setLastUserForceLogoutDates(set: Set<String>)

    fun getLastUserForceLogoutDates(): Set<String>

    fun setLastSuccessZalnoVik(set: Set<String>)

    fun getLastSuccessZalnoVik(): Set<String>

    fun setPreviewBannerClosed(isClosed: Boolean)

    fun isPreviewBannerClosed(): Boolean
}
