/*
 * Extension shortcuts that build RString values from string resource ids, theme attribute ids or
 * raw strings, and RText values from ids or CharSequences.
 */
package common.library.android.string

import common.library.core.collection.toPersistentList

/**
 * Int factory
 */
public val Int.rString: RString
    get() = RString.res(this, null)

/**
 * The vararg array is copied into a persistent list stored with the RString; asString later places
 * these args ahead of any passed at resolve time.
 */
public fun Int.rString(vararg formatArgs: Any?): RString =
    RString.res(this, formatArgs.toPersistentList())

public val Int.attrString: RString
    get() = RString.attr(this, null)

public fun Int.attrString(vararg formatArgs: Any?): RString =
    RString.attr(this, formatArgs.toPersistentList())

/**
 * String factory
 */
public val String.r: RString
    get() = RString.string(this, null)

public fun String.r(vararg formatArgs: Any?): RString =
    RString.string(this, formatArgs.toPersistentList())

public val Int.rText: RText
    get() = RText.res(this)

public val Int.attrText: RText
    get() = RText.attr(this)

public val CharSequence.rText: RText
    get() = RText.text(this)
