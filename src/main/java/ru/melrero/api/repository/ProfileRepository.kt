/*
 * Fetches a user's notification count and reduces the response to its total-items figure, wrapped
 * in a ResultWrapper.
 */
package ru.melrero.api.repository

import ru.melrero.api.DobroApi
import ru.melrero.api.request_handler.ApiRequestHandler
import ru.melrero.domain.UserId
import ru.melrero.domain.resultWrapper.ResultWrapper

class ProfileRepository(
    private val api: DobroApi,
    private val requestHandler: ApiRequestHandler
) : ru.melrero.domain.repository.ProfileRepository {
    override suspend fun getNotificationsCount(userId: UserId): ResultWrapper<Int> {
        val result = requestHandler.tryResponse {
            val overviewApi = api.overview()
            overviewApi.getNotificationsCount(userId)
        }
        // The Error case is rebuilt because the payload type changes to Int. For example, a
        // meta.totalItems of 12 yields Success(12).
        return when (result) {
            is ResultWrapper.Success -> ResultWrapper.Success(result.data.meta.totalItems.toInt())
            is ResultWrapper.Error -> ResultWrapper.Error(result.error)
        }
    }
}
