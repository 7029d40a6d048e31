/*
 * Models a media type as a type and a subtype, each either a lowercase name or a Type marker for
 * absent or wildcard, plus an optional suffix, an optional parameter and an optional canonical
 * value it is an alias of. Instances are immutable: the with and without methods build new values
 * through create, which lowercases names and clears the alias link, while withOriginal keeps every
 * field and sets only that link. The companion's init block builds every predefined value into the
 * lateinit properties of the nested groups, links alias values to their canonical ones, and only
 * then registers them in a private set. parseDefined splits a "type/subtype" string and returns
 * the registered value with the same type and subtype, so it can only yield predefined values.
 * Equality and hashing ignore the alias link.
 */
package common.library.core.data

import arrow.core.Either
import arrow.core.Option
import arrow.core.firstOrNone
import arrow.core.left
import arrow.core.none
import arrow.core.right
import arrow.core.some
import common.library.core.debug.DebugRepresentation
import common.library.core.debug.formatDebugSingle
import common.library.core.format.Formattable
import common.library.core.format.Formatter
import common.library.core.string.nullIfEmpty
import common.library.core.value.core.AbstractValue
import java.util.Objects
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf

/**
 * Value equality comes from AbstractValue through internalEquals and internalHashCode below; the
 * constructor is private, so values come only from create, defineSimple or the copy methods.
 */
public class MimeType private constructor(
    public val type: Either<Type, String>,
    public val subtype: Either<Type, String>,
    public val suffix: Option<String>,
    public val parameter: Option<String>,
    public val original: Option<MimeType>
) : AbstractValue<MimeType>(),
    Formattable<MimeType> {

    /**
     * Left-side markers for type and subtype: None means the part is absent and Placeholder means
     * the wildcard written as typePlaceholder, while a Right string holds a concrete name.
     */
    public sealed class Type {
        public object None : Type()
        public object Placeholder : Type()
    }

    public enum class ParseError {
        /**
         * Returned by parseDefined for null or empty input.
         */
        Empty,

        /**
         * Returned when the input does not split into exactly two parts on subtypeSeparator.
         */
        InvalidFormat,

        /**
         * Returned when the input is well formed but no registered value has the same type and
         * subtype.
         */
        NotFound
    }

    /**
     * original is left out, so an alias equals a value with the same four parts and no original;
     * internalHashCode hashes the same four parts, so equal values share a hash.
     */
    override fun internalEquals(other: MimeType): Boolean =
        (type == other.type) &&
            (subtype == other.subtype) &&
            (suffix == other.suffix) &&
            (parameter == other.parameter)

    override fun internalHashCode(): Int =
        Objects.hash(
            type, subtype, suffix, parameter
        )

    /**
     * Compares only the type part: Text.plain and Text.html match, while any and Text.any do not,
     * since Placeholder is not the Right name "text".
     */
    public fun sameTypeAs(other: MimeType): Boolean =
        type == other.type

    override fun internalToString(): String =
        formatDebugSingle(
            this,
            DebugRepresentation.Compact,
            formatFull()
        )

    override fun format(formatter: Formatter<in MimeType>): String =
        formatter.format(this)

    /**
     * Goes through create, so the result has no original even when this value is an alias; the
     * name is lowercased here and again inside create, which yields the same string.
     */
    public fun withType(type: String): MimeType =
        create(
            type = prepareType(type.right()),
            subtype = subtype,
            suffix = suffix,
            parameter = parameter
        )

    public fun withSubtype(subtype: String): MimeType =
        create(
            type = type,
            subtype = prepareSubtype(subtype.right()),
            suffix = suffix,
            parameter = parameter
        )

    /**
     * Sets the subtype to the same None marker the base values use, so Text.plain.withoutSubtype()
     * equals Text.base.
     */
    public fun withoutSubtype(): MimeType =
        create(
            type = type,
            subtype = Type.None.left(),
            suffix = suffix,
            parameter = parameter
        )

    /**
     * Sets the subtype to the Placeholder marker, so Image.png.withSubtypePattern() equals
     * Image.any as long as suffix and parameter are empty.
     */
    public fun withSubtypePattern(): MimeType =
        create(
            type = type,
            subtype = Type.Placeholder.left(),
            suffix = suffix,
            parameter = parameter
        )

    /**
     * The suffix is lowercased, while the parameter copied along is not.
     */
    public fun withSuffix(suffix: String): MimeType =
        create(
            type = type,
            subtype = subtype,
            suffix = prepareSuffix(suffix.some()),
            parameter = parameter
        )

    public fun withoutSuffix(): MimeType =
        create(
            type = type,
            subtype = subtype,
            suffix = none(),
            parameter = parameter
        )

    /**
     * Unlike the other parts, the parameter keeps its case, since create passes it through without
     * any prepare function.
     */
    public fun withParameter(parameter: String): MimeType =
        create(
            type = type,
            subtype = subtype,
            suffix = suffix,
            parameter = parameter.some()
        )

    public fun withoutParameter(): MimeType =
        create(
            type = type,
            subtype = subtype,
            suffix = suffix,
            parameter = none()
        )

    /**
     * Calls the constructor directly, so the fields are kept as they are, without lowercasing, and
     * only original changes; the companion uses it to tie alias values to their canonical value.
     */
    public fun withOriginal(original: MimeType): MimeType =
        MimeType(
            type = type,
            subtype = subtype,
            suffix = suffix,
            parameter = parameter,
            original = original.some()
        )

    /**
     * Each group object holds predefined values as lateinit properties that only the companion's
     * init block assigns; reading one that has not been assigned throws
     * UninitializedPropertyAccessException.
     */
    public object Application {
        init {
            // Touching the companion runs its initializer, which assigns the properties below.
            MimeType.Companion
        }

        // any carries the wildcard subtype and base carries Type.None as subtype; the other groups
        // that have these two names follow the same pattern.
        public lateinit var any: MimeType
            internal set

        public lateinit var base: MimeType
            internal set

        public lateinit var json: MimeType
            internal set

        public lateinit var pdf: MimeType
            internal set

        // Registered under type application, but linked by the companion to Video.avi as its
        // original.
        public lateinit var avi_x_troff_msvideo: MimeType
            internal set
    }

    public object Text {
        init {
            // Touching the companion runs its initializer, which assigns the properties below.
            MimeType.Companion
        }

        public lateinit var any: MimeType
            internal set

        public lateinit var base: MimeType
            internal set

        public lateinit var plain: MimeType
            internal set

        public lateinit var html: MimeType
            internal set
    }

    public object Image {
        init {
            // Touching the companion runs its initializer, which assigns the properties below.
            MimeType.Companion
        }

        public lateinit var any: MimeType
            internal set

        public lateinit var base: MimeType
            internal set

        public lateinit var png: MimeType
            internal set

        public lateinit var png_x_png: MimeType
            internal set

        public lateinit var jpeg: MimeType
            internal set

        public lateinit var jpeg_pjpeg: MimeType
            internal set

        public lateinit var webp: MimeType
            internal set
    }

    public object File {
        init {
            // Touching the companion runs its initializer, which assigns the properties below.
            MimeType.Companion
        }

        public lateinit var any: MimeType
            internal set
    }

    public object Video {
        init {
            // Touching the companion runs its initializer, which assigns the properties below.
            MimeType.Companion
        }

        public lateinit var any: MimeType
            internal set

        public lateinit var base: MimeType
            internal set

        public lateinit var avi: MimeType
            internal set

        public lateinit var avi_msvideo: MimeType
            internal set

        public lateinit var avi_x_msvideo: MimeType
            internal set

        public lateinit var mp4: MimeType
            internal set

        public lateinit var mp4_mpeg4: MimeType
            internal set

        public lateinit var mp4_x_m4v: MimeType
            internal set
    }

    public object Message {
        init {
            // Touching the companion runs its initializer, which assigns the properties below.
            MimeType.Companion
        }

        public lateinit var rfc822: MimeType
            internal set
    }

    public companion object {

        /**
         * The wildcard for both parts; as a property initializer it is built before the init block
         * below runs, so that block can register it.
         */
        public val any: MimeType =
            defineSimple(
                type = Type.Placeholder.left(),
                subtype = Type.Placeholder.left()
            )

        /**
         * Registry that parseDefined searches, filled once by the init block; since a set drops
         * equal values, two entries with the same four parts would collapse into one.
         */
        private object Predefined {
            var collection: PersistentSet<MimeType> = persistentSetOf()

            // PersistentSet is immutable, so add returns a new set and the field is reassigned.
            fun add(value: MimeType) {
                collection = collection.add(value)
            }
        }

        public const val typePlaceholder: String = "*"

        public const val subtypeSeparator: String = "/"

        public const val suffixSeparator: String = "+"

        public const val parameterSeparator: String = ";"

        /**
         * Skips the prepare functions, so callers must pass lowercase names; every name in the
         * init block is a lowercase literal.
         */
        private fun defineSimple(type: Either<Type, String>, subtype: Either<Type, String>): MimeType =
            MimeType(
                type = type,
                subtype = subtype,
                suffix = none(),
                parameter = none(),
                original = none(),
            )

        /**
         * Public entry point for building values: type, subtype and suffix names are lowercased,
         * the parameter is kept as given and original is always none, e.g. create("Text".right(),
         * "HTML".right(), none(), none()) equals Text.html.
         */
        public fun create(
            type: Either<Type, String>,
            subtype: Either<Type, String>,
            suffix: Option<String>,
            parameter: Option<String>
        ): MimeType =
            MimeType(
                type = prepareType(type),
                subtype = prepareSubtype(subtype),
                suffix = prepareSuffix(suffix),
                parameter = parameter,
                original = none()
            )

        /**
         * Only a Right name is lowercased; Left markers pass through map unchanged.
         */
        private fun prepareType(type: Either<Type, String>): Either<Type, String> =
            type.map { value -> value.lowercase() }

        private fun prepareSubtype(subtype: Either<Type, String>): Either<Type, String> =
            subtype.map { value -> value.lowercase() }

        private fun prepareSuffix(suffix: Option<String>): Option<String> =
            suffix.map { value -> value.lowercase() }

        /**
         * Looks up a registered value rather than building one, so the result keeps its alias
         * link; names are not lowercased and no suffix or parameter text is split off, so
         * "Text/Plain" and "text/plain; charset=utf-8" both give NotFound.
         */
        public fun parseDefined(value: String?): Either<ParseError, MimeType> =
            when {
                value.isNullOrEmpty() -> ParseError.Empty.left()
                else -> {
                    // With limit 3, input holding two or more separators yields three parts, e.g.
                    // "a/b/c/d" gives ["a", "b", "c/d"], and input without one yields one part, so
                    // both fall to InvalidFormat.
                    val parts = value.split(subtypeSeparator, limit = 3)
                    when (parts.size) {
                        2 -> {
                            val type =
                                when (val typeName = parts[0].nullIfEmpty()) {
                                    null -> Type.None.left()
                                    typePlaceholder -> Type.Placeholder.left()
                                    else -> typeName.right()
                                }
                            val subtype =
                                when (val subtypeName = parts[1].nullIfEmpty()) {
                                    null -> Type.None.left()
                                    typePlaceholder -> Type.Placeholder.left()
                                    else -> subtypeName.right()
                                }
                            // Matches on type and subtype only, e.g. "image/pjpeg" returns
                            // Image.jpeg_pjpeg, whose original is Image.jpeg.
                            Predefined
                                .collection
                                .firstOrNone { item ->
                                    (item.type == type) &&
                                        (item.subtype == subtype)
                                }
                                .toEither { ParseError.NotFound }
                        }
                        else -> ParseError.InvalidFormat.left()
                    }
                }
            }

        /**
         * Runs after any and the constants have been initialized; each value is first built
         * without an original and aliases are relinked further down.
         */
        init {
            Application.any =
                defineSimple(
                    type = "application".right(),
                    subtype = Type.Placeholder.left()
                )

            Application.base =
                defineSimple(
                    type = "application".right(),
                    subtype = Type.None.left()
                )

            Application.json =
                defineSimple(
                    type = "application".right(),
                    subtype = "json".right()
                )

            Application.pdf =
                defineSimple(
                    type = "application".right(),
                    subtype = "pdf".right()
                )

            Application.avi_x_troff_msvideo =
                defineSimple(
                    type = "application".right(),
                    subtype = "x-troff-msvideo".right()
                )

            Text.any =
                defineSimple(
                    type = "text".right(),
                    subtype = Type.Placeholder.left()
                )

            Text.base =
                defineSimple(
                    type = "text".right(),
                    subtype = Type.None.left()
                )

            Text.plain =
                defineSimple(
                    type = "text".right(),
                    subtype = "plain".right()
                )

            Text.html =
                defineSimple(
                    type = "text".right(),
                    subtype = "html".right()
                )

            Image.any =
                defineSimple(
                    type = "image".right(),
                    subtype = Type.Placeholder.left()
                )

            Image.base =
                defineSimple(
                    type = "image".right(),
                    subtype = Type.None.left()
                )

            Image.png =
                defineSimple(
                    type = "image".right(),
                    subtype = "png".right()
                )

            Image.png_x_png =
                defineSimple(
                    type = "image".right(),
                    subtype = "x-png".right()
                )

            Image.jpeg =
                defineSimple(
                    type = "image".right(),
                    subtype = "jpeg".right()
                )

            Image.jpeg_pjpeg =
                defineSimple(
                    type = "image".right(),
                    subtype = "pjpeg".right()
                )

            Image.webp =
                defineSimple(
                    type = "image".right(),
                    subtype = "webp".right()
                )

            File.any =
                defineSimple(
                    type = "file".right(),
                    subtype = Type.Placeholder.left()
                )

            Video.any =
                defineSimple(
                    type = "video".right(),
                    subtype = Type.Placeholder.left()
                )

            Video.base =
                defineSimple(
                    type = "video".right(),
                    subtype = Type.None.left()
                )

            Video.avi =
                defineSimple(
                    type = "video".right(),
                    subtype = "avi".right()
                )

            Video.avi_msvideo =
                defineSimple(
                    type = "video".right(),
                    subtype = "msvideo".right()
                )

            Video.avi_x_msvideo =
                defineSimple(
                    type = "video".right(),
                    subtype = "x-msvideo".right()
                )

            Video.mp4 =
                defineSimple(
                    type = "video".right(),
                    subtype = "mp4".right()
                )

            Video.mp4_mpeg4 =
                defineSimple(
                    type = "video".right(),
                    subtype = "mpeg4".right()
                )

            Video.mp4_x_m4v =
                defineSimple(
                    type = "video".right(),
                    subtype = "x-m4v".right()
                )

            Message.rfc822 =
                defineSimple(
                    type = "message".right(),
                    subtype = "rfc822".right()
                )

            // Aliases keep a reference to their canonical type.
            Image.jpeg_pjpeg =
                Image.jpeg_pjpeg.withOriginal(Image.jpeg)

            Image.png_x_png =
                Image.png_x_png.withOriginal(Image.png)

            // A cross-group alias: its type stays application while original points to Video.avi,
            // so sameTypeAs between the two is false.
            Application.avi_x_troff_msvideo =
                Application.avi_x_troff_msvideo.withOriginal(Video.avi)

            Video.avi_msvideo =
                Video.avi_msvideo.withOriginal(Video.avi)

            Video.avi_x_msvideo =
                Video.avi_x_msvideo.withOriginal(Video.avi)

            Video.mp4_mpeg4 =
                Video.mp4_mpeg4.withOriginal(Video.mp4)

            Video.mp4_x_m4v =
                Video.mp4_x_m4v.withOriginal(Video.mp4)

            // Registration comes after the alias links, so the set stores the linked instances
            // that parseDefined hands back; registering earlier would keep the unlinked instances,
            // since reassigning a property does not change the set.
            Predefined.add(any)
            Predefined.add(Application.any)
            Predefined.add(Application.base)
            Predefined.add(Application.json)
            Predefined.add(Application.pdf)
            Predefined.add(Application.avi_x_troff_msvideo)
            Predefined.add(Text.any)
            Predefined.add(Text.base)
            Predefined.add(Text.plain)
            Predefined.add(Text.html)
            Predefined.add(Image.any)
            Predefined.add(Image.base)
            Predefined.add(Image.png)
            Predefined.add(Image.png_x_png)
            Predefined.add(Image.jpeg)
            Predefined.add(Image.jpeg_pjpeg)
            Predefined.add(Image.webp)
            Predefined.add(File.any)
            Predefined.add(Video.any)
            Predefined.add(Video.base)
            Predefined.add(Video.avi)
            Predefined.add(Video.avi_msvideo)
            Predefined.add(Video.avi_x_msvideo)
            Predefined.add(Video.mp4)
            Predefined.add(Video.mp4_mpeg4)
            Predefined.add(Video.mp4_x_m4v)
            // 27 values end up registered, each with a distinct type and subtype pair, so none
            // collapses in the set and each pair finds exactly one value.
            Predefined.add(Message.rfc822)
        }
    }
}
