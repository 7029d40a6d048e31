/*
 * Subclasses TypeToken so that Gson can capture the full UserId type for deserialization.
 */
package ru.melrero.main.posts.myPosts

import com.google.gson.reflect.TypeToken
import ru.melrero.domain.UserId

class UserIdTypeToken : TypeToken<UserId>()
