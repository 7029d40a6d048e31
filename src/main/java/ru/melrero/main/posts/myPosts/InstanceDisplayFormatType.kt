package ru.melrero.main.posts.myPosts

import org.kodein.di.TypeReference

import ru.melrero.core.format.DisplayFormat

/**
 * Ссылка на тип [DisplayFormat] для получения экземпляра из Kodein.
 */
class InstanceDisplayFormatType : TypeReference<DisplayFormat>()
