@file:JvmName("PersonNameAdaptersKt")

package common.library.serialization.gson.adapter

import common.library.core.PersonName

/**
 * @return [JsonAdapter] for [PersonName].
 */
fun PersonName.Companion.gsonAdapter(): JsonAdapter<PersonName> = PersonNameAdapter
