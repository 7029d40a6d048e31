/*
 * Two-valued mode, Add or Remove, for a favorites operation.
 */
package ru.melrero.main.profile

enum class FavoriteMode {
    Add,
    Remove
}
