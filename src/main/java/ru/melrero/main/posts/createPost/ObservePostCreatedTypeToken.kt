/*
 * Reusable Gson type token so CreatePostResult can be parsed from JSON.
 */
package ru.melrero.main.posts.createPost

import com.google.gson.reflect.TypeToken

class ObservePostCreatedTypeToken : TypeToken<CreatePostResult>()
