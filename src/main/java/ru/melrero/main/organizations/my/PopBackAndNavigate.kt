/*
 * Pops the current screen, then navigates to myOrganizationsFragment to reopen the list; the Unit
 * argument is ignored.
 */
package ru.melrero.main.organizations.my

import androidx.navigation.fragment.findNavController
import ru.melrero.R

internal class PopBackAndNavigate(private val fragment: MyOrganizationsFragment) {

    suspend operator fun invoke(unit: Unit) {
        fragment.findNavController().popBackStack()
        fragment.findNavController().navigate(R.id.myOrganizationsFragment)
    }
}
