/*
 * Full-name formatting for PersonNameWithoutToggle, defaulting to western order through
 * FullPersonNameWithoutToggleFormatter.
 */
@file:JvmName("PersonNameWithoutToggleKt")

package common.library.core

fun PersonNameWithoutToggle.formatFullWestern(): String =
    formatFull(PersonNameStyle.WesternOrder)

fun PersonNameWithoutToggle.formatFull(style: PersonNameStyle): String =
    format(FullPersonNameWithoutToggleFormatter(style))
