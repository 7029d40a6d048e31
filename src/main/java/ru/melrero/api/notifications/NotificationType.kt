/*
 * Categories of notifications; Other covers anything outside the four named kinds.
 */
package ru.melrero.api.notifications

enum class NotificationType {
    Vacancy,
    Event,
    MyRequests,
    FriendsRequests,
    Other,
}
