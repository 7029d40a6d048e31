/*
 * Lists the social link kinds; equalTo compares by enum constant identity.
 */
package ru.melrero.domain

import common.library.core.EqualityComparable

enum class SocialType: EqualityComparable<SocialType> {
    Facebook, Vk, Youtube, Ok,
    Instagram, Telegram, Site, Tiktok;

    override fun equalTo(other: SocialType) = this == other
}
