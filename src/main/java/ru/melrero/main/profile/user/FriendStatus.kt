/*
 * Four enum constants for friend states, whose ordinals run zero to three in declaration order.
 */
package ru.melrero.main.profile.user

enum class FriendStatus {
    Default, Friend, RequestSent, Hidden
}
