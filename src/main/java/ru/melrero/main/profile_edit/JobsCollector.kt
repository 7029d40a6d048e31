/*
 * Keeps the profile edit screen's job container in step with the emitted job list. Each job gets
 * one inflated row with organization and post fields, empty-value errors, text watchers and a
 * remove button. Rows are matched to jobs by position. So a list of 2 jobs over 2 existing rows
 * only refreshes errors, while a third added job rebuilds all 3 rows.
 */
package ru.melrero.main.profile_edit

import androidx.core.view.children
import common.library.android.widget.isGoneVisible
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.R
import ru.melrero.databinding.LayoutProfileEditJobBinding
import ru.melrero.domain.Job

class JobsCollector(
    private val fragment: ProfileEditFragment
) : FlowCollector<List<Job>> {

    override suspend fun emit(list: List<Job>) {
        // Rebuild the job views when the count changed, otherwise only refresh validation errors
        if (list.size != fragment.binding.profileEditJobsContainer.childCount) {
            with(fragment) {
                binding.profileEditJobsContainer.removeAllViews()
                list.forEachIndexed { index, job ->
                    val item = LayoutProfileEditJobBinding.inflate(layoutInflater)
                    // A single job gets no subtitle, and several jobs are numbered from 1.
                    item.profileEditJobSubtitle.isGoneVisible = list.size > 1
                    item.profileEditJobSubtitle.text = "Работа ${index + 1}"
                    item.profileEditJobOrganization.setText(job.organization)
                    item.profileEditJobOrganizationContainer.error = job.organization.validateEmpty()
                    item.profileEditJobPost.setText(job.post)
                    item.profileEditJobPostContainer.error = job.post.validateEmpty()
                    // Watchers are attached after the text is set, so filling the fields does not
                    // fire them. They and the remove dialog carry the row's index, which is only
                    // valid until the next rebuild.
                    item.profileEditJobOrganization.addTextChangedListener(JobOrganizationTextWatcher(this, index))
                    item.profileEditJobPost.addTextChangedListener(JobPostTextWatcher(this, index))
                    item.profileEditJobRemove.setOnClickListener { removeJobDialog(index).show() }
                    binding.profileEditJobsContainer.addView(item.root)
                }
            }
        } else {
            with(fragment) {
                // This branch keeps the existing views. Text being typed stays in place, but field
                // text is not refreshed from the jobs.
                binding.profileEditJobsContainer.children.toList().also { children ->
                    list.forEachIndexed { index, job ->
                        children.getOrNull(index)?.apply {
                            findViewById<TextInputLayout>(R.id.profile_edit_job_organization_container).error =
                                job.organization.validateEmpty()

                            findViewById<TextInputLayout>(R.id.profile_edit_job_post_container).error =
                                job.post.validateEmpty()
                        }
                    }

                }
            }
        }
    }
}
