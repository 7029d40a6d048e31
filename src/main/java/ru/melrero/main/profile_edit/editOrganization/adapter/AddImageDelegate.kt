/*
 * Callback through which the image list reports a row's clear tap.
 */
package ru.melrero.main.profile_edit.editOrganization.adapter

import ru.melrero.domain.File

interface AddImageDelegate {

    fun cancelImage(file: File)
}
