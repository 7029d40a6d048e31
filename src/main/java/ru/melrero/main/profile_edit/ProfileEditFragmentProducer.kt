/*
 * Function object whose every call returns the same fragment given at construction.
 */
package ru.melrero.main.profile_edit

import androidx.fragment.app.Fragment

class ProfileEditFragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }

}
