package ru.melrero.main.profile_edit.editOrganization

internal class CategoryTagAdder(private val fragment: EditOrganizationFragment, private val text: String) {

    /**
     * If getCategory throws, no state, tag or view is changed.
     */
    suspend fun addCategoryTag() {
        with(fragment) {
            // The category id is the last '/'-separated segment; -1 when it isn't a number.
            val tag = dobroApi.overview().getCategory(text.split('/').last().toLongOrNull() ?: -1L)
            // Idle keeps the whole tag, Input only its name; other states stay unchanged.
            state.agent.send { if (it is EditOrganizationState.Idle) it.addTag(tag) else it }
            state.agent.send { if (it is EditOrganizationState.Input) it.addTag(tag.name) else it }
            binding.addTags.addTag(tag.name)
        }
    }
}
