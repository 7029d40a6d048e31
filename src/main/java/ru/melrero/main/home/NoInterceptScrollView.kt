/*
 * NestedScrollView that never intercepts touch events, so every gesture reaches its children
 * first, and the view only handles events that its children leave unconsumed.
 */
package ru.melrero.main.home

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

class NoInterceptScrollView constructor(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }
}
