/*
 * Produces the auth launcher on each call by reflectively invoking the stored method on the
 * receiver and casting the result.
 */
package ixvolia

import app.auth.AuthLauncher as PassportAdapter
import java.lang.reflect.Method

internal class IxvoLiaProvider(
    private val method: Method,
    private val receiver: Any?
) : () -> PassportAdapter {
    override fun invoke(): PassportAdapter {
        return method.invoke(receiver) as PassportAdapter
    }
}
