/*
 * Checks that a proxy source given to the app's controller is fetched only when the sync worker
 * runs, not when it is set. The worker is created through WorkManager's default factory from the
 * class name of the WORK request. Its parameters run everything on the calling thread, and
 * startWork is awaited directly without a scheduler. The loopback server counts requests to /list
 * and answers 404 with no body.
 */
package app.proxy

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.wiring.AppComponent
import com.sun.net.httpserver.HttpServer
import com.yandex.go.bradenix.service.SyncProxyWorker
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Proxy sources handed to the app's proxy controller are fetched when its sync worker runs. */
@RunWith(RobolectricTestRunner::class)
class SyncProxyWorkerTest {
    private var fetched = 0
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/list") { exchange ->
            fetched++
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun syncWorkerFetchesTheProxyListGivenToTheController() {
        val application = RuntimeEnvironment.getApplication()
        val connectivity = application.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // The cast reaches the proxy controller through the application's component graph, with
        // bradenixComponent read through value.
        val controller = (application as AppComponent.Holder).appComponent.bradenixComponent.value.proxyController
        controller.setProxyHost("""[{"url":"http://127.0.0.1:${server.address.port}/list"}]""")
        // Setting the source alone makes no request.
        assertEquals(0, fetched)

        // The worker as WorkManager builds it from the enqueued request's class.
        val executor = SynchronousExecutor()
        // SynchronousExecutor runs background and task-executor work on the calling thread; the
        // tag list holds the WORK request's tag, and the progress and foreground updaters return
        // futures that are never completed.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, listOf(SyncProxyWorker.WORK.tag), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create<Void>() }, ForegroundUpdater { _, _, _ -> SettableFuture.create<Void>() })
        val worker = WorkerFactory.getDefaultWorkerFactory()
            .createWorkerWithDefaultFallback(application, SyncProxyWorker.WORK.workerClass.name, params)!!

        // The ten-second timeout bounds the wait for the worker's future.
        val result = worker.startWork().get(10, TimeUnit.SECONDS)

        // The worker reports success although the server answered 404, and the single fetch shows
        // it used the source set on the controller.
        assertEquals(ListenableWorker.Result.success(), result)
        assertEquals(1, fetched)
    }
}
