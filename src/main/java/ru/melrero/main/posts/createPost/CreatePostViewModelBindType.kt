/*
 * Kodein type reference that captures the CreatePostViewModel type for bindings.
 */
package ru.melrero.main.posts.createPost

import org.kodein.di.TypeReference

class CreatePostViewModelBindType : TypeReference<CreatePostViewModel>()
