/*
 * Maps each course in an add-vacancy input to a selectable row and submits the rows, with the
 * fragment's courses list view, to the courses adapter.
 */
package ru.melrero.main.profile.organization.addVacancy

import common.library.android.widget.recycler_view.submitList
import ru.melrero.main.profile.organization.selectFunctions.SelectorAdapter

class CoursesSubmit38(
    private val fragment: AddVacancyFragment
) {

    suspend operator fun invoke(input: AddVacancyState.Input) {
        // A row is selected when some selected course has the same identity; a null
        // selectedCourses leaves every row unselected.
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
