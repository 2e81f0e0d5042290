package viewutils

import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import slab.BasePresenter

/**
 * View properties set from resources, and click and flow handlers that run in the scope of the
 * slab being bound.
 */
object ViewUtils {
    @JvmStatic
    fun setTextResource(view: TextView, stringRes: Int) = view.setText(stringRes)

    @JvmStatic
    fun setTextRes(view: TextView, stringRes: Int) = setTextResource(view, stringRes)

    @JvmStatic
    fun setText(view: TextView, stringRes: Int) = setTextResource(view, stringRes)

    @JvmStatic
    fun setTextColorResource(view: TextView, colorRes: Int) = view.setTextColor(view.context.getColor(colorRes))

    @JvmStatic
    fun setTextColorRes(view: TextView, colorRes: Int) = setTextColorResource(view, colorRes)

    @JvmStatic
    fun setTextColor(view: TextView, colorRes: Int) = setTextColorResource(view, colorRes)

    @JvmStatic
    fun setFontResource(view: TextView, fontRes: Int) {
        val typeface = try {
            ResourcesCompat.getFont(view.context, fontRes)
        } catch (e: RuntimeException) {
            null
        }
        if (typeface != null) view.typeface = typeface
    }

    @JvmStatic
    fun setFontRes(view: TextView, fontRes: Int) = setFontResource(view, fontRes)

    @JvmStatic
    fun setFont(view: TextView, fontRes: Int) = setFontResource(view, fontRes)

    @JvmStatic
    fun setLineSpacing(view: TextView, extra: Float) = view.setLineSpacing(extra, 1f)

    @JvmStatic
    fun setTextSpacing(view: TextView, extra: Float) = setLineSpacing(view, extra)

    @JvmStatic
    fun applySpacing(view: TextView, extra: Float) = setLineSpacing(view, extra)

    @JvmStatic
    fun setLetterSpacing(view: TextView, em: Float) {
        view.letterSpacing = em
    }

    @JvmStatic
    fun setBackgroundResource(view: View, drawableRes: Int) = view.setBackgroundResource(drawableRes)

    @JvmStatic
    fun setBackgroundRes(view: View, drawableRes: Int) = setBackgroundResource(view, drawableRes)

    @JvmStatic
    fun setBackground(view: View, drawableRes: Int) = setBackgroundResource(view, drawableRes)

    @JvmStatic
    fun applyBackground(view: View, drawableRes: Int) = setBackgroundResource(view, drawableRes)

    @JvmStatic
    fun setRipple(view: View, drawableRes: Int) = setBackgroundResource(view, drawableRes)

    @JvmStatic
    fun setBackgroundColor(view: View, colorRes: Int) = view.setBackgroundColor(view.context.getColor(colorRes))

    /** Runs block on each click, in the scope of the slab being bound. */
    @JvmStatic
    fun onClick(view: View, block: Function1<Any?, Any?>) {
        val scope = currentScope()
        view.setOnClickListener { scope.launch { run(block) } }
    }

    /** Runs block on each value of flow while the slab being bound stays bound. */
    @JvmStatic
    fun observe(flow: Flow<*>, block: Function1<Any?, Any?>) {
        currentScope().launch { flow.collect { run(block) } }
    }

    private fun currentScope(): CoroutineScope = BasePresenter.bindingScope ?: MainScope()

    private suspend fun run(block: Function1<Any?, Any?>): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation -> block.invoke(continuation) }
}
