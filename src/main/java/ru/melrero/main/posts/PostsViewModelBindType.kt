/*
 * Kodein type token that captures PostsViewModel, the same type as PostsViewModelSingletonType.
 */
package ru.melrero.main.posts

import org.kodein.di.TypeReference

internal class PostsViewModelBindType : TypeReference<PostsViewModel>()
