/*
 * Maps each additional-info item's tag to 1; items sharing a tag collapse into one key.
 */
@file:JvmName("OrganizationsFilterAdapterKt")

package ru.melrero.main.organizations

import kotlinx.collections.immutable.PersistentSet

fun getAdditionalInfoTags(data: PersistentSet<OrganizationsFilterAdapter.AdditionalInfo>): Map<String, Int> {
    return data.associate { it.tag to 1 }
}
