/*
 * A single-method callback that the images pager adapter calls, with no arguments, when any page
 * is tapped.
 */
package ru.melrero.main.about.knowledge_base

fun interface OnImageClickHandler {
    fun onImageClicked()
}
