package ru.melrero.main.home

import org.kodein.di.TypeReference

import ru.melrero.api.notifications.NotificationsManager

/**
 * Описание TypeReference для [NotificationsManager]
 */
class NotificationsManagerTypeReference : TypeReference<NotificationsManager>()
