/*
 * Stores app-wide user flags and small records in SharedPreferences through the helpers of
 * BaseSharedPreferencesStore, implementing CommonPreferenceManager. Enum choices are kept as
 * ordinals, the member card as JSON produced by JsonConverter, and date collections as string
 * sets. Integers read as -1 when absent, which the modules-order methods treat as not set. Every
 * write commits at once.
 */
package app.preferences

import android.content.SharedPreferences
import app.contracts.CommonPreferenceManager
import app.dialog3.ModulesOrderChoice
import ch.tcs.android.domain.model.membercard.MemberCardInfo
import com.google.gson.reflect.TypeToken
import json.JsonConverter

class AppPreferences(
    sharedPreferences: SharedPreferences,
    private val objectToStringConverter: JsonConverter
) : BaseSharedPreferencesStore(sharedPreferences), CommonPreferenceManager {

    companion object {
        private const val IS_FIRST_APP_LAUNCH_KEY = "IS_FIRST_APP_LAUNCH_KEY1"
        private const val EMERGENCY_USER_PHONE_KEY = "EMERGENCY_USER_PHONE_KEY"
        private const val LAST_USER_FORCE_LOGOUT_DATES = "LAST_USER_FORCE_LOGOUT_DATES"
        private const val EMERGENCY_SCREEN_VISIT_KEY = "EMERGENCY_SCREEN_VISIT_KEY"
        private const val MEMBER_CARD_INFO_KEY = "MEMBER_CARD_INFO_KEY"
        private const val LAST_SUCCESS_LOGIN_DATES = "LAST_SUCCESS_LOGIN_DATES"
        private const val MODULES_ORDER_USER_CHOICE = "modules_order_user_choice"
        private const val PREVIEW_BANNER_CLOSED = "preview_banner_closed"
        private const val CUSTOM_MODULES_VERSION = "custom_modules_order_version"
    }

    override fun hasCustomModulesOrderVersion(): Boolean {
        // -1 is getInt's default for a missing key, so a stored version of -1 also reads as
        // absent.
        return getCustomModulesOrderVersion() != -1
    }

    fun getCustomModulesOrderVersion(): Int {
        return getInt(CUSTOM_MODULES_VERSION)
    }

    override fun setCustomModulesOrderVersion(version: Int) {
        putInt(CUSTOM_MODULES_VERSION, version)
    }

    override fun getModulesOrderUserChoice(): ModulesOrderChoice? {
        // Maps the stored ordinal back to a choice; -1 (nothing stored) or any ordinal outside
        // these four gives null. Reordering the enum's constants would change the meaning of
        // values already stored.
        return when (getInt(MODULES_ORDER_USER_CHOICE)) {
            ModulesOrderChoice.USE_SUGGESTED.ordinal -> ModulesOrderChoice.USE_SUGGESTED
            ModulesOrderChoice.KEEP_EXISTING.ordinal -> ModulesOrderChoice.KEEP_EXISTING
            ModulesOrderChoice.SHOW_DEMO.ordinal -> ModulesOrderChoice.SHOW_DEMO
            ModulesOrderChoice.GOT_IT.ordinal -> ModulesOrderChoice.GOT_IT
            else -> null
        }
    }

    override fun setModulesOrderUserChoice(choice: ModulesOrderChoice) {
        // Stored as the ordinal, so it depends on the enum's declaration order staying the same.
        putInt(MODULES_ORDER_USER_CHOICE, choice.ordinal)
    }

    override fun isFirstAppLaunch(): Boolean {
        // Read-then-clear: the first call returns true and writes false, so every later call
        // returns false; merely checking the flag consumes it.
        val result = getBooleanWithDefault(IS_FIRST_APP_LAUNCH_KEY, true)
        putBoolean(IS_FIRST_APP_LAUNCH_KEY, false)
        return result
    }

    override fun setEmergencyScreenVisited() {
        putBoolean(EMERGENCY_SCREEN_VISIT_KEY, true)
    }

    override fun isEmergencyScreenVisited(): Boolean {
        return getBooleanWithDefault(EMERGENCY_SCREEN_VISIT_KEY, false)
    }

    override fun saveEmergencyUserPhone(userPhone: String) {
        putString(EMERGENCY_USER_PHONE_KEY, userPhone)
    }

    override fun saveMemberCardInfo(memberCardInfo: MemberCardInfo) {
        // Saved as JSON so getMemberCardInfo can rebuild it with the same converter.
        putString(MEMBER_CARD_INFO_KEY, objectToStringConverter.toJson(memberCardInfo))
    }

    override fun clearMemberCardInfo() {
        remove(MEMBER_CARD_INFO_KEY)
    }

    override fun getMemberCardInfo(): MemberCardInfo? {
        val memberCardMark = MEMBER_CARD_INFO_KEY
        // When nothing is stored, the empty-string default still reaches the converter, so the
        // result in that case depends on JsonConverter.fromType.
        val jsonMemberCardInfo = getStringWithDefault(memberCardMark, "")
        // The anonymous TypeToken captures the full target type for the Gson-based conversion.
        val typeToken = object : TypeToken<MemberCardInfo>() {}.type
        return jsonMemberCardInfo?.let { objectToStringConverter.fromType(it, typeToken) }
    }

    override fun setLastUserForceLogoutDates(set: Set<String>) {
        // Replaces any previously stored set as a whole.
        putStringSet(LAST_USER_FORCE_LOGOUT_DATES, set)
    }

    override fun getLastUserForceLogoutDates(): Set<String> {
        // Returns an empty set when nothing has been stored.
        return getStringSet(LAST_USER_FORCE_LOGOUT_DATES)
    }

    override fun setLastSuccessZalnoVik(set: Set<String>) {
        // Stored under the LAST_SUCCESS_LOGIN_DATES key, replacing any previous set.
        putStringSet(LAST_SUCCESS_LOGIN_DATES, set)
    }

    override fun getLastSuccessZalnoVik(): Set<String> {
        return getStringSet(LAST_SUCCESS_LOGIN_DATES)
    }

    override fun setPreviewBannerClosed(isClosed: Boolean) {
        putBoolean(PREVIEW_BANNER_CLOSED, isClosed)
    }

    override fun isPreviewBannerClosed(): Boolean {
        // Defaults to false, so the banner counts as open until it is closed explicitly.
        return getBooleanWithDefault(PREVIEW_BANNER_CLOSED, false)
    }
}
