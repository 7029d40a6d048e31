/*
 * Rebuilds the languages section of the profile edit screen from each emitted list of language
 * states, inflating one row per entry in list order. Taps on a row's language or level field are
 * forwarded by row index through the fragment's click flows, and the remove button opens the
 * fragment's remove dialog for that same index.
 */
package ru.melrero.main.profile_edit

import common.library.android.widget.isGoneVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.melrero.databinding.LayoutProfileEditLanguageBinding

internal class LanguagesCollector(
	private val fragment: ProfileEditFragment,
	private val scope: CoroutineScope
) : FlowCollector<List<LanguagesState>> {

	override suspend fun emit(value: List<LanguagesState>) {
		with(fragment.binding) {
			// Clearing first keeps the container in step with the latest list; otherwise rows from
			// earlier emissions would pile up under the new ones.
			profileEditLanguagesContainer.removeAllViews()
			value.forEachIndexed { index, state ->
				val number = index + 1
				LayoutProfileEditLanguageBinding
					.inflate(fragment.layoutInflater)
					.apply {
						// Numbered subtitles are shown only when more than one language is listed
						profileEditLanguagesSubtitle.apply {
							isGoneVisible = value.size > 1
							text = "Язык $number"
						}
						profileEditLanguagesLanguage.apply {
							setText(state.language?.title)
							// emit suspends, so the click listener launches it in the given scope;
							// the captured index tells the receiver which row was tapped.
							setOnClickListener { scope.launch { fragment.onSelectLanguageClick.emit(index) } }
						}
						profileEditLanguagesLevel.apply {
							setText(state.level?.title)
							setOnClickListener { scope.launch { fragment.onSelectLanguageLevelClick.emit(index) } }
						}
						profileEditLanguagesRemove.setOnClickListener {
							fragment.removeLanguageDialog(index).show()
						}
					}
					.root
					.let(profileEditLanguagesContainer::addView)
			}
		}
	}
}
