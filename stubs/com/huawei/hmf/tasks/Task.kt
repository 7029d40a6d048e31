// Stand-in for Huawei's task type (device service no registry serves): a task already finished
// with a result or an error, which it hands to the listeners added to it.
package com.huawei.hmf.tasks

class Task<T> internal constructor(private val result: T?, private val error: Exception?) {

    fun addOnSuccessListener(listener: (T) -> Unit): Task<T> {
        @Suppress("UNCHECKED_CAST")
        if (error == null) listener(result as T)
        return this
    }

    fun addOnFailureListener(listener: (Exception) -> Unit): Task<T> {
        if (error != null) listener(error)
        return this
    }

    companion object {
        internal fun <T> failed(error: Exception): Task<T> = Task(null, error)
    }
}
