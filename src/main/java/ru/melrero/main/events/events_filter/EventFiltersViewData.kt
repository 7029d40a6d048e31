/*
 * Bundles the category list and tag list into one value.
 */
package ru.melrero.main.events.events_filter

import ru.melrero.domain.Category
import ru.melrero.domain.Tag

data class EventFiltersViewData(val allCategories: List<Category>, val allTags: List<Tag>)
