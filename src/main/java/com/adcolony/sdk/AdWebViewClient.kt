/*
 * Routes an ad WebView's page and resource events to creative-reporting hooks tagged with one
 * package name, then tears down the owning AdWebView when a page finishes. Load, finish and
 * intercept callbacks hand their data to CreativeInfoManager, and page starts pass through an
 * Embrace hook.
 */
package com.adcolony.sdk

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager
import com.safedk.android.utils.Logger

import io.embrace.android.embracesdk.WebViewClientSwazzledHooks

class AdWebViewClient(private val owner: AdWebView) : WebViewClient() {

    companion object {
        @JvmField
        var classId: Long = 2769772046L
    }

    /**
     * Runs on every finished page, whatever the URL or view, and destroys the owner.
     */
    fun handlePageFinished(view: WebView?, url: String?) {
        owner.destroy()
    }

    fun getClassId(): Long {
        return classId
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        CreativeInfoManager.onResourceLoaded("com.jirbo.adcolony", view, url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        Logger.d("AdColony|SafeDK: Execution> Lcom/adcolony/sdk/b1\$m\$a;->onPageFinished(Landroid/webkit/WebView;Ljava/lang/String;)V")
        CreativeInfoManager.onWebViewPageFinished("com.jirbo.adcolony", view, url)
        // Reporting comes first so the finish is recorded before the owner is destroyed.
        handlePageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // The hook only runs when the instance reports this class's own id.
        if (getClassId() != classId) {
            super.onPageStarted(view, url, favicon)
            return
        }
        // Embrace's hook sees the start before the default handling runs.
        WebViewClientSwazzledHooks._preOnPageStarted(view, url, favicon)
        super.onPageStarted(view, url, favicon)
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // The reporter's return value is the response the WebView uses; a null return lets the
        // WebView load the request itself.
        return CreativeInfoManager.onWebViewResponseWithHeaders("com.jirbo.adcolony", view, request, super.shouldInterceptRequest(view, request))
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        url: String?
    ): WebResourceResponse? {
        return CreativeInfoManager.onWebViewResponse("com.jirbo.adcolony", view, url, super.shouldInterceptRequest(view, url))
    }
}
