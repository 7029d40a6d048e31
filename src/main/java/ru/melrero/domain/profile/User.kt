package ru.melrero.domain.profile

import common.library.core.string.nullIfBlank
import java.time.ZonedDateTime
import ru.melrero.domain.SocialType

/**
 * Exact, case-sensitive match; any unknown or differently spelled value becomes Undefined instead
 * of failing.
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
 * Each getter returns the first link of that type, or null if none exists; later duplicates are
 * ignored.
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
 * Foreign passport fields are null whenever isFromRussia is true, even if passport data is
 * present.
 */
val User.foreignPassportNumber: String?
    get() = passport?.number.takeIf { !isFromRussia }.nullIfBlank()

val User.foreignPassportIssueDate: ZonedDateTime?
    get() = passport?.date.takeIf { !isFromRussia }

val User.foreignPassportExpirationDate: ZonedDateTime?
    get() = passport?.expirationDate.takeIf { !isFromRussia }

val User.foreignPassportBirthplace: String?
    get() = passport?.birthPlace.takeIf { !isFromRussia }.nullIfBlank()

val User.foreignAddress: String?
    get() = passport?.actualAddress.takeIf { !isFromRussia }.nullIfBlank()
