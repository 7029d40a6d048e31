package ru.melrero.main.posts.myPosts

import org.kodein.di.TypeReference

import ru.melrero.api.DobroApi

/**
 * Ссылка на тип [DobroApi] для получения экземпляра из Kodein.
 */
class InstanceDobroApiType : TypeReference<DobroApi>()
