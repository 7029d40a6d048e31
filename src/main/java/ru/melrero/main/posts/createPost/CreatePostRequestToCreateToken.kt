/*
 * Gson type token for CreatePostRequest, as its own named subclass.
 */
package ru.melrero.main.posts.createPost

import com.google.gson.reflect.TypeToken

class CreatePostRequestToCreateToken : TypeToken<CreatePostRequest>()
