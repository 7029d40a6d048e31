/*
 * Kodein type token that keeps the NotificationsManager type for binding lookups.
 */
package ru.melrero

class AppInitLambda121InlinedInstanceDefault2 : org.kodein.di.TypeReference<ru.melrero.api.notifications.NotificationsManager>()
