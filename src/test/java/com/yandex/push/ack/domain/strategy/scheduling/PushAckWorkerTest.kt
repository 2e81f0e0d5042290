/*
 * Runs a push acknowledgement through a loopback HTTP server and WorkManager's job scheduling. A
 * received push makes an ack request that the server refuses once, and WorkManager then schedules
 * a job with the platform JobScheduler. The test plays the system's part by starting
 * SystemJobService with that job. The server's handler and the test share a queue of "body ->
 * status" lines and a refusal counter. The ack address is exported as a system property.
 */
package com.yandex.push.ack.domain.strategy.scheduling

import android.Manifest
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Context
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.SystemJobService
import auth.PassportConfig
import com.google.firebase.messaging.RemoteMessage
import com.sun.net.httpserver.HttpServer
import com.yandex.go.push.firebase.internal.FirebasePushService
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push whose receipt the backend refused at once is acknowledged again by the worker the system's job scheduler runs. */
@RunWith(RobolectricTestRunner::class)
class PushAckWorkerTest {
    companion object {
        /**
         * Holds every request the handler answered, as its body followed by " -> " and the status;
         * the test thread reads it.
         */
        private val acks = LinkedBlockingQueue<String>()
        /**
         * Counts how many of the next requests get 500. getAndDecrement lets it go below zero,
         * which still means 200.
         */
        private val refusals = AtomicInteger()
        private lateinit var server: HttpServer

        @JvmStatic
        @BeforeClass
        fun startTheAckEndpoint() {
            // Port 0 asks the system for any free port. The URL below reads the port actually
            // chosen from the server's address.
            server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
                createContext("/ack") { exchange ->
                    val status = if (refusals.getAndDecrement() > 0) 500 else 200
                    acks += exchange.requestBody.readBytes().decodeToString() + " -> " + status
                    // A length of -1 sends the status with no body.
                    exchange.sendResponseHeaders(status, -1)
                    exchange.close()
                }
                start()
            }
            // Read when the Application starts.
            System.setProperty(PassportConfig.PUSH_ACK_URL, "http://127.0.0.1:${server.address.port}/ack")
        }

        @JvmStatic
        @AfterClass
        fun stopTheAckEndpoint() {
            System.clearProperty(PassportConfig.PUSH_ACK_URL)
            server.stop(0)
        }
    }

    private fun nextAck(): String? {
        // Up to 100 rounds, each draining the main looper and waiting 50 ms, about 5 s in all;
        // returns null if no ack came.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            acks.poll(50, TimeUnit.MILLISECONDS)?.let { return it }
        }
        return null
    }

    @Test
    fun refusedAckIsSentAgainByTheScheduledWorker() {
        val app = RuntimeEnvironment.getApplication()
        // WorkManager is one per process: it schedules with the job scheduler of the context it first started with.
        val workManager = WorkManagerImpl.getInstance(app)
        val jobs = workManager.applicationContext.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // Jobs already pending before the push are remembered, so the job this push causes can be
        // told apart.
        val earlier = jobs.allPendingJobs.map { it.id }.toSet()
        // One refusal means the first ack gets 500 and the next gets 200.
        refusals.set(1)
        Robolectric.buildService(FirebasePushService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app@push").addData("text", "Hi").addData("push_id", "ack-1").build())
        // Comparing with true also fails when nextAck returned null, since the safe call then
        // yields null.
        assertEquals(true, nextAck()?.endsWith("\"id\":\"ack-1\"} -> 500"))

        // The system runs the job WorkManager scheduled, through the service it names, once its delay has passed.
        var job: JobInfo? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // singleOrNull yields null both when there is no new job and when there is more than
            // one, so the loop keeps waiting in either case.
            job = jobs.allPendingJobs.singleOrNull { it.id !in earlier }
            if (job != null) break
            Thread.sleep(50)
        }
        // The platform's job scheduler requires a job service to be guarded by BIND_JOB_SERVICE,
        // so the manifest entry is checked as well as the class.
        assertEquals(Manifest.permission.BIND_JOB_SERVICE, app.packageManager.getServiceInfo(job!!.service, 0).permission)
        assertEquals(SystemJobService::class.java.name, job.service.className)
        // Looper time is moved past the job's minimum latency before the job starts, as the system
        // would wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(job.minLatencyMillis))
        val service = Robolectric.buildService(SystemJobService::class.java).create().get()
        // The JobParameters carry the job's id and extras, which is how SystemJobService finds the
        // work to run.
        service.onStartJob(JobParameters(null, null, job.id, job.extras, null, null, 0, false, false, false, null, null, null))

        val retried = nextAck()
        assertNotNull(retried)
        assertEquals(true, retried!!.endsWith("\"id\":\"ack-1\"} -> 200"))
        // The work's UUID comes from the job extras under EXTRA_WORK_SPEC_ID.
        val work = UUID.fromString(job.extras.getString("EXTRA_WORK_SPEC_ID"))
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // The ack arrives before the work reports success, so the state is polled for up to
            // about 5 s.
            if (workManager.getWorkInfoById(work).get().state == WorkInfo.State.SUCCEEDED) break
            Thread.sleep(50)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(work).get().state)
    }
}
