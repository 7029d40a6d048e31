/*
 * Declares the Retrofit endpoints for posts: creating, updating, deleting and liking a post,
 * reading post and recycle types, the paged newsline, a user's own posts and post banners. Every
 * call is a suspend function returning a Retrofit Response, so callers check the status and body
 * themselves instead of catching HTTP errors. Create and update send Gson-serialized request
 * classes whose JSON keys come from the SerializedName annotations. Both list endpoints take only
 * a page number, because the page size is fixed in the URL.
 */
package ru.melrero.api.profile

import com.google.gson.annotations.SerializedName
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentSet
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.melrero.api.global.ResponseMetaData
import ru.melrero.domain.FileId
import ru.melrero.domain.UserId
import ru.melrero.domain.common.Banner
import ru.melrero.domain.profile.posts.PostLikeResponse
import ru.melrero.domain.profile.posts.post.Post
import ru.melrero.domain.profile.posts.post.PostId
import ru.melrero.domain.profile.posts.postType.PostRecycleType
import ru.melrero.domain.profile.posts.postType.PostType
import ru.melrero.domain.profile.posts.postType.PostTypeId

interface PostsApi {

    @Headers("authorization: @AccessToken", "accept: @json")
    @POST("api/v2/post/create")
    suspend fun createPost(
        @Body request: CreatePostRequest
    ): Response<Post>

    /**
     * The id path segment is filled from postId, and the body must carry every field, including
     * status, since UpdatePostRequest has no defaults.
     */
    @Headers("authorization: @AccessToken", "accept: @json")
    @PUT("api/v2/posts/{id}/update")
    suspend fun updatePost(
        @Path("id") postId: PostId,
        @Body request: UpdatePostRequest
    ): Response<Post>

    /**
     * Deletion is sent as a GET request, and the body is read as Any, so only the Response status
     * carries typed information.
     */
    @GET("api/v2/posts/{id}/delete")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun deletePost(
        @Path("id") postsId: PostId
    ): Response<Any>

    @GET("api/v2/volunteer_post_types")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun getPostTypes(): Response<PersistentSet<PostType>>

    @GET("api/v2/recycle_types")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun getPostRecycleTypes(): Response<PersistentSet<PostRecycleType>>

    /**
     * Retrofit appends page to the query already in the path, so page 3 requests
     * newsline?limit=16&pagination=1&page=3.
     */
    @GET("api/v2/posts/newsline?limit=16&pagination=1")
    @Headers("authorization: @AccessToken", "accept: @metaJson")
    suspend fun getPosts(
        @Query("page") page: Int
    ): Response<ResponseMetaData<PersistentList<Post>>>

    @GET("api/v2/banners/post")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun getPostsBanner(): Response<PersistentList<Banner>>

    /**
     * Uses the same paging as getPosts, limited to the posts of userId.
     */
    @GET("api/v2/volunteers/{id}/posts?limit=16&pagination=1")
    @Headers("authorization: @AccessToken", "accept: @metaJson")
    suspend fun getMyPosts(
        @Path("id") userId: UserId,
        @Query("page") page: Int
    ): Response<ResponseMetaData<PersistentList<Post>>>

    @GET("api/v2/posts/{id}/likes/click")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun likePost(
        @Path("id") postsId: PostId
    ): Response<PostLikeResponse>

    /**
     * priority defaults to false, so callers set it only for a prioritised post.
     */
    data class CreatePostRequest(
        @SerializedName("volunteer") val userId: UserId,
        @SerializedName("type") val type: PostTypeId,
        @SerializedName("recycle") val recycleSettings: PersistentSet<RecycleSettings>,
        @SerializedName("description") val description: String,
        @SerializedName("photo") val imageFile: FileId,
        @SerializedName("priority") val priority: Boolean = false
    ) {
        data class RecycleSettings(
            @SerializedName("material") val id: PostTypeId,
            @SerializedName("quantity") val quantity: Double,
            @SerializedName("unit") val unit: String
        )
    }

    data class UpdatePostRequest(
        @SerializedName("volunteer") val userId: UserId,
        @SerializedName("type") val type: PostTypeId,
        @SerializedName("recycle") val recycleSettings: PersistentSet<RecycleSettings>,
        @SerializedName("description") val description: String,
        @SerializedName("photo") val imageFile: FileId,
        @SerializedName("priority") val priority: Boolean,
        @SerializedName("status") val status: Int
    ) {
        /**
         * This is a separate type from CreatePostRequest.RecycleSettings despite having identical
         * fields, so settings taken from a create request must be rebuilt before they can be used
         * in an update.
         */
        data class RecycleSettings(
            @SerializedName("material") val id: PostTypeId,
            @SerializedName("quantity") val quantity: Double,
            @SerializedName("unit") val unit: String
        )
    }
}
