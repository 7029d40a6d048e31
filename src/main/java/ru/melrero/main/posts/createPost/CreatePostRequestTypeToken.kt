package ru.melrero.main.posts.createPost

import com.google.gson.reflect.TypeToken

// Keeps the generic type of the request for Gson.
class CreatePostRequestTypeToken : TypeToken<CreatePostRequest>()
