/*
 * Second Gson TypeToken subclass for CreatePostRequest, separate from the create token.
 */
package ru.melrero.main.posts.createPost

import com.google.gson.reflect.TypeToken

class CreatePostRequestToEditToken : TypeToken<CreatePostRequest>()
