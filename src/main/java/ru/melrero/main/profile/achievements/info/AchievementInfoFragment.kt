/*
 * Shows one achievement from the fragment's arguments: a title, an HTML description, a circular
 * image with a progress ring, and a share button for finished achievements. onCreateView stores
 * the binding, which onViewCreated then needs. The argument keys are the companion constants. A
 * progress of 100 counts as complete.
 */
package ru.melrero.main.profile.achievements.info

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import common.library.android.inflateBy
import common.library.android.widget.circularProgressImage.CircularProgressImpl
import common.library.android.widget.isGoneVisible
import ru.melrero.R
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.HasCustomToolbar.CustomToolbar
import ru.melrero.core.HasCustomToolbar.CustomToolbarStyle
import ru.melrero.core.setHtmlText
import ru.melrero.databinding.FragmentAchievementInfoBinding
import ru.melrero.images

class AchievementInfoFragment : BaseFragment(), HasCustomToolbar {
    override val screenName: String = "AchievementInfoFragment"

    private lateinit var binding: FragmentAchievementInfoBinding

    /**
     * The toolbar layout overlaps the content. Its title is cleared so only the navigation
     * controls show over the image.
     */
    override fun onCreateCustomToolbar(): CustomToolbar {
        return object : CustomToolbar.Layout(CustomToolbarStyle.OverlapContent) {
            override fun onCreateView(container: ViewGroup): View {
                return inflateBy(
                    R.layout.layout_toolbar_transparent_accent,
                    container
                )
            }

            override fun getAppBarLayout(view: View): AppBarLayout? {
                return view.findViewById(R.id.task_appbar_transparent)
            }

            override fun getToolbar(view: View): Toolbar {
                return view.findViewById<Toolbar>(R.id.application_toolbar).also {
                    it.title = ""
                }
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be assigned here, because onViewCreated reads it. The root is inflated
        // without attaching it to container.
        return FragmentAchievementInfoBinding.inflate(layoutInflater).let {
            binding = it
            return it.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Values come from the Bundle under the companion keys. getInt returns 0 when the key is
        // absent, so progress is null only when arguments are null.
        val name = arguments?.getString(name)
        val description = arguments?.getString(description)
        val imageUrl = arguments?.getString(imageUrl)
        val progress = arguments?.getInt(progress)
        binding.run {
            // Only exactly 100 counts as done. With 100, the background is enabled and share is
            // visible. With 40 or null, the background is disabled and share is gone.
            background.isDisabled = progress == null || progress != 100
            share.isGoneVisible = progress != null && progress == 100
            // The progress implementation must be attached before any progress value is assigned
            // below.
            image.setCircularProgress(CircularProgressImpl())
            // The image loads as a bitmap, circle-cropped by the request, into a target that wraps
            // the same image view.
            images.asBitmap().load(imageUrl).circleCrop().into(object : BitmapImageViewTarget(image) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    super.onResourceReady(resource, transition)
                    // Re-apply the progress once the bitmap has been loaded
                    image.progress = progress ?: 0
                }
            })
            // This sets the ring straight away, so it shows before the image finishes loading. A
            // null progress is drawn as 0.
            image.progress = progress ?: 0
            title.text = name
            // A null description leaves the subtitle as inflated. Otherwise the text is rendered
            // as HTML.
            description?.let { subtitle.setHtmlText(it) }
            share.setOnClickListener {
                // This builds a plain-text send intent. The share string resource is formatted
                // with the achievement name and a fixed link.
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(
                        Intent.EXTRA_TEXT, getString(
                            R.string.profile_achievements_share_text,
                            name,
                            "https://charity.example?utm_source=mobileapp&utm_medium=pagerepost&utm_campaign=trophies"
                        )
                    )
                }
                // A chooser lets the user pick the receiving app, titled from a string resource.
                startActivity(
                    Intent.createChooser(
                        shareIntent,
                        getString(R.string.profile_achievements_share_title)
                    )
                )
            }
        }
    }

    /**
     * Callers must put values under these keys, with progress stored as an Int.
     */
    companion object {
        const val name = "name"
        const val description = "description"
        const val imageUrl = "imageUrl"
        const val progress = "progress"
    }
}
