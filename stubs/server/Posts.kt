/*
 * Backend replacement server, posts: the feed (newsline), a volunteer's own posts, creating, editing,
 * deleting and liking a post, the post and recycle types, the feed's banners (records("post_banners"), in
 * domain.common.Banner's shape) and the recommended friends.
 * Wire names follow ru.melrero.api.profile.PostsApi / FriendsApi (api.profile.adapters.PostBody,
 * PostTypeBody, PostRecycleTypeBody, dto.RecommendedFriendResponse; domain PostLikeResponse). Posts live in
 * records("posts") owned by their author; the author and whether the caller liked a post are computed
 * when it is answered. A new post waits for moderation (status 100) and shows in the feed once approved
 * (300, approvePost); its author sees it in their own posts at once.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

private const val POSTS = "posts"
private const val POST_TYPES = "post_types"
private const val RECYCLE_TYPES = "recycle_types"
private const val POST_BANNERS = "post_banners"

/** PostsApi's page size (limit=16 in its paths). */
private const val POSTS_PAGE = 16

private const val ON_MODERATION = 100
private const val APPROVED = 300
private const val MIN_DESCRIPTION = 10

fun Routes.posts(state: BackendState) {
    get("api/v2/posts/newsline") { call ->
        val user = state.requireUser(call)
        val feed = state.posts().filter { it.json.get("status").asInt == APPROVED || it.ownerId == user.id }
        ok(paged(feed.map { state.wire(it, user) }, call, POSTS_PAGE))
    }
    get("api/v2/volunteers/{id}/posts") { call ->
        val user = state.requireUser(call)
        val authorId = call.pathLong("id")
        val own = state.posts().filter { it.ownerId == authorId }
            .filter { authorId == user.id || it.json.get("status").asInt == APPROVED }
        ok(paged(own.map { state.wire(it, user) }, call, POSTS_PAGE))
    }
    post("api/v2/post/create") { call ->
        val user = state.requireUser(call)
        val body = call.json()
        if (body.get("volunteer")?.asLong != user.id) throw Failure(403, "Нет доступа")
        val json = JsonObject().apply {
            addProperty("id", state.nextId())
            addProperty("createdAt", state.now().atOffset(ZoneOffset.UTC).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
            addProperty("status", ON_MODERATION)
            add("likers", JsonArray())
        }
        state.fillPost(json, body)
        val record = Record(json, user.id)
        state.records(POSTS).add(0, record)
        ok(state.wire(record, user))
    }
    put("api/v2/posts/{id}/update") { call ->
        val user = state.requireUser(call)
        val record = state.ownPost(call.pathLong("id"), user.id)
        // An edited post goes back to moderation.
        state.fillPost(record.json, call.json())
        record.json.addProperty("status", ON_MODERATION)
        ok(state.wire(record, user))
    }
    get("api/v2/posts/{id}/delete") { call ->
        val user = state.requireUser(call)
        state.records(POSTS).remove(state.ownPost(call.pathLong("id"), user.id))
        noContent()
    }
    get("api/v2/posts/{id}/likes/click") { call ->
        val user = state.requireUser(call)
        val record = state.post(call.pathLong("id"))
        val likers = record.json.getAsJsonArray("likers")
        val liked = likers.firstOrNull { it.asLong == user.id }
        if (liked != null) likers.remove(liked) else likers.add(user.id)
        ok(JsonObject().apply {
            addProperty("count", likers.size())
            addProperty("liked", liked == null)
        })
    }
    get("api/v2/volunteer_post_types") { call ->
        state.requireUser(call)
        ok(state.postTypes())
    }
    get("api/v2/recycle_types") { call ->
        state.requireUser(call)
        ok(state.recycleTypes())
    }
    get("api/v2/banners/post") { call ->
        state.requireUser(call)
        ok(state.records(POST_BANNERS).map { it.json })
    }
    get("api/v1/community/lenta/friendship/private/recommended-friends") { call ->
        val user = state.requireUser(call)
        // Other volunteers who have posted, the most recent authors first.
        val authors = state.posts().mapNotNull { it.ownerId }.distinct().filter { it != user.id }
        ok(authors.mapNotNull(state::user).filter { it.removedReason == null }.map { author ->
            val fio = author.profile.obj("fio")
            JsonObject().apply {
                addProperty("id", author.id)
                addProperty("firstName", fio?.string("first_name").orEmpty())
                addProperty("secondName", fio?.string("second_name").orEmpty())
                addProperty("lastName", fio?.string("last_name").orEmpty())
                addProperty("iconFile", author.profile.obj("avatar")?.string("url").orEmpty())
                addProperty("friendInfo", state.relation(user.id, author.id))
            }
        })
    }
}

/** Approves a post for the feed, as a moderator does. */
fun BackendState.approvePost(postId: Long) = read { post(postId).json.addProperty("status", APPROVED) }

/** Ids of the post types the server offers, in order (the recycling one is "Переработка"). */
fun BackendState.postTypeIds(): List<Long> = read { postTypes().map { it.get("id").asLong } }

private fun BackendState.posts(): List<Record> = records(POSTS)

private fun BackendState.post(id: Long): Record =
    posts().firstOrNull { it.json.get("id").asLong == id } ?: throw Failure(404, "Пост не найден")

private fun BackendState.ownPost(id: Long, userId: Long): Record =
    post(id).also { if (it.ownerId != userId) throw Failure(403, "Нет доступа") }

/** Writes a create or update request (PostsApi.CreatePostRequest / UpdatePostRequest) into a post. */
private fun BackendState.fillPost(post: JsonObject, body: JsonObject) {
    val type = body.get("type")?.takeIf { it.isJsonPrimitive }?.asLong
        ?.let { id -> postTypes().firstOrNull { it.get("id").asLong == id } }
        ?: throw invalid("type", "Выберите категорию")
    val description = body.string("description")?.trim().orEmpty()
    if (description.length < MIN_DESCRIPTION) throw invalid("description", "Описание должно содержать не менее $MIN_DESCRIPTION символов")
    val image = imageOf(body.get("photo")).takeIf { it.isJsonObject }?.asJsonObject
        ?: throw invalid("photo", "Добавьте фото")
    val recycle = (body.get("recycle")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()).map { it.asJsonObject }.map { item ->
        val material = recycleTypes().firstOrNull { it.get("id").asLong == item.get("material")?.asLong }
            ?: throw invalid("recycle", "Неизвестный вид вторсырья")
        JsonObject().apply {
            addProperty("title", material.string("title"))
            addProperty("quantity", item.get("quantity").asDouble)
            addProperty("unit", item.string("unit"))
        }
    }
    post.add("type", type.deepCopy())
    post.addProperty("description", description)
    // The photo's size is read from the uploaded picture.
    val picture = records("image_contents").firstOrNull { it.json.get("id").asString == image.get("id").asString }
        ?.let { javax.imageio.ImageIO.read(java.util.Base64.getDecoder().decode(it.json.get("bytes").asString).inputStream()) }
        ?: throw invalid("photo", "Фото не читается")
    post.add("photo", JsonObject().apply {
        addProperty("id", image.get("id").asString)
        addProperty("url", image.string("url"))
        addProperty("height", picture.height)
        addProperty("width", picture.width)
    })
    post.add("recycle", jsonArrayOf(recycle))
    post.addProperty("priority", body.get("priority")?.takeIf { it.isJsonPrimitive }?.asBoolean == true)
}

/** A post as the caller sees it (PostBody): its author's profile (how they stand to the caller) and whether the caller liked it. */
private fun BackendState.wire(record: Record, viewer: User): JsonObject = record.json.deepCopy().apply {
    val likers = getAsJsonArray("likers").map { it.asLong }
    remove("likers")
    addProperty("likeCount", likers.size)
    addProperty("isLiked", viewer.id in likers)
    add("volunteer", record.ownerId?.let(::user)?.toJson(this@wire)?.seenBy(this@wire, viewer))
}

private fun BackendState.postTypes(): List<JsonObject> = records(POST_TYPES).ifEmpty {
    listOf("Доброе дело" to "#2980B9", "Переработка" to "#27AE60", "Помощь животным" to "#D35400").forEach { (title, color) ->
        val id = nextId()
        records(POST_TYPES) += Record(JsonObject().apply {
            addProperty("id", id)
            addProperty("title", title)
            addProperty("icon", "http://images.example/icons/post_types/$id.png")
            addProperty("textColor", color)
        })
    }
    records(POST_TYPES)
}.map { it.json }

private fun BackendState.recycleTypes(): List<JsonObject> = records(RECYCLE_TYPES).ifEmpty {
    listOf("Пластик", "Бумага", "Стекло").forEach { title ->
        val id = nextId()
        records(RECYCLE_TYPES) += Record(JsonObject().apply {
            addProperty("id", id)
            addProperty("title", title)
            addProperty("icon", "http://images.example/icons/recycle_types/$id.png")
            addProperty("iconGray", "http://images.example/icons/recycle_types/$id-gray.png")
            add("unit", jsonArrayOf(listOf("кг", "шт").map(::JsonPrimitive)))
        })
    }
    records(RECYCLE_TYPES)
}.map { it.json }
