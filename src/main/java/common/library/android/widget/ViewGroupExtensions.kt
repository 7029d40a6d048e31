/*
 * Adjusts a group's child count to a target and flattens a view hierarchy into a lazy sequence
 * down to a given LoopDepth.
 */
package common.library.android.widget

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import common.library.core.LoopDepth
import kotlin.sequences.Sequence
import kotlin.sequences.emptySequence
import kotlin.sequences.flatMap
import kotlin.sequences.sequenceOf

/**
 * Adds views from the factory or removes trailing ones until childCount equals count; for example,
 * 5 children and count 3 removes indexes 3 and 4.
 */
fun ViewGroup.autoFill(count: Int, childViewFactory: ViewGroup.() -> View) {
    when {
        childCount < count -> {
            val delta = count - childCount
            repeat(delta) {
                val view = childViewFactory()
                addView(view)
            }
        }

        childCount > count -> {
            val delta = childCount - count
            removeViews(count, delta)
        }
    }
}

/**
 * Unlike autoFill, the factory must add its own view; if it adds none, the group stays short.
 */
fun ViewGroup.fill(count: Int, childViewFactory: ViewGroup.() -> Unit) {
    when {
        childCount < count -> {
            val delta = count - childCount
            repeat(delta) {
                childViewFactory()
            }
        }

        childCount > count -> {
            val delta = childCount - count
            removeViews(count, delta)
        }
    }
}

fun ViewGroup.flattenWithParent(depth: LoopDepth): Sequence<View> =
    sequenceOf(this) + flatten(depth)

/**
 * Depth counts levels below this group: Fixed 1 yields only direct children, and each nested group
 * is emitted before its own descendants.
 */
fun ViewGroup.flatten(depth: LoopDepth): Sequence<View> {
    return when {
        depth is LoopDepth.Zero -> emptySequence()

        depth is LoopDepth.Fixed && depth.value == 1 -> children

        else -> children.flatMap { child ->
            if (child !is ViewGroup) {
                return@flatMap sequenceOf(child)
            }

            when (depth) {
                LoopDepth.Unlimited -> child.flattenWithParent(depth)

                is LoopDepth.Fixed -> child.flattenWithParent(depth.decrement())

                LoopDepth.Zero -> emptySequence()
            }
        }
    }
}
