/*
 * Builds an Android Intent from an immutable value in which each setter returns a new copy through
 * the data class copy, so a partly configured builder can be kept and branched without affecting
 * other chains. One class implements every IntentBuilder stage interface, so a whole chain runs on
 * this single type. Callers start from the shared empty `start` instance and chain setters.
 * build() then applies the stored target, action, categories, data, type, clip data, flags and
 * typed extras to a fresh Intent, and wraps it in a chooser if one was requested.
 */
package common.library.android.intent

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import common.library.core.collection.putOrRemoveIfNull
import java.io.Serializable
import kotlin.reflect.KClass
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.persistentSetOf

/**
 * Extras are kept in one persistent map per value type, so build can call the putExtra overload
 * that matches each stored type without inspecting values at runtime.
 */
@Suppress("unused")
data class ImmutableIntentBuilder private constructor(
    private val _target: Target? = null,
    private val _action: String? = null,
    private val _categories: PersistentSet<String> = persistentSetOf(),
    private val _chooser: Chooser? = null,
    private val _data: Uri? = null,
    private val _type: String? = null,
    private val _clipData: ClipData? = null,
    private val _flags: Int = 0,
    private val _booleanExtras: PersistentMap<String, Boolean> = persistentMapOf(),
    private val _byteExtras: PersistentMap<String, Byte> = persistentMapOf(),
    private val _shortExtras: PersistentMap<String, Short> = persistentMapOf(),
    private val _intExtras: PersistentMap<String, Int> = persistentMapOf(),
    private val _longExtras: PersistentMap<String, Long> = persistentMapOf(),
    private val _uriExtras: PersistentMap<String, Uri> = persistentMapOf(),
    private val _floatExtras: PersistentMap<String, Float> = persistentMapOf(),
    private val _doubleExtras: PersistentMap<String, Double> = persistentMapOf(),
    private val _stringExtras: PersistentMap<String, String> = persistentMapOf(),
    private val _serializableExtras: PersistentMap<String, Serializable> = persistentMapOf(),
    private val _parcelableExtras: PersistentMap<String, Parcelable> = persistentMapOf(),
    private val _parcelableArrayExtras: PersistentMap<String, Array<Parcelable>> = persistentMapOf(),
    private val _parcelableArrayListExtras: PersistentMap<String, ArrayList<out Parcelable>> = persistentMapOf(),
    private val _stringArrayExtras: PersistentMap<String, Array<String>> = persistentMapOf(),
    private val _stringArrayListExtras: PersistentMap<String, ArrayList<out String>> = persistentMapOf(),
) : IntentBuilder.Start,
    IntentBuilder.TypeSelector,
    IntentBuilder.SetAction,
    IntentBuilder.SetCategories,
    IntentBuilder.UseChooser,
    IntentBuilder.SetTypeOrData,
    IntentBuilder.SetFlags,
    IntentBuilder.SetExtras,
    IntentBuilder {

    companion object {
        /**
         * No method mutates an instance, so this shared starting point stays empty however many
         * chains begin from it.
         */
        val start: IntentBuilder.Start = ImmutableIntentBuilder()
    }

    // Pairs the context with the component class. build passes `type.java` to the Intent(Context,
    // Class) constructor.
    data class Target(val context: Context, val type: KClass<*>)

    // Both explicit and broadcast write the same field, so the later of the two calls replaces the
    // earlier target. The Activity and BroadcastReceiver bounds only restrict what can be passed
    // at compile time.
    override fun explicit(context: Context, target: KClass<out Activity>): ImmutableIntentBuilder {
        return copy(_target = Target(context, target))
    }

    override fun broadcast(context: Context, target: KClass<out BroadcastReceiver>): ImmutableIntentBuilder {
        return copy(_target = Target(context, target))
    }

    // Shares _action with withAction, so whichever of the two is called last decides the action.
    override fun implicit(action: String): ImmutableIntentBuilder {
        return copy(_action = action)
    }

    // The title may be null and is passed as given to Intent.createChooser in build.
    data class Chooser(val context: Context, val title: String?)

    override fun useChooser(context: Context, title: String?): ImmutableIntentBuilder {
        return copy(_chooser = Chooser(context, title))
    }

    override fun withAction(action: String): ImmutableIntentBuilder {
        return copy(_action = action)
    }

    override fun addCategory(vararg categories: String): ImmutableIntentBuilder {
        // Folding into a persistent set drops duplicates. For example, addCategory("a", "a")
        // followed by addCategories(listOf("a")) leaves a single "a".
        return copy(_categories = categories.fold(_categories) { acc, v -> acc.add(v) })
    }

    override fun addCategories(categories: Iterable<String>): ImmutableIntentBuilder {
        return copy(_categories = categories.fold(_categories) { acc, v -> acc.add(v) })
    }

    override fun withData(data: Uri): ImmutableIntentBuilder {
        return copy(_data = data)
    }

    override fun withType(type: String): ImmutableIntentBuilder {
        return copy(_type = type)
    }

    override fun withClipData(data: ClipData): ImmutableIntentBuilder {
        return copy(_clipData = data)
    }

    override fun addFlag(vararg flags: Int): ImmutableIntentBuilder {
        // Delegates so that both overloads share the OR logic in addFlags.
        return addFlags(flags.asIterable())
    }

    override fun addFlags(flags: Iterable<Int>): ImmutableIntentBuilder {
        // Flags accumulate by bitwise OR and are never cleared. For example, 0x10000000 followed
        // by 0x4000 gives 0x10004000.
        return copy(_flags = flags.fold(_flags) { acc, i -> acc or i })
    }

    override fun withBoolean(name: String, value: Boolean?): ImmutableIntentBuilder {
        // The same name given through two typed setters sits in two separate maps. In build, the
        // loop that runs later overwrites the earlier value in the Intent's extras. For example,
        // withInt("k", 1) then withString("k", "x") yields the String, because the string loop
        // runs after the int loop.
        return copy(_booleanExtras = _booleanExtras.putOrRemoveIfNull(name, value))
    }

    override fun withByte(name: String, value: Byte?): ImmutableIntentBuilder {
        return copy(_byteExtras = _byteExtras.putOrRemoveIfNull(name, value))
    }

    override fun withShort(name: String, value: Short?): ImmutableIntentBuilder {
        return copy(_shortExtras = _shortExtras.putOrRemoveIfNull(name, value))
    }

    override fun withInt(name: String, value: Int?): ImmutableIntentBuilder {
        return copy(_intExtras = _intExtras.putOrRemoveIfNull(name, value))
    }

    override fun withLong(name: String, value: Long?): ImmutableIntentBuilder {
        return copy(_longExtras = _longExtras.putOrRemoveIfNull(name, value))
    }

    override fun withFloat(name: String, value: Float?): ImmutableIntentBuilder {
        return copy(_floatExtras = _floatExtras.putOrRemoveIfNull(name, value))
    }

    override fun withDouble(name: String, value: Double?): ImmutableIntentBuilder {
        return copy(_doubleExtras = _doubleExtras.putOrRemoveIfNull(name, value))
    }

    override fun withString(name: String, value: String?): ImmutableIntentBuilder {
        return copy(_stringExtras = _stringExtras.putOrRemoveIfNull(name, value))
    }

    override fun withSerializable(name: String, value: Serializable?): ImmutableIntentBuilder {
        return copy(_serializableExtras = _serializableExtras.putOrRemoveIfNull(name, value))
    }

    override fun withParcelable(name: String, value: Parcelable?): ImmutableIntentBuilder {
        return copy(_parcelableExtras = _parcelableExtras.putOrRemoveIfNull(name, value))
    }

    override fun withParcelableArray(name: String, value: Array<Parcelable>?): ImmutableIntentBuilder {
        return copy(_parcelableArrayExtras = _parcelableArrayExtras.putOrRemoveIfNull(name, value))
    }

    override fun withParcelableArrayList(name: String, value: java.util.ArrayList<out Parcelable>?): ImmutableIntentBuilder {
        return copy(_parcelableArrayListExtras = _parcelableArrayListExtras.putOrRemoveIfNull(name, value))
    }

    override fun withStringArray(name: String, value: Array<String>?): ImmutableIntentBuilder {
        return copy(_stringArrayExtras = _stringArrayExtras.putOrRemoveIfNull(name, value))
    }

    override fun withStringArrayList(name: String, value: java.util.ArrayList<out String>?): ImmutableIntentBuilder {
        return copy(_stringArrayListExtras = _stringArrayListExtras.putOrRemoveIfNull(name, value))
    }

    override fun withUri(name: String, value: Uri?): ImmutableIntentBuilder {
        return copy(_uriExtras = _uriExtras.putOrRemoveIfNull(name, value))
    }

    override fun build(): Intent {
        // Declared var because a chooser, if set, replaces this Intent at the end.
        var intent = if (_target != null) Intent(_target.context, _target.type.java) else Intent()
        // Assigned even when null, so an implicit builder with no action produces an Intent whose
        // action is null.
        intent.action = _action
        for (category in _categories) {
            intent.addCategory(category)
        }
        // Sets the data on its own so that data without a type still reaches the Intent.
        _data?.let(intent::setData)
        // Intent.setType clears any data set before it, so the type is set together with the data
        // here.
        _type?.let { intent.setDataAndType(_data, it) }
        _clipData?.let(intent::setClipData)
        // Assigns the accumulated flags outright rather than adding them; a fresh Intent has no
        // flags to keep anyway.
        intent.flags = _flags

        // The order of these loops decides which value wins when one key appears in more than one
        // typed map.
        for ((k, v) in _booleanExtras) {
            intent.putExtra(k, v)
        }
        for ((k, v) in _byteExtras) {
            intent.putExtra(k, v)
        }
        for ((k, v) in _shortExtras) {
            intent.putExtra(k, v)
        }
        for ((k, v) in _intExtras) {
            intent.putExtra(k, v)
        }
        for ((k, v) in _longExtras) {
            intent.putExtra(k, v)
        }
        for ((k, v) in _floatExtras) {
            intent.putExtra(k, v)
        }
        for ((k, v) in _doubleExtras) {
            intent.putExtra(k, v)
        }
        for ((k, v) in _stringExtras) {
            intent.putExtra(k, v)
        }
        for ((k, v) in _serializableExtras) {
            intent.putExtra(k, v)
        }
        for ((k, v) in _parcelableExtras) {
            intent.putExtra(k, v)
        }
        for ((k, v) in _parcelableArrayExtras) {
            intent.putExtra(k, v)
        }
        for ((k, v) in _parcelableArrayListExtras) {
            // ArrayList extras need the dedicated put methods, because putExtra has no overload
            // taking a plain ArrayList of Parcelables.
            intent.putParcelableArrayListExtra(k, v)
        }
        for ((k, v) in _stringArrayExtras) {
            intent.putExtra(k, v)
        }
        for ((k, v) in _uriExtras) {
            intent.putExtra(k, v)
        }
        for ((k, v) in _stringArrayListExtras) {
            // The stored type ArrayList<out String> does not fit the API's ArrayList<String>
            // parameter, so the value is cast. Because generic types are erased at runtime, the
            // cast succeeds for any stored ArrayList.
            intent.putStringArrayListExtra(k, v as? ArrayList<String>)
        }

        // Wrapping happens after every field and extra is set, so flags, data and extras belong to
        // the inner Intent, while the returned chooser Intent carries only the title.
        if (_chooser is Chooser) {
            intent = Intent.createChooser(intent, _chooser.title)
        }

        return intent
    }

    // Returns the same instance rather than a copy, since its state cannot change.
    override fun result(): ImmutableIntentBuilder { return this }
}
