/*
 * Supplies the fixed message shown when removing a favorite event fails.
 */
package ru.melrero.main.profile

internal object FailedToRemoveFavoriteMessage : () -> String {

    override fun invoke(): String {
        return "Failed to remove event from favorites"
    }
}
