/*
 * Receives a row's adapter position and valid link text after edits.
 */
package ru.melrero.main.profile_edit.editOrganization.adapter

interface AddVideoDelegate {

    fun onVideoInput(position: Int, link: String)
}
