/*
 * Lets a type return itself as its own concrete type.
 */
package common.library.core

interface SelfAware<out Self : SelfAware<Self>> {
    fun self(): Self
}
