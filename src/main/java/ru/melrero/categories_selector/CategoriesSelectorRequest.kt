/*
 * Models a categories selector request as three variants that share the selected categories, two
 * boolean flags and a request key; AuthorizedOrganization adds an OrganizationId and Authorized
 * adds a UserId.
 */
package ru.melrero.categories_selector

import kotlinx.collections.immutable.PersistentSet
import ru.melrero.domain.Category
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.UserId

/**
 * Sealed, so a when over a request can cover all three variants without an else branch.
 */
sealed class CategoriesSelectorRequest {

    /**
     * A persistent set, so a category appears at most once.
     */
    abstract val selectedCategories: PersistentSet<Category>

    abstract val hasMedicalHistory: Boolean

    abstract val hasDriverLicence: Boolean

    abstract val requestKey: String

    /**
     * Carries an organization id where Authorized carries a user id.
     */
    class AuthorizedOrganization(
        override val selectedCategories: PersistentSet<Category>,
        override val hasMedicalHistory: Boolean,
        override val hasDriverLicence: Boolean,
        override val requestKey: String,
        val organizationId: OrganizationId
    ) : CategoriesSelectorRequest()

    class Authorized(
        override val selectedCategories: PersistentSet<Category>,
        override val hasMedicalHistory: Boolean,
        override val hasDriverLicence: Boolean,
        override val requestKey: String,
        val userId: UserId
    ) : CategoriesSelectorRequest()

    /**
     * Carries only the shared fields, with no user or organization id.
     */
    class Default(
        override val selectedCategories: PersistentSet<Category>,
        override val hasMedicalHistory: Boolean,
        override val hasDriverLicence: Boolean,
        override val requestKey: String
    ) : CategoriesSelectorRequest()
}
