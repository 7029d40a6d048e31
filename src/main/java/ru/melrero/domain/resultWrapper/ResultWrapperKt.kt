/*
 * Converts repository results into UI state; the JvmName sets the class name Java callers use.
 */
@file:JvmName("ResultWrapperKt")

package ru.melrero.domain.resultWrapper

fun <T> ResultWrapper<T>.toResultWrapperUI(): ResultWrapperUI<T> {
    return when (this) {
        is ResultWrapper.Error -> ResultWrapperUI.Error(error = this.error)
        is ResultWrapper.Success -> ResultWrapperUI.Success(data = this.data)
    }
}


/**
 * Returns a new Success copy, or null for any other state.
 */
fun <T> ResultWrapperUI<T>.getIfSuccess() =
    if (this is ResultWrapperUI.Success) ResultWrapperUI.Success(data = this.data) else null
