/*
 * Separate Kodein type reference class that also captures CreatePostViewModel.
 */
package ru.melrero.main.posts.createPost

import org.kodein.di.TypeReference

class CreatePostViewModelSingletonType : TypeReference<CreatePostViewModel>()
