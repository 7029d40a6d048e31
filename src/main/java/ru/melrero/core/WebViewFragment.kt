/*
 * Shows a web page inside a fragment, taking its address from the "URL" argument and adding
 * campaign query parameters before loading. Back presses first walk back through the WebView's
 * history and only navigate up once there is none. The inner client shows a progress view while a
 * page loads, and loads another page after a specific logout page finishes. It also decides which
 * links stay in the WebView: links containing client_id always load, links whose second-to-last
 * path segment is one of a set of section names are blocked, and a "personal" segment reloads the
 * starting address.
 */
package ru.melrero.core

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController

import common.library.android.widget.gone
import common.library.android.widget.visible

import ru.melrero.databinding.FragmentWebViewBinding

class WebViewFragment : BaseFragment() {

    override val screenName: String = "WebView"

    /**
     * Set from the arguments in onViewCreated; the inner client reuses it when a "personal" link
     * is tapped.
     */
    private var url: String? = null

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: FragmentWebViewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentWebViewBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // обработчик onBackPressed для предыдущих страниц в webView
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // The callback is enabled from the start and tied to viewLifecycleOwner, so it is
                // dropped along with the view.
                override fun handleOnBackPressed() {
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack()
                        return
                    }
                    findNavController().navigateUp()
                }

            }
        )

        arguments?.let {
            url = it.getString("URL")
        }

        binding.webView.run {
            // Downloads go to an external app through ACTION_VIEW. A link no app can handle is
            // ignored.
            setDownloadListener { url, _, _, _, _ ->
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }
            // This is the inner client below, not the platform class; it drives the progress view
            // and the link filtering.
            webViewClient = WebViewClient()
            isVerticalScrollBarEnabled = false
            settings.javaScriptEnabled = true
            settings.loadsImagesAutomatically = true
            settings.domStorageEnabled = true
            clearCache(true)
            clearSslPreferences()
            settings.userAgentString = "Chrome/56.0.0.0 Mobile"
            // If the address already has a "?", the campaign parameters are joined with "&";
            // otherwise "?" starts the query.
            loadUrl(this@WebViewFragment.url + (if (this@WebViewFragment.url?.contains('?') == true) "&" else "?") + "utm_source=mobile_app&utm_medium=organic&utm_campaign=university_courses_in_app")
        }
    }

    private fun setRefreshing(shouldRefresh: Boolean) {
        if (shouldRefresh) {
            binding.webViewProgress.visible()
        } else {
            binding.webViewProgress.gone()
        }
    }

    private inner class WebViewClient : android.webkit.WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            setRefreshing(true)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // After the logout page finishes, a different page on the same site is loaded. The
            // spinner still hides here, and it shows again when that load starts.
            if (url == "https://edu.melrero.ru/?logout=yes") {
                view?.loadUrl("https://edu.melrero.ru/personal/get_lid/")
            }
            setRefreshing(false)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Links with client_id are let through before the segment check runs.
            if (url?.contains("client_id") == true) return false
            // Trace: for a link ending in "/courses/123", split gives [..., "courses", "123"], and
            // dropping the last part leaves "courses", so the link is blocked. For a root address
            // with a trailing slash, the empty last part is dropped and the host name decides.
            when (url?.split("/")?.dropLast(1)?.lastOrNull()) {
                "courses", "materials", "contacts", "calendar", "melrero.ru", "journal.melrero.ru" -> {
                    // Returning true tells the WebView the link is handled, so nothing loads.
                    return true
                }
                "personal" -> {
                    // Loads the starting address instead of the tapped link.
                    view?.loadUrl("${this@WebViewFragment.url}")
                    return true
                }
            }
            // Any other link loads normally in this WebView.
            return false
        }
    }
}
