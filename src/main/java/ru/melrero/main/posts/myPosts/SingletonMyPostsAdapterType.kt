package ru.melrero.main.posts.myPosts

import org.kodein.di.TypeReference

/**
 * Ссылка на тип [MyPostsAdapter] для синглтона в Kodein.
 */
class SingletonMyPostsAdapterType : TypeReference<MyPostsAdapter>()
