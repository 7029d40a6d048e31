/*
 * Each toolbar request gets a newly built DefaultCustomToolbarLayout.
 */
package ru.melrero.main

import ru.melrero.core.HasCustomToolbar

class DefaultCustomToolbarProvider : HasCustomToolbar {

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = DefaultCustomToolbarLayout()
}
