package ru.melrero.main.organizations

import common.library.android.widget.isGoneVisible
/** Отобразить спиннер активной загрузки данных в зависимости от указанного [visible]. */
fun OrganizationsFilterFragment.showFilterProgress(visible: Boolean) {
    // Passing false hides the spinner and passing true shows it.
    binding.filterProgress.isGoneVisible = visible
}
