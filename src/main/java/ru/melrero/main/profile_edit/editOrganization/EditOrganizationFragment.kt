/*
 * Edits a legal organization's profile. The form is seeded either from request content or from an
 * organization fetched by id, and is sent back as one update body. All form data lives in a
 * ScreenState: listeners, pickers and fragment results send changes through its agent, and
 * view-lifecycle collectors read Input snapshots back, each reacting only when its own field
 * changes. Picked documents are copied to the cache, uploaded at once, and kept only as server
 * identities. The save menu item runs saveOrganization, which stops at the first invalid field,
 * then updates, may resubmit for moderation, and navigates to the organization profile.
 */
package ru.melrero.main.profile_edit.editOrganization

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.InputFilter
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.MaterialTimePicker.INPUT_MODE_CLOCK
import com.google.android.material.timepicker.TimeFormat
import common.library.android.coroutines.repeatOnCreate
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleUserInput
import common.library.android.intent.bundler.Bundler
import common.library.android.intent.bundler.fromBundle
import common.library.android.message.MessageDisplay
import common.library.android.message.showTodoErrorMessage
import common.library.android.string.r
import common.library.android.string.rString
import common.library.android.string.span.spannedString
import common.library.android.widget.gone
import common.library.android.widget.isGoneVisible
import common.library.android.widget.onTextChanged
import common.library.android.widget.visible
import common.library.api.HttpUserVisibleException
import common.library.core.email.formatDefault
import common.library.core.images.setAvatar
import common.library.core.lazyGet
import common.library.core.phone_number.formatE164
import common.library.core.string.nullIfBlank
import common.library.core.variable.ScreenState
import common.library.core.variable.observeWhen
import common.library.core.variable.sendWhen
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.account.AccountManager
import ru.melrero.api.error_handler.safeLaunch
import ru.melrero.api.organization.OrganizationApi
import ru.melrero.api.overview.uploadFile
import ru.melrero.categories_selector.CategoriesAdapter
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.utils.setStatusBarColor
import ru.melrero.core.validation.SocialsValidation
import ru.melrero.core.window.StatusBarColor
import ru.melrero.databinding.FragmentEditOrganizationBinding
import ru.melrero.databinding.LayoutItemFileBinding
import ru.melrero.domain.AccountType
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.OrganizationStatus
import ru.melrero.domain.OrganizationType
import ru.melrero.domain.SocialType
import ru.melrero.domain.common.Location
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.navigation.Fields
import ru.melrero.domain.navigation.PickAddress
import ru.melrero.image_picker.CropMode
import ru.melrero.image_picker.ImagePickerFragment
import ru.melrero.image_picker.ImagePickerResult
import ru.melrero.main.profile.TagInputDelegate
import ru.melrero.main.profile.personal.PersonalProfileFragment
import ru.melrero.main.profile_edit.editOrganization.adapter.AddImageAdapter
import ru.melrero.main.profile_edit.editOrganization.adapter.AddVideoAdapter
import ru.melrero.main.profile_edit.editOrganization.adapter.ItemImage

/**
 * Fragment holding the edit-organization form. The lambda handed to BaseFragment binds a
 * ScreenState that starts in Idle, which the state property resolves. Many listeners hand this
 * fragment to separate helper objects rather than doing the work inline.
 */
class EditOrganizationFragment : BaseFragment(
    {
        /**
         * Bound as a singleton in this module, so every lookup of state in this fragment returns
         * the same ScreenState.
         */
        bind<ScreenState<EditOrganizationState>>() with singleton {
            ScreenState<EditOrganizationState>(EditOrganizationState.Idle)
        }
    }
), HasCustomToolbar {

    // The single source of form data: listeners write through state.agent.send, collectors read
    // through observe and observeWhen, and saveOrganization reads state.value once when save is
    // pressed.
    internal val state: ScreenState<EditOrganizationState> by instance()
    private val bundler: Bundler by instance()
    private val accountManager: AccountManager by instance()
    // Fragment-result keys: the image picker and the address picker report back under these
    // strings, and observeFragmentsResult listens on the same values. The two image keys differ
    // only in their suffix, which keeps the logo result apart from gallery results.
    private val requestCodeSelectImage =
        "${PersonalProfileFragment::class.qualifiedName}:select_image"
    private val requestCodeSelectImages =
        "${PersonalProfileFragment::class.qualifiedName}:select_images"
    private val requestCodeSelectAddress =
        "${EditOrganizationFragment::class.qualifiedName}:select_address"
    private val messageDisplay: MessageDisplay by instance()

    // Entry point for the organization, overview and upload calls; in this fragment it is called
    // only inside safeLaunch or repeatOnCreate blocks.
    internal val dobroApi: DobroApi by instance()

    override val screenName: String = "EditOrganizationFragment"
    // Assigned in onCreateView; the result launchers, the file rows and the validators read it, so
    // none of them may run before the view exists.
    internal lateinit var binding: FragmentEditOrganizationBinding
    // Dropdown of director suggestions; created and attached to the director field in loadData, so
    // it stays uninitialised until loadData has run.
    internal lateinit var directorAdapter: ArrayAdapter<String>
    // One of these two is expected in the arguments. onViewCreated leaves the screen if both are
    // null, and saveOrganization takes the organization id from whichever is set, content first.
    private var requestContent: EditOrganizationRequest.Content? = null
    private var requestDeeplink: EditOrganizationRequest.DeepLink? = null

    // Attached to the categories list in onViewCreated; its onItemClick flow feeds the click
    // toggler set up in handleAdapters.
    internal val categoriesAdapter by lazyGet { CategoriesAdapter() }

    // Each adapter gets a delegate constructed with this fragment before onViewCreated attaches it
    // to its list.
    internal val videoAdapter by lazyGet {
        AddVideoAdapter().apply {
            attachDelegate(VideoAdapterDelegate(this@EditOrganizationFragment))
        }
    }
    internal val imagesAdapter by lazyGet {
        AddImageAdapter().apply {
            attachDelegate(EditOrganizationImageDelegate(this@EditOrganizationFragment))
        }
    }

    // Without this flag onCreateOptionsMenu is not called, and the save item that triggers
    // saveOrganization never appears.
    init {
        setHasOptionsMenu(true)
    }

    // Each launcher picks a document, shows it in its file row and passes it on to the screen state.
    private val pickUpRegulationFileResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            showLoadingFile(
                result,
                binding.regulationFile,
                binding.addRegulation
            ) { file, fileName, fileSize ->
                state.agent.send { addRegulationFromFile(it, file, fileName, fileSize) }
            }
        }


    // Like the other four launchers, this one is registered while the fragment is constructed. The
    // Activity Result API requires registration before the fragment is created, so these are
    // property initializers rather than calls inside click listeners.
    private val pickUpPresentationFileResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            showLoadingFile(
                result,
                binding.presentationFile,
                binding.addPresentation
            ) { file, fileName, fileSize ->
                state.agent.send { addPresentationFromFile(it, file, fileName, fileSize) }
            }
        }

    private val pickUpRegistrationFileResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            showLoadingFile(
                result,
                binding.registrationFile,
                binding.addRegistration
            ) { file, fileName, fileSize ->
                state.agent.send { addRegistrationFromFile(it, file, fileName, fileSize) }
            }
        }

    private val pickUpVolunteerActivityFileResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            showLoadingFile(
                result,
                binding.voluntaryActionFile,
                binding.addVoluntaryActivity
            ) { file, fileName, fileSize ->
                state.agent.send { addVoluntaryActivityFromFile(it, file, fileName, fileSize) }
            }
        }

    private val pickUpAdditionalDocumentFileResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            showLoadingFile(
                result,
                binding.additionalDocumentFile,
                binding.addAdditionalDocument
            ) { file, fileName, fileSize ->
                state.agent.send { addAdditionalDocumentFromFile(it, file, fileName, fileSize) }
            }
        }

    // Moves one document row through its states after the picker returns. Only RESULT_OK with a
    // non-null Intent does anything: the add button is hidden, the picked URI is copied into the
    // cache, and the row shows a spinner with a close icon. When a copy exists it is uploaded in a
    // coroutine. On success the copy is deleted, the row gets its remove button and file icon, and
    // pathUpdater receives the server identity, display name and size text. On failure the copy is
    // deleted and the row reverts to the add button.
    private fun showLoadingFile(
        result: ActivityResult,
        bindingFile: LayoutItemFileBinding,
        bindingAdd: MaterialTextView,
        pathUpdater: (String, String, String) -> Unit
    ) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                bindingAdd.gone()
                // The inner data is the picked document's URI; with none, file stays null and no
                // upload is started below.
                val file: File? = it.data?.let { uri ->
                    createFileCopy(uri, requireContext())
                }
                bindingFile.remove.gone()
                bindingFile.root.visible()
                bindingFile.progress.visible()
                bindingFile.icon.setImageResource(R.drawable.ic_close)
                val fileName = it.data?.let { uri -> getName(uri, requireContext()) }.orEmpty()
                // Size in megabytes computed as bytes / 1024 / 1024, with two decimals and the
                // default locale's separator. For example, 1,572,864 bytes gives 1.5, shown as
                // "1.50 Мб." ("1,50" in a comma locale). A missing copy shows 0.00.
                val fileSize = String.format(
                    Locale.getDefault(),
                    "%.2f",
                    (file?.length() ?: 0L).toFloat() / 1024 / 1024
                ) + " Мб."
                bindingFile.fileName.text = fileName
                bindingFile.fileSize.text = fileSize
                if (file != null) {
                    // Launched in the fragment's lifecycleScope rather than the view's, so the
                    // upload is tied to the fragment and is cancelled when the fragment is
                    // destroyed.
                    this@EditOrganizationFragment.lifecycleScope.safeLaunch(
                        onError = {
                            logger.warning { "Failed to upload file." }
                            file.deleteRecursively()
                            bindingFile.root.gone()
                            bindingAdd.visible()
                            messageDisplay.showMessage(R.string.error_file_load_failed.rString)
                        }
                    ) {
                        // The upload name is read again from the content resolver, with "file" as
                        // the fallback. The returned object's identity, unwrapped, is what
                        // pathUpdater hands to the state.
                        val filePath = dobroApi.overview().uploadFile(
                            file, (it.data?.let { uri -> getName(uri, requireContext()) }
                                ?: "file")
                        )
                        // After a successful upload the cache copy is removed before the row
                        // switches to its finished state.
                        file.deleteRecursively()
                        // Finished look: spinner hidden, remove button shown, close icon swapped
                        // for the file icon. loadData applies the same look to documents already
                        // held in the state.
                        bindingFile.progress.gone()
                        bindingFile.remove.visible()
                        bindingFile.icon.setImageResource(R.drawable.ic_file_20)
                        // Sent last, so the state records a document only after the server has
                        // accepted the upload.
                        pathUpdater.invoke(filePath.identity.unwrap(), fileName, fileSize)
                    }
                }
            }
        }
    }

    // Copies a content URI into a new file in the app cache so it can be uploaded as a File. The
    // name is split at its last dot: "report.pdf" gives prefix "report" and suffix ".pdf", and
    // "a.b" gives prefix "a", padded to "a__". A name without a dot is used whole on both sides,
    // so "file" gives prefix "file" and suffix ".file". createTempFile inserts random characters
    // between prefix and suffix, so repeated picks of one name do not collide.
    private fun createFileCopy(uri: Uri, context: Context): File {
        // Get the file name from the content resolver.
        val fileName = getName(uri, context)

        // File.createTempFile needs a prefix of at least three characters.
        val tempFile = File.createTempFile(
            /* prefix = */ fileName.substringBeforeLast(".").padEnd(3, '_'),
            /* suffix = */ ".${fileName.substringAfterLast(".")}",
            /* directory = */ context.cacheDir
        )

        // Copy the file content to the location of the temporary file.
        context.contentResolver.openInputStream(uri).use {
            // REPLACE_EXISTING is needed because createTempFile has already created the empty
            // target file; without it Files.copy throws FileAlreadyExistsException.
            Files.copy(it, tempFile.toPath(), StandardCopyOption.REPLACE_EXISTING)
        }
        // Return the File class object.
        return tempFile
    }

    // Returns the provider's display name for the URI. It falls back to "file" when the query
    // gives no cursor, when the cursor lacks a DISPLAY_NAME column or has no rows, or when that
    // column holds null.
    fun getName(uri: Uri, context: Context): String {
        val fileName: String
        val cursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
        if (cursor != null) {
            // use closes the cursor whether reading succeeds or throws.
            fileName = cursor.use {
                val idx = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                // getColumnIndex returns -1 for a missing column, so idx is checked before the
                // cursor moves to its first row.
                if (idx >= 0 && it.moveToFirst()) it.getString(idx) ?: "file" else "file"
            }
        } else {
            fileName = "file"
        }
        return fileName
    }

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = CustomToolbarLayout()

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main__profile_edit, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true marks the save click as handled; any other item falls through to the
            // default handling.
            R.id.main__profile_edit___save -> { saveOrganization(); true }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToParent set to false, because the fragment machinery adds the
        // returned root to the container itself.
        binding = FragmentEditOrganizationBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same arguments bundle is decoded twice with different type tokens. Each safe cast
        // leaves its field null unless the bundle holds that kind of request.
        requestContent = arguments?.let {
            bundler.fromBundle(
                ContentTypeToken().type,
                it
            ) as? EditOrganizationRequest.Content
        }

        requestDeeplink = arguments?.let {
            bundler.fromBundle(
                DeepLinkTypeToken().type,
                it
            ) as? EditOrganizationRequest.DeepLink
        }

        // Neither request decoded: the screen navigates up and returns before any listener or
        // collector below is set up.
        if (requestContent == null && requestDeeplink == null) {
            logger.debug { "Invalid request." }
            findNavController().navigateUp()
            return
        }

        // Category chips flow left to right and wrap onto new rows, each row aligned to the start.
        val flexboxLayoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.FLEX_START
        }

        binding.categories.layoutManager = flexboxLayoutManager
        binding.categories.adapter = categoriesAdapter
        binding.videos.adapter = videoAdapter
        binding.images.adapter = imagesAdapter

        // Content path: ParamsIdleUpdate is sent first, then state.value decides where the fields
        // come from. Idle fills them from the request; Input fills them from values the state
        // already holds. The spinner is hidden at once, unlike the deep-link path, which waits for
        // the network.
        requestContent?.let {
            state.agent.send(ParamsIdleUpdate(it))
            when (val currentState = state.value) {
                is EditOrganizationState.Idle -> {
                    binding.organizationName.setText(it.name)
                    binding.organizationFullName.setText(it.fullName)
                    binding.email.setText(it.email)
                    binding.type.setText(it.type.title)
                    // The OGRN length limit follows the type carried by the request.
                    changeMaskOgrn(it.type)
                }
                is EditOrganizationState.Input -> {
                    binding.organizationName.setText(currentState.organizationName)
                    binding.organizationFullName.setText(currentState.organizationFullName)
                    binding.email.setText(currentState.organizationEmail)
                    binding.type.setText(currentState.organizationType?.title)
                    changeMaskOgrn(currentState.organizationType)
                }
                else -> {}
            }

            loadData()
            binding.progress.gone()
            binding.scroll.visible()
        }

        // Deep-link path: the organization is fetched by id, and the spinner stays until the fetch
        // succeeds and the fields are filled. On failure a message is shown and a warning is
        // logged.
        requestDeeplink?.let { deepLink ->
            lifecycleScope.safeLaunch(
                onError = {
                    messageDisplay.showMessage(R.string.profile_edit_organization_load_failed.rString)
                    logger.warning { "Failed to load organization." }
                }
            ) {
                val organization = dobroApi.organization().getOrganization(deepLink.organizationId)
                // After OrganizationIdleUpdate, the state's current variant chooses between the
                // fetched organization and stored input, as on the content path.
                state.agent.send(OrganizationIdleUpdate(organization))
                when (val currentState = state.value) {
                    is EditOrganizationState.Idle -> {
                        // With a blank name the avatar is drawn for "?".
                        binding.logo.setAvatar(
                            organization.iconFile?.uri,
                            organization.name.ifBlank { "?" },
                            R.color.color_primary
                        )

                        binding.organizationName.setText(organization.name)
                        binding.organizationFullName.setText(organization.fullName)
                        binding.ogrn.setText(organization.ogrn)
                        binding.type.setText(organization.type?.title)
                        changeMaskOgrn(organization.type)
                        // Working hours are set from the organization's own from and to strings,
                        // while the Input branch formats LocalDateTime values as HH:mm.
                        binding.workingHoursStart.setText(organization.value.workTime.from)
                        binding.workingHoursEnd.setText(organization.value.workTime.to)
                        // Only the digits of the E.164 number go into the masked field
                        binding.phone.setText(organization.phone?.formatE164().orEmpty().filter { it in '0'..'9' })
                        // Clearing the error and tint after setText keeps a freshly loaded number
                        // from being shown as invalid.
                        binding.phoneContainer.isErrorEnabled = false
                        binding.phoneContainer.error = ""
                        binding.phone.background.setTint(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.color_shade,
                                null
                            )
                        )
                        binding.email.setText(organization.email?.formatDefault().orEmpty())
                        // Only the Site entry of the socials list fills the website field; with no
                        // such entry the field is set to empty text.
                        binding.website.setText(
                            organization.socials
                                .find { it.identity == SocialType.Site }
                                ?.path
                                ?.toString()
                                .orEmpty()
                        )
                        binding.description.setText(organization.description.orEmpty())
                        binding.results.setText(organization.results.orEmpty())
                        // These three fields are set only when the matching social entry exists;
                        // with no entry they keep whatever text they had.
                        organization.socials.find { it.identity == SocialType.Vk }?.path?.toString()?.let { binding.vk.setText(it) }
                        organization.socials.find { it.identity == SocialType.Ok }?.path?.toString()?.let { binding.ok.setText(it) }
                        organization.socials.find { it.identity == SocialType.Telegram }?.path?.toString()?.let { binding.telegram.setText(it) }
                        // Joins name, surname and secondName with single spaces and trims only the
                        // ends. For name "A", no surname and secondName "C", the field reads "A
                        // C" with two inner spaces; with all three missing it is empty.
                        binding.director.setText(
                            (
                                    "${organization.leader?.name?.name.orEmpty()} " +
                                            "${organization.leader?.name?.surname.orEmpty()} " +
                                            "${organization.leader?.name?.secondName.orEmpty()}"
                                    )
                                .trim()
                        )

                        // Each tag gets its own repeatOnCreate block, so a tag that fails is
                        // logged without stopping the others.
                        for (tag in organization.tags) {
                            repeatOnCreate(
                                onError = {
                                    logger.warning { "Failed to load category." }
                                }
                            ) {
                                CategoryTagAdder(this@EditOrganizationFragment, tag).addCategoryTag()
                            }
                        }
                    }

                    is EditOrganizationState.Input -> {
                        // Input branch: the logo and texts come from the stored state, and a blank
                        // stored name again gives the "?" avatar.
                        binding.logo.setAvatar(
                            currentState.logo?.uri,
                            currentState.organizationName.ifBlank { "?" },
                            R.color.color_primary
                        )

                        binding.organizationName.setText(currentState.organizationName)
                        binding.organizationFullName.setText(currentState.organizationFullName)
                        binding.type.setText(currentState.organizationType?.title)
                        changeMaskOgrn(currentState.organizationType)
                        // Stored times are formatted as HH:mm, for example 09:05; a null time
                        // leaves the field empty.
                        binding.workingHoursStart.setText(
                            currentState.organizationWorkingHoursStart?.format(DateTimeFormatter.ofPattern("HH:mm"))
                        )
                        binding.workingHoursEnd.setText(
                            currentState.organizationWorkingHoursEnd?.format(DateTimeFormatter.ofPattern("HH:mm"))
                        )
                        binding.phone.setText(currentState.organizationPhone)
                        binding.phoneContainer.isErrorEnabled = false
                        binding.phoneContainer.error = ""
                        binding.phone.background.setTint(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.color_shade,
                                null
                            )
                        )
                        binding.email.setText(currentState.organizationEmail)
                        binding.website.setText(currentState.organizationWebsite)
                        binding.description.setText(currentState.extraDataDescription)
                        binding.results.setText(currentState.extraDataResults)
                        // Tags are submitted as stored here; loadData, called below, submits them
                        // again with duplicates removed.
                        binding.addTags.submitTags(currentState.tags)
                        currentState.socialNetworkVk.nullIfBlank()?.let { binding.vk.setText(it) }
                        currentState.socialNetworkOk.nullIfBlank()?.let { binding.ok.setText(it) }
                        currentState.socialNetworkTelegram.nullIfBlank()?.let { binding.telegram.setText(it) }
                        // A non-blank directorName wins. Otherwise the text is built from the
                        // selected director as first, second and last name, trimmed at the ends.
                        // saveOrganization compares the field text with that same
                        // first-second-last string to decide whether to send the director's id.
                        binding.director.setText(
                            currentState.directorName.nullIfBlank()?.trim()
                                ?: (
                                        "${currentState.director?.firstName.orEmpty()} " +
                                                "${currentState.director?.secondName.orEmpty()} " +
                                                "${currentState.director?.lastName.orEmpty()}"
                                        )
                                    .trim()
                        )
                    }

                    else -> {}
                }

                loadData()
                binding.progress.gone()
                binding.scroll.visible()
            }
        }

        // These run on both request paths without waiting for the deep-link fetch started above.
        setRequiredFields()
        handleView()
        handleAdapters()

        // Each observe function starts its own collector under the view lifecycle, watching one
        // part of the Input state.
        observeLogo()
        observeIsOrganizationDataExpanded()
        observeIsCategoriesExpanded()
        observeExtraDataExpanded()
        observeTagsExpanded()
        observeSocialNetworksExpanded()
        observeDirectorExpanded()
        observeImagesExpanded()
        observeVideosExpanded()
        observeDocumentsExpanded()
        observePossibleOrganizationTypes()
        observeCheckAllCategories()
        observeAddress()
        observeImages()
        observeVideoItems()
        observeFragmentsResult()

        // Director text changes are debounced by 300 ms, so DirectorSearchHandler sees the text
        // only after typing pauses that long. The handler receives the collecting scope, this
        // fragment and the root view.
        viewLifecycleOwner.repeatOnResume {
            binding.director.onTextChanged()
                .debounce(300)
                .subscribeToFlow(onEach = DirectorSearchHandler(this@repeatOnResume, this@EditOrganizationFragment, view))
        }
    }

    override fun onStart() {
        super.onStart()
        // The status bar is white only while the fragment is started; onStop restores the default.
        setStatusBarColor(StatusBarColor.WHITE)
    }

    override fun onStop() {
        super.onStop()
        setStatusBarColor(StatusBarColor.DEFAULT)
    }

    // Starts two independent loads, categories and organization types, each in its own
    // repeatOnCreate block with its own error log, so one failing does not stop the other. Their
    // results reach the state through their SendWhen objects. The method then paints the tag input
    // and the five document rows from the current Input state and creates the director suggestion
    // adapter.
    private fun loadData() {
        repeatOnCreate(
            onError = {
                logger.warning { "Failed to load categories." }
            },
        ) {
            val api = dobroApi.overview()
            val categories = api.getCategories()
            state.agent.send(EditOrganizationCategoriesSendWhen(categories))
        }
        repeatOnCreate(
            onError = {
                logger.warning { "Failed to load types." }
            },
        ) {
            val api = dobroApi.organization()
            val types = api.getOrganizationTypes()
            state.agent.send(EditOrganizationTypesSendWhen(types))
        }

        state.agent.sendWhen<EditOrganizationState.Input> { it }
        (state.value as? EditOrganizationState.Input)?.let { input ->
            binding.addTags.submitTags(input.tags.toSet().toList())
            with(binding) {
                // For each of the five documents, exactly one of the row and its add button is
                // visible: the row when a document is stored, the add button when it is null. A
                // stored document gets the finished look, with name and size text taken from the
                // state rather than recomputed.
                regulationFile.root.isGoneVisible = input.regulation != null
                addRegulation.isGoneVisible = input.regulation == null
                if (input.regulation != null) {
                    regulationFile.progress.gone()
                    regulationFile.remove.visible()
                    regulationFile.icon.setImageResource(R.drawable.ic_file_20)
                    regulationFile.fileName.text = input.regulation.name
                    regulationFile.fileSize.text = input.regulation.size
                }
                presentationFile.root.isGoneVisible = input.presentation != null
                addPresentation.isGoneVisible = input.presentation == null
                if (input.presentation != null) {
                    presentationFile.progress.gone()
                    presentationFile.remove.visible()
                    presentationFile.icon.setImageResource(R.drawable.ic_file_20)
                    presentationFile.fileName.text = input.presentation.name
                    presentationFile.fileSize.text = input.presentation.size
                }
                registrationFile.root.isGoneVisible = input.registration != null
                addRegistration.isGoneVisible = input.registration == null
                if (input.registration != null) {
                    registrationFile.progress.gone()
                    registrationFile.remove.visible()
                    registrationFile.icon.setImageResource(R.drawable.ic_file_20)
                    registrationFile.fileName.text = input.registration.name
                    registrationFile.fileSize.text = input.registration.size
                }
                voluntaryActionFile.root.isGoneVisible = input.voluntaryActivity != null
                addVoluntaryActivity.isGoneVisible = input.voluntaryActivity == null
                if (input.voluntaryActivity != null) {
                    voluntaryActionFile.progress.gone()
                    voluntaryActionFile.remove.visible()
                    voluntaryActionFile.icon.setImageResource(R.drawable.ic_file_20)
                    voluntaryActionFile.fileName.text = input.voluntaryActivity.name
                    voluntaryActionFile.fileSize.text = input.voluntaryActivity.size
                }
                additionalDocumentFile.root.isGoneVisible = input.additionalDocument != null
                addAdditionalDocument.isGoneVisible = input.additionalDocument == null
                if (input.additionalDocument != null) {
                    additionalDocumentFile.progress.gone()
                    additionalDocumentFile.remove.visible()
                    additionalDocumentFile.icon.setImageResource(R.drawable.ic_file_20)
                    additionalDocumentFile.fileName.text = input.additionalDocument.name
                    additionalDocumentFile.fileSize.text = input.additionalDocument.size
                }
            }
        }
        // Recreated on every loadData call, replacing any adapter previously attached to the
        // director field.
        directorAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item)
        binding.director.setAdapter(directorAdapter)
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the OGRN length limit from the stored type on each resume; with no Input
        // state or no type, the 13-character limit applies.
        changeMaskOgrn((state.value as? EditOrganizationState.Input)?.organizationType)
    }
    // Connects the form's inputs to the state. Text fields send their new text on each change,
    // title rows toggle their section's expanded flag, and document buttons start the matching
    // picker launcher. Several fields also restyle themselves while the user types; those checks
    // only change how the field looks, and saveOrganization runs its own validation.
    private fun handleView() {
        val binding = binding
        binding.changeLogo.setOnClickListener { changeLogo() }
        binding.organizationInfoTitle.setOnClickListener {
            state.agent.send(sendWhenExpandOrganizationData())
        }
        // makeDefault clears any accent left by a failed save as soon as the user edits the field.
        binding.organizationName.addTextChangedListener(
                afterTextChanged = { text ->
                    makeDefault(binding.organizationNameContainer, binding.organizationName)
                    state.agent.send { it.sendInputOrganizationName(text) }
                }
        )
        binding.organizationFullName.addTextChangedListener(
                afterTextChanged = { text ->
                    makeDefault(binding.organizationFullNameContainer, binding.organizationFullName)
                    state.agent.send { it.inputOrganizationFullName(text) }
                }
        )
        // The dropdown gives only a title string, so the type is looked up by title among
        // organizationPossibleTypes. If the state is not Input or no title matches, the click is
        // ignored and the OGRN limit is left unchanged.
        binding.type.setOnItemClickListener { parent, _, position, _ ->
            val chosenType = parent.getItemAtPosition(position) as String
            val organizationType = 
                    (state.value as? EditOrganizationState.Input)
                            ?.organizationPossibleTypes
                            ?.find { it.title == chosenType }
                            ?: return@setOnItemClickListener
            state.agent.send { it.inputOrganizationType(organizationType) }
            // The OGRN limit follows the chosen type at once: 15 characters for the commercial
            // title, 13 otherwise.
            changeMaskOgrn(organizationType)
        }
        // The OGRN is sent unchecked on each change; only the input filter limits its length, and
        // saveOrganization checks it.
        binding.ogrn.addTextChangedListener(
                afterTextChanged = { text ->
                    state.agent.send { it.inputOrganizationOgrn(text) }
                }
        )
        // Both time fields open pickers instead of accepting typed text; the pickers compare start
        // and end before storing either.
        binding.workingHoursStart.setOnClickListener { showHoursStartDialog() }

        binding.workingHoursEnd.setOnClickListener { showHoursEndDialog() }

        // PhoneValueListener shows the field's error state and stores the formatted number.
        binding.phone.setPhoneInputChangeListener(PhoneValueListener(binding, this), false)

        // Live check while typing: blank text shows the empty-field error, text failing the email
        // pattern shows the invalid-email error, and anything else clears the error. The text is
        // sent to the state in all three cases, so an invalid address is still stored.
        binding.email.addTextChangedListener(
                afterTextChanged = { text ->
                    if (text.isNullOrBlank()) {
                        this.binding.emailContainer.error = getString(R.string.field_empty_variant)
                        this.binding.email.background.setTint(
                                ResourcesCompat.getColor(
                                        resources,
                                        R.color.color_accent_background, null
                                )
                        )
                    } else {
                        if (!Regex("^[\\w-.+]+@([\\w-]+\\.)+[\\w-]{2,}\$")
                                    .matches(text)
                        ) {
                            this.binding.emailContainer.error = getString(R.string.field_email_not_valid_variant)
                            this.binding.email.background.setTint(
                                    ResourcesCompat.getColor(
                                            resources,
                                            R.color.color_accent_background, null
                                    )
                            )
                        } else {
                            this.binding.emailContainer.error = ""
                            this.binding.email.background.setTint(
                                    ResourcesCompat.getColor(
                                            resources,
                                            R.color.color_shade, null
                                    )
                            )
                        }
                    }
                    state.agent.send { it.inputOrganizationEmail(text) }
                }
        )
        // Website text is sent through EditOrganizationWebsiteSendWhen without any check.
        binding.website.addTextChangedListener(
                afterTextChanged = { text ->
                    state.agent.send(EditOrganizationWebsiteSendWhen(text))
                }
        )
        // Opens the address picker seeded with the stored address, if any, and asks for the
        // country, city, street and house fields. The result comes back under
        // requestCodeSelectAddress, which observeFragmentsResult handles.
        binding.setAddress.setOnClickListener {
            findNavController().navigate(
                    EditOrganizationFragmentDirections
                            .actionEditOrganizationFragmentToPickAddressFragment(
                                    PickAddress(
                                            observingResultCode = requestCodeSelectAddress,
                                            defaultLocation = (state.value as? EditOrganizationState.Input)?.organizationAddress,
                                            requiredFields = listOf(
                                                    Fields.Country,
                                                    Fields.City,
                                                    Fields.Street,
                                                    Fields.House
                                            )
                                    )
                            )
            )
        }
        // Same navigation as setAddress, so both buttons lead to one picker and one result key.
        binding.changeAddress.setOnClickListener {
            findNavController().navigate(
                    EditOrganizationFragmentDirections
                            .actionEditOrganizationFragmentToPickAddressFragment(
                                    PickAddress(
                                            observingResultCode = requestCodeSelectAddress,
                                            defaultLocation = (state.value as? EditOrganizationState.Input)?.organizationAddress,
                                            requiredFields = listOf(
                                                    Fields.Country,
                                                    Fields.City,
                                                    Fields.Street,
                                                    Fields.House
                                            )
                                    )
                            )
            )
        }
        binding.categoriesTitle.setOnClickListener {
            state.agent.send(sendWhenExpandCategories())
        }
        // Neither the button nor its checked value reaches the state; only the event is sent.
        binding.categoriesAll.setOnCheckedChangeListener { _, _ ->
            state.agent.send(sendWhenIsCheckAllCategories())
        }
        binding.additionalDataTitle.setOnClickListener {
            state.agent.send(sendWhenExpandExtraData())
        }
        // Description errors are cleared on edit; the 200 to 3000 character rule is checked only
        // on save.
        binding.description.addTextChangedListener(
                afterTextChanged = { text ->
                    makeDefault(binding.descriptionContainer, binding.description)
                    state.agent.send(sendWhenInputDescription(text))
                }
        )
        binding.results.addTextChangedListener(
                afterTextChanged = { text ->
                    state.agent.send { it.sendInputResults(text) }
                }
        )
        binding.tagsTitle.setOnClickListener {
            state.agent.send { it.sendExpandTags() }
        }
        // Tag additions and removals go straight to the state as separate events.
        binding.addTags.attachDelegate(
                object : TagInputDelegate {
                    override fun onNewTag(tag: String) {
                        state.agent.send(sendWhenOnNewTag(tag))
                    }

                    override fun onRemoveTag(tag: String) {
                        state.agent.send(sendWhenOnRemoveTag(tag))
                    }
                }
        )
        binding.socialNetworksTitle.setOnClickListener {
            state.agent.send { it.sendExpandSocialNetworks() }
        }
        // All three social fields follow one pattern: SocialsValidation decides the error text and
        // tint while the user types, and the text is sent whether it is valid or not.
        // saveOrganization does not check these fields.
        binding.vk.addTextChangedListener(
                afterTextChanged = { text ->
                    if (!SocialsValidation.isValidVkUrl(text.toString())) {
                        this.binding.vkContainer.error = getString(R.string.profile_edit_socials_vk_not_valid)
                        this.binding.vk.background.setTint(
                                ResourcesCompat.getColor(
                                        resources,
                                        R.color.color_accent_background, null
                                )
                        )
                    } else {
                        this.binding.vkContainer.error = ""
                        this.binding.vk.background.setTint(
                                ResourcesCompat.getColor(
                                        resources,
                                        R.color.color_shade, null
                                )
                        )
                    }
                    state.agent.send { it.sendInputVk(text) }
                }
        )
        binding.ok.addTextChangedListener(
                afterTextChanged = { text ->
                    if (!SocialsValidation.isValidOkUrl(text.toString())) {
                        this.binding.okContainer.error = getString(R.string.profile_edit_socials_ok_not_valid)
                        this.binding.ok.background.setTint(
                                ResourcesCompat.getColor(
                                        resources,
                                        R.color.color_accent_background, null
                                )
                        )
                    } else {
                        this.binding.okContainer.error = ""
                        this.binding.ok.background.setTint(
                                ResourcesCompat.getColor(
                                        resources,
                                        R.color.color_shade, null
                                )
                        )
                    }
                    state.agent.send { it.sendInputOk(text) }
                }
        )
        binding.telegram.addTextChangedListener(
                afterTextChanged = { text ->
                    if (!SocialsValidation.isValidTelegramUrl(text.toString())) {
                        this.binding.telegramContainer.error = getString(R.string.profile_edit_socials_telegram_not_valid)
                        this.binding.telegram.background.setTint(
                                ResourcesCompat.getColor(
                                        resources,
                                        R.color.color_accent_background, null
                                )
                        )
                    } else {
                        this.binding.telegramContainer.error = ""
                        this.binding.telegram.background.setTint(
                                ResourcesCompat.getColor(
                                        resources,
                                        R.color.color_shade, null
                                )
                        )
                    }
                    state.agent.send { it.sendInputTelegram(text) }
                }
        )
        binding.directorTitle.setOnClickListener {
            state.agent.send { it.sendExpandDirectors() }
        }
        // Picking a suggestion stores its display text as directorName; saveOrganization later
        // compares the field text with the stored director's names.
        binding.director.setOnItemClickListener { parent, _, position, _ ->
            val chosenDirector = parent.getItemAtPosition(position).toString()
            state.agent.send { it.sendInputDirectorName(chosenDirector) }
        }
        binding.imagesTitle.setOnClickListener {
            state.agent.send { it.sendExpandImages() }
        }
        // Gallery images are cropped to 3:4 and come back under requestCodeSelectImages, which
        // observeFragmentsResult passes to AddImageWhen.
        binding.loadImages.setOnClickListener {
            ImagePickerFragment.navigate(findNavController(), bundler)
                    .toGalleryPickerForResult(
                            requestCodeSelectImages,
                            R.id.action_editOrganizationFragment_to_image_picker,
                            CropMode.Ratio3To4
                    )
        }
        binding.videosTitle.setOnClickListener {
            state.agent.send { it.sendExpandVideos() }
        }
        // Adds a video item through addVideoItemState; observeVideoItems then hands the changed
        // list to VideoItemsSubmitter.
        binding.addVideo.setOnClickListener {
            state.agent.send { it.addVideoItemState() }
        }
        binding.documentsTitle.setOnClickListener {
            state.agent.send { it.expandDocumentsState() }
        }
        // Document picker: ACTION_GET_CONTENT with any MIME type and a single selection, wrapped
        // in a chooser. The result goes to the matching launcher and then to showLoadingFile. The
        // other four document buttons follow the same pattern with their own launchers.
        binding.addRegulation.setOnClickListener {
            val intent = Intent()
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            intent.action = Intent.ACTION_GET_CONTENT
            pickUpRegulationFileResult.launch(Intent.createChooser(intent, getString(R.string.field_media_pick_file)))
        }
        // Removal is local: the row is hidden, the add button returns and the state drops the
        // document, with no server call.
        binding.regulationFile.remove.setOnClickListener {
            this.binding.regulationFile.root.gone()
            this.binding.addRegulation.visible()
            state.agent.send { it.removeRegulation() }
        }
        binding.addPresentation.setOnClickListener {
            val intent = Intent()
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            intent.action = Intent.ACTION_GET_CONTENT
            pickUpPresentationFileResult.launch(Intent.createChooser(intent, getString(R.string.field_media_pick_file)))
        }
        binding.presentationFile.remove.setOnClickListener {
            this.binding.presentationFile.root.gone()
            this.binding.addPresentation.visible()
            state.agent.send { it.removePresentation() }
        }
        binding.addRegistration.setOnClickListener {
            val intent = Intent()
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            intent.action = Intent.ACTION_GET_CONTENT
            pickUpRegistrationFileResult.launch(Intent.createChooser(intent, getString(R.string.field_media_pick_file)))
        }
        binding.registrationFile.remove.setOnClickListener {
            this.binding.registrationFile.root.gone()
            this.binding.addRegistration.visible()
            state.agent.send { it.removeRegistration() }
        }
        binding.addVoluntaryActivity.setOnClickListener {
            val intent = Intent()
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            intent.action = Intent.ACTION_GET_CONTENT
            pickUpVolunteerActivityFileResult.launch(Intent.createChooser(intent, getString(R.string.field_media_pick_file)))
        }
        binding.voluntaryActionFile.remove.setOnClickListener {
            this.binding.voluntaryActionFile.root.gone()
            this.binding.addVoluntaryActivity.visible()
            state.agent.send { it.removeVoluntaryActivity() }
        }
        binding.addAdditionalDocument.setOnClickListener {
            val intent = Intent()
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            intent.action = Intent.ACTION_GET_CONTENT
            pickUpAdditionalDocumentFileResult.launch(Intent.createChooser(intent, getString(R.string.field_media_pick_file)))
        }
        binding.additionalDocumentFile.remove.setOnClickListener {
            this.binding.additionalDocumentFile.root.gone()
            this.binding.addAdditionalDocument.visible()
            state.agent.send { it.removeAdditionalDocument() }
        }
        binding.removeOrganizationAccount.setOnClickListener {
            messageDisplay.showTodoErrorMessage()
        }
    }

    // Three collectors under the view lifecycle: one reacts when the possible categories change,
    // one when the selection changes, and one turns adapter clicks into selection toggles.
    private fun handleAdapters() {
        viewLifecycleOwner.repeatOnResume {
            state.observeWhen<EditOrganizationState.Input>()
                .distinctUntilChangedBy(EditOrganizationState.Input::possibleCategories)
                .subscribeToFlow(onEach = PossibleCategoriesSubmitter(this@EditOrganizationFragment)::invoke)
        }

        // Selection has its own collector, so toggling a category submits the items again with
        // their new marks.
        viewLifecycleOwner.repeatOnResume {
            state.observeWhen<EditOrganizationState.Input>()
                .distinctUntilChangedBy(EditOrganizationState.Input::selectedCategories)
                .subscribeToFlow(onEach = SelectedCategoriesSubmitter(this@EditOrganizationFragment)::invoke)
        }

        // Taps are throttled so that a quick double tap does not toggle a category twice.
        viewLifecycleOwner.repeatOnResume {
            categoriesAdapter.onItemClick
                .throttleUserInput()
                .subscribeToFlow(onEach = CategoryClickToggler(this@EditOrganizationFragment)::invoke)
        }
    }

    // Marks required fields with an accent-coloured asterisk.
    private fun setRequiredFields() = with(binding) {
        organizationNameContainer.hint = requireContext().spannedString {
            append(getString(R.string.field_organization_name))
                .append('*')
                .spans {
                    ForegroundColorSpan(requireContext().getColor(R.color.color_accent))
                }
        }
        organizationFullNameContainer.hint = requireContext().spannedString {
            append(getString(R.string.field_organization_full_name))
                .append('*')
                .spans {
                    ForegroundColorSpan(requireContext().getColor(R.color.color_accent))
                }
        }
        typeContainer.hint = requireContext().spannedString {
            append(getString(R.string.field_organization_type))
                .append('*')
                .spans {
                    ForegroundColorSpan(requireContext().getColor(R.color.color_accent))
                }
        }
        // organizationAddress is a plain text view, so the marker goes into its text rather than a
        // hint, and its label is appended by resource id.
        organizationAddress.text = requireContext().spannedString {
            append(R.string.profile_edit_organization_registration_address)
                .append('*')
                .spans {
                    ForegroundColorSpan(requireContext().getColor(R.color.color_accent))
                }
        }
        phoneContainer.hint = requireContext().spannedString {
            append(getString(R.string.field_phone))
                .append('*')
                .spans {
                    ForegroundColorSpan(requireContext().getColor(R.color.color_accent))
                }
        }
        emailContainer.hint = requireContext().spannedString {
            append(getString(R.string.field_email))
                .append('*')
                .spans {
                    ForegroundColorSpan(requireContext().getColor(R.color.color_accent))
                }
        }
        categoriesTitle.text = requireContext().spannedString {
            append(getString(R.string.field_organization_categories))
                .append('*')
                .spans {
                    ForegroundColorSpan(requireContext().getColor(R.color.color_accent))
                }
        }
        descriptionContainer.hint = requireContext().spannedString {
            append(getString(R.string.field_description))
                .append('*')
                .spans {
                    ForegroundColorSpan(requireContext().getColor(R.color.color_accent))
                }
        }
    }

    // Checks the organization form and, when every field is valid, sends it to the server.
    private fun saveOrganization() {
        // One snapshot of the state, shadowing the property, is used for every check, for the
        // request body and for the isRejected test after the update.
        val state = state.value
        // Outside the Input state the save item does nothing.
        if (state is EditOrganizationState.Input) {
            // Checks run in a fixed order and stop at the first failure: name, full name, type,
            // address, OGRN, phone, email, categories, description, results. Each failure shows a
            // message or a field error and scrolls toward its section; most also accent the
            // offending field.
            if (state.organizationName.isBlank()) {
                messageDisplay.showMessage(
                    R.string.field_organization_name_empty.rString
                )
                binding.scroll.smoothScrollTo(
                    binding.organizationInfoTitle.x.toInt(),
                    binding.organizationInfoTitle.y.toInt()
                )
                makeAccent(binding.organizationNameContainer, binding.organizationName)
                return
            }
            // Lowercased with spaces removed, every letter or digit must fall in 'а'..'я', be 'ё',
            // or fall in '0'..'9'. Punctuation passes because only letters and digits are tested;
            // any Latin letter fails.
            if (
                state.organizationName
                    .lowercase()
                    .replace(" ", "")
                    .any { it.isLetterOrDigit() && it !in 'а'..'я' && it != 'ё' && it !in '0'..'9' }
            ) {
                // Example: "Дом 5" lowercases to "дом5" and passes; "Дом Best" fails on its Latin
                // letters; quotation marks pass because they are not letters or digits.
                binding.scroll.smoothScrollTo(
                    binding.organizationInfoTitle.x.toInt(),
                    binding.organizationInfoTitle.y.toInt()
                )
                // No message is shown for this failure; the reason appears only as the field's
                // error text.
                makeAccent(
                    binding.organizationNameContainer,
                    binding.organizationName,
                    getString(R.string.field_organization_name_not_valid)
                )
                return
            }
            if (state.organizationFullName.isBlank()) {
                messageDisplay.showMessage(
                    R.string.field_organization_full_name_empty.rString
                )
                binding.scroll.smoothScrollTo(
                    binding.organizationInfoTitle.x.toInt(),
                    binding.organizationInfoTitle.y.toInt()
                )
                makeAccent(
                    binding.organizationFullNameContainer,
                    binding.organizationFullName
                )
                return
            }
            // Same alphabet rule as for the short name, applied to the full name.
            if (
                state.organizationFullName
                    .lowercase()
                    .replace(" ", "")
                    .any { it.isLetterOrDigit() && it !in 'а'..'я' && it != 'ё' && it !in '0'..'9' }
            ) {
                binding.scroll.smoothScrollTo(
                    binding.organizationInfoTitle.x.toInt(),
                    binding.organizationInfoTitle.y.toInt()
                )
                makeAccent(
                    binding.organizationFullNameContainer,
                    binding.organizationFullName,
                    getString(R.string.field_organization_full_name_not_valid)
                )
                return
            }
            // After this check organizationType is smart-cast to non-null, which the OGRN check
            // and the type id below rely on.
            if (state.organizationType == null) {
                messageDisplay.showMessage(
                    R.string.field_organization_type_empty.rString
                )
                binding.scroll.smoothScrollTo(
                    binding.organizationInfoTitle.x.toInt(),
                    binding.organizationInfoTitle.y.toInt()
                )
                makeAccent(binding.typeContainer, binding.type)
                return
            }
            // A missing address only shows a message; there is no text field to accent, since the
            // address is picked on another screen.
            if (state.organizationAddress == null) {
                messageDisplay.showMessage(
                    R.string.field_organization_address_empty.rString
                )
                binding.scroll.smoothScrollTo(
                    binding.ogrnContainer.x.toInt(),
                    binding.ogrnContainer.y.toInt()
                )
                return
            }
            // Проверка ОГРН
            if (state.organizationType.title == "Коммерческая организация"
                && state.organizationOgrn.length != 15 && state.organizationOgrn.isNotBlank()) {
                messageDisplay.showMessage(
                    R.string.field_organization_ogrn_not_valid_15.rString
                )
                binding.scroll.smoothScrollTo(
                    binding.organizationInfoTitle.x.toInt(),
                    binding.organizationInfoTitle.y.toInt()
                )
                makeAccent(binding.ogrnContainer, binding.ogrn)
                return
            } else if (state.organizationType.title != "Коммерческая организация"
                && state.organizationOgrn.length != 13 && state.organizationOgrn.isNotBlank()) {
                messageDisplay.showMessage(
                    R.string.field_organization_ogrn_not_valid_13.rString
                )
                binding.scroll.smoothScrollTo(
                    binding.organizationInfoTitle.x.toInt(),
                    binding.organizationInfoTitle.y.toInt()
                )
                makeAccent(binding.ogrnContainer, binding.ogrn)
                return
            }
            // Проверка телефона
            val phone =
                state.organizationPhone
                    .filter { it.toString().matches(Regex("[0-9,+]")) }
            if (!phone.matches(Regex("^\\+[1-9]{1}[0-9]{10}\$"))) {
                messageDisplay.showMessage(R.string.field_phone_not_valid.rString)
                binding.scroll.smoothScrollTo(
                    binding.ogrnContainer.x.toInt(),
                    binding.ogrnContainer.y.toInt()
                )
                makeAccent(binding.phoneContainer, binding.phone)
                return
            }
            // Проверка Email
            val email = state.organizationEmail
            // Same pattern as the live email check, so text flagged while typing is rejected here
            // too.
            if (!email
                    .matches(Regex("^[\\w-.+]+@([\\w-]+\\.)+[\\w-]{2,}\$"))
            ) {
                messageDisplay.showMessage(R.string.field_email_not_valid.rString)
                binding.scroll.smoothScrollTo(
                    binding.organizationAddress.x.toInt(),
                    binding.organizationAddress.y.toInt()
                )
                makeAccent(binding.emailContainer, binding.email)
                return
            }
            // A null selection counts as empty, and select-all passes even with nothing chosen
            // individually. This failure colours the categories description instead of accenting a
            // field.
            if ((state.selectedCategories?.size ?: 0) == 0 && !state.isSelectAllCategories) {
                messageDisplay.showMessage(
                    R.string.field_organization_categories_empty.rString
                )
                binding.categoriesDescription.setTextColor(
                    requireContext().getColor(
                        R.color.color_accent
                    )
                )
                binding.scroll.smoothScrollTo(
                    binding.categoriesTitle.x.toInt(),
                    binding.categoriesTitle.y.toInt()
                )
                return
            }
            // The trimmed length must be 200 to 3000 inclusive: 199 characters after trimming
            // fails, and 3000 passes.
            if (state.extraDataDescription.trim().length !in 200..3000) {
                messageDisplay.showMessage(
                    R.string.field_description_from_200_to_3000.rString
                )
                binding.scroll.smoothScrollTo(
                    binding.additionalDataTitle.x.toInt(),
                    binding.additionalDataTitle.y.toInt()
                )
                makeAccent(binding.descriptionContainer, binding.description)
                return
            }
            // Results may be empty, but a trimmed length of 3000 or more fails, so the longest
            // accepted text is 2999 characters.
            if (state.extraDataResults.trim().length >= 3000 && state.extraDataResults.isNotBlank()) {
                messageDisplay.showMessage(
                    R.string.field_organization_results_to_3000.rString
                )
                binding.scroll.smoothScrollTo(
                    binding.additionalDataTitle.x.toInt(),
                    binding.additionalDataTitle.y.toInt()
                )
                makeAccent(binding.resultsContainer, binding.results)
                return
            }

            // Сохранение всего на пути к сохранению данных на сервер
            binding.progress.visible()
            binding.scroll.gone()

            // Unset hours are sent as empty strings; 09:05 is sent as "09:05".
            val workingStart = state.organizationWorkingHoursStart?.format(
                DateTimeFormatter.ofPattern("HH:mm")
            ) ?: ""
            val workingEnd = state.organizationWorkingHoursEnd?.format(
                DateTimeFormatter.ofPattern("HH:mm")
            ) ?: ""

            val logoId = state.logo?.identity
            // organizationType is non-null here because of the earlier check.
            val organizationTypeId = state.organizationType.identity.unwrap().toString()

            // The body carries working hours as a list holding one from-to pair.
            val workTime = listOf(
                OrganizationApi.UpdateOrganizationBody.WorkTime(
                    from = workingStart,
                    to = workingEnd
                )
            )

            // Social links and the website go out exactly as stored, including any text the live
            // checks flagged.
            val socialMedia = OrganizationApi.UpdateOrganizationBody.SocialMedia(
                site = state.organizationWebsite,
                vk = state.socialNetworkVk,
                ok = state.socialNetworkOk,
                telegram = state.socialNetworkTelegram
            )

            // Select-all sends every possible category id and ignores the individual selection;
            // otherwise the selected ids are sent, or an empty list when none are stored.
            val categories = if (state.isSelectAllCategories) {
                state.possibleCategories.map { it.id.unwrap().toString() }
            } else {
                state.selectedCategories?.map { it.id.unwrap().toString() } ?: emptyList()
            }

            val tags = state.tags
            val director = state.director
            // Chooses between a known volunteer and a typed name. If a director is stored and the
            // field text equals its "first second last" string, the body gets that director's id
            // and no name. Otherwise it gets the trimmed field text as the name, or null when
            // blank, and no id. With stored director A B C, the text "A B C" sends volunteer = id,
            // while the text "D" sends firstName = "D".
            val leaderName =
                if (director != null
                    && "${director.firstName} ${director.secondName} ${director.lastName}" ==
                    state.director?.let { binding.director.text.toString() }
                ) {
                    null
                } else {
                    binding.director.text.toString().trim().takeIf { it.isNotBlank() }
                }
            val leaderId =
                if (binding.director.text.toString() ==
                    "${director?.firstName} ${director?.secondName} ${director?.lastName}"
                ) {
                    director?.id?.toString()
                } else {
                    null
                }

            val leader = OrganizationApi.UpdateOrganizationBody.Leader(
                volunteer = leaderId,
                firstName = leaderName
            )

            // Every image item must be an ItemImage.Image; the cast throws ClassCastException for
            // any other kind.
            val images = state.images.map { (it as ItemImage.Image).file.identity.unwrap() }
            // Video items with null or blank text are dropped.
            val videos = state.videos.mapNotNull { it.text }
                .filter { it.isNotBlank() }

            // Each document field in the body is a list of zero or one file identities.
            val regulation = state.regulation?.file?.identity?.unwrap()?.let { listOf(it) } ?: emptyList()
            val presentation = state.presentation?.file?.identity?.unwrap()?.let { listOf(it) } ?: emptyList()
            val registration = state.registration?.file?.identity?.unwrap()?.let { listOf(it) } ?: emptyList()
            val voluntaryActivity = state.voluntaryActivity?.file?.identity?.unwrap()?.let { listOf(it) } ?: emptyList()
            val additionalDocument = state.additionalDocument?.file?.identity?.unwrap()?.let { listOf(it) } ?: emptyList()

            // Phone and email are sent as stored, not as the filtered values the checks used.
            val data = OrganizationApi.UpdateOrganizationBody(
                logo = logoId,
                name = state.organizationName,
                shortDescription = state.organizationFullName,
                type = organizationTypeId,
                ogrn = state.organizationOgrn,
                settlement = state.organizationAddress,
                workTime = workTime,
                telephone = state.organizationPhone,
                email = state.organizationEmail,
                socialMedia = socialMedia,
                categories = categories,
                description = state.extraDataDescription,
                results = state.extraDataResults,
                tags = tags,
                leader = leader,
                photos = images,
                videos = videos,
                regulationDocs = regulation,
                presentationDocs = presentation,
                egrulDocs = registration,
                volunteerActivityDocs = voluntaryActivity,
                additionalDocs = additionalDocument
            )

            // The content request's id wins over the deep link's.
            val organizationId = requestContent?.organizationId
                ?: requestDeeplink?.organizationId
                ?: OrganizationId.restore(-1)

            // Server-described errors show their description, and other errors their message, each
            // falling back to the generic save-failed text. Either way the form is shown again so
            // the user can retry.
            lifecycleScope.safeLaunch(
                onError = { exception ->
                    logger.warning { "Failed to load categories." }
                    if (exception is HttpUserVisibleException) {
                        val message =
                            exception.errorDescription?.let { it.r }
                                ?: R.string.error_save_failed.rString
                        messageDisplay.showMessage(message)
                    } else {
                        val message =
                            exception.message?.let { it.r }
                                ?: R.string.error_save_failed.rString
                        messageDisplay.showMessage(message)
                    }
                    binding.progress.gone()
                    binding.scroll.visible()
                },
            ) {
                val api = dobroApi.organization()
                // The update runs first; the moderation and account steps below follow only if it
                // returns without throwing.
                val backendOrganization = api.updateOrganization(
                    organizationId = organizationId,
                    updateOrganizationBody = data
                )
                // Only an organization that was rejected when save was pressed is resubmitted for
                // moderation.
                if (state.isRejected) {
                    dobroApi.organization().submitForModeration(organizationId)
                }
                // The account becomes a legal-organization account with the server-returned id and
                // DRAFT status before navigation.
                accountManager.accountType =
                    AccountType.LegalOrganization(
                        organizerId = OrganizerId.restore(value = backendOrganization.id),
                        organizationStatus = OrganizationStatus.DRAFT,
                    )
                // The profile screen receives is_after_editing = true as a navigation argument.
                val bundle = Bundle()
                bundle.putBoolean("is_after_editing", true)
                findNavController().navigate(
                    R.id.action_editOrganizationFragment_to_profileMeOrganizationFragment,
                    bundle
                )
            }
        }
    }

    // The allowed OGRN length depends on the organization type
    private fun changeMaskOgrn(type: OrganizationType?) {
        // Replaces the whole filter array: the commercial title gets a 15-character limit, and any
        // other title or a null type gets 13. Input filters act on new edits, so text already
        // longer than the new limit is not cut.
        when (type?.title) {
            "Коммерческая организация" -> binding.ogrn.filters = arrayOf(InputFilter.LengthFilter(15))

            else -> binding.ogrn.filters = arrayOf(InputFilter.LengthFilter(13))
        }
    }

    // Opens the gallery picker with avatar cropping; the result comes back under
    // requestCodeSelectImage and is passed to SendLogoWhen.
    private fun changeLogo() {
        ImagePickerFragment.navigate(findNavController(), bundler)
            .toGalleryPickerForResult(
                requestCodeSelectImage,
                R.id.action_editOrganizationFragment_to_image_picker, CropMode.Avatar
            )
    }

    // The observe functions share one shape: collect Input states under the view lifecycle, pass a
    // state on only when the watched field changes, and hand it on, in most cases to a helper
    // object built with this fragment. The first Input state always passes, so each collector also
    // paints the initial value when it starts.
    private fun observeLogo() {
        viewLifecycleOwner.repeatOnResume {
            state.observe().observeWhen<EditOrganizationState.Input>().distinctUntilChangedBy { it.logo }
                .subscribeToFlow { LogoAvatarUpdater(this@EditOrganizationFragment).update(it) }
        }
    }

    private fun observeIsOrganizationDataExpanded() {
        viewLifecycleOwner.repeatOnResume {
            state.observe().observeWhen<EditOrganizationState.Input>().distinctUntilChangedBy { it.isOrganizationDataExpanded }
                .map { it.isOrganizationDataExpanded }
                .subscribeToFlow { ExpandedStateUpdater(this@EditOrganizationFragment).update(it) }
        }
    }

    // The whole Input state, not just the flag, goes to ObserveIsCategoriesExpandedAction.
    private fun observeIsCategoriesExpanded() {
        viewLifecycleOwner.repeatOnResume {
            state.observe().observeWhen<EditOrganizationState.Input>().distinctUntilChangedBy { it.isCategoriesExpanded }
                .subscribeToFlow(onEach = ObserveIsCategoriesExpandedAction(this@EditOrganizationFragment)::invoke)
        }
    }

    private fun observeExtraDataExpanded() {
        viewLifecycleOwner.repeatOnResume {
            state.observe().observeWhen<EditOrganizationState.Input>().distinctUntilChangedBy { it.isExtraDataExpanded }
                .map { it.isExtraDataExpanded }
                .subscribeToFlow(onEach = ExtraDataExpandedObserver(this@EditOrganizationFragment)::invoke)
        }
    }

    private fun observeTagsExpanded() {
        viewLifecycleOwner.repeatOnResume {
            state.observe().observeWhen<EditOrganizationState.Input>().distinctUntilChangedBy { it.isTagsExpanded }
                .map { it.isTagsExpanded }
                .subscribeToFlow(onEach = TagsExpandedUpdate(this@EditOrganizationFragment))
        }
    }

    private fun observeSocialNetworksExpanded() {
        viewLifecycleOwner.repeatOnResume {
            state.observe().observeWhen<EditOrganizationState.Input>().distinctUntilChangedBy { it.isSocialNetworksExpanded }
                .map { it.isSocialNetworksExpanded }
                .subscribeToFlow(onEach = SocialNetworksExpandedUpdate(this@EditOrganizationFragment))
        }
    }

    private fun observeDirectorExpanded() {
        viewLifecycleOwner.repeatOnResume {
            // The flag is applied directly by applyDirectorExpanded rather than by a helper
            // object.
            state.observe().observeWhen<EditOrganizationState.Input>().distinctUntilChangedBy { it.isDirectorExpanded }
                .map { it.isDirectorExpanded }
                .subscribeToFlow { applyDirectorExpanded(it) }
        }
    }

    // Fires when the images list changes; mapNotNull drops states whose list is null.
    private fun observeImages() {
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<EditOrganizationState.Input>()
                .distinctUntilChangedBy { it.images }
                .mapNotNull { it.images }
                .subscribeToFlow(onEach = ImagesObserver(this@EditOrganizationFragment)::emit)
        }
    }

    private fun observeVideoItems() {
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<EditOrganizationState.Input>()
                .distinctUntilChangedBy { it.videos }
                .mapNotNull { it.videos }
                .subscribeToFlow(onEach = VideoItemsSubmitter(this@EditOrganizationFragment)::invoke)
        }
    }

    private fun observeImagesExpanded() {
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<EditOrganizationState.Input>()
                .distinctUntilChangedBy { it.isImagesExpanded }
                .subscribeToFlow(onEach = ObserveImagesExpandedAction(this@EditOrganizationFragment)::invoke)
        }
    }

    private fun observeVideosExpanded() {
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<EditOrganizationState.Input>()
                .distinctUntilChangedBy { it.isVideosExpanded }
                .map { it.isVideosExpanded }
                .subscribeToFlow(onEach = VideosExpandedUpdater(this@EditOrganizationFragment)::invoke)
        }
    }

    // The whole Input state goes to DocumentsExpandedObserver whenever the documents flag flips.
    private fun observeDocumentsExpanded() {
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<EditOrganizationState.Input>()
                .distinctUntilChangedBy { it.isDocumentsExpanded }
                .subscribeToFlow(onEach = DocumentsExpandedObserver(this@EditOrganizationFragment)::invoke)
        }
    }

    /**
     * Empty type lists are skipped, so the dropdown keeps the last loaded types.
     */
    private fun observePossibleOrganizationTypes() {
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<EditOrganizationState.Input>()
                .distinctUntilChangedBy { it.organizationPossibleTypes }
                .map { it.organizationPossibleTypes }
                .filter { it.isNotEmpty() }
                .subscribeToFlow(onEach = OrganizationTypesDropdownFiller(this@EditOrganizationFragment)::invoke)
        }
    }

    // The whole Input state goes to applyCheckAllCategories whenever the select-all flag flips.
    private fun observeCheckAllCategories() {
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<EditOrganizationState.Input>()
                .distinctUntilChangedBy { it.isSelectAllCategories }
                .subscribeToFlow { applyCheckAllCategories(it) }
        }
    }

    // Fires on the first Input state and on each address change after it, handing the state to
    // EditOrganizationAddressCollector.
    private fun observeAddress() {
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<EditOrganizationState.Input>()
                .distinctUntilChangedBy { it.organizationAddress }
                .subscribeToFlow(onEach = EditOrganizationAddressCollector(this@EditOrganizationFragment))
        }
    }

    private fun observeFragmentsResult() {

        // The ktx setFragmentResultListener registers on parentFragmentManager with the fragment
        // as lifecycle owner, while the two image listeners below use viewLifecycleOwner. The
        // location is read under the same key as the request, and a null result is still passed to
        // SendAddressWhen.
        setFragmentResultListener(requestCodeSelectAddress) { _, bundle ->
            val result = bundle.getParcelable<Location>(requestCodeSelectAddress)

            state.agent.send(SendAddressWhen(result)::invoke)
        }


        parentFragmentManager.setFragmentResultListener(requestCodeSelectImage, viewLifecycleOwner) { _, bundle ->
            val result = bundler.fromBundle<ImagePickerResult>(bundle)
            // Results that do not decode to an ImagePickerResult are ignored; a decoded one is
            // passed to SendLogoWhen.
            if (result != null) state.agent.send(SendLogoWhen(result)::invoke)
        }
        parentFragmentManager.setFragmentResultListener(requestCodeSelectImages, viewLifecycleOwner) { _, bundle ->
            val result = bundler.fromBundle<ImagePickerResult>(bundle)
            // Gallery results from loadImages go to AddImageWhen rather than to the logo.
            if (result != null) state.agent.send(AddImageWhen(result)::invoke)
        }
    }

    // Accents a field after a failed check. Without errorText the container's existing error is
    // left as it is; makeDefault resets both the tint and the error.
    private fun makeAccent(inputLayout: TextInputLayout, edittext: EditText, errorText: String? = null) {
        edittext.background.setTint(ResourcesCompat.getColor(resources, R.color.color_accent_background, null))
        if (errorText != null) inputLayout.error = errorText
    }

    private fun makeDefault(inputLayout: TextInputLayout, edittext: EditText) {
        edittext.background.setTint(ResourcesCompat.getColor(resources, R.color.color_shade, null))
        inputLayout.error = null
    }

    // Start-time picker in 24-hour clock mode, preset to the stored start or 10:00. It requires
    // the Input state, since the cast throws otherwise. The stored end is read from the snapshot
    // taken when the dialog opens. On confirm, the new start is stored if no end is set or if it
    // lies strictly before the end; otherwise only a message is shown.
    private fun showHoursStartDialog() {

        val flow = state.value as EditOrganizationState.Input

        val picker = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .setInputMode(INPUT_MODE_CLOCK)
            .setHour(flow.organizationWorkingHoursStart?.hour ?: 10)
            .setMinute(flow.organizationWorkingHoursStart?.minute ?: 0)
            .setTitleText("Начало")
            .build()


        picker.addOnPositiveButtonClickListener {
            picker.hour
            picker.minute


            // Only the hour and minute of this value are read below.
            val newTimeStart = LocalDateTime.of(1970, 1, 1, picker.hour, picker.minute)
            val newTimeEnd = flow.organizationWorkingHoursEnd


            // Both times as minutes since midnight
            val startMinutes = (newTimeStart?.hour ?: 0) * 60 + (newTimeStart?.minute ?: 0)
            val endMinutes = (newTimeEnd?.hour ?: 0) * 60 + (newTimeEnd?.minute ?: 0)


            val duration = Math.abs(endMinutes - startMinutes)
            if (newTimeEnd == null) {
                val formatter = DateTimeFormatter.ofPattern("HH:mm")
                binding.workingHoursStart.setText(newTimeStart.format(formatter))
                // With no end stored yet, any start is accepted and sent through
                // inputHoursStartFirst.
                state.agent.send { inputHoursStartFirst(it, picker) }
            } else {
                // Start 09:30 against end 18:00 gives 570 < 1080, so it is stored. Start 18:00
                // against end 18:00 gives 1080 < 1080, which is false, so equal times are
                // rejected.
                if (startMinutes < endMinutes) {
                    val formatter = DateTimeFormatter.ofPattern("HH:mm")
                    binding.workingHoursStart.setText(newTimeStart.format(formatter))
                    state.agent.send(HoursStartSender(picker))
                } else {
                    messageDisplay.showMessage(R.string.field_organization_time_not_valid.rString)
                }
            }


        }
        picker.addOnNegativeButtonClickListener {
            picker.dismiss()
        }
        picker.addOnCancelListener {
            picker.dismiss()
        }
        picker.addOnDismissListener {
            picker.dismiss()
        }
        // Shown on the activity's fragment manager under the tag "begin"; the end picker uses
        // "end".
        picker.show(requireActivity().supportFragmentManager,"begin")
    }


    // End-time picker mirroring the start picker: preset to the stored end or 18:00, titled from a
    // string resource, and applying the same rule that start must lie strictly before end when
    // both exist.
    private fun showHoursEndDialog() {
        val flow = state.value as EditOrganizationState.Input

        val picker = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .setInputMode(INPUT_MODE_CLOCK)
            .setHour(flow.organizationWorkingHoursEnd?.hour ?: 18)
            .setMinute(flow.organizationWorkingHoursEnd?.minute ?: 0)
            .setTitleText(getString(R.string.field_date_end))
            .build()

        picker.addOnPositiveButtonClickListener {
            picker.hour
            picker.minute


            val newTimeEnd = LocalDateTime.of(1970, 1, 1, picker.hour, picker.minute)
            val newTimeStart = flow.organizationWorkingHoursStart

            // Both times as minutes since midnight
            val startMinutes = (newTimeStart?.hour ?: 0) * 60 + (newTimeStart?.minute ?: 0)
            val endMinutes = (newTimeEnd?.hour ?: 0) * 60 + (newTimeEnd?.minute ?: 0)

            val duration = Math.abs(endMinutes - startMinutes)
            if (newTimeStart == null) {
                val formatter = DateTimeFormatter.ofPattern("HH:mm")
                binding.workingHoursEnd.setText(newTimeEnd.format(formatter))
                // With no start stored, any end is accepted and sent through inputHoursEndFirst.
                state.agent.send { inputHoursEndFirst(it, picker) }
            } else {
                // Start 09:00 with a new end of 08:30 gives 540 < 510, which is false, so the end
                // is rejected with the time message.
                if (startMinutes < endMinutes) {
                    val formatter = DateTimeFormatter.ofPattern("HH:mm")
                    binding.workingHoursEnd.setText(newTimeEnd.format(formatter))
                    state.agent.send { inputHoursEndSecond(it, picker) }
                } else {
                    messageDisplay.showMessage(R.string.field_organization_time_not_valid.rString)
                }
            }
        }
        picker.addOnNegativeButtonClickListener {
            picker.dismiss()
        }
        picker.addOnCancelListener {
            picker.dismiss()
        }
        picker.addOnDismissListener {
            picker.dismiss()
        }
        picker.show(requireActivity().supportFragmentManager, "end")
    }
}
