/*
 * Robolectric tests that drive an AdWebView's client and check which reports it sends to the
 * Embrace and SafeDK stubs, which log under the "Embrace" and "SafeDK" tags. One test loads a page
 * and expects page-start and page-finish reports and the view being destroyed. The other calls the
 * client directly with a resource and a request.
 */
package com.adcolony.sdk

import android.os.Looper
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdWebViewClientTest {
    private val view = AdWebView(RuntimeEnvironment.getApplication())

    /**
     * Matches by substring, so a message only has to contain the text, and any one matching entry
     * for that tag is enough.
     */
    private fun logged(tag: String, text: String) = ShadowLog.getLogsForTag(tag).any { it.msg.contains(text) }

    @Test
    fun pageLoadIsReportedAndDestroysOwner() {
        // Makes the shadow invoke the client's page-load callbacks when loadUrl is called.
        shadowOf(view).performSuccessfulPageLoadClientCallbacks()
        view.loadUrl("http://x/ad")
        // Runs any work queued on the main looper, so queued callbacks finish before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(logged("Embrace", "http://x/ad"))
        // The stub logs "tag page finished url", so this expects the client to pass
        // com.jirbo.adcolony as the tag.
        assertTrue(logged("SafeDK", "com.jirbo.adcolony page finished http://x/ad"))
        assertTrue(shadowOf(view).wasDestroyCalled())
    }

    @Test
    fun resourceAndRequestReachManager() {
        val client = shadowOf(view).webViewClient
        client.onLoadResource(view, "http://x/a")
        // A null result from shouldInterceptRequest lets the WebView load the URL itself.
        assertNull(client.shouldInterceptRequest(view, "http://x/b"))
        assertTrue(logged("SafeDK", "resource loaded http://x/a"))
        assertTrue(logged("SafeDK", "request http://x/b"))
    }
}
