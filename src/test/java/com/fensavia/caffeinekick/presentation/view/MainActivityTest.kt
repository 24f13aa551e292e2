/*
 * Robolectric tests of MainActivity start-up against a local RoutesServer. start() points the app
 * at the server through the routes.url system property and then builds the activity. The tests
 * then idle the main looper until a WebView or toast appears, and check the loaded URL, the
 * queries the server recorded and what PrefManager stored. Network state and saved prefs must be
 * set before start(), because setup() runs the activity through create and resume at once. Retries
 * are reached by advancing the main looper clock after the failure toast.
 */
package com.fensavia.caffeinekick.presentation.view

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.webkit.WebView
import com.fensavia.caffeinekick.R
import com.fensavia.caffeinekick.data.providers.PrefManager
import com.fensavia.caffeinekick.entity.RoutesData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.routes.RoutesServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = "com.fensavia.caffeinekick"
    private val routes = RoutesData(status = true, home = "https://home.example/", track = "https://track.example/")
    /**
     * A var, because unknownAppShowsToastAndRetries swaps in a server with its own table;
     * stopServer then closes whichever server is current.
     */
    private var server = RoutesServer(mapOf(app to routes))
    /**
     * Its shadow is used to remove and restore the active network that NetworkChecker reads.
     */
    private val connectivity = RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @After
    fun stopServer() = server.close()

    private fun start(url: String = server.url): MainActivity {
        System.setProperty("routes.url", url)
        // setup() drives the activity through create, start and resume, so the start-up fetch
        // begins before this returns.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    // Runs the main looper, while the routes load on other threads, until done() holds or 10 s have passed.
    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * This is null until a fragment with a view sits in fragment_container, and also if that view
     * is not a WebView.
     */
    private fun webView(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container)?.view as WebView?

    private fun loadedUrl(activity: MainActivity): String? {
        idleUntil { webView(activity) != null }
        // lastLoadedUrl comes from Robolectric's ShadowWebView and records the last URL passed to
        // loadUrl.
        return webView(activity)?.let { shadowOf(it).lastLoadedUrl }
    }

    private fun awaitToast(text: String) {
        idleUntil { ShadowToast.getTextOfLatestToast() == text }
        // idleUntil returns quietly on timeout, so the toast is asserted again here to fail the
        // test.
        assertEquals(text, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun firstStartFetchesRoutesAndOpensTrackUrl() {
        val activity = start()

        assertEquals(routes.track, loadedUrl(activity))
        // single() fails when the server saw no request or more than one.
        val query = server.queries.single()
        assertEquals(app, query["app"])
        assertTrue(query["uuid"]!!.isNotEmpty())
        val prefs = PrefManager(activity)
        assertEquals(routes.home, prefs.getHomePath())
        assertEquals(routes.track, prefs.getTrackPath())
    }

    @Test
    fun laterStartOpensHomeUrlWhenRegisteredWithoutServerCall() {
        // These saved paths and status true make the app count as registered before it starts.
        PrefManager(RuntimeEnvironment.getApplication()).apply {
            editHomePath(routes.home)
            editTrackPath(routes.track)
            setStatus(true)
        }

        assertEquals(routes.home, loadedUrl(start()))
        assertTrue(server.queries.isEmpty())
    }

    @Test
    fun noNetworkShowsToastAndRetriesUntilNetworkIsBack() {
        // The original network is kept so it can be restored to let the retry succeed.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val activity = start()

        awaitToast("Network Fail")
        assertTrue(server.queries.isEmpty())
        shadowOf(connectivity).setActiveNetworkInfo(network)
        // Advancing the clock by 2 s runs retries the activity posted with a delay.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(routes.track, loadedUrl(activity))
    }

    @Test
    fun destroyedActivityStopsRetrying() {
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // Built directly rather than through start(), since this test only needs the failure
        // toast.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        awaitToast("Network Fail")

        controller.pause().stop().destroy()
        // Clearing the earlier toast means any toast seen afterwards must come from a retry after
        // destroy.
        ShadowToast.reset()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unknownAppShowsToastAndRetries() {
        val table = mutableMapOf<String, RoutesData>()
        server.close()
        // RoutesServer keeps this same map, so adding the app to it later changes what the server
        // answers.
        server = RoutesServer(table)
        val activity = start()

        awaitToast("something goes wrong")
        // An answer with status false must leave the stored routes invalid.
        assertEquals(false, PrefManager(RuntimeEnvironment.getApplication()).isValid())
        table[app] = routes
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(routes.track, loadedUrl(activity))
    }

    @Test
    fun failedRequestShowsToast() {
        // The port of a stopped server is kept, so the request has nothing to connect to.
        val url = server.url
        server.close()
        start(url)

        awaitToast("something goes wrong")
    }
}
