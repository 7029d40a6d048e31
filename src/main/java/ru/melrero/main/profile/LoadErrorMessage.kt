/*
 * A function object whose every call returns the same fixed error text.
 */
package ru.melrero.main.profile

internal object LoadErrorMessage : () -> String {

    override fun invoke(): String {
        return "Failed to load user activity."
    }
}
