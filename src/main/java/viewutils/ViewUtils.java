/*
 * Thin setters that resolve resource ids through the view's context, plus listeners that launch
 * coroutines in the scope current when they are bound. Most methods are aliases that forward to
 * one implementation.
 */
package viewutils;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import slab.BasePresenter;
import slab.SuspendBlock;

/**
 * View properties set from resources, and click and flow handlers that run in the scope of the
 * slab being bound.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setTextResource(TextView view, int stringRes) {
        view.setText(stringRes);
    }

    public static void setTextRes(TextView view, int stringRes) {
        setTextResource(view, stringRes);
    }

    public static void setText(TextView view, int stringRes) {
        setTextResource(view, stringRes);
    }

    public static void setTextColorResource(TextView view, int colorRes) {
        // The color is resolved once, at call time, so a later theme change does not update it.
        view.setTextColor(view.getContext().getColor(colorRes));
    }

    public static void setTextColorRes(TextView view, int colorRes) {
        setTextColorResource(view, colorRes);
    }

    public static void setTextColor(TextView view, int colorRes) {
        setTextColorResource(view, colorRes);
    }

    /** An unknown or unreadable font keeps the current typeface. */
    public static void setFontResource(TextView view, int fontRes) {
        try {
            // getFont loads the font synchronously and throws for an id it cannot read; the catch
            // and the null check both leave the typeface as it was.
            android.graphics.Typeface typeface = ResourcesCompat.getFont(view.getContext(), fontRes);
            if (typeface != null) {
                view.setTypeface(typeface);
            }
        } catch (RuntimeException e) {
            // keeps the current typeface
        }
    }

    public static void setFontRes(TextView view, int fontRes) {
        setFontResource(view, fontRes);
    }

    public static void setFont(TextView view, int fontRes) {
        setFontResource(view, fontRes);
    }

    public static void setLineSpacing(TextView view, float extra) {
        // A multiplier of 1 keeps the font's normal spacing, and extra adds that many pixels to
        // each line.
        view.setLineSpacing(extra, 1f);
    }

    public static void setTextSpacing(TextView view, float extra) {
        setLineSpacing(view, extra);
    }

    public static void applySpacing(TextView view, float extra) {
        setLineSpacing(view, extra);
    }

    public static void setLetterSpacing(TextView view, float em) {
        // Letter spacing is given in ems, so 0.05 adds a twentieth of the text size between
        // letters.
        view.setLetterSpacing(em);
    }

    public static void setBackgroundResource(View view, int drawableRes) {
        // setBackground, applyBackground and setRipple all end here, since a ripple is just a
        // drawable resource.
        view.setBackgroundResource(drawableRes);
    }

    public static void setBackgroundRes(View view, int drawableRes) {
        setBackgroundResource(view, drawableRes);
    }

    public static void setBackground(View view, int drawableRes) {
        setBackgroundResource(view, drawableRes);
    }

    public static void applyBackground(View view, int drawableRes) {
        setBackgroundResource(view, drawableRes);
    }

    public static void setRipple(View view, int drawableRes) {
        setBackgroundResource(view, drawableRes);
    }

    public static void setBackgroundColor(View view, int colorRes) {
        view.setBackgroundColor(view.getContext().getColor(colorRes));
    }

    public static void setBackgroundColorResource(View view, int colorRes) {
        setBackgroundColor(view, colorRes);
    }

    public static void setBackgroundColorRes(View view, int colorRes) {
        setBackgroundColor(view, colorRes);
    }

    /** Runs block, a suspending function of its continuation, on each click. */
    public static void onClick(View view, Function1 block) {
        // The scope is taken when the listener is set, not when the view is clicked, so later
        // clicks keep using the scope bound at that time.
        CoroutineScope scope = currentScope();
        // Each click launches a separate coroutine, so rapid clicks can run blocks at the same
        // time in the scope.
        view.setOnClickListener(v -> BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlock(block, null)));
    }

    public static void setOnClick(View view, Function1 block) {
        onClick(view, block);
    }

    /** Runs block, a suspending function of its continuation, on each long click. */
    public static void onLongClick(View view, Function1 block) {
        CoroutineScope scope = currentScope();
        view.setOnLongClickListener(v -> {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlock(block, null));
            // Returning true consumes the long click, so no ordinary click follows it.
            return true;
        });
    }

    /** Runs block, a suspending function of its continuation, on each value of flow. */
    public static void observe(Flow flow, Function1 block) {
        // Emitted values are ignored: block receives only the continuation and runs once per
        // emission without seeing the value.
        FlowCollector collector = (value, continuation) -> block.invoke(continuation);
        // Collection runs in its own coroutine until the flow completes or the scope is cancelled.
        BuildersKt.launch(currentScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlock(continuation -> flow.collect(collector, continuation), null));
    }

    private static CoroutineScope currentScope() {
        CoroutineScope scope = BasePresenter.bindingScope;
        // With no binding scope set, each call makes a new main scope.
        return scope != null ? scope : CoroutineScopeKt.MainScope();
    }
}
