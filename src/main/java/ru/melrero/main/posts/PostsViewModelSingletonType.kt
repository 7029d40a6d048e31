/*
 * Kodein type token that captures PostsViewModel, the same type as PostsViewModelBindType.
 */
package ru.melrero.main.posts

import org.kodein.di.TypeReference

internal class PostsViewModelSingletonType : TypeReference<PostsViewModel>()
