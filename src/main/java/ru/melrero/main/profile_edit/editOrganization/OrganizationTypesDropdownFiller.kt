package ru.melrero.main.profile_edit.editOrganization

import android.widget.ArrayAdapter
import ru.melrero.domain.OrganizationType

/** Fills the organization type dropdown with the titles of the given types. */
internal class OrganizationTypesDropdownFiller(private val fragment: EditOrganizationFragment) {
    /**
     * A new adapter replaces the old one on every call, with titles in list order. requireContext
     * throws if the fragment is detached.
     */
    suspend operator fun invoke(list: List<OrganizationType>) = fragment.binding.type.setAdapter(
        ArrayAdapter(
            fragment.requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            list.map { it.title }
        )
    )
}
