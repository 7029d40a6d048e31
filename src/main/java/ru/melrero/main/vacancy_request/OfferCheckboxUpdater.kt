package ru.melrero.main.vacancy_request

/**
 * Обновляет состояние чекбокса в соответствии с новым значением [isOfferAccepted].
 * @see VacancyRequestFragment
 *
 * @property fragment текущий фрагмент, относительно которого нужно обновить состояние.
 */
private class OfferCheckboxUpdater(val fragment: VacancyRequestFragment) {

    suspend operator fun invoke(isOfferAccepted: Boolean) {
        // Assigned on every emitted flag, so the checkbox mirrors state even when unchanged.
        fragment.binding.vacancyRequestOfferCheckbox.isChecked = isOfferAccepted
    }
}
