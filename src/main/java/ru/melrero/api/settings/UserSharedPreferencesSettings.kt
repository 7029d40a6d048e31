/*
 * Keeps the user's profile choices in Android SharedPreferences, one key per value, with all key
 * strings held in the companion object. Booleans are stored directly, the location is serialized
 * by class, and the set-valued settings go through private helpers that build a Gson TypeToken
 * from a reified generic so the element type reaches the serializer. The account type is split
 * across three keys that its getter puts back together. Every write ends with apply(), which
 * updates the in-memory preferences at once and writes to disk in the background.
 */
package ru.melrero.api.settings

import android.content.SharedPreferences
import com.google.gson.reflect.TypeToken
import common.library.serialization.core.SerializationProvider
import common.library.serialization.core.deserialize
import common.library.serialization.core.serialize
import java.lang.reflect.Type
import kotlinx.collections.immutable.PersistentSet
import ru.melrero.domain.AccountType
import ru.melrero.domain.Category
import ru.melrero.domain.HelpType
import ru.melrero.domain.OrganizationStatus
import ru.melrero.domain.common.Location
import ru.melrero.domain.common.organizer.OrganizerId

internal class UserSharedPreferencesSettings(
    private val preferences : SharedPreferences,
    private val serializationProvider: SerializationProvider
) : UserSettings {

    override var settlementLocations: Location?
        get() = serializationProvider.deserializer.deserialize(Location::class, preferences.getString(settlement, ""))
        set(value) = with(preferences.edit()){
            putString(settlement, serializationProvider.serializer.serialize(Location::class, value))
            apply()
        }

    // Stored organization type codes: 1 - legal organization, 2 - physic organization, 3 - physic person.
    override var accountType: AccountType
        get() {
            // A missing key defaults to 3, so an account that was never saved reads as Physic
            // without looking up an id or status.
            val type = preferences.getInt(organizationType, 3)
            if (type == 3) return AccountType.Physic

            // Each of these reads falls back to -1 when its key is absent.
            val organizerId = preferences.getLong(organizationId, -1)
            val statusCode = preferences.getLong(organizationStatus, -1)

            // Any code other than VALID's becomes DRAFT, including the -1 fallback.
            val status = when(statusCode) {
                OrganizationStatus.VALID.code -> OrganizationStatus.VALID
                OrganizationStatus.DRAFT.code -> OrganizationStatus.DRAFT
                else -> OrganizationStatus.DRAFT
            }

            // Any stored type other than 1 or 3 (normally 2) yields PhysicOrganization.
            return if (type == 1) {
                AccountType.LegalOrganization(
                    organizerId = OrganizerId.restore(organizerId),
                    organizationStatus = status
                )
            } else {
                AccountType.PhysicOrganization(
                    organizerId = OrganizerId.restore(organizerId),
                    organizationStatus = status
                )
            }
        }
        set(value) {
            when(value){
                // Removing the id and status keeps no old organization data behind after switching
                // to a personal account.
                AccountType.Physic -> {
                    with(preferences.edit()){
                        putInt(organizationType, 3)
                        remove(organizationId)
                        remove(organizationStatus)
                        apply()
                    }
                }
                is AccountType.LegalOrganization -> {
                    with(preferences.edit()){
                        putInt(organizationType, 1)
                        // The id is stored as the long from unwrap, and the getter turns it back
                        // into an id with OrganizerId.restore.
                        putLong(organizationId, value.organizerId.unwrap())
                        putLong(organizationStatus, value.organizationStatus.code)
                        apply()
                    }
                }
                is AccountType.PhysicOrganization -> {
                    with(preferences.edit()){
                        putInt(organizationType, 2)
                        putLong(organizationId, value.organizerId.unwrap())
                        putLong(organizationStatus, value.organizationStatus.code)
                        apply()
                    }
                }
            }
        }

    /**
     * The key constants share names with these properties, so each key is written with the class
     * name in front; a bare name here would refer to the property itself.
     */
    override var categories: PersistentSet<Category>?
        get() = preferences
            .getString(UserSharedPreferencesSettings.categories, "")
            ._deserialize<PersistentSet<Category>>()
        set(values) = with(preferences.edit()) {
            // Callers must not assign null, because the !! throws before anything is written.
            putString(UserSharedPreferencesSettings.categories, values!!._serialize())
            apply()
        }

    override var helpTypes: PersistentSet<HelpType>?
        get() = preferences
            .getString(UserSharedPreferencesSettings.helpTypes, "")
            ._deserialize<PersistentSet<HelpType>>()
        set(values) = with(preferences.edit()) {
            putString(UserSharedPreferencesSettings.helpTypes, values!!._serialize())
            apply()
        }

    override var hasMedicalHistory: Boolean
        get() = preferences.getBoolean(UserSharedPreferencesSettings.hasMedicalHistory, false)
        set(value) = with(preferences.edit()) {
            putBoolean(UserSharedPreferencesSettings.hasMedicalHistory, value)
            apply()
        }

    override var hasDriverLicence: Boolean
        get() = preferences.getBoolean(UserSharedPreferencesSettings.hasDriverLicence, false)
        set(value) = with(preferences.edit()) {
            putBoolean(UserSharedPreferencesSettings.hasDriverLicence, value)
            apply()
        }

    override var onboardingSources: PersistentSet<Any>?
        get() = preferences
            .getString(UserSharedPreferencesSettings.onboardingSources, "")
            ._deserialize<PersistentSet<Any>>()
        set(values) = with(preferences.edit()) {
            putString(UserSharedPreferencesSettings.onboardingSources, values!!._serialize())
            apply()
        }

    /**
     * Only the preference choices are removed; the location and the three account keys stay
     * stored.
     */
    override fun clearSettings() = with(preferences.edit()) {
        remove(UserSharedPreferencesSettings.helpTypes)
        remove(UserSharedPreferencesSettings.categories)
        remove(UserSharedPreferencesSettings.hasMedicalHistory)
        remove(UserSharedPreferencesSettings.hasDriverLicence)
        remove(UserSharedPreferencesSettings.onboardingSources)
        apply()
    }

    /**
     * The anonymous subclass keeps the full generic type, for example PersistentSet<Category>,
     * which a plain class literal would lose to erasure.
     */
    private inline fun <reified T> _typeOf(): Type = object : TypeToken<T>() {}.type

    /**
     * If the serializer returns null, the !! throws.
     */
    private inline fun <reified Param : Any> Param._serialize(): String =
        serializationProvider.serializer.serialize(_typeOf<Param>(), this)!!

    /**
     * The safe cast returns null when the result is not of the requested class, but it checks only
     * the outer class, not the element type.
     */
    private inline fun <reified Param> String?._deserialize() =
        serializationProvider.deserializer.deserialize(_typeOf<Param>(), this) as? Param

    companion object {
        private const val settlement = "settlement"
        private const val organizationType = "organizationType"
        /**
         * This constant's stored string, organizationStatusCode, differs from its name. Changing
         * any string in this block leaves values saved under the old key unread.
         */
        private const val organizationStatus = "organizationStatusCode"
        private const val organizationId = "organizationId"
        private const val helpTypes = "helpTypes"
        private const val categories = "categories"
        private const val hasMedicalHistory = "hasMedicalHistory"
        private const val hasDriverLicence = "hasDriverLicence"
        private const val onboardingSources = "onboardingSources"
    }
}
