package ru.melrero.main.posts.myPosts

import org.kodein.di.TypeReference

/**
 * Ссылка на тип [MyPostsViewModel] для синглтона в Kodein.
 */
class SingletonMyPostsViewModelType : TypeReference<MyPostsViewModel>()
