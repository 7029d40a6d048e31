package ru.melrero.address_selector

/**
 * Сообщение ошибки, когда произошла ошибка при поиске адреса.
 */
object SearchAddressErrorText : () -> String {
    /**
     * Returns the same fixed message on every call, with no formatting.
     */
    override fun invoke() = "Ошибка поиска адреса."
}
