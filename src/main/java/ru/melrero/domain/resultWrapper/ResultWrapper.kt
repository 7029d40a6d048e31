/*
 * Two-state repository result: Error holds an HttpException, Success holds the data.
 */
package ru.melrero.domain.resultWrapper

sealed class ResultWrapper<T> {
    data class Error<T>(
        val error: HttpException,
    ) : ResultWrapper<T>()

    data class Success<T>(
        val data: T,
    ) : ResultWrapper<T>()
}
