/*
 * Turns a profile JSON element into the domain User in two steps: Gson first deserializes it into
 * UserResponse through the supplied context, then each response field is mapped onto User. Missing
 * scalars get fixed defaults (false, 0, -1 ids, empty strings, Uri.EMPTY), and missing collections
 * become empty ones. The adapter itself throws only when the whole response comes back null. It
 * keeps no state, so the one object instance serves every call once it is registered with Gson for
 * the User type.
 */
package ru.melrero.api.profile

import android.net.Uri
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import common.library.core.PersonName
import common.library.core.collection.orEmptyList
import common.library.core.collection.orEmptySet
import common.library.core.orFalse
import java.lang.reflect.Type
import java.time.ZonedDateTime
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import ru.melrero.api.profile.dto.UserResponse
import ru.melrero.domain.Social
import ru.melrero.domain.SocialType
import ru.melrero.domain.UserId
import ru.melrero.domain.profile.User
import ru.melrero.domain.profile.UserMenuItem
import ru.melrero.domain.profile.toFriendStatus

internal object UserAdapter : JsonDeserializer<User> {

    /**
     * typeOfT is never consulted, so every call produces a User no matter which declared type
     * reached this adapter.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): User {
        // The anonymous TypeToken subclass carries UserResponse as a runtime Type. Asking the
        // context for that type, rather than for typeOfT, avoids re-entering this adapter while
        // still using whatever adapters the same Gson has registered. A JSON null yields null here
        // and ends in a JsonParseException naming the class.
        val response = context.deserialize<UserResponse?>(json, object : TypeToken<UserResponse>() {}.type)
            ?: throw JsonParseException("Required value is null of type '${UserResponse::class}'.")
        // Several defaults differ from the rest. registeredAt falls back to ZonedDateTime.now() at
        // parse time, so two parses of one payload without createdAt disagree. removable defaults
        // to true while the other flags default to false. Empty about and aboutHtml strings become
        // null. rating stays null when absent, but statistic.volunteerRating becomes 0F.
        // friendRequestsCount maps 0 to null, so 0 and a missing value look the same. friendStatus
        // swaps null for "" and is lowercased before toFriendStatus, so "FRIEND" and "friend"
        // reach it as the same string. An organizer block is built only when present, with its
        // counters zeroed when statistic is missing.
        return User(
            id = response.id ?: UserId.restore(-1),
            userId = response.userData?.userId ?: UserId.restore(-1),
            name = PersonName.empty()
                .withName(response.name?.firstName)
                .withSurname(response.name?.lastName)
                .withSecondName(response.name?.secondName)
                .withWithoutSecondName(response.name?.withoutSecondName),
            userMenuItem = response.userData?.menuItems
                ?.filter { it.type == "dashboard" }
                ?.map {
                    // Only menu items whose type is exactly "dashboard" reach this point, so every
                    // resulting item carries that type. A missing name becomes "", and a missing
                    // icon or url becomes Uri.EMPTY. A missing menu list yields an empty
                    // persistent list instead of null.
                    UserMenuItem(
                        name = it.name.orEmpty(),
                        icon = it.icon ?: Uri.EMPTY,
                        type = it.type.orEmpty(),
                        url = it.url ?: Uri.EMPTY
                    )
                }
                ?.toPersistentList()
                ?: persistentListOf(),
            mpDonationModal = response.userData?.modalSettings?.mpDonationModal,
            birthDate = response.birthday,
            phone = response.phone,
            email = response.userData?.email,
            isEmailVerified = response.userData?.emailConfirmed ?: false,
            categories = response.categories.orEmptySet(),
            helpTypes = response.helpTypes.orEmptySet(),
            avatar = response.avatar,
            registeredAt = response.createdAt ?: ZonedDateTime.now(),
            settlement = response.settlement,
            actualAddress = response.actualAddress,
            rating = response.statistic?.volunteerRating,
            about = response.about?.takeIf { it.isNotEmpty() },
            aboutHtml = response.aboutHtml?.takeIf { it.isNotEmpty() },
            educations = response.educations.orEmptyList(),
            educationLevel = response.educationLevel,
            languages = response.languages.orEmptyList(),
            isRussiaCitizenship = response.isRussiaCitizenship ?: false,
            isEsiaVerified = response.isEsiaVerified ?: false,
            gender = response.gender,
            typeOfEmployment = response.typeOfEmployment,
            hasMedicalHistory = response.hasMedicalHistory ?: false,
            hasDriverLicence = response.hasDriverLicence ?: false,
            organization = response.organization,
            tShirtSize = response.tShirtSize,
            jobs = response.jobs.orEmptyList(),
            volunteerTrophies = response.volunteerTrophies,
            volunteerCertificates = response.volunteerCertificates,
            eduCertificates = response.eduCertificates,
            snils = response.snils,
            personId = response.personId,
            passport = response.passport,
            socials = persistentListOf<Social>().builder().apply {
                // Socials are appended to a mutable builder in the fixed order Vk, Ok, Tiktok,
                // Telegram. Each one is added only when its path is non-null, even if that path is
                // an empty string. For example, a payload with just vk and telegram produces the
                // two-element list [Vk, Telegram].
                response.socialMedia?.vk?.also { add(Social.restore(type = SocialType.Vk, path = it)) }
                response.socialMedia?.ok?.also { add(Social.restore(type = SocialType.Ok, path = it)) }
                response.socialMedia?.tiktok?.also { add(Social.restore(type = SocialType.Tiktok, path = it)) }
                response.socialMedia?.telegram?.also { add(Social.restore(type = SocialType.Telegram, path = it)) }
            }.build(),
            organizer = response.organizer?.let { organizer ->
                User.Organizer(
                    id = organizer.id ?: -1,
                    name = organizer.name.orEmpty(),
                    fullName = organizer.fullName.orEmpty(),
                    statistic = User.Organizer.Statistic(
                        projectsCount = organizer.statistic?.projectsCount ?: 0,
                        volunteersCount = organizer.statistic?.volunteersCount ?: 0,
                        organizerRatingCount = organizer.statistic?.organizerRatingCount ?: 0,
                        assistantsCount = organizer.statistic?.assistantsCount ?: 0,
                        vacanciesCount = organizer.statistic?.vacanciesCount ?: 0,
                        acceptedVacancyRequestsCount = organizer.statistic?.acceptedVacancyRequestsCount ?: 0,
                        volunteersWithHoursCount = organizer.statistic?.volunteersWithHoursCount ?: 0,
                        eventsCount = organizer.statistic?.eventsCount ?: 0,
                        hours = organizer.statistic?.hours ?: 0,
                    ),
                    icon = organizer.iconFile,
                    isVerified = organizer.verified,
                )
            },
            friendStatus = response.friendStatus.orEmpty().lowercase().toFriendStatus(),
            evkVisible = response.evkVisible ?: false,
            statistic = User.Statistic(
                eventsCount = response.statistic?.eventsCount ?: 0,
                volunteerRating = response.statistic?.volunteerRating ?: 0F,
                hours = response.statistic?.hours ?: 0F,
                verifiedHours = response.statistic?.verifiedHours ?: 0F,
                requestsCount = response.statistic?.requestsCount ?: 0,
                bookmarksCount = response.statistic?.bookmarksCount ?: 0,
                friendsCount = response.statistic?.friendsCount ?: 0,
                friendRequestsCount = response.statistic?.friendRequestsCount
                    ?.takeIf { it != 0 },
                organizationsCount = response.statistic?.organizationsCount ?: 0,
                reviewsCount = response.statistic?.reviewsCount ?: 0
            ),
            removable = response.removable ?: true,
            hasDonations = response.hasDonations.orFalse()
        )
    }
}
