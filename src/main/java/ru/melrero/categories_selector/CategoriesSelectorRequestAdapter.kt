/*
 * Converts every CategoriesSelectorRequest variant to and from JSON through a private proxy class
 * per variant, and Gson handles each proxy and its nested values. On the way out,
 * serializeInstance copies a request into its matching proxy, renaming selectedCategories to
 * categories and requestKey to requestCode. On the way in, deserializeInstance reads the proxy for
 * the subtype that the SealedClassJsonAdapter base passes in, then rebuilds the request. The
 * proxies and both when blocks must change together: a field added to a request but not to its
 * proxy is dropped on a round trip.
 */
package ru.melrero.categories_selector

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken

import common.library.serialization.gson.adapter.SealedClassJsonAdapter

import java.lang.reflect.Type

import kotlin.reflect.KClass

import kotlinx.collections.immutable.PersistentSet

import ru.melrero.domain.Category
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.UserId

internal object CategoriesSelectorRequestAdapter : SealedClassJsonAdapter<CategoriesSelectorRequest>(
    CategoriesSelectorRequest::class,
) {

    /**
     * Picks the proxy by runtime subtype. The when has no else branch, so it must name every
     * subtype to compile, and a new subtype also needs a branch in deserializeInstance.
     */
    override fun serializeInstance(
        src: CategoriesSelectorRequest,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ): JsonElement = when (src) {
        is CategoriesSelectorRequest.Authorized -> context.serialize(
            AuthorizedProxy(
                categories = src.selectedCategories,
                hasDriverLicence = src.hasDriverLicence,
                hasMedicalHistory = src.hasMedicalHistory,
                requestCode = src.requestKey,
                userId = src.userId,
            ),
            object : TypeToken<AuthorizedProxy>() {}.getType()
        )
        is CategoriesSelectorRequest.Default -> context.serialize(
            DefaultProxy(
                categories = src.selectedCategories,
                hasDriverLicence = src.hasDriverLicence,
                hasMedicalHistory = src.hasMedicalHistory,
                requestCode = src.requestKey,
            ),
            object : TypeToken<DefaultProxy>() {}.getType()
        )
        is CategoriesSelectorRequest.AuthorizedOrganization -> context.serialize(
            AuthorizedOrganizationProxy(
                categories = src.selectedCategories,
                hasDriverLicence = src.hasDriverLicence,
                hasMedicalHistory = src.hasMedicalHistory,
                requestCode = src.requestKey,
                organizationId = src.organizationId,
            ),
            object : TypeToken<AuthorizedOrganizationProxy>() {}.getType()
        )
    }

    /**
     * Branches on the subtype given by the base class, not on the JSON content. A subtype without
     * a branch here falls to else and throws JsonParseException.
     */
    override fun deserializeInstance(
        json: JsonElement,
        typeOfT: Type,
        type: KClass<out CategoriesSelectorRequest>,
        context: JsonDeserializationContext,
    ): CategoriesSelectorRequest = when (type) {
        // A null from the context, for example for a JSON null, becomes a JsonParseException
        // instead of a later NullPointerException. The proxy fields are then copied back under
        // their domain names.
        CategoriesSelectorRequest.Authorized::class -> (context
            .deserialize<AuthorizedProxy>(json, object : TypeToken<AuthorizedProxy>() {}.getType())
            ?: throw JsonParseException("Required value is null of type '${AuthorizedProxy::class}'."))
            .run {
                CategoriesSelectorRequest.Authorized(
                    userId = userId,
                    selectedCategories = categories,
                    hasDriverLicence = hasDriverLicence,
                    hasMedicalHistory = hasMedicalHistory,
                    requestKey = requestCode,
                )
            }

        // Follows the same steps as the Authorized branch, minus the user id.
        CategoriesSelectorRequest.Default::class -> (context
            .deserialize<DefaultProxy>(json, object : TypeToken<DefaultProxy>() {}.getType())
            ?: throw JsonParseException("Required value is null of type '${DefaultProxy::class}'."))
            .run {
                CategoriesSelectorRequest.Default(
                    selectedCategories = categories,
                    hasDriverLicence = hasDriverLicence,
                    hasMedicalHistory = hasMedicalHistory,
                    requestKey = requestCode,
                )
            }

        // Follows the same steps, carrying organizationId instead of a user id.
        CategoriesSelectorRequest.AuthorizedOrganization::class -> (context
            .deserialize<AuthorizedOrganizationProxy>(json, object : TypeToken<AuthorizedOrganizationProxy>() {}.getType())
            ?: throw JsonParseException("Required value is null of type '${AuthorizedOrganizationProxy::class}'."))
            .run {
                CategoriesSelectorRequest.AuthorizedOrganization(
                    selectedCategories = categories,
                    hasDriverLicence = hasDriverLicence,
                    hasMedicalHistory = hasMedicalHistory,
                    requestKey = requestCode,
                    organizationId = organizationId,
                )
            }

        else -> throw JsonParseException("Unknown type: `$type`.")
    }

    /**
     * Gson takes the JSON keys from these property names, so renaming one changes the stored
     * format and stops old JSON from being read.
     */
    private class DefaultProxy(
        val categories: PersistentSet<Category>,
        val hasMedicalHistory: Boolean,
        val hasDriverLicence: Boolean,
        val requestCode: String,
    )

    /**
     * Matches DefaultProxy plus the userId that Authorized carries.
     */
    private class AuthorizedProxy(
        val categories: PersistentSet<Category>,
        val hasMedicalHistory: Boolean,
        val hasDriverLicence: Boolean,
        val requestCode: String,
        val userId: UserId,
    )

    /**
     * Matches DefaultProxy plus the request's organizationId.
     */
    private class AuthorizedOrganizationProxy(
        val categories: PersistentSet<Category>,
        val hasMedicalHistory: Boolean,
        val hasDriverLicence: Boolean,
        val requestCode: String,
        val organizationId: OrganizationId,
    )
}
