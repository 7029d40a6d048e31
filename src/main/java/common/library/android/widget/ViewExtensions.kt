/*
 * Extensions for Android views: visibility toggles, padding and margin edits that keep the sides
 * not given, flows that wrap click and text-change listeners, property delegates that keep values
 * in view tags, and lookup of a lifecycle coroutine scope. Each flow registers its listener when
 * collected and unregisters it in awaitClose, so the listener lives only as long as the
 * collection. The tag delegates create a default on first read and store it in the tag, so later
 * reads return that stored value.
 */
package common.library.android.widget

import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewbinding.ViewBinding
import common.library.android.coroutines.throttleUserInput
import common.library.android.dimension.Dimension
import common.library.android.dimension.dimensions
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext

/**
 * Standard view visibility extensions
 */
fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * The getter is true only for VISIBLE; setting false makes the view INVISIBLE, so it still takes
 * up layout space.
 */
var View.isVisible: Boolean
    get() {
         return visibility == View.VISIBLE
    }
    set(isVisible) {
        (if(isVisible) {
            visible()
        }else{
            invisible()
        })
    }

/**
 * The getter is the same as isVisible, but setting false uses GONE, so the view takes no layout
 * space; an INVISIBLE view also reads false here.
 */
var View.isGoneVisible: Boolean
    get() {
        return visibility == View.VISIBLE
    }
    set(isVisible) {
        (if(isVisible) {
            visible()
        }else{
            gone()
        })
    }

/**
 * Padding
 */
fun View.changePadding(
    paddingLeft: Int? = null,
    paddingTop:Int? = null,
    paddingRight:Int? = null,
    paddingBottom:Int? = null
){

    // Each null argument falls back to the current padding, so only the given sides change; for
    // example changePadding(paddingTop = 8) keeps left, right and bottom.
    setPadding(
        paddingLeft ?: this.paddingLeft,
        paddingTop ?: this.paddingTop,
        paddingRight ?: this.paddingRight,
        paddingBottom ?: this.paddingBottom
    )
}

fun View.changePaddingDp(
    paddingLeft: Dimension? = null,
    paddingTop:Dimension? = null,
    paddingRight:Dimension? = null,
    paddingBottom:Dimension? = null
) {
    // Each given Dimension is converted to pixels through the context's dimensions and truncated
    // by toInt before being passed to changePadding.
    val d = this.context.dimensions()
    return changePadding(
        paddingLeft?.let { d.toPX(it).toInt() },
        paddingTop?.let{ d.toPX(it).toInt() },
        paddingRight?.let{ d.toPX(it).toInt() },
        paddingBottom?.let { d.toPX(it).toInt() }
    )
}

fun View.changeHorizontalPadding(paddingX: Dimension?) {

    val d = this.context.dimensions()
    // A null paddingX sets both left and right to 0 instead of keeping them; top and bottom stay
    // as they are.
    val px = paddingX?.let { d.toPX(it).toInt() }?: 0

    setPadding(
        px,
        paddingTop ,
        px,
        paddingBottom
    )
}

/**
 * Margins
 */
fun View.setMargins(
    left: Int = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
    top: Int = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    right: Int = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
    bottom: Int = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
) {
    val margins = (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
        setMargins(left, top, right, bottom)
    }
    // Assigning layoutParams again makes the view request a layout, so the new margins take
    // effect.
    this.layoutParams = margins
}

/**
 * Each collection sets this view's click listener, replacing any listener already set, and sets it
 * to null when collection ends; trySend does not block the main thread.
 */
val View.onClick get() = callbackFlow {
    val listener = View.OnClickListener { view -> trySend(ClickEvent(view)) }
    setOnClickListener(listener)

    awaitClose {
        setOnClickListener(null)
    }
}

/**
 * Collects clicks on this view, throttled, and invokes [onClick] for each one.
 * The listener is always attached and detached on the main thread.
 */
suspend fun View.onThrottleClick(onClick: () -> Unit) =
    callbackFlow {
        val listener = View.OnClickListener { view -> trySend(ClickEvent(view)).isSuccess }
        // setOnClickListener is always called on the main thread; when collection runs on another
        // thread, the call switches to Dispatchers.Main.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setOnClickListener(listener)
        } else {
            withContext(Dispatchers.Main) {
                setOnClickListener(listener)
            }
        }

        // The awaitClose block cannot suspend, so off the main thread the removal is posted to the
        // main looper instead of running in place.
        awaitClose {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setOnClickListener(null)
            } else {
                Handler(Looper.getMainLooper()).post { setOnClickListener(null) }
            }
        }
    }.throttleUserInput()
        .collect { onClick() }

/**
 * View tag delegates
 */
fun <V : View, T : Any> viewTag(
    @IdRes tagId: Int,
    defaultValueFactory: (V) -> T): ReadWriteProperty<V, T> {

    return object : ReadWriteProperty<V, T> {
        override fun getValue(thisRef: V, property: KProperty<*>): T {
            var v = thisRef.getTag(tagId) as? T
            // A null tag makes the factory create a value and store it, so later reads return that
            // same value until setValue replaces it.
            if(v == null){
                v = defaultValueFactory(thisRef)
                thisRef.setTag(tagId, v)
            }
            return v
        }

        override fun setValue(thisRef: V, property: KProperty<*>, value: T) {
            thisRef.setTag(tagId, value)
        }
    }
}


fun <V: View, T> optionalViewTag(
    @IdRes tagId: Int,
    defaultValueFactory: (V) -> T? = { null }
): ReadWriteProperty<V, T?> {

    return object : ReadWriteProperty<V, T?> {
        override fun getValue(thisRef: V, property: KProperty<*>): T? {
            var v = thisRef.getTag(tagId) as? T
            // A null result from the factory is stored as a null tag, so the factory runs again on
            // every read until it returns a non-null value.
            if(v == null){
                v = defaultValueFactory(thisRef)
                thisRef.setTag(tagId, v)
            }
            return v
        }

        override fun setValue(thisRef: V, property: KProperty<*>, value: T?) {
            thisRef.setTag(tagId, value)
        }
    }
}


/**
 * Converts this number from dp to pixels using the system display metrics, not a view's context;
 * for example 8 at density 2.0 gives 16f.
 */
val Number.toDp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )


/**
 * Returns null when neither the root nor any of its ancestors has a view tree lifecycle owner.
 */
val ViewBinding.scope: LifecycleCoroutineScope? get() {
    val root: View = root
    return root.findViewTreeLifecycleOwner()?.lifecycleScope
}


/**
 * Same lookup as the binding version, starting from this view.
 */
val View.scope: LifecycleCoroutineScope? get() {
    return this.let {
        findViewTreeLifecycleOwner()?.lifecycleScope
    }
}


fun TextView.textChanges() = callbackFlow<CharSequence> {
    val listener = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            trySend(s).isSuccess
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable) {}
    }
    // addTextChangedListener adds this watcher alongside any others, and every change, including
    // setText calls, emits the full current text.
    addTextChangedListener(listener)
    awaitClose {
        removeTextChangedListener(listener)
    }
}
