package ru.melrero.main.posts.myPosts

import common.library.android.message.MessageDisplay

import org.kodein.di.TypeReference

/**
 * Ссылка на тип [MessageDisplay] для получения экземпляра из Kodein.
 */
class InstanceMessageDisplayType : TypeReference<MessageDisplay>()
