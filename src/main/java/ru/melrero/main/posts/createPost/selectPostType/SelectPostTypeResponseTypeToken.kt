/*
 * Gson TypeToken for SelectPostTypeResponse, whose type the save handler uses to bundle the
 * result.
 */
package ru.melrero.main.posts.createPost.selectPostType

import com.google.gson.reflect.TypeToken

class SelectPostTypeResponseTypeToken : TypeToken<SelectPostTypeResponse>()
