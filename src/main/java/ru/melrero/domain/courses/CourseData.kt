/*
 * Holds a course's state; only id is required, the rest are nullable.
 */
package ru.melrero.domain.courses

data class CourseData(val id: CourseId, val name: String?, val type: CourseType?, val annotation: String?)
