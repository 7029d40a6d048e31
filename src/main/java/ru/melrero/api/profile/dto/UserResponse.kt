/*
 * Describes the JSON body of a user profile reply so that Gson can read it into one immutable
 * UserResponse tree. The nested classes model the sub-objects of that body, and each property is
 * bound to its JSON key through SerializedName rather than through its Kotlin name. Nearly every
 * property is nullable, so a key absent from the JSON leaves the property null and callers must
 * handle that. Several property names differ from their keys, so renaming a property keeps the
 * mapping, while editing an annotation string changes which JSON key is read.
 */
package ru.melrero.api.profile.dto

import android.net.Uri
import com.google.gson.annotations.SerializedName
import com.google.i18n.phonenumbers.Phonenumber
import common.library.core.email.Email
import common.library.core.personId.PersonId
import java.time.ZonedDateTime
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentSet
import ru.melrero.domain.Category
import ru.melrero.domain.Education
import ru.melrero.domain.EducationLevel
import ru.melrero.domain.File
import ru.melrero.domain.HelpType
import ru.melrero.domain.Job
import ru.melrero.domain.Passport
import ru.melrero.domain.TypeOfEmployment
import ru.melrero.domain.UserId
import ru.melrero.domain.common.Location
import ru.melrero.domain.profile.Language
import ru.melrero.domain.profile.Organization

/**
 * Top-level profile object. Keys and property names diverge in several places, for example "fio"
 * to name, "inn" to personId, "medicalBook" to hasMedicalHistory and "friendInfo" to friendStatus,
 * so match server fields by the annotation string. Types such as ZonedDateTime, PhoneNumber, Uri
 * and the persistent collections cannot be built by Gson's plain reflection, so the Gson instance
 * that parses this class must know how to read them. As a data class, its equality and copy cover
 * every field, including the collections.
 */
data class UserResponse(
    @SerializedName("id")
    val id: UserId?,
    @SerializedName("fio")
    val name: Name?,
    @SerializedName("birthday")
    val birthday: ZonedDateTime?,
    @SerializedName("telephone")
    val phone: Phonenumber.PhoneNumber?,
    @SerializedName("categories")
    val categories: PersistentSet<Category>?,
    @SerializedName("helpCategories")
    val helpTypes: PersistentSet<HelpType>?,
    @SerializedName("iconFile")
    val avatar: File?,
    @SerializedName("createdAt")
    val createdAt: ZonedDateTime?,
    @SerializedName("settlement")
    val settlement: Location?,
    @SerializedName("actualAddress")
    val actualAddress: Location?,
    @SerializedName("region")
    val region: String?,
    @SerializedName("statistic")
    val statistic: Statistic?,
    @SerializedName("about")
    val about: String?,
    @SerializedName("aboutHtml")
    val aboutHtml: String?,
    @SerializedName("educationBackgrounds")
    val educations: PersistentList<Education>?,
    @SerializedName("educationLevel")
    val educationLevel: EducationLevel?,
    @SerializedName("languages")
    val languages: PersistentList<Language>?,
    @SerializedName("russiaCitizenship")
    val isRussiaCitizenship: Boolean?,
    @SerializedName("esiaConfirmed")
    val isEsiaVerified: Boolean?,
    @SerializedName("translatedGender")
    val gender: String?,
    @SerializedName("socialMedia")
    val socialMedia: Socials?,
    @SerializedName("medicalBook")
    val hasMedicalHistory: Boolean?,
    @SerializedName("driverLicense")
    val hasDriverLicence: Boolean?,
    @SerializedName("volunteerOrganization")
    val organization: Organization?,
    @SerializedName("jobs")
    val jobs: PersistentList<Job>?,
    @SerializedName("shirtSize")
    val tShirtSize: String?,
    @SerializedName("employmentType")
    val typeOfEmployment: TypeOfEmployment?,
    @SerializedName("snils")
    val snils: String?,
    @SerializedName("inn")
    val personId: PersonId?,
    @SerializedName("passport")
    val passport: Passport?,
    @SerializedName("volunteerTrophies")
    val volunteerTrophies: PersistentList<String>?,
    @SerializedName("volunteerCertificates")
    val volunteerCertificates: PersistentList<String>?,
    @SerializedName("eduCertificates")
    val eduCertificates: PersistentList<String>?,
    @SerializedName("user")
    val userData: UserData?,
    @SerializedName("organizer")
    val organizer: Organizer?,
    @SerializedName("friendInfo")
    val friendStatus: String?,
    @SerializedName("evkVisible")
    val evkVisible: Boolean?,
    @SerializedName("removable")
    val removable: Boolean?,
    @SerializedName("hasDonations")
    val hasDonations: Boolean?
) {
    // Account part of the profile, read from the "user" key. Its modalSettings is the only
    // property here declared non-null.
    data class UserData(
        @SerializedName("id")
        val userId: UserId?,
        @SerializedName("email")
        val email: Email?,
        @SerializedName("emailConfirmed")
        val emailConfirmed: Boolean?,
        @SerializedName("menuItems")
        val menuItems: PersistentList<MenuItems>?,
        @SerializedName("modalSettings")
        val modalSettings: ModalSettings
    ) {
        /**
         * mpDonationModal is typed Any, so Gson fills it with whatever shape the JSON holds: a map
         * for an object, a list for an array, a Double for a number, or a String or Boolean.
         * Callers must check its runtime type before using it.
         */
        data class ModalSettings(
            @SerializedName("mp_donationModal")
            val mpDonationModal: Any?
        )
    }

    // One entry of the menuItems list. Here icon and url are read as Uri values, while type is
    // kept as a raw String.
    data class MenuItems(
        @SerializedName("name")
        val name: String?,
        @SerializedName("icon")
        val icon: Uri?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("url")
        val url: Uri?,
    )

    // Parts of the name under "fio", and the only class here whose keys are snake_case.
    // withoutSecondName carries the separate "second_name_not_available" flag, which is read
    // independently of whether secondName is null.
    data class Name(
        @SerializedName("first_name")
        val firstName: String?,
        @SerializedName("last_name")
        val lastName: String?,
        @SerializedName("second_name")
        val secondName: String?,
        @SerializedName("second_name_not_available")
        val withoutSecondName: Boolean?
    )

    // Organizer summary. Inside this class, Statistic resolves to the nested Organizer.Statistic
    // rather than UserResponse.Statistic, because the inner declaration shadows the outer one.
    // Moving or renaming either class can therefore change which one the statistic property uses.
    // verified is a non-nullable Boolean, unlike its siblings.
    data class Organizer(
        @SerializedName("id")
        val id: Long?,
        @SerializedName("fullName")
        val fullName: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("iconFile")
        val iconFile: File?,
        @SerializedName("verified")
        val verified: Boolean,
        @SerializedName("statistic")
        val statistic: Statistic?
    ) {
        /**
         * Organizer counters. Every field is an Int, including hours, whereas the user's Statistic
         * reads hours as a Float, so a fractional JSON value is not accepted for hours here.
         */
        data class Statistic(
            @SerializedName("projectsCount")
            val projectsCount: Int?,
            @SerializedName("volunteersCount")
            val volunteersCount: Int?,
            @SerializedName("organizerRatingCount")
            val organizerRatingCount: Int?,
            @SerializedName("assistantsCount")
            val assistantsCount: Int?,
            @SerializedName("vacanciesCount")
            val vacanciesCount: Int?,
            @SerializedName("acceptedVacancyRequestsCount")
            val acceptedVacancyRequestsCount: Int?,
            @SerializedName("volunteersWithHoursCount")
            val volunteersWithHoursCount: Int?,
            @SerializedName("eventsCount")
            val eventsCount: Int?,
            @SerializedName("hours")
            val hours: Int?,
        )
    }

    // Links to social profiles. Each is read as a Uri and is null when its key is absent.
    data class Socials(
        @SerializedName("facebook")
        val facebook: Uri?,
        @SerializedName("vk")
        val vk: Uri?,
        @SerializedName("youtube")
        val youtube: Uri?,
        @SerializedName("ok")
        val ok: Uri?,
        @SerializedName("instagram")
        val instagram: Uri?,
        @SerializedName("tiktok")
        val tiktok: Uri?,
        @SerializedName("telegram")
        val telegram: Uri?
    )

    // User activity figures from the "statistic" key. The rating and both hour totals are Float so
    // that fractional values are kept, while the remaining fields are Int counts.
    data class Statistic(
        @SerializedName("eventsCount")
        val eventsCount: Int?,
        @SerializedName("volunteerRating")
        val volunteerRating: Float?,
        @SerializedName("hours")
        val hours: Float?,
        @SerializedName("verifiedHours")
        val verifiedHours: Float?,
        @SerializedName("requestsCount")
        val requestsCount: Int?,
        @SerializedName("bookmarksCount")
        val bookmarksCount: Int?,
        @SerializedName("friendsCount")
        val friendsCount: Int?,
        @SerializedName("friendRequestsCount")
        val friendRequestsCount: Int?,
        @SerializedName("organizationsCount")
        val organizationsCount: Int?,
        @SerializedName("reviewsCount")
        val reviewsCount: Int?
    )
}
