package ru.melrero.main.events.events_filter

import ru.melrero.domain.Category
import ru.melrero.domain.Tag
import ru.melrero.domain.TagId

// The clicked category is emitted as a tag with the category's id and its title as both tag texts.
suspend fun EventsFilterAdapter.ViewHolder.SelectTagsItem.emitTagsItemCategoryClick(category: Category) =
    onClick.emit(Tag.restore(TagId.restore(category.id.unwrap().toLong()), category.title, category.title))
