/*
 * Sets an Input state's needed volunteer count from text.
 */
package ru.melrero.main.profile.organization.addVariant

/**
 * Non-numeric text throws, but only for Input states, because the safe call skips the parsing
 * otherwise.
 */
internal fun setVolunteersCountAction(result: Any?, numberString: String) = (result as? AddVariantState.Input)
    ?.inputNecessaryVolunteersCount(numberString.toInt())
    ?: result
