// Stand-in for SafeDK's CreativeInfoManager: logs each report.
package com.safedk.android.analytics.brandsafety.creatives

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.safedk.android.utils.Logger

/**
 * Writes a debug log line for each WebView event it is given and hands any response back
 * unchanged.
 */
object CreativeInfoManager {
    fun onResourceLoaded(tag: String, view: WebView?, url: String?) = Logger.d("$tag resource loaded $url")

    fun onWebViewPageFinished(tag: String, view: WebView?, url: String?) = Logger.d("$tag page finished $url")

    fun onWebViewResponseWithHeaders(tag: String, view: WebView?, request: WebResourceRequest?, response: WebResourceResponse?) =
        onWebViewResponse(tag, view, request?.url?.toString(), response)

    fun onWebViewResponse(tag: String, view: WebView?, url: String?, response: WebResourceResponse?): WebResourceResponse? {
        Logger.d("$tag request $url")
        return response
    }
}
