/*
 * Enumerates three task assignment states: Pending, Accept and Expired.
 */
package ru.melrero.domain.targeted_help

enum class TaskAssignType {
    Pending, Accept, Expired;
}
