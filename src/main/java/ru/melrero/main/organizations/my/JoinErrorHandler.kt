/*
 * Reacts to a join error by hiding the fragment's progress view and resetting its join-or-leave
 * state; the wrapped message itself is never read.
 */
package ru.melrero.main.organizations.my

import arrow.core.Some

import common.library.android.string.RString
import common.library.android.widget.gone

class JoinErrorHandler constructor(
    private val fragment: MyOrganizationsFragment
) : suspend (Some<RString>) -> Unit {

    override suspend operator fun invoke(some: Some<RString>) {
        fragment.apply {
            binding.progress.gone()
            // The reset runs inside send's lambda, applied to the current state.
            joinOrLeaveOrganizationState.send { it.reset() }
        }
    }
}
