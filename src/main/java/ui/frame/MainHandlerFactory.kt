/*
 * Builds an asynchronous main-thread Handler through reflection, choosing a hidden constructor
 * below API 28 and the static createAsync factory from API 28 on. When the class loads, the
 * companion builds one for the main looper and wraps it as a coroutine dispatcher, discarding both
 * the result and any failure.
 */
package ui.frame

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

import java.lang.reflect.Constructor
import java.lang.reflect.Method

class MainHandlerFactory {

    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        init {
            // A failure while creating the main handler is ignored.
            try {
                (
                    createMainHandler(Looper.getMainLooper())
                ).asCoroutineDispatcher()
            } catch (e: Throwable) {
            }
        }

        @JvmStatic
        fun createMainHandler(looper: Looper): Handler {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                // The three-argument constructor is called with async set to true; if it is
                // missing, a plain Handler is returned instead.
                val createAsync: Constructor<Handler> = try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java, Handler.Callback::class.java, Boolean::class.java
                    )
                } catch (e: NoSuchMethodException) {
                    return Handler(looper)
                }
                return createAsync.newInstance(looper, null, true)
            } else {
                // createAsync is static, so it is invoked with a null receiver, and a missing
                // method is not caught here.
                val createAsync: Method = Handler::class.java.getDeclaredMethod(
                    "createAsync", Looper::class.java)
                return createAsync.invoke(null, looper) as Handler
            }
        }
    }
}
