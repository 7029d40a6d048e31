/*
 * Organization statuses, each tied to a distinct Long code: VALID 101, DRAFT 102.
 */
package ru.melrero.domain

enum class OrganizationStatus constructor(val code: Long) {

    VALID(101L),
    DRAFT(102L);

}
