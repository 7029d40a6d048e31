package ru.melrero.main.profile.user

/**
 * Храним флаг того, что был клик на действие с другом.
 */
data class PublicProfileResult(val isActionWithFriendClicked: Boolean)
