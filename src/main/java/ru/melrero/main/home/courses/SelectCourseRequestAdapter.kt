/*
 * Lets Gson read and write the sealed SelectCourseRequest. registerSelectCourseRequest installs
 * SelectCourseRequestAdapter as a type hierarchy adapter, so it handles SelectCourseRequest and
 * its subclasses. For each subtype the adapter copies fields to or from a private proxy class and
 * lets the Gson context handle the proxy; since the proxy is outside the hierarchy, that nested
 * call does not come back to this adapter.
 */
package ru.melrero.main.home.courses

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken
import common.library.serialization.gson.adapter.SealedClassJsonAdapter
import java.lang.reflect.Type
import kotlinx.collections.immutable.PersistentList
import kotlin.reflect.KClass
import ru.melrero.domain.courses.Course
import ru.melrero.main.home.courses.SelectCourseFragment.SelectCourseRequest

fun GsonBuilder.registerSelectCourseRequest(): GsonBuilder {
    return registerTypeHierarchyAdapter(
        SelectCourseRequest::class.java,
        SelectCourseRequestAdapter
    )
}

object SelectCourseRequestAdapter :
    SealedClassJsonAdapter<SelectCourseRequest>(SelectCourseRequest::class) {

    override fun deserializeInstance(
        json: JsonElement,
        typeOfT: Type,
        type: KClass<out SelectCourseRequest>,
        context: JsonDeserializationContext
    ): SelectCourseRequest {
        // type is the concrete subclass handed in by SealedClassJsonAdapter; only Default is
        // handled, and any other class fails with JsonParseException.
        return when (type) {
            SelectCourseRequest.Default::class -> {
                // A JSON null yields a null proxy, which becomes a JsonParseException rather than
                // a null request.
                val proxy: DefaultProxy =
                    context.deserialize<DefaultProxy>(json, object : TypeToken<DefaultProxy>() {}.type)
                        ?: throw JsonParseException("Required value is null of type '${DefaultProxy::class}'.")
                SelectCourseRequest.Default(
                    requestKey = proxy.requestKey,
                    selectedCourses = proxy.selectedCourses
                )
            }
            else -> throw JsonParseException("Unknown type: `$type`.")
        }
    }

    override fun serializeInstance(
        src: SelectCourseRequest,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // No else is needed because SelectCourseRequest is sealed with the single subclass
        // Default; adding a subclass stops this from compiling until it gets a branch.
        return when (src) {
            is SelectCourseRequest.Default -> context.serialize(
                DefaultProxy(
                    requestKey = src.requestKey,
                    selectedCourses = src.selectedCourses
                ),
                object : TypeToken<DefaultProxy>() {}.type
            )
        }
    }

    /**
     * Mirrors Default's fields so Gson can read and write them reflectively.
     */
    private class DefaultProxy(
        val requestKey: String,
        val selectedCourses: PersistentList<Course>
    )
}
