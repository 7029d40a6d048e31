/*
 * Gives Kodein a type token for MyPostsAdapter, captured through subclassing.
 */
package ru.melrero.main.posts.myPosts

import org.kodein.di.TypeReference

class MyPostsAdapterTypeReference : TypeReference<MyPostsAdapter>()
