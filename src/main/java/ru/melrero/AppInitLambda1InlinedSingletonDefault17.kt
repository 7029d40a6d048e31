/*
 * Kodein type token describing the OneSignalNotificationsManager type a singleton creates.
 */
package ru.melrero

class AppInitLambda1InlinedSingletonDefault17 : org.kodein.di.TypeReference<ru.melrero.core.notifications.OneSignalNotificationsManager>()
