/*
 * Kodein type token used to resolve the screen's MyPostsViewModel instance.
 */
package ru.melrero.main.posts.myPosts

import org.kodein.di.TypeReference

internal class MyPostsViewModelType : TypeReference<MyPostsViewModel>()
