/*
 * Wraps a fragment in a supplier that returns that same instance on every call.
 */
package ru.melrero.main.search.events.map

import androidx.fragment.app.Fragment

@Suppress("FunctionName")
internal fun FragmentProducer(
    fragment: Fragment,
): () -> Fragment {
    return { fragment }
}
