/*
 * Holds a file extension as a string value, with a set of shared predefined instances. Each
 * companion constant registers itself in Predefined while the companion initializes, so the set is
 * complete before of can run. of lowercases its input and then returns a registered instance with
 * matching text, or builds a new one. Equality and hashing use only the stored string, so a new
 * instance equals a predefined one with the same text.
 */
package common.library.core.data

import common.library.core.debug.DebugRepresentation
import common.library.core.debug.formatDebugSingle
import common.library.core.format.Formattable
import common.library.core.format.Formatter
import common.library.core.value.core.AbstractValue
import java.io.File
import kotlinx.collections.immutable.persistentSetOf

class FileExtension private constructor(
    private val value: String
) : AbstractValue<FileExtension>(), Formattable<String> {

    override fun internalEquals(other: FileExtension): Boolean {
        return value == other.value
    }

    override fun internalHashCode(): Int {
        return value.hashCode()
    }

    override fun internalToString(): String {
        return formatDebugSingle(DebugRepresentation.Compact, value)
    }

    override fun format(formatter: Formatter<in String>): String {
        return formatter.format(value)
    }

    companion object {

        val txt = define(value = "txt")
        val html = define(value = "html")
        val xml = define(value = "xml")
        val jpeg = define(value = "jpeg")
        /**
         * jpeg and jpg are separate values and are not equal to each other.
         */
        val jpg = define(value = "jpg")
        val png = define(value = "png")
        val avi = define(value = "avi")
        val mp4 = define(value = "mp4")
        val tmp = define(value = "tmp")
        val pdf = define(value = "pdf")

        private fun define(value: String): FileExtension {
            val extension = FileExtension(value)
            Predefined.add(extension)
            return extension
        }

        /**
         * Blank input gives null. For example, "PNG" returns the png constant, while "Tar" gives a
         * new "tar" instance.
         */
        fun of(value: String): FileExtension? {
            if (value.isBlank()) return null
            val formattedValue = value.lowercase()
            return Predefined.collection.find { it.value == formattedValue } ?: FileExtension(formattedValue)
        }

        /**
         * Takes the text after the last dot in the name, so "photo.JPG" gives jpg, and a name with
         * no dot gives null.
         */
        fun of(file: File): FileExtension? {
            return of(file.extension)
        }

        private object Predefined {

            /**
             * Replaced by a new persistent set on each add; equal extensions are stored only once.
             */
            var collection = persistentSetOf<FileExtension>()

            fun add(value: FileExtension) {
                collection = collection.add(value)
            }
        }
    }
}
