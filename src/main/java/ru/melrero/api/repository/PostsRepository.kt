/*
 * Implements the domain posts repository by forwarding each call to the profile section of
 * DobroApi, with the whole call, request building included, placed inside the lambda given to
 * ApiRequestHandler.tryResponse so that the result comes back as a ResultWrapper. Post creation
 * and update convert domain RecycleItem sets into request-specific RecycleSettings sets. The
 * friend methods unwrap UserId values to Long before calling the API. The class holds no state
 * beyond its two injected collaborators, so its methods can be called in any order.
 */
package ru.melrero.api.repository

import common.library.core.collection.create
import common.library.core.collection.orEmptySet
import ru.melrero.api.DobroApi
import ru.melrero.api.profile.FriendsApi
import ru.melrero.api.profile.PostsApi
import ru.melrero.api.request_handler.ApiRequestHandler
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
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentSet

class PostsRepository(
    private val api: DobroApi,
    private val requestHandler: ApiRequestHandler
) : ru.melrero.domain.repository.PostsRepository {

    /**
     * Each method has the same shape: api.profile() is fetched inside the lambda, so its result
     * and the API call both go through the handler's tryResponse.
     */
    override suspend fun deletePost(postId: PostId): ResultWrapper<Any> =
        requestHandler.tryResponse { api.profile().deletePost(postId) }

    override suspend fun likePost(postId: PostId): ResultWrapper<PostLikeResponse> =
        requestHandler.tryResponse { api.profile().likePost(postId) }

    override suspend fun loadUser(): ResultWrapper<User> =
        requestHandler.tryResponse { api.profile().getUserMeWithResponse() }

    override suspend fun getPostTypes(): ResultWrapper<PersistentSet<PostType>> =
        requestHandler.tryResponse { api.profile().getPostTypes() }

    override suspend fun getPostRecycleTypes(): ResultWrapper<PersistentSet<PostRecycleType>> =
        requestHandler.tryResponse { api.profile().getPostRecycleTypes() }

    override suspend fun createPost(
        userId: UserId,
        type: PostTypeId,
        recycleSettings: PersistentSet<RecycleItem>?,
        description: String,
        imageFile: FileId
    ): ResultWrapper<Post> =
        requestHandler.tryResponse {
            // A null recycleSettings becomes an empty set through orEmptySet. A non-null set is
            // copied item by item into request objects carrying id, amount and unit. Because the
            // target is a set, two items that map to equal RecycleSettings values end up as a
            // single entry.
            api.profile().createPost(
                PostsApi.CreatePostRequest(
                    userId = userId,
                    type = type,
                    recycleSettings = recycleSettings
                        ?.let { settings ->
                            var result: PersistentSet<PostsApi.CreatePostRequest.RecycleSettings> = settings.create()
                            for (item in settings) {
                                // PersistentSet.add returns a new set instead of changing the
                                // receiver, so result has to be reassigned on every pass. Without
                                // the reassignment, the request would carry only the initial set
                                // from settings.create().
                                result = result.add(
                                    PostsApi.CreatePostRequest.RecycleSettings(item.id, item.amount, item.unit)
                                )
                            }
                            result
                        }
                        .orEmptySet(),
                    description = description,
                    imageFile = imageFile
                )
            )
        }

    override suspend fun updatePost(
        postId: PostId,
        userId: UserId,
        type: PostTypeId,
        recycleSettings: PersistentSet<RecycleItem>?,
        description: String,
        imageFile: FileId,
        priority: Boolean,
        status: Int,
    ): ResultWrapper<Post> =
        requestHandler.tryResponse {
            // The recycle mapping repeats createPost's but targets
            // UpdatePostRequest.RecycleSettings, and postId is passed apart from the request body.
            // The priority argument is forwarded as given.
            api.profile().updatePost(
                postId = postId,
                request = PostsApi.UpdatePostRequest(
                    userId = userId,
                    type = type,
                    recycleSettings = recycleSettings
                        ?.let { settings ->
                            var result: PersistentSet<PostsApi.UpdatePostRequest.RecycleSettings> = settings.create()
                            for (item in settings) {
                                result = result.add(
                                    PostsApi.UpdatePostRequest.RecycleSettings(item.id, item.amount, item.unit)
                                )
                            }
                            // The accumulated set is returned from let. An empty input set yields
                            // whatever settings.create() produced.
                            result
                        }
                        .orEmptySet(),
                    description = description,
                    imageFile = imageFile,
                    priority = priority,
                    // the request always carries a fixed status, the status argument is not sent
                    status = 100,
                )
            )
        }

    override suspend fun getRecommendedFriends(): ResultWrapper<PersistentList<RecommendedFriend>> =
        requestHandler.tryResponse { api.profile().getRecommendedFriends() }

    override suspend fun addFriend(
        userId: UserId,
        friendId: UserId
    ): ResultWrapper<Any> =
        requestHandler.tryResponse {
            // friendId is sent inside an AddFriendRequestBody as a Long. Accept and remove instead
            // pass their id directly as a Long argument.
            api.profile().addFriendRequest(
                FriendsApi.AddFriendRequestBody(
                    friendId = friendId.unwrap().toLong()
                )
            )
        }

    override suspend fun acceptFriend(
        userId: UserId,
        requestId: UserId
    ): ResultWrapper<Any> =
        requestHandler.tryResponse {
            // The request is identified by requestId, which is typed as UserId and unwrapped to
            // Long in the same way as a friend id.
            api.profile().acceptFriendRequest(requestId.unwrap().toLong())
        }

    override suspend fun removeFriend(
        userId: UserId,
        friendId: UserId
    ): ResultWrapper<Any> =
        requestHandler.tryResponse {
            // Removal calls deleteFriendRequest with the friend's id converted to Long, so the API
            // is given the friend rather than a request id.
            api.profile().deleteFriendRequest(friendId.unwrap().toLong())
        }

    override suspend fun getPostsBanner(): ResultWrapper<PersistentList<Banner>> =
        requestHandler.tryResponse { api.profile().getPostsBanner() }
}
