/*
 * Fragment showing a named placeholder screen that subclasses may fill with their own view.
 * onCreateView inflates the stub layout and adds whatever onCreateContentView returns to its
 * content container. onViewCreated then shows the name and, if content was added, passes the first
 * child to onContentViewCreated. Both lifecycle methods are final, so subclasses customise only
 * through these two hooks.
 */
package common.library.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import common.library.android.databinding.StubBinding
import common.library.android.string.RString
import common.library.android.widget.setText
import org.kodein.di.Kodein

/**
 * @param name название вкладки
 */
open class StubFragment(
    val name: RString,
    dependency: Kodein.MainBuilder.(BasicFragment) -> Unit = {},
) : BasicFragment(dependency) {
    private lateinit var binding: StubBinding

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // No parent is passed, so the layout_* attributes on the XML root are not resolved against
        // the container.
        binding = StubBinding.inflate(inflater)
        onCreateContentView(inflater, binding.stubContent, savedInstanceState)?.also { view ->
            binding.stubContent.addView(view)
        }
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.stubName.setText(name)
        // The container has a child only when the hook returned a view, so with the default null
        // the second hook is skipped.
        if (binding.stubContent.childCount > 0) {
            binding.stubContent.getChildAt(0).also { view ->
                onContentViewCreated(view, savedInstanceState)
            }
        }
    }

    /** Создать UI */
    open fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = null

    /** Load UI */
    open fun onContentViewCreated(view: View, savedInstanceState: Bundle?) {}
}
