/*
 * Declares the Retrofit endpoints for friendships: recommendations, incoming, outgoing and
 * confirmed friends, friend counts, and sending, accepting, rejecting, cancelling and removing
 * requests. Every method is a suspend call with authorization and accept headers. Paths span a v1
 * community friendship API and a v2 volunteers API. Methods returning Response let callers check
 * the status themselves, while those returning a body type or nothing throw on a non-2xx reply.
 */
package ru.melrero.api.profile

import com.google.gson.annotations.SerializedName
import kotlinx.collections.immutable.PersistentList
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.melrero.api.global.ResponsePaginationData
import ru.melrero.api.profile.dto.FriendsCountResponse
import ru.melrero.domain.UserId
import ru.melrero.domain.friends.FriendRequest
import ru.melrero.domain.profile.RecommendedFriend

interface FriendsApi {
  
  @GET("/api/v1/community/lenta/friendship/private/recommended-friends")
  @Headers(value = ["authorization: @AccessToken", "accept: @json"])
  suspend fun getRecommendedFriends(): Response<PersistentList<RecommendedFriend>>
  
  /**
   * The page parameter selects which page of incoming requests is returned.
   */
  @Headers(value = ["authorization: @AccessToken", "accept: @metaJson"])
  @GET("/api/v1/community/lenta/friendship/private/new/requests")
  suspend fun getIncomingFriends(@Query("page") page: Int): ResponsePaginationData<PersistentList<FriendRequest>>
  
  @Headers(value = ["authorization: @AccessToken", "accept: @metaJson"])
  @GET("/api/v1/community/lenta/friendship/public/friends-count/{volunteerId}")
  suspend fun getFriendsCount(@Path("volunteerId") volunteerId: Long): FriendsCountResponse
  
  /**
   * The fixed query string already sets with, pagination and limit=10, so Retrofit appends only
   * page after it.
   */
  @Headers(value = ["authorization: @AccessToken", "accept: @metaJson"])
  @GET("/api/v1/community/lenta/friendship/private/new/confirmed?with=mobileApplicationStatistic&pagination=1&limit=10")
  suspend fun getFriends(@Query("page") page: Int): ResponsePaginationData<PersistentList<FriendRequest>>
  
  @Headers(value = ["authorization: @AccessToken", "accept: @json"])
  @DELETE("/api/v1/community/lenta/friendship/private/remove-friend/{mustBeRemovedId}")
  suspend fun deleteFriend(@Path("mustBeRemovedId") friendId: Long): Response<Any>
  
  
  /**
   * Takes UserId values and returns the raw Response. The Long overload further down hits the same
   * path but returns nothing, so the argument type decides which one is called.
   */
  @Headers(value = ["authorization: @AccessToken", "accept: @json"])
  @GET("/api/v2/volunteers/{id}/friends/request/remove")
  suspend fun cancelFriendRequest(@Path("id") id: UserId, @Query("friendId") friendId: UserId): Response<Any>
  
  /**
   * Uses the same v2 accept path as acceptFriendRequestAsync, but with UserId arguments and the
   * raw Response returned.
   */
  @Headers(value = ["authorization: @AccessToken", "accept: @json"])
  @GET("/api/v2/volunteers/{id}/friends/request/accept")
  suspend fun acceptFriendRequest(@Path("id") id: UserId, @Query("requestId") requestId: UserId): Response<Any>
  
  @Headers(value = ["authorization: @AccessToken", "accept: @json"])
  @POST("/api/v1/community/lenta/friendship/private/send-request")
  suspend fun addFriendRequest(@Body body: AddFriendRequestBody): Response<Any>
  
  /**
   * This overload takes a single Long and goes to the v1 approve endpoint, not the v2 accept path.
   */
  @Headers(value = ["authorization: @AccessToken", "accept: @json"])
  @PUT("/api/v1/community/lenta/friendship/private/approve-friend/{mustBeApprovedId}")
  suspend fun acceptFriendRequest(@Path("mustBeApprovedId") id: Long): Response<Any>
  
  @Headers(value = ["authorization: @AccessToken", "accept: @json"])
  @DELETE("/api/v1/community/lenta/friendship/private/remove-request/{mustBeRemovedId}")
  suspend fun deleteFriendRequest(@Path("mustBeRemovedId") friendId: Long): Response<Any>
  
  /**
   * Returns Unit, so the reply body is dropped and a failed status shows up only as a thrown
   * exception.
   */
  @Headers(value = ["authorization: @AccessToken", "accept: @json"])
  @PUT("/api/v1/community/lenta/friendship/private/discard-request/{mustBeDiscardId}")
  suspend fun rejectFriendRequest(@Path("mustBeDiscardId") requestId: Long)
  
  /**
   * The result is typed Any, so Gson yields its generic tree of maps and lists.
   */
  @Headers(value = ["authorization: @AccessToken", "accept: @json"])
  @GET("/api/v2/volunteers/{id}/friends/requests/outgoing")
  suspend fun getOutgoingFriends(@Path("id") id: Long): Any
  
  @Headers(value = ["authorization: @AccessToken", "accept: @json"])
  @GET("/api/v2/volunteers/{id}/friends/request/remove")
  suspend fun cancelFriendRequest(@Path("id") id: Long, @Query("friendId") friendId: Long)
  
  @Headers(value = ["authorization: @AccessToken", "accept: @json"])
  @GET("/api/v2/volunteers/{id}/friends/request/accept")
  suspend fun acceptFriendRequestAsync(@Path("id") id: Long, @Query("requestId") requestId: Long)
  
  /**
   * Request body for addFriendRequest, sent as an object whose only key is user_id.
   */
  data class AddFriendRequestBody(@SerializedName("user_id") val friendId: Long)
  
}
