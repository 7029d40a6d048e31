/*
 * Feeds fetched courses into the Input state. Any other state is returned unchanged.
 */
package ru.melrero.main.profile.organization.addVariant

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

import ru.melrero.api.global.ResponseMetaData
import ru.melrero.domain.courses.Course

class InputCoursesAction(
    val homeCourses: ResponseMetaData<List<Course?>?>
) {
    /**
     * A null data list is treated as empty, and null entries are dropped; for example, [c1, null]
     * yields [c1].
     */
    operator fun invoke(receiver: AddVariantState) = when (receiver) {
        is AddVariantState.Input -> receiver.inputCourses(
            courses = homeCourses.data.orEmpty().filterNotNull().toPersistentList()
        )
        else -> receiver
    }
}
