/*
 * Renders the job list of the vacancy request screen from (jobs, fields) pairs. The entry point
 * looks up the Job-typed field and, only when one exists, binds its header and then, if the number
 * of job rows differs from the data, rebuilds every row. A rebuild records which old rows showed
 * an error, clears the container, inflates one row per job, fills its text, re-applies error
 * marking by position and wires edits back into the fragment's state agent. Rows are therefore
 * matched to jobs purely by index.
 */
package ru.melrero.main.vacancy_request

import android.widget.TextView
import androidx.core.view.children
import androidx.core.widget.addTextChangedListener
import androidx.core.widget.doAfterTextChanged
import arrow.core.Tuple2
import common.library.android.input.InputElement
import common.library.core.collection.orEmptyList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import ru.melrero.databinding.FragmentVacancyRequestBinding
import ru.melrero.databinding.LayoutProfileEditJobBinding
import ru.melrero.domain.Job
import ru.melrero.domain.vacancy.VacancyRequestField
import ru.melrero.domain.vacancy.VacancyRequestFieldType
import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal class VacancyRequestJobsBinder(
    private val fragment: VacancyRequestFragment,
) {

    operator fun invoke(
        jobsAndFields: Tuple2<InputElement<PersistentList<Job>>,
                PersistentList<VacancyRequestField>>,
    ) {
        val (inputJobs, _fields) = jobsAndFields
        // If the fields list has no Job field, nothing is bound at all, not even the header.
        _fields.find { it.type == VacancyRequestFieldType.Job }
            ?.let { fragment.binding.bindJobs(inputJobs, it) }
    }

    private fun FragmentVacancyRequestBinding.bindJobs(
        inputJobs: InputElement<PersistentList<Job>>,
        jobsField: VacancyRequestField,
    ) {
        bindJobsField(jobsField)
        // Job views are only rebuilt when their count no longer matches the data.
        if (inputJobs.tryGetData().orNull().orEmptyList().size != vacancyRequestFieldsJobs.childCount) {
            // Example: data with 3 jobs against 2 existing rows triggers a rebuild; when the data
            // is absent the list counts as empty, so 0 jobs against 0 rows does nothing.
            invokeBindJobs(inputJobs.tryGetData().orNull().orEmptyList(), jobsField)
        }
    }

    private fun FragmentVacancyRequestBinding.bindJobsField(field: VacancyRequestField) = fragment
        .bindHeaderField(vacancyRequestFieldsJobTitle, vacancyRequestFieldsJobSubtitle, field)

    private fun FragmentVacancyRequestBinding.invokeBindJobs(jobs: PersistentList<Job>, jobsField: VacancyRequestField) {
        // Error positions have to be read before the old views are removed.
        val erroneousIndices = mapErroneousIndices()
        vacancyRequestFieldsJobs.removeAllViews()
        jobs.forEachIndexed { index, job ->
            LayoutProfileEditJobBinding.inflate(fragment.layoutInflater).apply {
                // These listeners are registered before the setText calls, so filling the text
                // clears container errors and markJobWithError re-applies them afterwards.
                profileEditJobOrganization.addTextChangedListener(
                    onTextChanged = { _, _, _, _ -> profileEditJobOrganizationContainer.error = null },
                )
                profileEditJobPost.addTextChangedListener(
                    onTextChanged = { _, _, _, _ -> profileEditJobPostContainer.error = null },
                )
                profileEditJobOrganization.setText(job.organization)
                profileEditJobPost.setText(job.post)
                with(fragment) { markJobWithError(job, index in erroneousIndices) }
                // The state-sending watchers are added after setText, so filling the rows does not
                // send edits back to the agent.
                profileEditJobOrganization.doAfterTextChanged { editable ->
                    fragment.state.agent.send { state ->
                        if (state is VacancyRequestState.Input) {
                            state.inputJobOrganization(index, "$editable")
                        } else {
                            state
                        }
                    }
                }
                profileEditJobPost.doAfterTextChanged { editable ->
                    fragment.state.agent.send { JobPostInputSender(index, editable)(it) as VacancyRequestState }
                }
                // The shared add button is toggled once per row, so it is left untouched when the
                // job list is empty.
                listOf<TextView>(profileEditJobPost, profileEditJobOrganization, profileEditJobRemove,
                    vacancyRequestFieldsJobsAdd)
                    .forEach { view -> view.isEnabled = jobsField.isEnabled }
                // This overrides the loop's setting: removal is disabled while only one job
                // remains, e.g. jobs.size 1 gives false.
                profileEditJobRemove.isEnabled = jobsField.isEnabled && jobs.size > 1
                profileEditJobRemove.setOnClickListener { fragment.removeJobDialog(index).show() }
                vacancyRequestFieldsJobs.addView(root)
            }
        }
    }

    private fun FragmentVacancyRequestBinding.mapErroneousIndices(): PersistentList<Int> =
        persistentListOf<Int>().builder().apply {
            vacancyRequestFieldsJobs.children
                .map(LayoutProfileEditJobBinding::bind)
                .forEachIndexed { index, jobBinding ->
                    if (!jobBinding.profileEditJobOrganizationContainer.error.isNullOrEmpty() ||
                        !jobBinding.profileEditJobPostContainer.error.isNullOrEmpty()
                    ) {
                        add(index)
                    }
                }
        }.build()
}
