/*
 * UI-facing result that adds Idle and Loading; covariant T lets those objects fit any
 * ResultWrapperUI type.
 */
package ru.melrero.domain.resultWrapper

sealed class ResultWrapperUI<out T> {
    data class Error<T>(
        val error: HttpException,
    ) : ResultWrapperUI<T>()

    object Idle : ResultWrapperUI<Nothing>()

    object Loading : ResultWrapperUI<Nothing>()

    data class Success<T>(
        val data: T,
    ) : ResultWrapperUI<T>()
}
