// Plain stand-in for Huawei Mobile Services, which no registry serves; written from the app's callers.
package com.huawei.hmf.tasks

/** The outcome of an HMS call: listeners hear it once it is known; this one is known when made. */
class Task<T> private constructor(private val result: T?, private val exception: Exception?) {

    fun addOnSuccessListener(listener: OnSuccessListener<T>): Task<T> {
        @Suppress("UNCHECKED_CAST")
        if (exception == null) listener.onSuccess(result as T)
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> {
        if (exception != null) listener.onFailure(exception)
        return this
    }

    companion object {
        fun <T> failed(exception: Exception) = Task<T>(null, exception)
    }
}

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(exception: Exception)
}
