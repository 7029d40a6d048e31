/*
 * State record holding a Condition's id and title.
 */
package ru.melrero.domain

data class ConditionData(
        val id: ConditionId,
        val title: String
)
