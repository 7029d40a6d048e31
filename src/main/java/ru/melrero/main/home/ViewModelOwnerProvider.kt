/*
 * Supplier that always returns the fragment given at construction as owner.
 */
package ru.melrero.main.home

import androidx.fragment.app.Fragment

/**
 * Поставщик владельца [HomeViewModel]
 */
class ViewModelOwnerProvider(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
