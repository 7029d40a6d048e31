/*
 * Returns CardSecurityCodeStringAdapter as the Gson adapter for CardSecurityCode through its
 * companion.
 */
package common.library.serialization.gson.adapter

import common.library.core.finance.CardSecurityCode

fun CardSecurityCode.Companion.gsonAdapter(): JsonAdapter<CardSecurityCode> = CardSecurityCodeStringAdapter
