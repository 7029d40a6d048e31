/*
 * Exposes a CompoundButton's checked changes as a flow that installs a listener while it is being
 * collected.
 */
@file:JvmName("CompoundButtonExtensionsKt")

package common.library.android.widget

import android.widget.CompoundButton

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun CompoundButton.onCheckedChange(): Flow<CheckedEvent> = callbackFlow {
    val listener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        trySend(CheckedEvent(buttonView, isChecked))
    }
    setOnCheckedChangeListener(listener)
    // When collection ends, the listener is cleared so the button stops sending events to the
    // flow.
    awaitClose {
        setOnCheckedChangeListener(null)
    }
}
