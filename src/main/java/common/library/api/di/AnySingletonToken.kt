package common.library.api.di

import org.kodein.di.TypeReference

/**
 * Simply an `Any` **[TypeReference]** to be used when providing retrofit service instances.
 */

internal class AnySingletonToken : TypeReference<Any>() {}
