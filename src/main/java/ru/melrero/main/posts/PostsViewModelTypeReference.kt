/*
 * Kodein type reference that keeps PostsViewModel's full type for dependency lookups.
 */
package ru.melrero.main.posts

import org.kodein.di.TypeReference

object PostsViewModelTypeReference : TypeReference<PostsViewModel>()
