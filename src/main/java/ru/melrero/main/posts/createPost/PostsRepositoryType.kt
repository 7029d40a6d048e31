/*
 * Kodein type reference that captures the PostsRepository type for lookup.
 */
package ru.melrero.main.posts.createPost

import org.kodein.di.TypeReference

import ru.melrero.domain.repository.PostsRepository

class PostsRepositoryType : TypeReference<PostsRepository>()
