/*
 * Declares an empty class with no members in this package.
 */
package ru.melrero.main.profile

class FavoritesDataStateKt
