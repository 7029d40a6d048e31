/*
 * Declares the Retrofit endpoints for targeted help: listing tasks, joining and leaving an
 * organization, uploading an image, filing a report, confirming a task and paging organizations.
 * All are suspend functions, and each one sends the same authorization header whose value is the
 * literal @AccessToken. Request bodies are nested data classes whose @SerializedName values set
 * the JSON keys that Gson writes. The organizations call fixes page_size=30 in its URL and adds
 * page and categories as query parameters, with categories passed as a string.
 */
package ru.melrero.api.targeted_help

import com.google.gson.annotations.SerializedName
import kotlinx.collections.immutable.PersistentList
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import ru.melrero.api.global.ResponseData
import ru.melrero.domain.UserId
import ru.melrero.domain.targeted_help.File
import ru.melrero.domain.targeted_help.Organization
import ru.melrero.domain.targeted_help.OrganizationId
import ru.melrero.domain.targeted_help.Task
import ru.melrero.domain.targeted_help.TaskId

interface TargetedHelpOverviewApi {
    @GET("tasks/")
    @Headers("authorization: @AccessToken")
    suspend fun getTasks(): ResponseData<PersistentList<Task>>

    /**
     * Sent as a JSON object with the single key organization_id.
     */
    data class JoinOrganizationBody(
        @SerializedName("organization_id")
        val organizationId: OrganizationId,
    )

    @Headers("authorization: @AccessToken")
    @POST("user/join-organization")
    suspend fun joinToOrganization(
        @Body request: JoinOrganizationBody,
    )

    /**
     * Unlike joining, leaving puts the organization id in the URL path and uses PUT with no body.
     */
    @Headers("authorization: @AccessToken")
    @PUT("user/leave-organization/{organizationId}")
    suspend fun leaveOrganization(
        @Path("organizationId") organizationId: OrganizationId,
    )

    @Headers("authorization: @AccessToken")
    @Multipart
    @POST("upload/add")
    suspend fun uploadImage(@Part image: MultipartBody.Part): File

    /**
     * The JSON keys differ from the Kotlin names: userId is written as id and hours as time.
     */
    data class VolunteerTime(
        @SerializedName("id")
        val userId: UserId,
        @SerializedName("time")
        val hours: Int,
    )

    /**
     * One VolunteerTime entry per volunteer goes into the time_spent array.
     */
    data class AddTaskReportBody(
        @SerializedName("what_help_is_done")
        val helpType: String,
        @SerializedName("difficulties")
        val difficulties: String,
        @SerializedName("comment")
        val comment: String,
        @SerializedName("time_spent")
        val volunteersTime: PersistentList<VolunteerTime>,
    )

    /**
     * The task id goes in the path and the report goes in the body.
     */
    @Headers("authorization: @AccessToken")
    @PUT("reports/add/{taskId}")
    suspend fun addTaskReport(@Path("taskId") taskId: TaskId, @Body request: AddTaskReportBody)

    @Headers("authorization: @AccessToken")
    @POST("tasks/{id}/confirm-completion")
    suspend fun confirmTask(@Path("id") taskId: TaskId): Task

    // Получить список организаций по ID категории:
    // GET /organizations?page_size=30&categories=2
    // Например, здесь находится в параметрах 2 - это как раз таки ID категории
    @Headers("authorization: @AccessToken")
    @GET("organizations?page_size=30")
    suspend fun getOrganizations(
        @Query("page") page: Int,
        @Query("categories") categories: String,
    ): ResponseData<PersistentList<Organization>>
}
