/*
 * execute switches to the dispatcher, awaits run, and passes its raw return value through
 * toResult. toResult accepts a Kotlin Result, two wrapper kinds or a bare value.
 */
package domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Base of the account module's use cases: execute(params) runs run(params) on the dispatcher and
 * gives its Result. Kotlin use cases may override execute itself.
 */
abstract class UseCase<in P, R>(private val coroutineDispatcher: CoroutineDispatcher) {

    open suspend fun execute(params: P): Result<R> = withContext(coroutineDispatcher) { toResult<R>(run(params)) }

    /**
     * A subclass that overrides neither run nor execute fails on its first call; an exception
     * thrown from run is not turned into a failure Result.
     */
    protected open suspend fun run(params: P): Any? = throw UnsupportedOperationException("run")

    companion object {
        /** A Result boxed by Kotlin, or by Java code through the uh.k_2 and kotlinbase.Result stand-ins. */
        @Suppress("UNCHECKED_CAST")
        fun <R> toResult(value: Any?): Result<R> {
            val raw = when (value) {
                is Result<*> -> return value as Result<R>
                is uh.k_2<*> -> value.a
                is kotlinbase.Result<*> -> value.value
                else -> value
            }
            // A non-null value from uh.k_2.a(raw) becomes the failure. Otherwise the unchecked
            // cast to R cannot fail here, so a wrong type shows up only where the value is used.
            val error = uh.k_2.a(raw)
            return if (error != null) Result.failure(error) else Result.success(raw as R)
        }
    }
}
