@file:JvmName("CallResults")

package app.jsbridge

/**
 * The bare value of what a call handed back: the account delegate's boxed kotlin.Result gives its
 * value, or its failure as uh.k_2.a_2; a uh.k_2 gives its value; anything else is itself.
 */
fun unboxed(result: Any?): Any? = when (result) {
    is Result<*> -> result.getOrElse { uh.k_2.a_2(it) }
    is uh.k_2<*> -> result.a
    else -> result
}
