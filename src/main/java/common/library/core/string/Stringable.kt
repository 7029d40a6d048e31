package common.library.core.string

/**
 * Объект, который позволяет получить собственное строковое представление.
 */
interface Stringable {

    /**
     * Строковое представление.
     */
    fun asString(): String
}
