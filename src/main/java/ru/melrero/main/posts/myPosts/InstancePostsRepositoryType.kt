package ru.melrero.main.posts.myPosts

import org.kodein.di.TypeReference

import ru.melrero.domain.repository.PostsRepository

/**
 * Ссылка на тип [PostsRepository] для получения экземпляра из Kodein.
 */
class InstancePostsRepositoryType : TypeReference<PostsRepository>()
