package ru.melrero.main.posts.myPosts

import org.kodein.di.TypeReference

/**
 * Ссылка на тип [MyPostsAdapter] для привязки в Kodein.
 */
class BindMyPostsAdapterType : TypeReference<MyPostsAdapter>()
