/*
 * Reusable Gson type token describing CreatePostResult for post-update results.
 */
package ru.melrero.main.posts.createPost

import com.google.gson.reflect.TypeToken

class ObservePostUpdatedTypeToken : TypeToken<CreatePostResult>()
