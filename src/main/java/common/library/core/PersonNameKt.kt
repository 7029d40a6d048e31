/*
 * Formatting helpers for PersonName, each picking a Formatter and passing it to format.
 */
@file:JvmName("PersonNameKt")

package common.library.core

import common.library.core.collection.toPersistentList

import kotlinx.collections.immutable.ImmutableList

fun PersonName.formatFull(style: PersonNameStyle) =
    format(FullPersonNameFormatter(style))

fun PersonName.formatFullWestern() =
    formatFull(PersonNameStyle.WesternOrder)

fun PersonName.formatFullEastern() =
    formatFull(PersonNameStyle.EasternOrder)

/**
 * Surname initial then name initial, with a missing part adding nothing; surname "Xy" and name
 * "Ab" give "XA".
 */
fun PersonName.firstLetters() =
    "${surname?.firstOrNull() ?: ""}${name?.firstOrNull() ?: ""}"

fun PersonName.formatCompact() =
    format(CompactPersonNameFormatter)

/**
 * Vararg form that copies the parts, in the given order, into a persistent list.
 */
fun PersonName.formatSingleBestPart(vararg priority: PersonNamePart) =
    formatSingleBestPart(priority.toPersistentList())

fun PersonName.formatSingleBestPart(priority: ImmutableList<PersonNamePart>) =
    format(SingleBestPartFormatter(priority))
