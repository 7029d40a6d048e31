/*
 * Shows or hides the filter's submit button through its isGoneVisible flag.
 */
package ru.melrero.main.organizations

import common.library.android.widget.isGoneVisible
private fun OrganizationsFilterFragment.setSubmitVisible(visible: Boolean) {
    binding.filterSubmit.isGoneVisible = visible
}
