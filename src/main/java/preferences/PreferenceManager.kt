/*
 * Declares how the signed-in person's data is kept: person and portfolios each have save, a
 * nullable get and remove, the emergency settings have getter and setter pairs, and two boolean
 * flags record an earlier login.
 */
package preferences

import ch.tcs.android.tcsframework.domain.model.login.PortfolioInfo
import ch.tcs.android.tcsframework.model.network.TCSAzurePerson

/**
 * What the SDK keeps about the signed-in person between runs: the person, the portfolios, the emergency settings, and
 * whether an old login's data was cleared (so the app can ask the user to sign in again).
 */
interface PreferenceManager {
    fun savePerson(value: TCSAzurePerson)
    /**
     * Nullable, so callers must handle the case where nothing is stored.
     */
    fun getPerson(): TCSAzurePerson?
    fun removePerson()
    fun savePortfolios(value: List<PortfolioInfo>)
    fun getPortfolios(): List<PortfolioInfo>?
    fun removePortfolios()
    fun isUserEmergencyEnabled(): Boolean
    fun setUserEmergencyEnabled(enabled: Boolean)
    fun getUserEmergencyPhone(): String?
    fun setUserEmergencyPhone(phone: String)
    /**
     * The cleared flag has only a setter here; hadLegacyLogin is a separate flag with its own
     * getter and setter.
     */
    fun setLegacyUserDataCleared(cleared: Boolean)
    fun hadLegacyLogin(): Boolean
    fun setHadLegacyLogin(hadLegacyLogin: Boolean)
}
