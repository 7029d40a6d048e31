/*
 * One page of courses plus a flag telling whether another page follows.
 */
package ru.melrero.domain.courses

data class CoursesListData(val courses: List<Course>, val hasNextPage: Boolean)
