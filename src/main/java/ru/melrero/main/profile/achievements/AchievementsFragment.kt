/*
 * Shows one of four achievement lists: trophies, a fixed certificate list, a paged certificate
 * list for the signed-in account, or education certificates. The list is picked in onAttach from
 * which key the fragment arguments contain. That mode then sets the custom toolbar's title and
 * count, and picks which load routine in onViewCreated attaches an adapter to the single
 * RecyclerView inside the swipe-refresh wrapper. View-model state flows and adapter click flows
 * are collected through repeatOnResume on the view lifecycle; state goes to collector classes and
 * clicks go to open and download handlers. Certificate images are written as JPEG under the public
 * Pictures directory and announced to the media scanner, and a permission launcher offers the app
 * settings page when write access is refused.
 */
package ru.melrero.main.profile.achievements

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleUserInput
import common.library.android.inflateBy
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.permissions.checkPermissionManager
import common.library.android.string.RString
import common.library.android.widget.addOnEndReachedListener
import common.library.android.widget.wrapIntoSwipeRefresh
import common.library.core.lazyGet
import java.io.File
import java.io.FileOutputStream
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.brabebex.replica.view_model.bindToLifecycle
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.api.account.AccountManager
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.profile.ProfileRepository
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentAchievementsBinding
import ru.melrero.databinding.LayoutToolbarAchievementsInfoBinding
import ru.melrero.domain.profile.achievements.certificate.Certificate
import ru.melrero.main.profile.achievements.adapter.AllCertificatesAdapter
import ru.melrero.main.profile.achievements.adapter.CertificateAdapter
import ru.melrero.main.profile.achievements.adapter.EduCertificateAdapter
import ru.melrero.main.profile.achievements.adapter.AllTrophiesAdapter
import ru.melrero.main.profile.achievements.adapter.allSection.AllEduCertificateAdapter
import ru.melrero.main.profile.achievements.adapter.decorator.GridSpacingItemDecoration
import ru.melrero.media_viewer.ContentType

/**
 * Implements HasCustomToolbar, so onCreateCustomToolbar below builds the toolbar; its title
 * depends on workingMode having been set in onAttach.
 */
class AchievementsFragment(
    override val screenName: String = "AchievementsFragment"
) : BaseFragment(), HasCustomToolbar {
    /**
     * One mode per argument key. onAttach checks the keys in this order, so a bundle carrying
     * several keys takes the earliest match.
     */
    private enum class WorkingMode {
        ShowTrophies,
        ShowCertificates,
        ShowCertificatesPaging,
        ShowEduCertificate,
    }

    /**
     * Built through a hand-written factory so the view model gets its repository and error handler
     * from the Kodein container. The unchecked cast holds because this factory only ever produces
     * AchievementsViewModel, whatever class is requested.
     */
    internal val viewModel by viewModels<AchievementsViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                AchievementsViewModel(
                    kodein.direct.instance<ProfileRepository>(),
                    kodein.direct.instance<ErrorHandler>()
                ) as T
        }
    }
    internal val bundler: Bundler by instance()
    internal val messageDisplay: MessageDisplay by instance()
    private val accountManager: AccountManager by instance()

    private lateinit var toolbarBinding: LayoutToolbarAchievementsInfoBinding
    internal lateinit var binding: FragmentAchievementsBinding
    /**
     * Stays null until onAttach finds a known key. While it is null, the toolbar gets only its
     * blank title and onViewCreated returns before any collection starts.
     */
    private var workingMode: WorkingMode? = null
    /**
     * Set in onCreateView to the wrapper around binding.root and returned as the fragment's root
     * view, so each load routine can attach a refresh listener or disable refreshing.
     */
    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout

    /**
     * The presence of a key alone selects the mode. The certificate and education keys also carry
     * the list that is shown and counted.
     */
    private val requestCodeTrophiesList = "trophiesList"
    private val requestCodeCertificateList = "certificateList"
    private val requestCodeCertificatePagingList = "certificatePagingList"
    private val requestCodeEduCertificateList = "eduCertificateList"

    /**
     * Held on the fragment rather than on the view, so the same adapter instances are reattached
     * when the view is recreated, and their click flows keep the same source.
     */
    internal val trophiesAdapter by lazyGet { AllTrophiesAdapter() }
    internal val certificatesAdapter by lazyGet { AllCertificatesAdapter() }
    private val eduCertificatesAdapter by lazyGet { AllEduCertificateAdapter() }

    /**
     * Set only in paged mode while the toolbar is built; it stays null in every other mode.
     */
    internal var toolbarView : View? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When no key matches, the when returns without assigning, so workingMode stays null. A
        // null arguments bundle also ends there, because each comparison with true fails.
        workingMode = when {
            arguments?.containsKey(requestCodeTrophiesList) == true -> WorkingMode.ShowTrophies
            arguments?.containsKey(requestCodeCertificateList) == true -> WorkingMode.ShowCertificates
            arguments?.containsKey(requestCodeCertificatePagingList) == true -> WorkingMode.ShowCertificatesPaging
            arguments?.containsKey(requestCodeEduCertificateList) == true -> WorkingMode.ShowEduCertificate
            else -> return
        }
    }

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar =
        object : HasCustomToolbar.CustomToolbar.Layout() {
            // Inflates the toolbar layout into the supplied container; getAppBarLayout and
            // getToolbar then look up views inside this inflated view.
            override fun onCreateView(container: ViewGroup): View = inflateBy(
                R.layout.layout_toolbar_achievements_info,
                container
            )

            override fun getAppBarLayout(view: View): AppBarLayout =
                view.findViewById(R.id.achievements_info_app_bar)

            override fun getToolbar(view: View): Toolbar {
                when (workingMode) {
                    WorkingMode.ShowTrophies -> {
                        view.findViewById<MaterialTextView>(R.id.achievements_info_toolbar_title).text =
                            getString(R.string.profile_trophies)
                    }
                    WorkingMode.ShowCertificates -> {
                        view.findViewById<MaterialTextView>(R.id.achievements_info_toolbar_title).text =
                            getString(R.string.profile_certificates)

                        // This mode is chosen only when the key exists, but the value itself is
                        // cast to List<*> without a check, so a null or non-list value makes this
                        // line throw.
                        view.findViewById<MaterialTextView>(R.id.achievements_info_toolbar_title_count)
                            .text = (arguments?.get(requestCodeCertificateList) as List<*>).size.toString()
                    }

                    WorkingMode.ShowCertificatesPaging -> {
                        view.findViewById<MaterialTextView>(R.id.achievements_info_toolbar_title).text =
                            getString(R.string.profile_certificates)
                        // No count is set in paged mode; the toolbar view is kept in toolbarView
                        // for use outside this method.
                        toolbarView = view
                    }

                    WorkingMode.ShowEduCertificate -> {
                        view.findViewById<MaterialTextView>(R.id.achievements_info_toolbar_title).text =
                            getString(R.string.profile_edu_certificates)

                        view.findViewById<MaterialTextView>(R.id.achievements_info_toolbar_title_count)
                            .text = (arguments?.get(requestCodeEduCertificateList) as List<*>).size.toString()
                    }

                    null -> {}
                }
                // Blank toolbar title: the title view above names the screen.
                return view.findViewById<Toolbar>(R.id.achievements_info_toolbar).also { it.title = "" }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base result is discarded. The returned root is the swipe-refresh wrapper around a
        // freshly inflated binding.
        super.onCreateView(inflater, container, savedInstanceState)
        toolbarBinding = LayoutToolbarAchievementsInfoBinding.inflate(layoutInflater)
        binding = FragmentAchievementsBinding.inflate(layoutInflater)
        swipeRefreshLayout = binding.root.wrapIntoSwipeRefresh()
        return swipeRefreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ties the view model to the view lifecycle before any loader asks it for data.
        viewModel.bindToLifecycle(viewLifecycleOwner.lifecycle)
        when (workingMode) {
            WorkingMode.ShowTrophies -> loadTrophies()
            WorkingMode.ShowCertificates -> loadCertificates()
            WorkingMode.ShowCertificatesPaging -> {
                // Paged loading needs the signed-in identity. Without it the screen pops itself
                // off the back stack, yet the collectors below are still registered.
                val userId = accountManager.info?.identity
                if (userId != null) {
                    viewModel.setUserId(userId)
                    loadCertificatesWithPaging()
                } else {
                    findNavController().popBackStack()
                }
            }

            WorkingMode.ShowEduCertificate -> {
                showEduCertificate()
            }

            // With no mode, this returns before any collector or click subscription is set up.
            null -> return
        }
        // Registered in every mode, whichever adapter is attached; in trophy mode, loadTrophies
        // adds its own collector on the same flow.
        viewLifecycleOwner.repeatOnResume {
            viewModel.trophyGroupsState.collect(ViewCreatedTrophiesCollector(this@AchievementsFragment))
        }
        viewLifecycleOwner.repeatOnResume {
            // Each click flow passes through throttleUserInput before reaching its handler, and is
            // subscribed again on each resume of the view.
            trophiesAdapter.onCardClick.throttleUserInput().subscribeToFlow { trophy ->
                openTrophyInfo(trophy)
            }
        }
        viewLifecycleOwner.repeatOnResume {
            certificatesAdapter.onCardClick.throttleUserInput().subscribeToFlow { certificate ->
                openCertificateImagePager(certificate)
            }
        }
        // Only this subscription is given Dispatchers.Default, the dispatcher meant for CPU-bound
        // work such as the JPEG compression in saveImageOnDevice.
        viewLifecycleOwner.repeatOnResume(Dispatchers.Default) {
            certificatesAdapter.onDownloadClick.throttleUserInput().subscribeToFlow { certificate ->
                downloadCertificateImage(certificate)
            }
        }
        viewLifecycleOwner.repeatOnResume {
            eduCertificatesAdapter.onCardClick.throttleUserInput().subscribeToFlow { eduCertificate ->
                openEduCertificateUrl(eduCertificate)
            }
        }
    }

    override fun onDestroyView() {
        // Scroll states are saved only in trophy mode, before super.onDestroyView, while
        // binding.achievementsList still exists. Any exception is swallowed so teardown goes on.
        if (workingMode == WorkingMode.ShowTrophies) {
            try {
                trophiesAdapter.saveAllScrollStates(binding.achievementsList)
            } catch (_: Exception) { }
        }
        super.onDestroyView()
    }

    private fun loadTrophies() {
        with(binding.achievementsList) {
            adapter = trophiesAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
        // Pull-to-refresh asks the view model for fresh trophy groups.
        swipeRefreshLayout.setOnRefreshListener {
            viewModel.refreshTrophies()
        }
        viewLifecycleOwner.repeatOnResume {
            viewModel.trophyGroupsState.collect(TrophiesCollector(this@AchievementsFragment))
        }
    }

    private fun loadCertificates() {
        try {
            // The safe cast gives null for a missing or non-list value, and then nothing is
            // attached. The element type isn't checked at runtime, so a wrong element type fails
            // inside map below, and the catch swallows it.
            val certificates =
                arguments?.get(requestCodeCertificateList) as? List<CertificateAdapter.Certificate>
            if (certificates != null) {
                with(binding.achievementsList) {
                    adapter = certificatesAdapter
                    // Spacing of 8 dp, converted to pixels by toDp, for a span count of 2.
                    addItemDecoration(
                        GridSpacingItemDecoration(
                            2, 8.toDp().toInt(), true
                        )
                    )
                }
                // Only id and image are passed to the view model, which then feeds
                // certificatesState.
                viewModel.setCertificates(certificates.map { Certificate(it.item.id, it.item.image) })
                viewLifecycleOwner.repeatOnResume {
                    launch {
                        viewModel.certificatesState.collect(CertificatesCollector(this@AchievementsFragment))
                    }
                }
            }
        } catch (_: Exception) { }
    }

    private fun loadCertificatesWithPaging() {
        with(binding.achievementsList) {
            adapter = certificatesAdapter
            addItemDecoration(
                GridSpacingItemDecoration(
                    2, 8.toDp().toInt(), true
                )
            )
            // Reaching the end of the list asks the view model for the next page.
            addOnEndReachedListener {
                viewModel.onLoadMoreCertificates()
            }
        }
        // Refresh goes through refreshCertificates, separate from the page loading above.
        swipeRefreshLayout.setOnRefreshListener {
            viewModel.refreshCertificates()
        }
        viewLifecycleOwner.repeatOnResume {
            launch {
                viewModel.pagedCertificatesState.collect(PagedCertificatesCollector(this@AchievementsFragment))
            }
        }
    }

    private fun showEduCertificate() {
        try {
            val items =
                arguments?.get(requestCodeEduCertificateList) as? List<EduCertificateAdapter.EduCertificate>
            // Education certificates are a fixed list from arguments, so pull-to-refresh is
            // disabled.
            swipeRefreshLayout.isEnabled = false
            with(binding.achievementsList) {
                adapter = eduCertificatesAdapter
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                // 16 dp of horizontal padding on both sides, converted to pixels by toDp.
                setPadding(16.toDp().toInt(), 0, 16.toDp().toInt(), 0)
                addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            }
            // A missing or non-list argument makes items null, and null is passed to submitList.
            // An element of the wrong type throws inside map, and the catch swallows it.
            eduCertificatesAdapter.submitList(
                items?.map {
                    AllEduCertificateAdapter.EduCertificate(
                        AllEduCertificateAdapter.Item(
                            id = it.item.id,
                            title = it.item.title,
                            url = it.item.certificateUrl
                        )
                    )
                }
            )
        } catch (_: Exception) { }
    }

    /**
     * Returns the absolute path of the saved JPEG, or null when the folder can't be made or the
     * write fails, and shows a message for each outcome.
     */
    internal fun saveImageOnDevice(fileName: String, image: Bitmap): String? {
        // The name is readableName minus its last character, an underscore, then fileName; with
        // readableName "Certificates" and fileName "7" it becomes "Certificate_7".
        val name = ContentType.CERTIFICATES.readableName.dropLast(1) + '_' + fileName
        // The folder path joins the public Pictures directory, a fixed app folder, then the
        // content type's readableName.
        val folder = File(
            "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}/Добро/${ContentType.CERTIFICATES.readableName}"
        )
        // Continues when the folder already exists or was just created; otherwise it falls through
        // to the error message and returns null.
        if (folder.exists() || folder.mkdirs()) {
            val imagePath = File(folder, name)
            // absolutePath of a File is not null, so after a successful write the success message
            // below is shown and a path is returned.
            val el: String? = imagePath.absolutePath
            // A failed write is logged, an error message is shown and null is returned.
            try {
                // Quality 100 is the top JPEG quality. The use call closes the stream even when
                // compress throws.
                FileOutputStream(imagePath).use { stream ->
                    image.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                }
            } catch (e: Exception) {
                Log.e("SaveImage", e.stackTraceToString())
                messageDisplay.showMessage(
                    RString.res(
                        R.string.media_viewer_images_pager_download_error,
                        null
                    )
                )
                return null
            }
            // The media scanner is told about the file only after the write succeeded.
            notifyGallery(el)
            if (el != null) messageDisplay.showMessage(
                RString.res(
                    R.string.profile_certificates_download_message,
                    persistentListOf(ContentType.CERTIFICATES.readableName)
                )
            )
            return el
        }
        messageDisplay.showMessage(
            RString.res(
                R.string.media_viewer_images_pager_download_error,
                null
            )
        )
        return null
    }

    private fun notifyGallery(imagePath: String?) {
        // Broadcasts the scan action with a file URI for the saved image; a null path sends
        // nothing. requireActivity throws if the fragment is no longer attached.
        imagePath?.let { path ->
            val intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
            val f = File(path)
            val contentUri = Uri.fromFile(f)
            intent.data = contentUri
            requireActivity().sendBroadcast(intent)
        }
    }

    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the fragment is created. Only a denial with shouldExplain returning false shows the
     * snackbar; any other result does nothing.
     */
    internal val _writeExternalStoragePermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (!isGranted && !checkPermissionManager.shouldExplain(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 3000 is the snackbar duration in milliseconds.
            val snackbar = Snackbar.make(
                binding.root,
                R.string.media_viewer_images_pager_permission_error,
                3000
            )
            // The action opens this app's page in system settings, where write access can be
            // granted by hand.
            snackbar.setAction(R.string.media_viewer_images_pager_permission_action) {
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", requireActivity().packageName, null)
                    )
                )
            }
            snackbar.show()
        }
    }

    /**
     * Converts dp to pixels with the system display metrics, not the fragment context's. For
     * example, 8 at a density of 2.0 gives 16f, and callers then truncate it with toInt.
     */
    private fun Number.toDp(): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics
    )
}
