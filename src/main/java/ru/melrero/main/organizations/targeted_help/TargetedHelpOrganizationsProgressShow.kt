/*
 * Makes the main organizations progress indicator visible, and nothing here hides it again.
 */
package ru.melrero.main.organizations.targeted_help

import common.library.android.widget.visible

internal fun TargetedHelpOrganizationsFragment.showMainProgress() {
    binding.mainOrganizationsProgress.visible()
}
