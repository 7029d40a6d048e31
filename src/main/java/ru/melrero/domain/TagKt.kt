/*
 * Builds a new persistent set of the five special tags on each call, one per SpecialTagId, each
 * with an empty description.
 */
@file:JvmName("TagKt")

package ru.melrero.domain

import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf

/**
 * These ids are exactly the ones getSimpleTags skips and getSpecialTagsMap turns into keys.
 */
fun getHardcodedTags(): PersistentSet<Tag> = persistentSetOf(
    Tag.restore(
        TagId.restore(SpecialTagId.Verified.id),
        "Только с верифицированными часами",
        ""
    ),
    Tag.restore(
        TagId.restore(SpecialTagId.NotAdultOnly.id),
        "Младше 18 лет",
        ""
    ),
    Tag.restore(
        TagId.restore(SpecialTagId.Reserve.id),
        "Идёт набор в резерв",
        ""
    ),
    Tag.restore(
        TagId.restore(SpecialTagId.Participant.id),
        "Можно как посетитель",
        ""
    ),
    Tag.restore(
        TagId.restore(SpecialTagId.Standard.id),
        "Организация работает по стандарту организатора волонтерской деятельности",
        ""
    ),
)
