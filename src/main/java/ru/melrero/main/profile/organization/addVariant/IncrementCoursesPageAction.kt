/*
 * Reducer that advances the courses page only in the Input state; any other state passes through
 * unchanged.
 */
package ru.melrero.main.profile.organization.addVariant

class IncrementCoursesPageAction {
    operator fun invoke(receiver: AddVariantState) = when (receiver) {
        is AddVariantState.Input -> receiver.incrementCoursesPage()
        else -> receiver
    }
}
