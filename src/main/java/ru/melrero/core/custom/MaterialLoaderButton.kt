/*
 * Button that swaps its label for a loading indicator. setLoaderVisible stashes the current label,
 * clears it and shows the loader. setLoaderGone posts a task on the main looper that hides the
 * loader and restores the stashed label, optionally after a delay. Both first cancel any pending
 * task on this handler, so the latest call wins.
 */
package ru.melrero.core.custom

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import common.library.android.widget.gone
import common.library.android.widget.isVisible
import common.library.android.widget.visible
import ru.melrero.R
import ru.melrero.databinding.LayoutButtonMaterialLoaderBinding

class MaterialLoaderButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutButtonMaterialLoaderBinding

    private var buttonText = ""

    private var visibilityHandler = Handler(Looper.getMainLooper())

    /**
     * Runs after the initializers for binding and the handler, which init needs. Its setLoaderGone
     * call hides the loader on a later main-loop pass, not at once.
     */
    init { init(attrs) }

    private var lastText: String = ""

    fun init(attrs: AttributeSet?) {
        val view = inflate(context, R.layout.layout_button_material_loader, this)
        view.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        binding = LayoutButtonMaterialLoaderBinding.bind(view)
        setLoaderGone()
    }

    var text: String
        get() = buttonText
        set(value) {
            lastText = value
            buttonText = value
            // While the loader shows, the new label is only stored, and it is applied when
            // setLoaderGone runs.
            if (binding.loader.visibility == View.GONE) binding.searchButton.text = buttonText
        }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.searchButton.isEnabled = enabled
    }

    fun setLoaderVisible() {
        visibilityHandler.removeCallbacksAndMessages(null)
        buttonText = binding.searchButton.text.takeIf { it.isNotEmpty() }?.toString() ?: buttonText
        binding.searchButton.text = ""
        binding.loader.visible()
        binding.searchButton.isFocusable = true
        binding.searchButton.isClickable = true
    }

    fun setLoaderGone(delayMs: Long = 0L) {
        visibilityHandler.removeCallbacksAndMessages(null)
        visibilityHandler.postDelayed({
            binding.loader.gone()
            binding.searchButton.isFocusable = false
            binding.searchButton.isClickable = false
            binding.searchButton.text = buttonText
        }, delayMs)
    }


    /**
     * After setLoaderGone with a delay, this stays true until the posted task runs.
     */
    fun isLoaderInProgress(): Boolean = binding.loader.isVisible
}
