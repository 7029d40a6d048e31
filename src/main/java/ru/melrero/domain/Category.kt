/*
 * Category value with id, title, icon URIs and color, plus factories for two placeholder
 * categories that use empty icons and black color.
 */
package ru.melrero.domain

import android.net.Uri

import common.library.core.color.Color

data class Category(
        val id: CategoryId,
        val title: String,
        val icon: Uri,
        val iconGray: Uri,
        val color: Color.Rgb
) {
    companion object {
        /**
         * Shared id of the all-categories placeholder, so callers can compare a category's id
         * against it.
         */
        val allCategoryId = CategoryId.restore(-1L)

        /**
         * Its Long.MAX_VALUE id keeps it apart from allCategoryId.
         */
        fun restoreEmpty(): Category {
            return Category(
                id = CategoryId.restore(Long.MAX_VALUE),
                title = "Без категории",
                icon = Uri.EMPTY,
                iconGray = Uri.EMPTY,
                color = Color.Rgb.black
            )
        }

        fun restoreAllCategory(): Category {
            return Category(
                id = allCategoryId,
                title = "Все направления",
                icon = Uri.EMPTY,
                iconGray = Uri.EMPTY,
                color = Color.Rgb.black
            )
        }
    }
}
