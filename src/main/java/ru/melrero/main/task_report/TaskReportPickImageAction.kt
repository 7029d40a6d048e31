/*
 * Opens the system photo picker limited to images through the fragment's pickMedia launcher; the
 * Unit argument is ignored.
 */
package ru.melrero.main.task_report

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

class TaskReportPickImageAction(private val fragment: TaskReportFragment): suspend (Unit) -> Unit {

    override suspend operator fun invoke(value: Unit) {
        fragment.pickMedia.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }

}
