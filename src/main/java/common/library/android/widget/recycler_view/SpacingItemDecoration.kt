/*
 * Offsets every item after the first by the configured spacing, converted to pixels on each layout
 * pass. Config builds it immutably: Config.start, then one spacing step, then build, with each
 * step returning a new Config.
 */
package common.library.android.widget.recycler_view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import common.library.android.dimension.Dimension
import common.library.android.dimension.dimensions

/**
 * Puts [vertical] space between items laid out one under another and [horizontal] space between
 * items laid out side by side; nothing before the first item or after the last.
 */
class SpacingItemDecoration private constructor(
    private val vertical: Dimension?,
    private val horizontal: Dimension?,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION occurs for views not bound to an adapter position, such as ones being
        // removed; position 0 is skipped, so gaps appear only between items.
        if (position == RecyclerView.NO_POSITION || position == 0) return
        val dimensions = parent.context.dimensions()
        // Only top and left are set, and toPX is truncated: 8 dp at density 2.625 is 21 px.
        vertical?.let { outRect.top = dimensions.toPX(it).toInt() }
        horizontal?.let { outRect.left = dimensions.toPX(it).toInt() }
    }

    interface BuilderSteps {
        interface Build {
            fun build(): SpacingItemDecoration
        }

        interface Start {
            fun verticalSpacing(spacing: Dimension): Build

            fun horizontalSpacing(spacing: Dimension): Build
        }
    }

    /**
     * Start's steps return Build, which offers only build(), so a chain can set just one of the
     * two spacings.
     */
    class Config private constructor(
        private val vertical: Dimension?,
        private val horizontal: Dimension?,
    ) : BuilderSteps.Start, BuilderSteps.Build {

        override fun verticalSpacing(spacing: Dimension): BuilderSteps.Build = Config(spacing, horizontal)

        override fun horizontalSpacing(spacing: Dimension): BuilderSteps.Build = Config(vertical, spacing)

        override fun build(): SpacingItemDecoration = SpacingItemDecoration(vertical, horizontal)

        companion object {
            // A getter, so each access yields a new empty config.
            val start: BuilderSteps.Start get() = Config(null, null)
        }
    }

    companion object
}
