/*
 * Contract for handling back navigation that answers with one of three results: Exit, Consumed or
 * Ignored.
 */
package ru.melrero.core

interface NavigateBackHandler {

    enum class Result {
        Exit, Consumed, Ignored
    }

    abstract fun onNavigateBack(): Result
}
