/*
 * Kodein type token naming NotificationsManager as the type a binding registers.
 */
package ru.melrero

class AppInitLambda1InlinedBindDefault19 : org.kodein.di.TypeReference<ru.melrero.api.notifications.NotificationsManager>()
