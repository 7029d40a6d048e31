/*
 * Writes the back stack to the debug log as destination display names joined by arrows, for
 * example "A -> B -> C".
 */
package ru.melrero.main

import android.util.Log
import androidx.navigation.NavBackStackEntry

private suspend fun List<NavBackStackEntry>.logNavigationHistory() {
    Log.d(
        "NavigationListener",
        "Navigation history: ${map { it.destination.displayName }.joinToString(separator = " -> ")}"
    )
}
