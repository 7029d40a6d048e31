package ru.melrero.main.posts.myPosts

import org.kodein.di.TypeReference

/**
 * Ссылка на тип [MyPostsViewModel] для привязки в Kodein.
 */
class BindMyPostsViewModelType : TypeReference<MyPostsViewModel>()
