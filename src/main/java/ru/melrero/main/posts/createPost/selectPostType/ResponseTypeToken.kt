package ru.melrero.main.posts.createPost.selectPostType

import com.google.gson.reflect.TypeToken

/** GSon type token for selected post type */
class ResponseTypeToken : TypeToken<SelectPostTypeResponse>()
