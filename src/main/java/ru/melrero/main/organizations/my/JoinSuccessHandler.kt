/*
 * Handles a completed join or leave request on the fragment: it hides progress and resets the
 * shared request state. It then branches on the request subtype to update the adapter item at the
 * request's recorded position. A join also opens an OrganizationJoinFragment.
 */
package ru.melrero.main.organizations.my

import common.library.android.widget.gone
import common.library.core.state.task.TaskActionState
import ru.melrero.main.organization.OrganizationJoinFragment
import ru.melrero.main.organizations.JoinOrLeaveOrganizationRequest

class JoinSuccessHandler constructor(
    private val fragment: MyOrganizationsFragment
) : suspend (TaskActionState.Idle.Completed.Success<JoinOrLeaveOrganizationRequest>) -> Unit {

    override suspend operator fun invoke(
        success: TaskActionState.Idle.Completed.Success<JoinOrLeaveOrganizationRequest>
    ) {
        fragment.binding.progress.gone()
        // The reset happens before the branch, so it applies to Join and Leave alike.
        fragment.joinOrLeaveOrganizationState.send { it.reset() }
        when (val params = success.params) {
            is JoinOrLeaveOrganizationRequest.Join -> {
                // Join passes true and Leave passes false, both with the same position field.
                fragment.adapter.updateItem(true, params.recyclerItemPosition)
                // Built from the fragment's request code, the organizerId and the bundler, then
                // shown on parentFragmentManager with a null tag.
                OrganizationJoinFragment.create(
                    fragment.requestCodeJoinOrganization, params.organizerId, fragment.bundler)
                    .show(fragment.parentFragmentManager, null)
            }
            is JoinOrLeaveOrganizationRequest.Leave -> {
                fragment.adapter.updateItem(false, params.recyclerItemPosition)
            }
        }
    }
}
