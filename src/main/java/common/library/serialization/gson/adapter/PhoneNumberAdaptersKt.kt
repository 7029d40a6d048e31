@file:JvmName("PhoneNumberAdaptersKt")

package common.library.serialization.gson.adapter

import com.google.gson.GsonBuilder
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

/**
 * Register serialization for {@code PhoneNumber} in [PhoneNumberUtil.PhoneNumberFormat.E164] format,
 * ignoring the default region.
 *
 * @return this [GsonBuilder] instance
 * @see formatE164
 */
fun GsonBuilder.registerPhoneNumberE164WithoutDefaultRegion(): GsonBuilder =
    run { registerTypeAdapter(PhoneNumber::class.java, PhoneNumberE164WithoutDefaultRegionAdapter) }

/**
 * Register serialization for {@code PhoneNumber} in [PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL] format,
 * ignoring the default region.
 *
 * @return this [GsonBuilder] instance
 * @see formatInternational
 */
fun GsonBuilder.registerPhoneNumberInternationalWithoutDefaultRegion(): GsonBuilder =
    run { registerTypeAdapter(PhoneNumber::class.java, PhoneNumberInternationalWithoutDefaultRegionAdapter) }
