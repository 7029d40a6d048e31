/*
 * Declares the suspending calls behind the posts feed: loading the user, banners and post type
 * catalogues, creating, updating, liking and deleting posts, and managing friends. Each result is
 * a ResultWrapper, with collections returned as persistent immutable lists or sets.
 */
package ru.melrero.domain.repository

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentSet
import ru.melrero.domain.FileId
import ru.melrero.domain.UserId
import ru.melrero.domain.common.Banner
import ru.melrero.domain.profile.RecommendedFriend
import ru.melrero.domain.profile.User
import ru.melrero.domain.profile.posts.PostLikeResponse
import ru.melrero.domain.profile.posts.post.Post
import ru.melrero.domain.profile.posts.post.PostId
import ru.melrero.domain.profile.posts.post.RecycleItem
import ru.melrero.domain.profile.posts.postType.PostRecycleType
import ru.melrero.domain.profile.posts.postType.PostType
import ru.melrero.domain.profile.posts.postType.PostTypeId
import ru.melrero.domain.resultWrapper.ResultWrapper

interface PostsRepository {

    /**
     * Takes no id, so the implementation decides which user is loaded.
     */
    suspend fun loadUser(): ResultWrapper<User>

    suspend fun getPostsBanner(): ResultWrapper<PersistentList<Banner>>

    suspend fun getPostTypes(): ResultWrapper<PersistentSet<PostType>>

    suspend fun getPostRecycleTypes(): ResultWrapper<PersistentSet<PostRecycleType>>

    /**
     * recycleSettings is the only nullable argument.
     */
    suspend fun createPost(
        userId: UserId,
        type: PostTypeId,
        recycleSettings: PersistentSet<RecycleItem>?,
        description: String,
        imageFile: FileId,
    ): ResultWrapper<Post>

    /**
     * Sends the whole post again rather than a patch: all createPost fields plus the post id, a
     * priority flag and a raw integer status.
     */
    suspend fun updatePost(
        postId: PostId,
        userId: UserId,
        type: PostTypeId,
        recycleSettings: PersistentSet<RecycleItem>?,
        description: String,
        imageFile: FileId,
        priority: Boolean,
        status: Int,
    ): ResultWrapper<Post>

    suspend fun likePost(postId: PostId): ResultWrapper<PostLikeResponse>

    suspend fun deletePost(postId: PostId): ResultWrapper<Any>

    suspend fun getRecommendedFriends(): ResultWrapper<PersistentList<RecommendedFriend>>

    suspend fun addFriend(
        userId: UserId,
        friendId: UserId,
    ): ResultWrapper<Any>

    suspend fun removeFriend(
        userId: UserId,
        friendId: UserId,
    ): ResultWrapper<Any>

    /**
     * requestId is typed as UserId, so a request is identified by a user id.
     */
    suspend fun acceptFriend(
        userId: UserId,
        requestId: UserId,
    ): ResultWrapper<Any>
}
