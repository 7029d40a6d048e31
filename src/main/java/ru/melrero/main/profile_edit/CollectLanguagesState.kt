/*
 * Collects the view model's language state with a LanguagesCollector given the fragment and scope.
 */
package ru.melrero.main.profile_edit

import kotlinx.coroutines.CoroutineScope

internal suspend fun collectLanguagesState(fragment: ProfileEditFragment, scope: CoroutineScope): Nothing =
    fragment.viewModel.languagesState.collect(LanguagesCollector(fragment, scope))
