/*
 * Gson type token that captures CreatePostResult's full type for reflective parsing.
 */
package ru.melrero.main.posts

import com.google.gson.reflect.TypeToken

import ru.melrero.main.posts.createPost.CreatePostResult

object CreatePostResultTypeToken : TypeToken<CreatePostResult>()
