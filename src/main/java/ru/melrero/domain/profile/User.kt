/*
 * Holds a user profile as an immutable data class, with nested types for friendship status, user
 * statistics and organizer details. A top-level parser maps lowercase snake_case codes onto
 * FriendStatus and falls back to Undefined for any code it does not recognise. Extension
 * properties derive one link per social network by taking the first matching Social entry. Further
 * extension properties expose foreign passport fields only when isFromRussia() returns false, so a
 * user without a settlement never gets them.
 */
package ru.melrero.domain.profile

import com.google.i18n.phonenumbers.Phonenumber
import common.library.core.PersonName
import common.library.core.email.Email
import common.library.core.orTrue
import common.library.core.personId.PersonId
import common.library.core.string.nullIfBlank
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
import ru.melrero.domain.Social
import ru.melrero.domain.SocialType
import ru.melrero.domain.TypeOfEmployment
import ru.melrero.domain.UserId
import ru.melrero.domain.common.Location

/**
 * Both id and userId are typed UserId, and nothing here relates them, so callers must pick the one
 * they mean. The collections are persistent types, so changes go through copy(). In the nullable
 * lists, such as userMenuItem and volunteerTrophies, null stays distinct from an empty list.
 */
data class User(
    val id: UserId,
    val userId: UserId,
    val name: PersonName,
    val userMenuItem: PersistentList<UserMenuItem>?,
    val mpDonationModal: Any?,
    val birthDate: ZonedDateTime?,
    val phone: Phonenumber.PhoneNumber?,
    val avatar: File?,
    val registeredAt: ZonedDateTime,
    val settlement: Location?,
    val categories: PersistentSet<Category>,
    val helpTypes: PersistentSet<HelpType>,
    val rating: Float?,
    val about: String?,
    val aboutHtml: String?,
    val languages: PersistentList<Language>,
    val gender: String?,
    val isRussiaCitizenship: Boolean,
    val isEsiaVerified: Boolean,
    val educations: PersistentList<Education>,
    val educationLevel: EducationLevel?,
    val actualAddress: Location?,
    val typeOfEmployment: TypeOfEmployment?,
    val hasMedicalHistory: Boolean,
    val hasDriverLicence: Boolean,
    val organization: Organization?,
    val tShirtSize: String?,
    val jobs: PersistentList<Job>,
    val volunteerTrophies: PersistentList<String>?,
    val volunteerCertificates: PersistentList<String>?,
    val eduCertificates: PersistentList<String>?,
    val snils: String?,
    val personId: PersonId?,
    val passport: Passport?,
    val email: Email?,
    val isEmailVerified: Boolean,
    val socials: PersistentList<Social>,
    val organizer: Organizer?,
    val friendStatus: FriendStatus,
    val evkVisible: Boolean,
    val statistic: Statistic,
    val removable: Boolean,
    val hasDonations: Boolean,
) {

    // An unknown settlement counts as Russia.
    fun isFromRussia(): Boolean = settlement?.isRussia.orTrue()

    // Undefined is what toFriendStatus returns for any unrecognised code, including case variants
    // such as "Friends".
    enum class FriendStatus {
        Friend,
        NotFriends,
        CantBeFriend,
        IncomingRequest,
        OutComingRequest,
        Undefined,
    }

    // friendRequestsCount is the only nullable count, while every other counter is always present.
    data class Statistic(
        val eventsCount: Int,
        val volunteerRating: Float,
        val hours: Float,
        val verifiedHours: Float,
        val requestsCount: Int,
        val bookmarksCount: Int,
        val friendsCount: Int,
        val friendRequestsCount: Int?,
        val organizationsCount: Int,
        val reviewsCount: Int,
    )

    // Organizer has its own Statistic, separate from the user's, and its id is a plain Long rather
    // than the OrganizerId used by OrganizerData.
    data class Organizer(
        val name: String,
        val fullName: String,
        val icon: File?,
        val id: Long,
        val statistic: Statistic,
        val isVerified: Boolean,
    ) {
        /**
         * hours is an Int here, while the user-level hours and verifiedHours are Float.
         */
        data class Statistic(
            val projectsCount: Int,
            val volunteersCount: Int,
            val organizerRatingCount: Int,
            val assistantsCount: Int,
            val vacanciesCount: Int,
            val acceptedVacancyRequestsCount: Int,
            val volunteersWithHoursCount: Int,
            val eventsCount: Int,
            val hours: Int,
        )
    }
}

/**
 * Matching is exact and case-sensitive, so "friends" gives Friend while "friend" or " friends"
 * give Undefined. The code "outcoming_request" maps to OutComingRequest.
 */
internal fun String.toFriendStatus() = when (this) {
    "not_friends" -> User.FriendStatus.NotFriends
    "friends" -> User.FriendStatus.Friend
    "incoming_request" -> User.FriendStatus.IncomingRequest
    "outcoming_request" -> User.FriendStatus.OutComingRequest
    "cant_be_friends" -> User.FriendStatus.CantBeFriend
    else -> User.FriendStatus.Undefined
}

/**
 * If socials holds two Vk entries, only the earlier one is used. The result is null when there is
 * no match or the match has a null path. The six getters below follow the same pattern for their
 * own SocialType.
 */
val User.socialsVk: String?
    get() = socials.firstOrNull { it.identity == SocialType.Vk }?.path?.toString()

val User.socialsOk: String?
    get() = socials.firstOrNull { it.identity == SocialType.Ok }?.path?.toString()

val User.socialsTelegram: String?
    get() = socials.firstOrNull { it.identity == SocialType.Telegram }?.path?.toString()

val User.socialsFacebook: String?
    get() = socials.firstOrNull { it.identity == SocialType.Facebook }?.path?.toString()

val User.socialsYoutube: String?
    get() = socials.firstOrNull { it.identity == SocialType.Youtube }?.path?.toString()

val User.socialsInstagram: String?
    get() = socials.firstOrNull { it.identity == SocialType.Instagram }?.path?.toString()

val User.socialsTiktok: String?
    get() = socials.firstOrNull { it.identity == SocialType.Tiktok }?.path?.toString()

/**
 * The takeIf check runs on passport?.number, so the result is null when the passport or number is
 * missing, when the user counts as from Russia, or when the number is blank. For example, a null
 * settlement makes isFromRussia() true, so this returns null even if a number is stored.
 */
val User.foreignPassportNumber: String?
    get() = passport?.number.takeIf { !isFromRussia() }.nullIfBlank()

/**
 * The date getters skip the blank check that the string getters apply, so they are null only when
 * the passport or date is missing, or when the user counts as from Russia.
 */
val User.foreignPassportIssueDate: ZonedDateTime?
    get() = passport?.date.takeIf { !isFromRussia() }

val User.foreignPassportExpirationDate: ZonedDateTime?
    get() = passport?.expirationDate.takeIf { !isFromRussia() }

/**
 * Uses the same gate as the passport number, and a blank birthplace also becomes null.
 */
val User.foreignPassportBirthplace: String?
    get() = passport?.birthPlace.takeIf { !isFromRussia() }.nullIfBlank()

/**
 * Reads actualAddress from the passport, not User.actualAddress, which is a Location.
 */
val User.foreignAddress: String?
    get() = passport?.actualAddress.takeIf { !isFromRussia() }.nullIfBlank()
