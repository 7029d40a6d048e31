/*
 * Kodein type token that captures PostsRepository for dependency lookups.
 */
package ru.melrero.main.posts

import org.kodein.di.TypeReference

import ru.melrero.domain.repository.PostsRepository

internal class PostsRepositoryType : TypeReference<PostsRepository>()
