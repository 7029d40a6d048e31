/*
 * Orders users so that primary ones come before the rest.
 */
package ru.melrero.main.task

import java.util.Comparator

import ru.melrero.domain.targeted_help.User

// Orders primary users before the others.
internal class UserPrimaryDescendingComparator<T> : Comparator<T> {

    /**
     * Swapped arguments put true first. A primary left with a non-primary right gives
     * compareValues(false, true) = -1.
     */
    override fun compare(left: T, right: T): Int =
        compareValues((right as User).isPrimary, (left as User).isPrimary)
}
