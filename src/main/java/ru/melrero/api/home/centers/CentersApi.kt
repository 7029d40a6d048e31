/*
 * Declares Retrofit suspend endpoints for center services, service requests, custom forms, journal
 * articles and map items. Return types such as CenterService, ServiceDetails, MapItem and
 * List<Article> depend on a Gson converter built with registerDobroCenterAdapters to be parsed
 * into domain objects. Every call carries fixed authorization and accept headers.
 */
package ru.melrero.api.home.centers

import kotlinx.collections.immutable.PersistentList
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.melrero.api.global.ResponseItemsFeatures
import ru.melrero.api.home.centers.requests.PostServiceRequestBody
import ru.melrero.domain.MapLocation
import ru.melrero.domain.common.Article
import ru.melrero.domain.dobro_center.CenterService
import ru.melrero.domain.dobro_center.ServiceDetails
import ru.melrero.domain.map.MapItem
import ru.melrero.domain.vacancy.VacancyRequestField

interface CentersApi {

    /**
     * The path already fixes o[dobroCenter]=1. Retrofit leaves out a query parameter whose value
     * is null, so a null serviceId or location drops that filter.
     */
    @GET("api/v2/frontend/organizers/search/map/items?o[dobroCenter]=1")
    @Headers("authorization: @AccessToken", "accept: @metaJson")
    suspend fun getServiceMap(
        @Query("o[dobroCenterService]") serviceId: Long?,
        @Query("location") location: String?
    ): ResponseItemsFeatures<PersistentList<MapLocation>>

    @GET("api/v2/volunteers/{id}/services")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun getUserServices(@Path("id") userId: Long): CenterService

    @GET("api/v2/service_dobro_centers/{serviceId}?with=docs")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun getService(@Path("serviceId") serviceId: Long): ServiceDetails

    /**
     * Typed as Any, the response body is parsed but gives callers no typed shape to rely on.
     */
    @POST("api/v2/service_dobro_center_requests")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun postServiceRequest(@Body postServiceRequestBody: PostServiceRequestBody): Any

    /**
     * The serviceId argument is sent as the serviceRequestId query parameter, next to the user id
     * in the path.
     */
    @GET("api/v2/volunteers/{id}/service/request/delete")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun removeUserService(
        @Path("id") userId: Long,
        @Query("serviceRequestId") serviceId: Long
    ): Any

    @GET("api/v2/custom_forms/{customFormId}/fields?order[sortOrder]=asc&limit=300")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun getServiceForm(@Path("customFormId") customFormId: Long): PersistentList<VacancyRequestField>

    @GET("api/v2/dobro_journals/blogs")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun getJournal(): List<Article>

    @GET("api/v2/search/map/item")
    @Headers("authorization: @AccessToken", "accept: @json")
    suspend fun getMapItem(
        @Query("key") pointId: String
    ): MapItem
}
