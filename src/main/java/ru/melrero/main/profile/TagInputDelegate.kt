/*
 * Callback contract through which the tag input view reports each tag chip it adds or removes.
 */
package ru.melrero.main.profile

interface TagInputDelegate {
    fun onNewTag(tag: String)
    fun onRemoveTag(tag: String)
}
