/*
 * Drives an account flow in Robolectric as a calling app would see it. Construction starts the
 * backend, points the URL system properties at it, registers the provider and boots the
 * application, then sets up a plain caller activity. start launches an intent for a result and
 * seeds the stack. await then alternates looper idling with step, which opens each activity the
 * top one started for a result and, when the top one finishes, pops it and passes its result down.
 * Tests read the screen through top, step(tag) and view, push links with deliver, and must call
 * close to undo the global state.
 */
package com.yandex.passport.internal.ui.router

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import auth.PassportConfig
import backendstub.AccountBackend
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.impl.PassportFacade
import com.yandex.passport.internal.provider.InternalProvider
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * A calling app and the OS around the account process: the Application boots in the account process with the account
 * module's URLs at the stand-in backend (the app.passport.*Url settings); an intent the app starts for a result runs
 * as the OS runs it: each activity started for a result is started in turn, and its result handed back once it finishes.
 */
class CallingApp(val backend: AccountBackend, nativeWizard: Boolean = true) {
    /**
     * Property names that init points at backendUrl and close clears again.
     */
    private val settings = listOf(PassportConfig.BACKEND_URL, PassportConfig.FRONTEND_URL, PassportConfig.WEB_AM_URL, PassportConfig.SOCIAL_URL)
    val application = RuntimeEnvironment.getApplication()
    private val caller: ActivityController<Activity>
    /**
     * Index 0 is always the caller; each later entry is an activity opened by step, kept with the
     * intent that started it so its result can be matched when it is handed down.
     */
    private val stack = ArrayList<Pair<ActivityController<out Activity>, Intent>>()
    /**
     * Stays null until the first activity above the caller finishes; awaitResult polls it.
     */
    var resultCode: Int? = null
    var result: Intent? = null

    /**
     * Property initializers and init run in declaration order, so the backend is already started
     * when init writes this URL into the properties.
     */
    val backendUrl = backend.start()

    init {
        // Frames as on a device, one per 16 ms of the clock (the password step lays out again on every frame).
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // Set before application.onCreate below, so the URLs are in place when the application
        // boots.
        settings.forEach { System.setProperty(it, backendUrl) }
        // The native wizard rather than the web flow, and no challenge on an account change (else the flags' defaults).
        if (nativeWizard) application.getSharedPreferences("experiments_overrides", 0).edit().putString("feature_sloth", "0")
            .putString("challenge_on_account_change", "0").commit()
        // Registered before onCreate, so the provider exists once the application starts.
        Robolectric.setupContentProvider(InternalProvider::class.java, PassportFacade.getProviderUri(application).authority)
        application.onCreate()
        // A bare Activity taken through create, start and resume, standing for the calling app's
        // screen.
        caller = Robolectric.buildActivity(Activity::class.java).setup()
    }

    /** Starts [intent] for a result, as the calling app does, and waits for the screen [until] tells. */
    fun <T : Any> start(intent: Intent, until: (Activity) -> T?): T {
        // Request code 1; step later hands results back by this intent, and the shadow matches the
        // intent to the request code.
        caller.get().startActivityForResult(intent, 1)
        // Dropping earlier entries lets a test call start again from the caller alone.
        stack.clear()
        stack.add(caller to intent)
        // Reset so awaitResult waits for this run's result, not an earlier one.
        resultCode = null
        return await(until)
    }

    /**
     * After every opened activity has finished, only the caller is left, so this is the caller
     * again.
     */
    val top: Activity get() = stack.last().first.get()

    /** Runs the OS and the main looper until [until] answers for the top activity (or for the caller once all finished). */
    fun <T : Any> await(until: (Activity) -> T?): T {
        // Wall-clock deadline, separate from the looper clock that idleFor advances.
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            // With the Choreographer paused and a 16 ms frame delay, each 20 ms advance also runs
            // at least one frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            step()
            // Only a non-null answer other than false ends the wait, so a Boolean predicate must
            // return true; awaitResult's predicate returns true or null.
            until(top)?.let { if (it != false) return it }
            // On timeout the message names the top activity, its fragments and its visible texts,
            // showing where the flow stopped.
            assertTrue("timed out on ${top.javaClass.simpleName} ${
                (top as? FragmentActivity)?.supportFragmentManager?.fragments?.map { it.javaClass.simpleName }}: ${texts(top.window.decorView)}", System.currentTimeMillis() < deadline)
            // A real pause so background threads, such as backend calls, can progress between
            // turns.
            Thread.sleep(10)
        }
    }

    /** Waits until the calling app has its result. */
    fun awaitResult(): Intent? {
        await { if (resultCode != null) true else null }
        return result
    }

    /** Hands [intent] to the top activity as a new intent, as the OS does with a link back to a running screen. */
    fun deliver(intent: Intent) {
        stack.last().first.newIntent(intent)
    }

    /**
     * Walks depth first; the isShown check comes first, so a hidden group hides its whole subtree.
     * A shown layout holding a TextView "Next" and a gone TextView "Error" gives ["Next"].
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /**
     * Null unless the top activity is a FragmentActivity holding a resumed fragment with this tag;
     * the cast is unchecked, so a wrong F fails only where the caller uses the result.
     */
    fun <F : Fragment> step(tag: String): F? =
        (top as? FragmentActivity)?.supportFragmentManager?.findFragmentByTag(tag)?.takeIf { it.isResumed }?.let {
            @Suppress("UNCHECKED_CAST")
            it as F
        }

    /**
     * Null both when the id is absent and when the view is not shown.
     */
    fun <V : View> view(id: Int): V? = top.findViewById<V>(id)?.takeIf { it.isShown }

    private fun open(intent: Intent) {
        // The !! relies on step opening only intents that carry a component; the named class must
        // be on the classpath.
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // setup takes the new activity through create, start and resume before it becomes the top.
        stack.add(Robolectric.buildActivity(type, intent).apply { setup() } to intent)
    }

    /**
     * Makes at most one move per turn: it opens the next activity started for a result, or it pops
     * a finishing top and passes its result down.
     */
    private fun step() {
        val (controller, intent) = stack.last()
        val activity = controller.get()
        // Robolectric removes the entry it returns, so each started intent is opened only once.
        val next = shadowOf(activity).nextStartedActivityForResult
        // An intent with no component is consumed here and never opened.
        if (next != null && next.intent.component != null) {
            open(next.intent)
        } else if (activity.isFinishing && stack.size > 1) {
            stack.removeAt(stack.size - 1)
            // Code and data are read before the activity is destroyed.
            val code = shadowOf(activity).resultCode
            val data = shadowOf(activity).resultIntent
            controller.pause().stop().destroy()
            // A stack of size 1 after the pop means the activity just above the caller finished,
            // so its result becomes the calling app's result.
            if (stack.size == 1) {
                resultCode = code
                result = data
            } else {
                // The finished activity's own starting intent lets the activity below match the
                // result to its request.
                shadowOf(stack.last().first.get()).receiveResult(intent, code, data)
            }
        }
    }

    fun close() {
        // Destroys opened activities newest first, skipping the caller; runCatching keeps one
        // failed teardown from stopping the rest.
        stack.drop(1).reversed().forEach { (controller, _) -> runCatching { controller.pause().stop().destroy() } }
        settings.forEach { System.clearProperty(it) }
        backend.stop()
        // Resets the process-wide graph and the flag, so a later test's CallingApp does not find
        // this run's state.
        PassportDi.passportProcessGlobalComponent = null
        InternalProvider.isInPassportProcess = false
    }
}
