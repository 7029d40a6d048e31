package ru.melrero.main.profile_edit.editOrganization

import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.core.lazyGet
import common.library.core.variable.ScreenState
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.api.DobroApi
import ru.melrero.api.account.AccountManager
import ru.melrero.categories_selector.CategoriesAdapter
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentEditOrganizationBinding
import ru.melrero.main.profile.personal.PersonalProfileFragment
import ru.melrero.main.profile_edit.editOrganization.adapter.AddImageAdapter
import ru.melrero.main.profile_edit.editOrganization.adapter.AddVideoAdapter

/**
 * The state holder is bound as a singleton in this fragment's own Kodein scope, so every injection
 * of it here shares one instance that starts as Idle.
 */
class EditOrganizationFragment : BaseFragment(
    kodeinBuilder = {
        bind<ScreenState<EditOrganizationState>>() with singleton { ScreenState(EditOrganizationState.Idle) }
    }
), HasCustomToolbar {

    // Internal rather than private so helpers in the same module, such as the adapter delegates,
    // can reach these members.
    internal val state: ScreenState<EditOrganizationState> by instance()
    private val bundler: Bundler by instance()
    private val accountManager: AccountManager by instance()
    // These two keys use PersonalProfileFragment's qualified name as the prefix, unlike the
    // address key. A result is matched only when its sender uses the identical string.
    private val requestCodeSelectImage =
        "${PersonalProfileFragment::class.qualifiedName}:select_image"
    private val requestCodeSelectImages =
        "${PersonalProfileFragment::class.qualifiedName}:select_images"
    private val requestCodeSelectAddress =
        "${EditOrganizationFragment::class.qualifiedName}:select_address"
    private val messageDisplay: MessageDisplay by instance()

    internal val dobroApi: DobroApi by instance()

    // A literal rather than the class name, so the reported name stays the same if the class is
    // renamed.
    override val screenName: String = "EditOrganizationFragment"
    // Set before any result callback runs. The launchers read it, and reading it while unset
    // throws UninitializedPropertyAccessException.
    internal lateinit var binding: FragmentEditOrganizationBinding
    internal lateinit var directorAdapter: ArrayAdapter<String>
    private var requestContent: EditOrganizationRequest.Content? = null
    private var requestDeeplink: EditOrganizationRequest.DeepLink? = null

    internal val categoriesAdapter by lazyGet { CategoriesAdapter() }

    // Each delegate receives this fragment, so the adapter must not outlive it.
    internal val videoAdapter by lazyGet {
        AddVideoAdapter().apply {
            attachDelegate(videoDelegate(this@EditOrganizationFragment))
        }
    }
    internal val imagesAdapter by lazyGet {
        AddImageAdapter().apply {
            attachDelegate(imagesDelegate(this@EditOrganizationFragment))
        }
    }

    // Called in init so the fragment's options menu callbacks are enabled from the moment it is
    // constructed.
    init {
        setHasOptionsMenu(true)
    }

    // Each launcher picks a document, shows it in its file row and passes it on to the screen state.
    private val pickUpRegulationFileResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.showLoadingFile(
                binding.regulationFile,
                binding.addRegulation
            ) { file, fileName, fileSize ->
                state.agent.send(
                    sendWhen(
                        file = file,
                        fileName = fileName,
                        fileSize = fileSize
                    )
                )
            }
        }


    // Launchers are registered as property initializers because the Activity Result API allows
    // registration only before the fragment is created. Registering later, such as in a click
    // handler, throws IllegalStateException.
    private val pickUpPresentationFileResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.showLoadingFile(
                binding.presentationFile,
                binding.addPresentation
            ) { file, fileName, fileSize ->
                state.agent.send(
                    sendWhen(
                        file = file,
                        fileName = fileName,
                        fileSize = fileSize
                    )
                )
            }
        }

    private val pickUpRegistrationFileResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.showLoadingFile(
                binding.registrationFile,
                binding.addRegistration
            ) { file, fileName, fileSize ->
                state.agent.send(
                    sendWhen(
                        file = file,
                        fileName = fileName,
                        fileSize = fileSize
                    )
                )
            }
        }

    private val pickUpVolunteerActivityFileResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.showLoadingFile(
                binding.voluntaryActionFile,
                binding.addVoluntaryActivity
            ) { file, fileName, fileSize ->
                state.agent.send(
                    sendWhen(
                        file = file,
                        fileName = fileName,
                        fileSize = fileSize
                    )
                )
            }
        }

    private val pickUpAdditionalDocumentFileResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.showLoadingFile(
                binding.additionalDocumentFile,
                binding.addAdditionalDocument
            ) { file, fileName, fileSize ->
                state.agent.send(
                    sendWhen(
                        file = file,
                        fileName = fileName,
                        fileSize = fileSize
                    )
                )
            }
        }
}
