/*
 * Builds a Lazy in PUBLICATION mode: concurrent threads may each run the initializer, but the
 * first value stored wins.
 */
package common.library.core

inline fun <T> lazyGet(noinline initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.PUBLICATION, initializer)
