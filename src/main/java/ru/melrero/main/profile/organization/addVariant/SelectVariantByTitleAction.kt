/*
 * Selects the first variant whose title equals the given one, on Input states only.
 */
package ru.melrero.main.profile.organization.addVariant

internal fun selectVariantByTitleAction(result: Any?, title: String): Any? {
    return if (result is AddVariantState.Input) {
        // A missing title or null variants list passes null as the selection.
        val selectedVariant = result.variants?.firstOrNull { it.title == title }
        result.inputSelectedVariant(selectedVariant)
    } else result
}
