/*
 * Gson TypeToken that keeps the full SelectPostTypeRequest type available at runtime.
 */
package ru.melrero.main.posts.createPost.selectPostType

import com.google.gson.reflect.TypeToken

class SelectPostTypeRequestTypeToken : TypeToken<SelectPostTypeRequest>()
