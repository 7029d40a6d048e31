/*
 * Selects western or eastern part order for the full name formatters.
 */
package common.library.core

enum class PersonNameStyle {
    WesternOrder,
    EasternOrder
}
