/*
 * Forwards document adapter clicks, after throttleUserInput, to viewModel.onDocumentClick while
 * collecting.
 */
package ru.melrero.main.event

import common.library.android.coroutines.throttleUserInput

internal suspend fun EventFragment.collectDocumentClicks() {
    documentsAdapter.onItemClick
        .throttleUserInput()
        .collect(viewModel::onDocumentClick)
}
