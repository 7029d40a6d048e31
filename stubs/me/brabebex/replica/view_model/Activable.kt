// Replacement written for this project from its callers: view models whose replica observers follow a lifecycle.
package me.brabebex.replica.view_model

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import me.brabebex.replica.common.ReplicaObserverHost

/**
 * Something active or not; its replica observers load data only while it is active.
 */
interface Activable {
    val activeFlow: StateFlow<Boolean>

    fun setActive(active: Boolean)
}

/** An Activable that starts active, for view models to delegate to. */
fun activable(): Activable = object : Activable {
    private val mutableActiveFlow = MutableStateFlow(true)

    override val activeFlow: StateFlow<Boolean> = mutableActiveFlow.asStateFlow()

    override fun setActive(active: Boolean) {
        mutableActiveFlow.value = active
    }
}

/** Active from each start of lifecycle to its stop. */
fun Activable.bindToLifecycle(lifecycle: Lifecycle) {
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> setActive(true)
            Lifecycle.Event.ON_STOP -> setActive(false)
            else -> Unit
        }
    })
}

/** Observers that live in the view model's scope and are active while the view model is. */
fun <T> T.replicaObserverHost(): ReplicaObserverHost where T : ViewModel, T : Activable =
    ReplicaObserverHost(viewModelScope, activeFlow)
