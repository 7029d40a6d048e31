/*
 * Supplies a fixed error text for a failed posted-comments load.
 */
package ru.melrero.main.profile.comments

internal object PostedCommentsFailedMessage : () -> String {
    override fun invoke(): String = "Failed to load posted comments."
}
