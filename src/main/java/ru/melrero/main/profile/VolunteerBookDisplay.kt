/*
 * Renders a volunteer book on the fragment. An enabled book fills the content view and seeds the
 * activity report list, while a disabled book shows only the empty placeholder.
 */
package ru.melrero.main.profile

import common.library.android.widget.gone
import common.library.android.widget.visible

import ru.melrero.domain.profile.VolunteerBook

fun VolunteerBookFragment.showVolunteerBook(book: VolunteerBook) {
        if (book.isEnabled) {
            bindUserContentView(book)
            // The report list is seeded only when the current state is Processing; any other state
            // is returned unchanged.
            state.agent.send { state ->
                when (state) {
                    is VolunteerBookState.Processing -> state.initActivityReportList(
                        book.experiences,
                        book.bloodDonation
                    )
                    else -> state
                }
            }
            binding.profileVolunteerBookEmpty.gone()
            binding.profileVolunteerBookContent.visible()
        } else {
            binding.profileVolunteerBookEmpty.visible()
            binding.profileVolunteerBookContent.gone()
        }
    }
