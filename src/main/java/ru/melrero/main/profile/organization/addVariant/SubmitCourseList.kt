/*
 * Turns the input's courses into selector rows, marking those in selectedCourses, and submits them
 * to coursesAdapter.
 */
package ru.melrero.main.profile.organization.addVariant

import ru.melrero.main.profile.organization.selectFunctions.SelectorAdapter

private suspend fun AddVariantFragment.submitCourseList(input: AddVariantState.Input) {
    // Null courses give a null list; a course is selected only when selectedCourses is non-null
    // and contains it.
    val elements = input
        .courses
        ?.map { course ->
            SelectorAdapter.SelectCategoriesItem(
                id = course.identity.unwrap().toLong(),
                title = (course.name ?: course.annotation).toString(),
                isSelected = input.selectedCourses?.contains(element = course) == true,
            )
        }

    coursesAdapter.submitList(elements)
}
