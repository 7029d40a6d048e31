package ru.melrero.main.profile.organization.addVariant

import ru.melrero.domain.vacancy.VacancyFunctionalityData

// Selects the placeholder "other" variant (id -1) for a user-entered type
internal fun selectOtherVariantAction(result: Any?) = (result as? AddVariantState.Input)
    ?.inputSelectedVariant(
        VacancyFunctionalityData.Types(
            -1L,
            "Другое",
            false
        )
    )
    ?: result
