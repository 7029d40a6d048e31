/*
 * Toggles the fragment's task progress widget through its isGoneVisible property.
 */
package ru.melrero.main.task

import common.library.android.widget.isGoneVisible
private inline fun TaskFragment.setTaskProgressVisible(visible: Boolean) {
    binding.taskProgress.isGoneVisible = visible
}
