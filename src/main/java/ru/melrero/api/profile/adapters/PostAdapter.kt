/*
 * Converts post JSON into a Post. Gson's context fills PostBody, and the adapter then regroups its
 * fields into a PostType, a PostImage and RecycleItem values and passes them to Post.restore with
 * the likes, status, reject reason and flags.
 */
package ru.melrero.api.profile.adapters

import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import common.library.core.collection.create
import common.library.core.collection.orEmptyList
import common.library.core.orFalse
import java.lang.reflect.Type
import java.time.ZoneId
import kotlinx.collections.immutable.plus
import ru.melrero.domain.profile.posts.post.Post
import ru.melrero.domain.profile.posts.post.PostData
import ru.melrero.domain.profile.posts.post.RecycleItem
import ru.melrero.domain.profile.posts.postType.PostType
import ru.melrero.domain.profile.posts.postType.PostTypeId

internal object PostAdapter : JsonDeserializer<Post> {
    override fun deserialize(json: JsonElement,
                             typeOfT: Type,
                             context: com.google.gson.JsonDeserializationContext,
    ): Post {
        val body = context.deserialize<PostBody>(
            json,
            object : TypeToken<PostBody>() {}.type
        ) ?: throw JsonParseException("Required value is null of type '${PostBody::class}'.")

        val id = body.identity
        val type = PostType.restore(
            body.postTypeBody.id,
            body.postTypeBody.title,
            body.postTypeBody.icon,
            body.postTypeBody.color
        )
        val title = body.description
        val image = PostData.PostImage(
            body.photo.imageId,
            body.photo.image,
            body.photo.imageHeight,
            body.photo.imageWidth
        )
        val likes = body.likeCount
        // Keeps the same instant but moves it to the device's default zone, e.g. 10:00Z becomes
        // 13:00+03:00 when that zone is UTC+3.
        val date = body.createdAt.withZoneSameInstant(ZoneId.systemDefault())
        val active = body.status
        val rejectReason = body.rejectReason

        val isLiked = body.isLiked.orFalse()

        val recycle = body.recycle?.let {
            // items is a var because the imported immutable plus returns a new list on each
            // append. Inside the loop, body is the recycle entry and shadows the outer PostBody.
            var items = it.create<RecycleItem>()
            for (body in it){
                items += RecycleItem(
                    id = PostTypeId.restore(-1),
                    name = body.name,
                    amount = body.amount,
                    unit = body.unit
                )
            }

            items
        }


        // Arguments are matched by position, so their order must follow the parameters of
        // Post.restore; swapping two values of the same type would still compile.
        return Post.restore(
            id,
            type,
            title,
            image,
            likes,
            date,
            active,
            rejectReason,
            isLiked,
            recycle.orEmptyList(),
            body.volunteer,
            body.priority.orFalse()
        )
    }

}
