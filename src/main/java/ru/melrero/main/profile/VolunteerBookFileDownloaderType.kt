/*
 * Lets Kodein resolve a FileDownloader binding through this subclass's generic supertype.
 */
package ru.melrero.main.profile

import org.kodein.di.TypeReference

import ru.melrero.core.download.FileDownloader

private class VolunteerBookFileDownloaderType : TypeReference<FileDownloader>()
