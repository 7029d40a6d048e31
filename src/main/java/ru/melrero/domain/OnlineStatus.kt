/*
 * Online status values, comparable through equalTo.
 */
package ru.melrero.domain

import common.library.core.EqualityComparable

enum class OnlineStatus
    : EqualityComparable<OnlineStatus>{

    All,
    Online,
    Offline;

    // Reference comparison suffices because each enum constant exists once.
    override fun equalTo(other: OnlineStatus): Boolean {
        return this === other
    }

}
