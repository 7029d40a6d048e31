/*
 * Shows one web page inside the app in a WebView and keeps the user there within fixed limits.
 * Setup in onViewCreated reads the URL and options from the arguments, sets the access-token
 * cookie for the target host, clears cache and SSL choices, then loads the page with a utm_source
 * marker. The inner WebViewClient toggles the progress bar and decides which links stay in the
 * WebView, which go to other apps and which are blocked. File uploads go through
 * filePickerLauncher, and the pending WebView callback is kept in fileChooserCallback until a
 * result arrives.
 */
package ru.melrero.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import common.library.android.widget.gone
import common.library.android.widget.visible
import org.kodein.di.generic.instance
import ru.melrero.api.di.AuthorizationHandler
import ru.melrero.core.BaseFragment
import ru.melrero.databinding.FragmentWebViewBinding
import ru.melrero.main.MainActivity

class SimpleWebViewFragment : BaseFragment() {

    private lateinit var binding: FragmentWebViewBinding

    private val authorizationHandler: AuthorizationHandler by instance()

    private var targetUrl: String? = null
    private var isWithBottomSheet = true

    /**
     * Holds the WebView's pending upload callback; it must be answered exactly once, so it is
     * cleared right after use.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Registered while the fragment is constructed, as the result API requires. A cancelled pick
     * gives a null uri, which is answered with an empty array rather than null.
     */
    private val filePickerLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        fileChooserCallback?.onReceiveValue(if (uri != null) arrayOf(uri) else arrayOf())
        fileChooserCallback = null
    }

    override val screenName: String = "SimpleWebViewFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentWebViewBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so the callback is removed with the view. Back first steps
        // through web history and only leaves the screen when none is left.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (this@SimpleWebViewFragment.binding.webView.canGoBack())
                        this@SimpleWebViewFragment.binding.webView.goBack()
                    else findNavController().navigateUp()
                }
            },
        )

        targetUrl = arguments?.getString("URL")
        // The fallback applies only when there are no arguments at all; if arguments exist without
        // this key, getBoolean yields false.
        isWithBottomSheet = arguments?.getBoolean("isWithBottomSheet") ?: true

        with(binding) {
            if (!isWithBottomSheet) (activity as? MainActivity)?.hideBottomSheet()

            val accessToken = authorizationHandler.accessToken
            val cookieManager = CookieManager.getInstance().apply {
                setAcceptCookie(true)
                setAcceptThirdPartyCookies(webView, true)
            }
            val parsed = Uri.parse(targetUrl)
            // An explicit "host" argument takes priority over the URL's own host, and the cookie
            // is scoped to https on that host.
            val host = arguments?.getString("host") ?: parsed.host
            accessToken?.let {
                cookieManager.setCookie("https://$host", "dobro_access_token=${it.asString()}")
                // Writes the cookie to storage before the page load starts.
                cookieManager.flush()
            }

            // Downloads are handed to whatever app handles the URL; if none exists, the download
            // is dropped.
            webView.setDownloadListener { url, _, _, _, _ ->
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                    try {
                        startActivity(this)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            }

            webView.webViewClient = WebViewClient()
            webView.isVerticalScrollBarEnabled = false
            webView.settings.apply {
                javaScriptEnabled = true
                loadsImagesAutomatically = true
                domStorageEnabled = true
                allowFileAccess = true
                allowContentAccess = true
            }

            webView.webChromeClient = object : WebChromeClient() {
                override fun onShowFileChooser(
                    webView: android.webkit.WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?,
                ): Boolean {
                    // Any earlier request is answered with null first, so a second chooser never
                    // leaves the first callback unanswered.
                    fileChooserCallback?.onReceiveValue(null)
                    fileChooserCallback = filePathCallback
                    filePickerLauncher.launch("image/*")
                    // Returning true tells the WebView the app will answer the callback itself.
                    return true
                }
            }

            webView.clearCache(true)
            webView.clearSslPreferences()

            webView.loadUrl("$targetUrl${if (parsed.query != null) "&" else "?"}utm_source=mobile_app")
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Restores the bottom sheet only if this screen hid it.
        if (!isWithBottomSheet) (activity as? MainActivity)?.showBottomSheet()
    }

    private fun setRefreshing(shouldRefresh: Boolean) {
        if (shouldRefresh) binding.webViewProgress.visible() else binding.webViewProgress.gone()
    }

    /**
     * An inner class so page events can reach the fragment's progress bar.
     */
    private inner class WebViewClient : android.webkit.WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

            setRefreshing(true)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            // When the logout address finishes loading, another page of the same site is loaded in
            // its place.
            if (url == "https://edu.portal.example/?logout=yes") {
                view?.loadUrl("https://edu.portal.example/personal/get_lid/")
            }
            setRefreshing(false)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url == null) return false
            val urlUri = Uri.parse(url)

            // intent:// links open a matching app, else the fallback URL, else the store page
            if (url.startsWith("intent://")) {
                try {
                    val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    if (intent != null) {
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        // Clearing the component and selector leaves only implicit, browsable
                        // resolution, so the link cannot name a specific activity.
                        intent.component = null
                        intent.selector = null
                        view?.stopLoading()

                        val packageManager = view?.context?.packageManager
                        val info = packageManager?.resolveActivity(
                            intent,
                            PackageManager.MATCH_DEFAULT_ONLY,
                        )
                        if (info != null) {
                            view?.context?.startActivity(intent)
                        } else {
                            val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                            if (!fallbackUrl.isNullOrEmpty()) view?.loadUrl(fallbackUrl)
                            else {
                                // With no installed handler and no fallback URL, the store listing
                                // for the intent's package is opened, if one is named.
                                val packageName = intent.getPackage()
                                if (!packageName.isNullOrEmpty()) {
                                    view?.context?.startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id=$packageName"),
                                        ),
                                    )
                                }
                            }
                        }
                        return true
                    }
                } catch (e: Exception) { }

                return true
            }

            // Other schemes, such as mailto: or tel:, are passed to the system; if no app handles
            // them, they are ignored.
            if (urlUri.scheme != "http" && urlUri.scheme != "https") {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, urlUri)
                    view?.context?.startActivity(intent)
                } catch (e: Exception) { }

                return true
            }

            // Navigation to these sections is blocked; "personal" reloads the start page instead
            return if (!url.contains("client_id")) {
                val path = url.split("/").dropLast(1).last()

                when (path) {
                    "contacts",
                    "calendar",
                    "materials",
                    "portal.example",
                    "courses",
                    "journal.portal.example",
                    -> true
                    "personal" -> {
                        view?.loadUrl(targetUrl.toString())
                        true
                    }
                    else -> false
                }
            } else {
                // URLs carrying client_id always load normally in the WebView.
                false
            }
        }
    }
}
