package ru.melrero.main.posts.createPost.selectPostType

import com.google.gson.reflect.TypeToken

/** GSon type token for request picking post type */
class RequestTypeToken : TypeToken<SelectPostTypeRequest>()
