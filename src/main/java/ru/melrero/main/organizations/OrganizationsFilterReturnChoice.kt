package ru.melrero.main.organizations

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import common.library.android.widget.ClickEvent

/**
 * Сформировать результат и выйти с фрагмента фильтра.
 * [requestKey] - ключ, по которому экран, который должен принять результат выбора, ожидает его получить
 * [onButtonClick] - событие нажатия на кнопку
 */
suspend fun OrganizationsFilterFragment.returnChoice(requestKey: String, onButtonClick: ClickEvent) {
    // If the state is not Choice or choiceData is null, nothing is returned and the screen stays
    // open.
    val value = state.value
    (value as? OrganizationsFilterState.Choice)?.choiceData?.let { choiceData ->
        val type = OrganizationsFilterChoiceDataToken().type
        val resultBundle = Bundle()
        val result =
            bundler.intoBundle(
                type,
                choiceData,
                resultBundle
            )
        // The result is set before navigating up, so it is waiting under requestKey.
        setFragmentResult(requestKey, result)
        findNavController().navigateUp()
    }
}
