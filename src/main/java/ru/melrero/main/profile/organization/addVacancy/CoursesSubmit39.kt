/*
 * Builds one selectable row per course of the input, with id from its identity, and submits them
 * to the fragment's courses adapter.
 */
package ru.melrero.main.profile.organization.addVacancy

import common.library.android.widget.recycler_view.submitList
import ru.melrero.main.profile.organization.selectFunctions.SelectorAdapter

class CoursesSubmit39(
    private val fragment: AddVacancyFragment
) {

    suspend operator fun invoke(input: AddVacancyState.Input) {
        // Selection is an identity match against selectedCourses; when that list is null, the
        // comparison with null yields false for every row.
        fragment.coursesAdapter.submitList(
            input.courses?.map { course ->
                SelectorAdapter.SelectCategoriesItem(
                    id = course.identity.unwrap().toLong(),
                    title = (course.name ?: course.annotation).toString(),
                    isSelected = input.selectedCourses?.firstOrNull { it.identity == course.identity } != null
                )
            },
            fragment.binding.profileMeOrganizatorCoursesList
        )
    }
}
