/*
 * Hosts the login navigation graph in the ScaffoldActivity container and layout given here, and
 * turns off the custom toolbar by default.
 */
package ru.melrero.login

import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf

import ru.melrero.R
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.ScaffoldActivity

class LoginActivity : ScaffoldActivity(
    R.id.login_navigation_host_container,
    R.layout.activity_login
) {

    override val defaultCustomToolbar = object :
        HasCustomToolbar {
        override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar {
            return HasCustomToolbar.CustomToolbar.None
        }
    }

    /**
     * Onboarding and authorization are treated as top-level destinations of this host.
     */
    override val topLevelDestinationIds: PersistentSet<Int> = persistentSetOf(
        R.id.login__onboarding,
        R.id.authorization,
    )

}
