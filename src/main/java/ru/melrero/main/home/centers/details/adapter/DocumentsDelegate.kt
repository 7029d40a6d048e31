/*
 * Callback the documents list uses to report a tapped document.
 */
package ru.melrero.main.home.centers.details.adapter

import ru.melrero.domain.dobro_center.ServiceDetailsData

interface DocumentsDelegate {
    fun onFileClicked(document: ServiceDetailsData.Document)
}
