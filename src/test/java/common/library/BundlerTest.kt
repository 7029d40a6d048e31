/*
 * Checks the SerializationBundler round trip under Robolectric, which gives a working
 * android.os.Bundle: a value written under its type's key reads back equal, and reading another
 * type or an empty Bundle gives null.
 */
package common.library

import android.os.Bundle
import common.library.android.intent.bundler.SerializationBundler
import common.library.android.intent.bundler.fromBundle
import common.library.android.intent.bundler.intoBundle
import common.library.serialization.gson.GsonSerializationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BundlerTest {

    data class Request(val id: Long, val tags: List<String>)

    private val bundler = SerializationBundler(GsonSerializationProvider.build { }, "test")

    @Test
    fun paramsAreKeptUnderTheirTypeAndReadBackByIt() {
        val bundle = bundler.intoBundle(Request(7, listOf("a")))

        assertEquals(Request(7, listOf("a")), bundler.fromBundle<Request>(bundle))
        // Another type has another key, so it finds nothing; a Class key equals the key of its name.
        assertNull(bundler.fromBundle<Pair<Long, String>>(bundle))
        assertEquals(bundler.keyOf(Request::class.java), bundler.keyOf(Request::class.java.toString()))
        // An empty Bundle holds no key, so this read finds nothing either.
        assertNull(bundler.fromBundle<Request>(Bundle()))
    }
}
