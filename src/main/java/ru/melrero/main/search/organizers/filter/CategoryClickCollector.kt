/*
 * Wraps the view model's category handler as a FlowCollector, so any Category flow can be
 * collected straight into it.
 */
package ru.melrero.main.search.organizers.filter

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.Category

private class CategoryClickCollector(private val model: OrganizersSearchFilterViewModel) :
    FlowCollector<Category> {

    override suspend fun emit(value: Category) {
        model.onCategoryClick(value)
    }
}
