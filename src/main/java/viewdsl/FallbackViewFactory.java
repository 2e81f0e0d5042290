/*
 * Creates views reflectively through public constructors and wraps any reflective failure, with
 * its cause, in an IllegalArgumentException. The many other static methods are aliases that
 * forward unchanged to create or createWithStyle.
 */
package viewdsl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.lang.reflect.Constructor;

/**
 * Creates a view of a class the view factories don't know, through its public constructors.
 */
public final class FallbackViewFactory {
    private FallbackViewFactory() {
    }

    public static View create(Context context, Class<?> viewClass) {
        try {
            // getConstructor finds public constructors only. An exception thrown inside the
            // constructor arrives as an InvocationTargetException and is wrapped the same way. A
            // class that is not a View fails the cast with a ClassCastException, which is not
            // caught.
            return (View) viewClass.getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't create " + viewClass.getName(), e);
        }
    }

    public static View createWithStyle(Class<?> viewClass, Context context, int defStyleAttr, int defStyleRes) {
        try {
            // A defStyleRes of 0 means no style resource, so the three-argument constructor is
            // used; any other value needs a public four-argument one. Example: (cls, ctx, attr, 0)
            // calls new cls(ctx, null, attr).
            if (defStyleRes != 0) {
                Constructor<?> constructor = viewClass.getConstructor(Context.class, AttributeSet.class, int.class, int.class);
                // The AttributeSet is null because there are no XML attributes, so styling comes
                // only from defStyleAttr and defStyleRes.
                return (View) constructor.newInstance(context, null, defStyleAttr, defStyleRes);
            }
            Constructor<?> constructor = viewClass.getConstructor(Context.class, AttributeSet.class, int.class);
            return (View) constructor.newInstance(context, null, defStyleAttr);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't create " + viewClass.getName(), e);
        }
    }

    /**
     * a, like the other styled aliases below, takes the class first and forwards to
     * createWithStyle.
     */
    public static View a(Class<?> viewClass, Context context, int defStyleAttr, int defStyleRes) {
        return createWithStyle(viewClass, context, defStyleAttr, defStyleRes);
    }

    /**
     * b, like the other two-argument aliases below, takes the context first and forwards to
     * create.
     */
    public static View b(Context context, Class<?> viewClass) {
        return create(context, viewClass);
    }

    public static View instantiate(Context context, Class<?> viewClass) {
        return create(context, viewClass);
    }

    public static View instantiateStyled(Class<?> viewClass, Context context, int defStyleAttr, int defStyleRes) {
        return createWithStyle(viewClass, context, defStyleAttr, defStyleRes);
    }

    public static View createView(Context context, Class<?> viewClass) {
        return create(context, viewClass);
    }

    public static View createStyledView(Class<?> viewClass, Context context, int defStyleAttr, int defStyleRes) {
        return createWithStyle(viewClass, context, defStyleAttr, defStyleRes);
    }

    public static View createStyled(Class<?> viewClass, Context context, int defStyleAttr, int defStyleRes) {
        return createWithStyle(viewClass, context, defStyleAttr, defStyleRes);
    }

    /**
     * An overload of create: the four-argument, class-first form goes to createWithStyle, and the
     * two-argument form goes to the plain constructor.
     */
    public static View create(Class<?> viewClass, Context context, int defStyleAttr, int defStyleRes) {
        return createWithStyle(viewClass, context, defStyleAttr, defStyleRes);
    }

    public static View createDefaultView(Context context, Class<?> viewClass) {
        return create(context, viewClass);
    }

    public static View createFallback(Context context, Class<?> viewClass) {
        return create(context, viewClass);
    }

    public static View createStyledFallback(Class<?> viewClass, Context context, int defStyleAttr, int defStyleRes) {
        return createWithStyle(viewClass, context, defStyleAttr, defStyleRes);
    }

    public static View createViewWithAttrs(Class<?> viewClass, Context context, int defStyleAttr, int defStyleRes) {
        return createWithStyle(viewClass, context, defStyleAttr, defStyleRes);
    }

    public static View createFallbackWithStyle(Class<?> viewClass, Context context, int defStyleAttr, int defStyleRes) {
        return createWithStyle(viewClass, context, defStyleAttr, defStyleRes);
    }

    /**
     * The same holds for createView: the argument list chooses the overload.
     */
    public static View createView(Class<?> viewClass, Context context, int defStyleAttr, int defStyleRes) {
        return createWithStyle(viewClass, context, defStyleAttr, defStyleRes);
    }

    public static View createFallbackView(Context context, Class<?> viewClass) {
        return create(context, viewClass);
    }

    public static View createFallbackViewWithStyle(Class<?> viewClass, Context context, int defStyleAttr, int defStyleRes) {
        return createWithStyle(viewClass, context, defStyleAttr, defStyleRes);
    }

    public static View createDefault(Context context, Class<?> viewClass) {
        return create(context, viewClass);
    }
}
