/*
 * Splits a nullable set of tag ids into ordinary and special ones by matching the five
 * SpecialTagId values.
 */
@file:JvmName("TagIdKt")

package ru.melrero.domain

/**
 * Collects the non-special ids, then unwraps them; a null set gives an empty list. Example: {5,
 * -100, 7} gives [5, 7], in the set's iteration order.
 */
fun Set<TagId>?.getSimpleTags(): List<Long> = buildList {
    this@getSimpleTags?.forEach { id ->
        val value = id.unwrap()
        when (value) {
            SpecialTagId.Verified.id,
            SpecialTagId.NotAdultOnly.id,
            SpecialTagId.Reserve.id,
            SpecialTagId.Participant.id,
            SpecialTagId.Standard.id -> { /* special tags are skipped */ }
            else -> add(id)
        }
    }
}.map { id -> id.unwrap() }

/**
 * Each special id adds its fixed key with value 1; other ids are ignored. Example: {-100, -500, 3}
 * gives two entries.
 */
fun Set<TagId>?.getSpecialTagsMap(): Map<String, Int> {
    return mutableMapOf<String, Int>().apply {
        this@getSpecialTagsMap?.forEach { id ->
            when (id.unwrap()) {
                SpecialTagId.Verified.id -> put("e[verified]", 1)
                SpecialTagId.NotAdultOnly.id -> put("e[notAdultOnly]", 1)
                SpecialTagId.Reserve.id -> put("e[reserve]", 1)
                SpecialTagId.Participant.id -> put("e[participant]", 1)
                SpecialTagId.Standard.id -> put("e[standard]", 1)
            }
        }
    }
}
