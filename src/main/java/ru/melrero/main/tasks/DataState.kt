package ru.melrero.main.tasks

/**
 * Data that loaded, or the error that kept it from loading.
 */
sealed class DataState<out Data, out Error> {

    data class Success<out Data>(val data: Data) : DataState<Data, Nothing>()

    data class Failure<out Error>(val error: Error) : DataState<Nothing, Error>()
}
