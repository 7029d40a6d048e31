/*
 * Wraps a fragment in a lambda that returns that same fragment.
 */
package ru.melrero.main.event

import androidx.fragment.app.Fragment

@Suppress("FunctionName")
internal fun FragmentOwnerProvider(
    fragment: Fragment
): () -> Fragment = { fragment }
