package slab

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * A slab bound to data: while it is attached, each new datum runs performBind in the slab's
 * scope, and the work of the previous datum is cancelled.
 */
abstract class BasePresenter : Slab() {
    private var data: Any? = null
    private var hasData = false
    private var scope: CoroutineScope? = null
    private var job: Job? = null

    open suspend fun performBind(data: Any?): Any? = Unit

    fun bindData(data: Any?) {
        this.data = data
        hasData = true
        scope?.let { launchBind(it) }
    }

    override fun bind() {
        super.bind()
        val newScope = MainScope()
        scope = newScope
        if (hasData) launchBind(newScope)
    }

    override fun unbind() {
        super.unbind()
        scope?.cancel()
        scope = null
        job = null
        _reset()
    }

    private fun launchBind(scope: CoroutineScope) {
        job?.cancel()
        val datum = data
        job = scope.launch {
            bindingScope = this
            try {
                performBind(datum)
            } finally {
                if (bindingScope === this) bindingScope = null
            }
        }
    }

    companion object {
        /** Scope of the performBind running on the main thread now; click and flow helpers live in it. */
        @JvmStatic
        var bindingScope: CoroutineScope? = null
            private set
    }
}
