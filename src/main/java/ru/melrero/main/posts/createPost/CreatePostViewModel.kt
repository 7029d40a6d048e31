/*
 * Backs a screen that creates a new post or edits an existing one. Every form field lives in one
 * immutable State inside a MutableStateFlow that the UI observes. The author id arrives separately
 * through init, and setData prefills the form from a LightPost when editing. Load functions fetch
 * the user and the lists of post and recycle types in IO coroutines, and input setters each change
 * one field. publishPost and updatePost read the collected fields, call the repository and report
 * the outcome through isLoading and a result pair, with failures also shown through the
 * MessageDisplay.
 */
package ru.melrero.main.posts.createPost

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import common.library.android.message.MessageDisplay
import common.library.android.string.r
import common.library.android.string.rString
import common.library.core.collection.create
import common.library.core.collection.nullIfEmpty

import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import ru.melrero.R
import ru.melrero.domain.File
import ru.melrero.domain.FileId
import ru.melrero.domain.UserId
import ru.melrero.domain.error.HintError
import ru.melrero.domain.profile.User
import ru.melrero.domain.profile.posts.post.Post
import ru.melrero.domain.profile.posts.post.RecycleItem
import ru.melrero.domain.profile.posts.postType.PostRecycleType
import ru.melrero.domain.profile.posts.postType.PostType
import ru.melrero.domain.repository.PostsRepository
import ru.melrero.domain.resultWrapper.HttpException
import ru.melrero.domain.resultWrapper.ResultWrapper
import ru.melrero.main.posts.createPost.selectPostType.SelectPostTypeResponse

/**
 * Every repository call runs in viewModelScope, so pending requests are cancelled when the view
 * model is cleared.
 */
class CreatePostViewModel(
    private val repository: PostsRepository,
    private val messageDisplay: MessageDisplay,
) : ViewModel() {

    /**
     * Every field defaults to null, so a fresh State means nothing has been loaded, selected or
     * submitted yet. isPostCreated and isPostUpdated pair a success flag with the post the
     * repository returned. On failure they become false paired with null.
     */
    data class State(
        val user: User? = null,
        val availablePostTypes: PersistentSet<PostType>? = null,
        val availablePostRecycleTypes: PersistentSet<PostRecycleType>? = null,
        val description: String? = null,
        val postImage: File? = null,
        val selectedPostType: PostType? = null,
        val selectedRecycleItems: PersistentSet<RecycleItem>? = null,
        val isLoading: Boolean? = null,
        val isPostCreated: Pair<Boolean, Post?>? = null,
        val isPostUpdated: Pair<Boolean, Post?>? = null,
    )

    private val _state = MutableStateFlow(State())
    /**
     * Kept outside State and set only by init. publishPost and updatePost both stop early while it
     * is still null.
     */
    private val _userId = MutableStateFlow<UserId?>(null)
    val state: StateFlow<State> = _state.asStateFlow()
    val userId: StateFlow<UserId?> = _userId.asStateFlow()

    /**
     * Must run before publishing or updating, otherwise both operations return without reaching
     * the repository.
     */
    fun init(userId: UserId) {
        _userId.update { userId }
    }

    /**
     * Prefills the form for editing. The image is rebuilt from the post's stored image id and uri
     * with an empty name, and the recycle items are turned into a persistent set and passed
     * through nullIfEmpty. Fields not set here, such as the loaded type lists, keep their current
     * values.
     */
    fun setData(lightPost: LightPost) {
        _state.update { state ->
            state.copy(
                description = lightPost.description,
                postImage = File.restore(
                    id = FileId.restore(lightPost.image.imageId),
                    uri = lightPost.image.image,
                    name = ""
                ),
                selectedPostType = lightPost.type,
                selectedRecycleItems = lightPost.recycleItems.toPersistentSet().nullIfEmpty()
            )
        }
    }

    /**
     * Fills availablePostTypes from the repository. On error the field keeps its previous value
     * and handlePostError shows a message.
     */
    fun loadPostTypes() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getPostTypes().let { response ->
                when (response) {
                    is ResultWrapper.Success -> {
                        // update reapplies its lambda until its compare-and-set succeeds, so
                        // concurrent loaders writing different fields do not overwrite each other.
                        _state.update { state ->
                            state.copy(availablePostTypes = response.data)
                        }
                    }

                    is ResultWrapper.Error -> {
                        handlePostError(response.error)
                    }
                }
            }
        }
    }

    /**
     * updatePost looks up recycle type identities in the set stored here. If an update is sent
     * before this load finishes, items keep their old ids.
     */
    fun loadPostRecycleTypes() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getPostRecycleTypes().let { response ->
                when (response) {
                    is ResultWrapper.Success -> {
                        _state.update { state ->
                            state.copy(availablePostRecycleTypes = response.data)
                        }
                    }

                    is ResultWrapper.Error -> {
                        handlePostError(response.error)
                    }
                }
            }
        }
    }

    /**
     * Unlike the type loaders, an error response is ignored here: user stays unchanged and no
     * message is shown.
     */
    fun loadUser() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.loadUser().let { response ->
                if (response is ResultWrapper.Success) {
                    _state.update { state ->
                        state.copy(user = response.data)
                    }
                }
            }
        }
    }

    fun inputDescription(description: String) {
        _state.update {
            it.copy(description = description)
        }
    }

    fun setPostImage(image: File) {
        _state.update {
            it.copy(postImage = image)
        }
    }

    fun clearPostImage() {
        _state.update {
            it.copy(postImage = null)
        }
    }

    /**
     * Replaces the type and the recycle items together from the selection screen's response, so
     * the stored items are always the ones chosen with that type.
     */
    fun setSelectedPostType(response: SelectPostTypeResponse) {
        _state.update { state ->
            state.copy(
                selectedPostType = response.selectedPostType,
                selectedRecycleItems = response.selectedRecycleItems
            )
        }
    }

    /**
     * Requires an author, post type, description and image, and the coroutine returns before
     * createPost if any of them is null. Recycle items are optional and are passed as they are,
     * possibly null.
     */
    fun publishPost() {
        viewModelScope.launch(Dispatchers.IO) {
            _state.update {
                it.copy(isLoading = true)
            }
            val author = _userId.value ?: return@launch
            val postType = _state.value.selectedPostType?.identity ?: return@launch
            val description = _state.value.description ?: return@launch
            val postImage = _state.value.postImage?.identity ?: return@launch
            repository.createPost(
                userId = author,
                type = postType,
                recycleSettings = _state.value.selectedRecycleItems,
                description = description.toPrettyDescription(),
                imageFile = postImage
            ).let { response ->
                when (response) {
                    is ResultWrapper.Success -> {
                        // isLoading is cleared in the same update that stores the result, so
                        // observers never see a result while loading is still true.
                        _state.update { state ->
                            state.copy(
                                isLoading = false,
                                isPostCreated = true to response.data
                            )
                        }
                    }

                    is ResultWrapper.Error -> {
                        _state.update { state ->
                            state.copy(
                                isLoading = false,
                                isPostCreated = false to null
                            )
                        }
                        handlePostError(response.error)
                    }
                }
            }
        }
    }

    /**
     * initialData supplies the post id, priority and status, which are sent back unchanged. Every
     * other field comes from the current State.
     */
    fun updatePost(initialData: LightPost) {
        viewModelScope.launch(Dispatchers.IO) {
            val author = userId.value ?: return@launch
            _state.update {
                it.copy(isLoading = true)
            }
            val postType = _state.value.selectedPostType?.identity
            val description = _state.value.description
            val postImage = _state.value.postImage?.identity
            // Items get the identity of the available recycle type with the same name
            val recycleItems = _state.value.selectedRecycleItems?.let { selectedRecycleItems ->
                var updatedItems: PersistentSet<RecycleItem> = selectedRecycleItems.create()
                for (recycleItem in selectedRecycleItems) {
                    val recycleType = _state.value.availablePostRecycleTypes?.find {
                        it.title == recycleItem.name
                    }
                    val item = if (recycleType != null) {
                        recycleItem.copy(id = recycleType.identity)
                    } else {
                        recycleItem
                    }
                    updatedItems = updatedItems.add(item)
                }
                updatedItems
            }

            // Checked only after the remap. As in publishPost, a missing type, description or
            // image ends the coroutine without sending a request.
            if (postType == null || description == null || postImage == null) {
                return@launch
            }
            repository.updatePost(
                postId = initialData.id,
                userId = author,
                type = postType,
                recycleSettings = recycleItems,
                description = description.toPrettyDescription(),
                imageFile = postImage,
                priority = initialData.priority,
                status = initialData.status
            ).let { response ->
                when (response) {
                    is ResultWrapper.Success -> {
                        _state.update { state ->
                            state.copy(
                                isLoading = false,
                                isPostUpdated = true to response.data
                            )
                        }
                    }

                    is ResultWrapper.Error -> {
                        _state.update { state ->
                            state.copy(
                                isLoading = false,
                                isPostUpdated = false to null
                            )
                        }
                        handlePostError(response.error)
                    }
                }
            }
        }
    }

    /**
     * Picks the most specific text available. For a body parsed as HintError, the first
     * violation's message comes first, then the error's own message, then the generic
     * operation-failed string. Any other error shows the generic string.
     */
    private fun handlePostError(error: HttpException) {
        when (error) {
            is HttpException.WithBody -> {
                val errorBody = error.errorBody
                if (errorBody is HintError) {
                    val violation = errorBody.violations.firstOrNull()
                    if (violation != null) {
                        messageDisplay.showMessage(violation.message.r)
                        // Returning here keeps the general message from also being shown after the
                        // violation.
                        return
                    }
                    messageDisplay.showMessage(
                        errorBody.message?.r ?: R.string.error_operation_failed.rString
                    )
                } else {
                    messageDisplay.showMessage(R.string.error_operation_failed.rString)
                }
            }
            else -> {
                messageDisplay.showMessage(
                    R.string.error_operation_failed.rString
                )
            }
        }
    }

    /**
     * Removes trailing whitespace before the description is sent. For example, "Old sofa  \n\n"
     * becomes "Old sofa".
     */
    private fun String.toPrettyDescription(): String =
        if (trimEnd().endsWith("\n")) {
            trimEnd().dropLast(1)
        } else {
            trimEnd()
        }
}
