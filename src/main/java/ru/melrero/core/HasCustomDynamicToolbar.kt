/*
 * Extends HasCustomToolbar with a Flow of events and an update method that takes one event, the
 * toolbar and an app bar that may be null.
 */
package ru.melrero.core

import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.flow.Flow

interface HasCustomDynamicToolbar<Event> : HasCustomToolbar {

    fun onCustomToolbarChanged(): Flow<Event>

    fun onUpdateCustomToolbar(
        event: Event,
        appBar: AppBarLayout?,
        toolbar: Toolbar
    )
}
