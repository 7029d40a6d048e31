/*
 * A lazy message supplier, so the text is built only when it is needed.
 */
package common.library.core.logging

public typealias LogProvider = () -> String
