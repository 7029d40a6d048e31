/*
 * Holds the identifier of an uploaded file as its only field.
 */
package ru.melrero.domain

data class FileUploadData(val id: FileUploadId)
