/*
 * Lets the user fill in a post (a category, an optional set of recycle items, a description and
 * one photo) and then either creates a new post or edits one passed in through the arguments.
 * onResume decodes a CreatePostRequest from the arguments and initialises the view model once.
 * onViewCreated starts coroutines that feed user input into the view model and redraw the form
 * from its state flow. When the state reports a created or updated post, the fragment returns a
 * CreatePostResult under the request key and navigates up. The companion object builds the request
 * bundles for callers and turns the fragment result back into a flow for them.
 */
package ru.melrero.main.posts.createPost

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import common.library.android.getSupportColor
import common.library.android.awaitFragmentResult
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.string.rString
import common.library.android.widget.gone
import common.library.android.widget.isGoneVisible
import common.library.android.widget.setPrimarySchemeColor
import common.library.android.widget.visible
import common.library.core.firstLetters
import common.library.core.images.setAvatar
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import reactivecircus.flowbinding.android.view.clicks
import ru.melrero.R
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentCreatePostBinding
import ru.melrero.domain.UserId
import ru.melrero.domain.profile.posts.post.RecycleItem
import ru.melrero.image_picker.CropMode
import ru.melrero.image_picker.ImagePickerFragment
import ru.melrero.images
import ru.melrero.main.posts.createPost.CreatePostViewModel.State
import ru.melrero.main.posts.createPost.selectPostType.SelectPostTypeFragment

/**
 * Creates or edits a post.
 */
class CreatePostFragment(
    override val screenName: String = "create_post"
) : BaseFragment({
    /**
     * The view model is bound as a singleton inside this fragment's own DI module, so every
     * instance() lookup from this fragment gets the same object and its state.
     */
    bind<CreatePostViewModel>() with singleton {
        CreatePostViewModel(instance(), instance())
    }
}), HasCustomToolbar {

    internal val viewModel: CreatePostViewModel by instance()
    internal val bundler: Bundler by instance()
    private val messageDisplay: MessageDisplay by instance()

    // Set in onCreateView; every observer below touches it, so none may run before the view is
    // inflated.
    internal lateinit var binding: FragmentCreatePostBinding
    // Set in onResume from the arguments bundle; observePostCreated and observePostUpdated read
    // its requestKey, so they depend on onResume having completed first.
    internal lateinit var args: CreatePostRequest

    // Last isPostCreated / isPostUpdated flags this fragment acted on; comparing against them
    // keeps the result from being sent twice for the same state.
    private var isPostCreated: Boolean = false
    private var isPostUpdated: Boolean = false

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    // Request keys are prefixed with the class's qualified name, so the image-picker and post-type
    // results stay apart from each other and from keys used by other screens.
    private val requestCodeSelectImage: String =
        "${CreatePostFragment::class.qualifiedName}:select_image"
    internal val requestCodeSelectPostType: String =
        "${CreatePostFragment::class.qualifiedName}:select_post_type"

    private fun isTypeCorrect(): Boolean = viewModel.state.value.selectedPostType != null

    // Trailing whitespace does not count: "hello" followed by 20 spaces has a trimmed length of 5,
    // which is below MIN_LENGTH 20.
    private fun isDescriptionCorrect(): Boolean =
        (viewModel.state.value.description?.trimEnd()?.length ?: 0) >= MIN_LENGTH

    private fun isImageCorrect(): Boolean = viewModel.state.value.postImage != null

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = HasCustomToolbar.CustomToolbar.None
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentCreatePostBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The refresh layout serves only as a loading spinner, driven by observeLoading; pulling
        // is switched off so the user cannot start a refresh.
        swipeRefreshLayout = binding.scrollContainer
        swipeRefreshLayout.isEnabled = false
        swipeRefreshLayout.setPrimarySchemeColor()

        // Each observer suspends for as long as its flow lasts, so each gets its own child
        // coroutine; all of them are cancelled together when the view lifecycle ends.
        viewLifecycleOwner.lifecycleScope.launch {
            launch { observeButtonsClick() }

            launch { observeSelectedPostType() }
            launch { observeDescriptionInput() }
            launch { observeSelectedImage() }

            // State observers
            val state = viewModel.state
            launch { loadPostTypes(state) }
            launch { loadPostRecycleTypes(state) }
            launch { observePostType(state) }
            launch { observeRecycleItems(state) }
            launch { observeUser(state) }
            launch { observePostImage(state) }
            launch { observeInputWarning(state) }
            launch { observeLoading(state) }
            launch { observePostCreated(state) }
            launch { observePostUpdated(state) }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, but the view model is set up only while its userId is still null,
        // so coming back from a picker does not reset the form.
        val arguments: Bundle? = arguments
        if (arguments == null) findNavController().navigateUp()
        else {
            // A bundle that does not decode as a CreatePostRequest is handled like a missing
            // bundle: the screen closes and args stays unset.
            val request = bundler.fromBundle(CreatePostRequest::class.java, arguments) as? CreatePostRequest ?: let {
                findNavController().navigateUp()
                return
            }
            args = request

            if (viewModel.userId.value == null) {
                viewModel.init(args.userId)

                // Edit mode only: setting the text fires the description watcher, which pushes the
                // normalised text into the view model before setData copies in the rest of the
                // post.
                args.lightPost?.let { post ->
                    binding.descriptionText.setText(post.description)
                    viewModel.setData(post)
                }
            }
        }
    }

    // coroutineScope waits until all five click collectors finish, so the call suspends for as
    // long as the view is alive.
    internal suspend fun observeButtonsClick(): Job = coroutineScope {
        launch { observePublishClicks() }
        launch { observeSelectCategoryClicks() }
        launch { observeSelectPhotoClicks() }
        launch { observeSelectPhotoDeleteClicks() }
        launch { observeCancelClicks() }
    }

    // Each post type picked in SelectPostTypeFragment clears the category warning and is stored in
    // the view model, and observePostType then redraws the card.
    internal suspend fun observeSelectedPostType() {
        SelectPostTypeFragment.awaitResult(this, requestCodeSelectPostType, bundler)
            .collect { result ->
                binding.selectCategory.makeDefault(binding.selectCategoryWarning)
                viewModel.setSelectedPostType(result)
            }
    }

    internal suspend fun observeDescriptionInput() {
        binding.descriptionText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun afterTextChanged(p0: Editable?) {
                    binding.description.makeDefault(binding.descriptionWarning)

                    val new = p0.toString()

                    val lines = mutableListOf<String>()
                    // Example: "\n\nA\n\n\nB" becomes "A\n\nB"; trailing blank lines are left
                    // alone, since a blank line is kept whenever the previous kept line has text.
                    for (line in new.lines()) {
                        // Drops leading blank lines and collapses runs of blank lines into one
                        if (line.isBlank() && (lines.isEmpty() || lines.last().isBlank())) continue
                        lines.add(line)
                    }

                    // replace makes a single pass, so three spaces become two; the resulting
                    // setText re-enters this watcher, which collapses them again until nothing
                    // changes.
                    val newValue = lines
                        .joinToString("\n")
                        .replace("  ", " ")

                    // If the text changed, it is rewritten and the cursor moved to the end; the
                    // nested afterTextChanged call then does the help text and the view-model
                    // update, so this call stops here.
                    if (new != newValue) {
                        binding.descriptionText.setText(newValue)
                        binding.descriptionText.setSelection(binding.descriptionText.length())
                        return
                    }

                    // Below the minimum the counter shows the trimmed length plus the minimum
                    // hint, for example "12/250 • ..."; otherwise it shows the raw length alone.
                    binding.descriptionHelp.text =
                        if (!newValue.isDescriptionValid())
                            "${newValue.trimEnd().length}/$MAX_LENGTH • ${
                                getString(R.string.create_post_length_min, MIN_LENGTH.toString())
                            }"
                        else {
                            metricManager.sendSimpleEvent("create_post_enter_description")
                            firebaseAnalyticManager.sendSimpleEvent("create_post_enter_description")

                            "${newValue.length}/$MAX_LENGTH"
                        }

                    viewModel.inputDescription(newValue)
                }
            }
        )

        // When the keyboard closes with a description that is too short, the accent warning
        // appears; a description the view model holds as empty or null is left unflagged.
        keyboardVisibility
            .distinctUntilChangedBy { it }
            .collect { isKeyboardOpened ->
                if (!isKeyboardOpened) {
                    val description: String = binding.descriptionText.text.toString()

                    if (!description.isDescriptionValid()) {
                        val stateDescription = viewModel.state.value.description

                        if (stateDescription != null && stateDescription.isNotEmpty())
                            binding.description.makeAccent(
                                binding.descriptionWarning,
                                getString(
                                    R.string.create_post_length_min_full,
                                    MIN_LENGTH.toString()
                                )
                            )
                    }
                }
            }
    }

    // Photo results come from either dialog branch in selectPhotoDialog, because both use
    // requestCodeSelectImage.
    internal suspend fun observeSelectedImage() {
        ImagePickerFragment.awaitResult(this, requestCodeSelectImage, bundler)
            .collect { result ->
                binding.selectPhoto.makeDefault(binding.selectPhotoWarning)
                viewModel.setPostImage(result.file)
            }
    }

    // Asks the view model to load post types while the state still holds null; after the list is
    // filled, the null check stops any further request.
    internal suspend fun loadPostTypes(flow: Flow<State>) = flow
        .distinctUntilChangedBy { it.availablePostTypes }
        .map { it.availablePostTypes }
        .collectLatest { availablePostTypes ->
            // Load post types if they are not loaded yet
            if (availablePostTypes == null) viewModel.loadPostTypes()
        }

    internal suspend fun loadPostRecycleTypes(flow: Flow<State>) = flow
        .distinctUntilChangedBy { it.availablePostRecycleTypes }
        .map { it.availablePostRecycleTypes }
        .collectLatest { availableRecycleTypes ->
            // Load recycle types if they are not loaded yet
            if (availableRecycleTypes == null) viewModel.loadPostRecycleTypes()
        }

    // Clears the padding and tint that suit the placeholder icon so the loaded category image
    // fills the view unchanged.
    private fun setCategoryImage(image: Uri) {
        binding.selectCategoryImage.setPadding(0, 0, 0, 0)
        binding.selectCategoryImage.setImageTintList(null)
        images
            .load(image)
            .into(binding.selectCategoryImage)
    }

    // Null selections are filtered out, so clearing the type leaves the previous icon and title on
    // screen.
    internal suspend fun observePostType(flow: Flow<State>) = flow
        .distinctUntilChangedBy { it.selectedPostType }
        .mapNotNull { it.selectedPostType }
        .collectLatest { selectedPostType ->
            metricManager.sendSimpleEvent("create_post_enter_type")
            firebaseAnalyticManager.sendSimpleEvent("create_post_enter_type")

            setCategoryImage(selectedPostType.icon)
            binding.selectCategoryText.setText(selectedPostType.title)
        }

    // Fires only when the recycle items change, and only when a type is also selected; the
    // formatted item list then replaces the category title that observePostType set.
    internal suspend fun observeRecycleItems(flow: Flow<State>) = flow
        .distinctUntilChangedBy { it.selectedRecycleItems }
        .mapNotNull { state ->
            val type = state.selectedPostType
            val items = state.selectedRecycleItems
            if (type != null && items != null) type to items else null
        }
        .collectLatest { (type, items) ->
            setCategoryImage(type.icon)
            binding.selectCategoryText.setText(
                with(RecycleItem) { items.toPrettyTextVariant() }
            )
        }

    // A null user starts a load; the next emission, carrying the loaded user, draws the avatar,
    // using initials or "?" when the name yields blank initials.
    internal suspend fun observeUser(flow: Flow<State>) = flow
        .distinctUntilChangedBy { it.user }
        .map { it.user }
        .collectLatest { user ->
            if (user == null) viewModel.loadUser()
            else
                binding.descriptionAvatar.setAvatar(
                    user.avatar?.uri,
                    user.name.firstLetters().ifBlank { "?" },
                    R.color.color_primary
                )
        }

    // Swaps between the empty "add photo" container and the chosen image with its delete button,
    // so exactly one of the two is visible at a time.
    internal suspend fun observePostImage(flow: Flow<State>) = flow
        .distinctUntilChangedBy { it.postImage }
        .map { it.postImage }
        .collectLatest { postImage ->
            if (postImage == null) {
                binding.selectedPhotoImage.gone()
                binding.selectPhotoDelete.gone()

                binding.selectPhotoContainer.visible()
            } else {
                metricManager.sendSimpleEvent("create_post_enter_image")
                firebaseAnalyticManager.sendSimpleEvent("create_post_enter_image")

                binding.selectedPhotoImage.visible()
                binding.selectPhotoDelete.visible()

                binding.selectPhotoContainer.gone()

                images
                    .load(postImage.uri)
                    .into(binding.selectedPhotoImage)
            }
        }

    // The banner stays visible while any of type, photo or description is missing; here the
    // description only has to be non-empty, not MIN_LENGTH long.
    internal suspend fun observeInputWarning(flow: Flow<State>) = flow
        .distinctUntilChangedBy {
            Triple(
                it.description,
                it.postImage,
                it.selectedPostType
            )
        }
        .map {
            it.description?.isNotEmpty() == true
                    && it.postImage != null
                    && it.selectedPostType != null
        }
        .collectLatest { binding.warning.isGoneVisible = !it }

    // A null isLoading leaves the spinner in its current state.
    internal suspend fun observeLoading(flow: Flow<State>) = flow
        .distinctUntilChangedBy { it.isLoading }
        .mapNotNull { it.isLoading }
        .collectLatest { swipeRefreshLayout.isRefreshing = it }

    // Returns an unshown builder; item 0 opens photo capture and item 1 the gallery, both with no
    // cropping and the same request key.
    internal fun selectPhotoDialog(): AlertDialog.Builder =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.profile_edit_avatar_dialog_title)
            .setItems(
                arrayOf(
                    getString(R.string.profile_edit_avatar_dialog_photo),
                    getString(R.string.profile_edit_avatar_dialog_gallery)
                )
            ) { _, which ->
                when (which) {
                    0 ->
                        ImagePickerFragment.navigate(findNavController(), bundler)
                            .toPhotoCaptureForResult(
                                requestCodeSelectImage,
                                R.id.action_create_post_to_image_picker,
                                CropMode.None
                            )
                    1 ->
                        ImagePickerFragment.navigate(findNavController(), bundler)
                            .toGalleryPickerForResult(
                                requestCodeSelectImage,
                                R.id.action_create_post_to_image_picker,
                                CropMode.None
                            )
                }
            }

    // isPostCreated is a flag paired with the post; the flow acts only when the flag differs from
    // the last one handled and a post is present.
    internal suspend fun observePostCreated(flow: Flow<State>) = flow
        .distinctUntilChangedBy { it.isPostCreated }
        .mapNotNull { it.isPostCreated }
        .collectLatest { (isPostCreated, post) ->
            if (this.isPostCreated != isPostCreated && post != null) {
                this.isPostCreated = isPostCreated

                messageDisplay.showMessage(R.string.create_post_completed.rString)

                // The created post is echoed to the caller as a LightPost carrying the current
                // user from state; position is null because a new post has no list slot yet.
                setFragmentResult(
                    args.requestKey,
                    bundler.intoBundle(
                        CreatePostResult::class.java,
                        CreatePostResult(
                            LightPost(
                                post.identity,
                                post.description,
                                post.createdAt,
                                post.image,
                                post.type,
                                post.recycleItems,
                                post.status,
                                post.rejectReason,
                                viewModel.state.value.user,
                                post.isLiked,
                                post.likesCount,
                                post.priority
                            ),
                            null
                        ),
                        Bundle()
                    )
                )

                findNavController().navigateUp()
            }
        }

    // Same flow as observePostCreated, but the result carries args.myPostEditPosition so the
    // caller can replace the edited item in place.
    internal suspend fun observePostUpdated(flow: Flow<State>) = flow
        .distinctUntilChangedBy { it.isPostUpdated }
        .mapNotNull { it.isPostUpdated }
        .collectLatest { (isPostUpdated, post) ->
            if (this.isPostUpdated != isPostUpdated && post != null) {
                this.isPostUpdated = isPostUpdated

                messageDisplay.showMessage(R.string.create_post_updated.rString)

                setFragmentResult(
                    args.requestKey,
                    bundler.intoBundle(
                        CreatePostResult::class.java,
                        CreatePostResult(
                            LightPost(
                                post.identity,
                                post.description,
                                post.createdAt,
                                post.image,
                                post.type,
                                post.recycleItems,
                                post.status,
                                post.rejectReason,
                                viewModel.state.value.user,
                                post.isLiked,
                                post.likesCount,
                                post.priority
                            ),
                            args.myPostEditPosition
                        ),
                        Bundle()
                    )
                )

                findNavController().navigateUp()
            }
        }

    // Marks every invalid field before returning, so the user sees all problems at once; only a
    // missing photo also scrolls the form to the photo card.
    internal fun checkAllFieldsFilled(): Boolean {
        if (!isTypeCorrect()) binding.selectCategory.makeAccent(
            binding.selectCategoryWarning,
            getString(R.string.create_post_select_category_warning)
        )

        if (!isDescriptionCorrect()) {
            // An empty or null description gets the "required" warning; any other too-short text,
            // including whitespace only, gets the minimum-length warning.
            if ((viewModel.state.value.description?.length ?: 0) == 0)
                binding.description.makeAccent(
                    binding.descriptionWarning,
                    getString(R.string.create_post_description_warning)
                )
            else
                binding.description.makeAccent(
                    binding.descriptionWarning,
                    getString(R.string.create_post_length_min_full, MIN_LENGTH.toString())
                )
        }

        if (!isImageCorrect()) {
            binding.selectPhoto.makeAccent(
                binding.selectPhotoWarning,
                getString(R.string.create_post_select_photo_warning)
            )
            binding.scroll.smoothScrollTo(0, binding.selectPhoto.y.toInt())
        }

        // The checks run again here instead of being cached, which gives the same answers because
        // marking fields does not change the state.
        return isTypeCorrect() && isDescriptionCorrect() && isImageCorrect()
    }

    // Shows the warning text under a card and outlines the card in the accent colour; makeDefault
    // undoes both.
    private fun MaterialCardView.makeAccent(
        warning: MaterialTextView,
        warningText: String
    ) {
        warning.text = warningText
        warning.visible()

        strokeColor = binding.root.context.getSupportColor(R.color.color_accent_variant)
    }

    private fun MaterialCardView.makeDefault(
        warning: MaterialTextView
    ) {
        warning.gone()

        strokeColor = binding.root.context.getSupportColor(common.library.android.R.color.transparent)
    }

    // Both checks require at least MIN_LENGTH characters, with the second ignoring trailing
    // whitespace.
    private fun String.isDescriptionValid(): Boolean =
        length >= MIN_LENGTH && trimEnd().length >= MIN_LENGTH

    // Each access builds a new callbackFlow that registers its own layout listener and removes it
    // when the collector is cancelled.
    private val keyboardVisibility: Flow<Boolean>
        get() = callbackFlow {
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                val rect = Rect()
                binding.root.getWindowVisibleDisplayFrame(rect)
                val screenHeight: Int = binding.root.rootView.height
                // The obscured height is the root view height minus the bottom of the visible
                // frame: 2000 minus 1200 gives 800, above 150, so the keyboard counts as open.
                val keypadHeight: Int = screenHeight - rect.bottom
                // The keyboard counts as open once it covers more than 150 px
                this.trySend(keypadHeight > 150)
            }

            val root = binding.root
            root.viewTreeObserver.addOnGlobalLayoutListener(listener)

            awaitClose { root.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
        }

    companion object {
        private const val MIN_LENGTH = 20
        private const val MAX_LENGTH = 250

        /**
         * Navigation controller creator. Encapsulates navigation logic.
         */
        fun navigate(navigator: NavController, bundler: Bundler) = NavigationContext(
            navigation = navigator,
            bundler = bundler
        )

        /**
         * Callers collect this flow under the requestKey they passed to toCreatePost or toEditPost
         * to receive the CreatePostResult set above.
         */
        fun awaitResult(
            fragment: Fragment,
            resultKey: String,
            bundler: Bundler
        ): Flow<CreatePostResult> = fragment.awaitFragmentResult(resultKey, bundler)

        /**
         * Packs a CreatePostRequest into the destination arguments, which onResume decodes with
         * the same Bundler and class.
         */
        class NavigationContext(
            private val navigation: NavController,
            private val bundler: Bundler
        ) {
            // Leaves the post and position null, which onResume reads as create mode: the form
            // starts empty and the result carries no position.
            fun toCreatePost(
                actionId: Int,
                requestKey: String,
                userId: UserId
            ) = navigation.navigate(
                actionId,
                bundler.intoBundle(
                    CreatePostRequest::class.java,
                    CreatePostRequest(
                        requestKey,
                        userId,
                        null,
                        null
                    ),
                    Bundle()
                )
            )

            // Passes the post to prefill and its list position, which observePostUpdated sends
            // back unchanged in the result.
            fun toEditPost(
                actionId: Int,
                requestKey: String,
                userId: UserId,
                lightPost: LightPost,
                position: Int
            ) = navigation.navigate(
                actionId,
                bundler.intoBundle(
                    CreatePostRequest::class.java,
                    CreatePostRequest(
                        requestKey,
                        userId,
                        lightPost,
                        position
                    ),
                    Bundle()
                )
            )
        }
    }
}
