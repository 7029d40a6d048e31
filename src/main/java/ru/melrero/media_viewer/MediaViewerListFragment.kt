/*
 * Shows a grid of photo or video thumbnails described by a MediaViewerRequest stored in the
 * fragment arguments, and sends taps either to an image pager screen or to an outside video
 * player. Callers build those arguments through the companion's NavigationContext, which writes
 * the request with the Bundler under the MediaViewerRequest type token. The toolbar and
 * onViewCreated read it back with that same token, so both sides must agree on the type. The
 * adapter is filled once per view in onViewCreated, and click handling is subscribed through the
 * view lifecycle owner.
 */
package ru.melrero.media_viewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textview.MaterialTextView
import com.google.gson.reflect.TypeToken
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleUserInput
import common.library.android.dimension.dp
import common.library.android.inflateBy
import common.library.android.intent.bundler.Bundler
import common.library.android.intent.newTask
import common.library.android.intent.tryStartActivityBy
import common.library.android.intent.view
import common.library.android.widget.recycler_view.addSpacingItemDecoration
import common.library.core.collection.create
import common.library.core.lazyGet
import kotlinx.collections.immutable.PersistentList
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentMediaViewerListBinding
import ru.melrero.domain.File
import ru.melrero.domain.VideoFile

class MediaViewerListFragment : BaseFragment(), HasCustomToolbar {

  companion object {

    fun navigate(
        navigation: NavController,
        bundler: Bundler
    ): NavigationContext = NavigationContext(navigation, bundler)

    /**
     * Keeps the controller and bundler so a caller can write navigate(controller,
     * bundler).toImages(actionId, photos).
     */
    class NavigationContext(
        private val navigation: NavController,
        private val bundler: Bundler
    ) {

      fun toImages(
          actionId: Int,
          photos: PersistentList<File>
      ) = to(actionId, MediaViewerRequest.Images(photos))

      fun toVideos(
          actionId: Int,
          videos: PersistentList<VideoFile>
      ) = to(actionId, MediaViewerRequest.Videos(videos))

      fun to(
          actionId: Int,
          request: MediaViewerRequest
      ) {
        // The request is written under the sealed base type, not its subclass, so reading it back
        // with the MediaViewerRequest token can restore either Images or Videos.
        navigation.navigate(actionId, bundler.run {
          intoBundle(object : TypeToken<MediaViewerRequest>() {}.type, request, Bundle())
        })
      }
    }
  }

  override val screenName: String get() = "media_viewer_list"

  private val mediaAdapter by lazyGet { MediaListAdapter() }

  internal val bundler by instance<Bundler>()
  private lateinit var binding: FragmentMediaViewerListBinding

  override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar {
    return object : HasCustomToolbar.CustomToolbar.Layout() {
      override fun onCreateView(container: ViewGroup): View =
          inflateBy(R.layout.layout_toolbar_media_viewer, container)

      override fun getAppBarLayout(view: View): AppBarLayout? =
          view.findViewById(R.id.media_viewer_app_bar)

      override fun getToolbar(view: View): Toolbar {
        // The title comes from the same argument request as the list. If the request is missing or
        // unreadable, the layout's default title text stays.
        when (arguments?.let {
          bundler.fromBundle(object : TypeToken<MediaViewerRequest>() {}.type, it) as? MediaViewerRequest
        }) {
          is MediaViewerRequest.Images -> view.findViewById<MaterialTextView>(
              R.id.media_viewer_toolbar_title
          ).text = getString(R.string.field_media_photos)
          is MediaViewerRequest.Videos -> view.findViewById<MaterialTextView>(
              R.id.media_viewer_toolbar_title
          ).text = getString(R.string.field_media_videos)
          null -> {
            // ignore
          }
        }
        return view.findViewById(R.id.media_viewer_toolbar)
      }
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    binding = FragmentMediaViewerListBinding.inflate(inflater)
    return binding.root
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    binding.mediaViewerList.adapter = mediaAdapter
    // Puts 2 dp of vertical space between grid rows.
    binding.mediaViewerList.addSpacingItemDecoration {
      verticalSpacing(2.dp)
    }
    val request: MediaViewerRequest? = arguments?.let {
      bundler.fromBundle(object : TypeToken<MediaViewerRequest>() {}.type, it) as? MediaViewerRequest
    }
    // With no valid request there is nothing to show, so the screen pops itself and returns before
    // any list or click handling is set up.
    if (request == null) {
      logger.debug { "Invalid request." }
      findNavController().navigateUp()
      return
    }
    request.let {
      when (it) {
        is MediaViewerRequest.Images -> {
          (binding.mediaViewerList.layoutManager as GridLayoutManager).spanCount = 3
          // The fold maps each photo to its uri in order, so adapter positions line up with
          // it.images and a click position maps back to the same file.
          mediaAdapter.submitList(
              it.images.fold(it.images.create()) { uris, file -> uris.add(file.uri) }
          )
          // The plural form follows the count, so 1 photo and 5 photos pick different strings.
          binding.mediaViewerListCount.text = resources.getQuantityString(
              R.plurals.media_viewer_photos_count, it.images.size, it.images.size
          )
        }
        is MediaViewerRequest.Videos -> {
          (binding.mediaViewerList.layoutManager as GridLayoutManager).spanCount = 2
          // The grid shows each video's previewUri, but a click opens the full uri of the video at
          // the same position.
          mediaAdapter.submitList(
              it.videos.fold(it.videos.create()) { uris, file -> uris.add(file.previewUri) }
          )
          binding.mediaViewerListCount.text =
              getString(R.string.media_viewer_videos_count, it.videos.size)
        }
      }
    }
    viewLifecycleOwner.repeatOnResume {
      mediaAdapter.onItemClick
          .throttleUserInput()
          .subscribeToFlow {
            // Each click that gets through the throttle sends the same event name to both
            // analytics and metrics.
            firebaseAnalyticManager.sendSimpleEvent("media_viewer_media_click")
            metricManager.sendSimpleEvent("media_viewer_media_click")
            request.let { r ->
              when (r) {
                is MediaViewerRequest.Images -> {
                  // The pager gets the full uri list plus the clicked position, so tapping the
                  // third photo passes index 2.
                  val request = MediaViewerPagerRequest(
                      r.images.fold(r.images.create()) { uris, file -> uris.add(file.uri) },
                      it
                  )
                  findNavController().navigate(
                      R.id.media_viewer___list__to__media_viewer___image_pager,
                      bundler.run {
                        intoBundle(
                            object : TypeToken<MediaViewerPagerRequest>() {}.type, request, Bundle()
                        )
                      }
                  )
                }
                is MediaViewerRequest.Videos -> {
                  // Videos are not paged in the app. They open in an outside viewer through a view
                  // intent flagged as a new task, indexed by the clicked position.
                  tryStartActivityBy { builder ->
                    builder.view(r.videos[it].uri).newTask()
                  }
                }
              }
            }
          }
    }
  }
}
