/*
 * Stores the user's settings in SharedPreferences as the UserSettings implementation. The location
 * and the category, help-type and onboarding sets are kept as JSON strings made by one Gson
 * provider with the project's adapters. The account type is split across three primitive keys and
 * rebuilt on read, and the two flags are plain booleans. Every setter writes through the androidx
 * edit extension, which applies the changes asynchronously by default. clearSettings leaves the
 * account-type keys in place.
 */
package ru.melrero.api.settings

import android.content.SharedPreferences

import androidx.core.content.edit

import com.google.gson.reflect.TypeToken

import common.library.serialization.core.deserialize
import common.library.serialization.core.serialize
import common.library.serialization.gson.GsonSerializationProvider
import common.library.serialization.gson.adapter.registerOrderedPersistentSet
import common.library.serialization.gson.adapter.registerPersistentList
import common.library.serialization.gson.adapter.registerStringable
import common.library.serialization.gson.adapter.registerUUID
import common.library.serialization.gson.adapter.registerUri

import java.lang.reflect.Type

import kotlinx.collections.immutable.PersistentSet

import ru.melrero.api.events.adapters.EventAdapter
import ru.melrero.api.global.registerGlobalAdapters
import ru.melrero.api.organization.registerOrganizationAdapters
import ru.melrero.api.overview.registerOverviewAdapters
import ru.melrero.api.profile.registerProfileAdapters
import ru.melrero.api.targeted_help.registerTargetedHelpAdapters
import ru.melrero.api.vacancy.registerVacancyAdapters
import ru.melrero.domain.AccountType
import ru.melrero.domain.Category
import ru.melrero.domain.HelpType
import ru.melrero.domain.OrganizationStatus
import ru.melrero.domain.common.Location
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.events.EventDetails

class UserMockSettings(
    private val preferences: SharedPreferences
) : UserSettings {

    /**
     * Built once per instance and shared by all properties and the reified helpers; the
     * persistent-collection adapters are what let the stored sets come back as PersistentSet.
     */
    private val serializationProvider = GsonSerializationProvider.build {
        it
            .registerPersistentList()
            .registerOrderedPersistentSet()
            .registerUri()
            .registerStringable()
            .registerUUID()
            .registerGlobalAdapters()
            .registerOverviewAdapters()
            .registerProfileAdapters()
            .registerOrganizationAdapters()
            .registerVacancyAdapters()
            .registerTypeAdapter(EventDetails::class.java, EventAdapter)
            .registerTargetedHelpAdapters()
    }

    /**
     * A missing key reaches the deserializer as an empty string, so what an unset location reads
     * as depends on the deserializer.
     */
    override var settlementLocations: Location?
        get() = serializationProvider.deserializer.deserialize(
        Location::class,
        preferences.getString(settlementLocation, "")
    )

        set(location) {
        preferences.edit {
            putString(settlementLocation, serializationProvider.serializer.serialize(Location::class, location))
        }
    }

    // Коды типа аккаунта: 1 — юридическое лицо, 2 — организатор-физлицо, 3 — физическое лицо.
    override var accountType: AccountType
        get() {
        // The default of 3 means a user with no stored type reads as Physic, and the id and status
        // keys are then never consulted.
        val userType = preferences.getInt(organizationType, 3)
        if (userType == 3) {
            return AccountType.Physic
        }

        // Both default to -1 when the keys are absent.
        val organizerId = preferences.getLong(organizationId, -1)
        val statusCode = preferences.getLong(organizationStatus, -1)
        // Only a stored code equal to VALID.code gives VALID, and every other value gives DRAFT,
        // including -1 and unknown codes such as 7.
        val status =
            statusCode.takeIf {
                it == OrganizationStatus.VALID.code
            }?.let { OrganizationStatus.VALID }
                ?: statusCode
                    .takeIf {
                        it == OrganizationStatus.DRAFT.code
                    }
                    ?.let { OrganizationStatus.DRAFT }
                ?: OrganizationStatus.DRAFT

        // Any stored type other than 1 and 3, normally 2, falls through to PhysicOrganization.
        if (userType == 1) {
            return AccountType.LegalOrganization(OrganizerId.restore(organizerId), status)
        }
        // If the id key is missing, -1 is passed to OrganizerId.restore unchanged.
        return AccountType.PhysicOrganization(OrganizerId.restore(organizerId), status)
    }

        set(accountType) {
        // Each branch writes all of its keys in a single edit, so the getter never sees a type
        // code paired with another branch's id or status.
        when (accountType) {
            is AccountType.LegalOrganization -> preferences.edit {
                putInt(organizationType, 1)
                putLong(organizationId, accountType.organizerId.unwrap())
                putLong(organizationStatus, accountType.organizationStatus.code)
            }
            is AccountType.PhysicOrganization -> preferences.edit {
                putInt(organizationType, 2)
                putLong(organizationId, accountType.organizerId.unwrap())
                putLong(organizationStatus, accountType.organizationStatus.code)
            }
            // Dropping the id and status stops values from a former organization from lingering
            // once the user is a private person.
            AccountType.Physic -> preferences.edit {
                putInt(organizationType, 3)
                this.remove(organizationId)
                this.remove(organizationStatus)
            }
        }
    }

    /**
     * Read through the reified helper, so the TypeToken carries the full PersistentSet<Category>
     * type to Gson.
     */
    override var categories: PersistentSet<Category>?
        get() = preferences
        .getString(Companion.categories, "")
        .deserialize()

        set(categories) {
        preferences.edit {
            // Assigning null throws at the !! before anything is written, and the same holds for
            // the other set properties.
            putString(Companion.categories, categories!!.serialize())
        }
    }

    override var helpTypes: PersistentSet<HelpType>?
        get() = preferences.getString(Companion.helpTypes, "")
        .deserialize()

        set(helpTypes) {
        preferences.edit {
            putString(Companion.helpTypes, helpTypes!!.serialize())
        }
    }

    override var hasMedicalHistory: Boolean
        get() = preferences.getBoolean(Companion.hasMedicalHistory, false)

        set(hasMedicalHistory) {
        preferences.edit {
            putBoolean(Companion.hasMedicalHistory, hasMedicalHistory)
        }
    }

    override var hasDriverLicence: Boolean
        get() = preferences.getBoolean(Companion.hasDriverLicence, false)

        set(hasDriverLicence) {
        preferences.edit {
            putBoolean(Companion.hasDriverLicence, hasDriverLicence)
        }
    }

    /**
     * The element type is Any, so elements come back as whatever Gson makes of untyped JSON.
     */
    override var onboardingSources: PersistentSet<Any>?
        get() =
        preferences.getString(Companion.onboardingSources, "").deserialize()

        set(onboardingSources) {
        preferences.edit {
            putString(Companion.onboardingSources, onboardingSources!!.serialize())
        }
    }

    /**
     * Only the onboarding-related keys are removed; organizationType, organizationId and
     * organizationStatusCode survive, so accountType keeps its value.
     */
    override fun clearSettings() {
        preferences.edit {
            remove(Companion.helpTypes)
            remove(Companion.categories)
            remove(settlementLocation)
            remove(Companion.hasMedicalHistory)
            remove(Companion.hasDriverLicence)
            remove(Companion.onboardingSources)
        }
    }

    /**
     * The anonymous subclass captures the full generic type, which a plain class literal would
     * lose to erasure.
     */
    private inline fun <reified T> typeOf(): Type = object : TypeToken<T>() {}.type

    /**
     * The !! makes a null result from the serializer throw instead of storing null.
     */
    private inline fun <reified Param> Param.serialize(): String = serializationProvider.serializer.serialize(
        typeOf<Param>(),
        this
    )!!

    /**
     * The safe cast returns null instead of throwing on a mismatch, though with erasure it can
     * only check the raw class, not the element type.
     */
    private inline fun <reified Param> String?.deserialize(): Param? = serializationProvider.deserializer.deserialize(
        typeOf<Param>(),
        this
    ) as? Param

    companion object {
        private const val settlementLocation = "settlementLocation"
        private const val settlementLocationFias = "settlementLocationFias"
        private const val organizationType = "organizationType"
        private const val organizationId = "organizationId"
        /**
         * The stored key is organizationStatusCode, and it holds the status code as a Long.
         */
        private const val organizationStatus = "organizationStatusCode"

        private const val helpTypes = "helpTypes"
        private const val categories = "categories"
        private const val hasMedicalHistory = "hasMedicalHistory"
        private const val hasDriverLicence = "hasDriverLicence"
        private const val onboardingSources = "onboardingSources"
    }
}
