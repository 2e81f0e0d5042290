/*
 * Static wrappers over Kotlin and kotlinx APIs for Java callers, plus two Android helpers; every
 * serializer overload funnels into serializerOf or the module-aware KType lookup.
 */
package app.pelledex;

import android.view.View;

import java.util.Collections;

import bindings.CardNumberValidator;
import bindings.CardValidators;
import bindings.CvnValidator;
import bindings.EmailValidator;
import bindings.ExpirationDateValidator;
import bindings.PhoneValidator;
import payment.kit.PaymentValidationConfig;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModule;

/**
 * View, coroutine scope, result and serializer helpers shared by the app and its modules.
 */
public final class ViewExtensionsKt {
    public static void throwOnFailure(Object result) {
        // Throws the throwable held when result is a Kotlin Result failure; any other value
        // returns normally.
        ResultKt.throwOnFailure(result);
    }

    public static Object fromThrowable(Throwable throwable) {
        // Wraps the throwable as a Result failure value, so throwOnFailure(fromThrowable(e))
        // throws e.
        return ResultKt.createFailure(throwable);
    }

    public static kotlinx.coroutines.internal.ContextScope createScope(CoroutineContext context) {
        // CoroutineScope adds a Job when the context has none; the cast returns it as
        // ContextScope, and scopeOf hands back the same object.
        return (kotlinx.coroutines.internal.ContextScope) CoroutineScopeKt.CoroutineScope(context);
    }

    public static CoroutineScope scopeOf(CoroutineContext context) {
        return createScope(context);
    }

    /**
     * A contextual serializer of the module wins over the class's own.
     */
    public static <T> KSerializer<T> serializerOf(SerializersModule module, KClass<T> kClass) {
        // The empty list supplies no type arguments, so this lookup fits non-generic classes.
        KSerializer<T> contextual = module.getContextual(kClass, Collections.emptyList());
        // Without a contextual entry it falls back to the class's own serializer, which throws
        // SerializationException for a class that has none.
        return contextual != null ? contextual : SerializersKt.serializer(kClass);
    }

    public static <T> KSerializer<T> serializer(SerializersModule module, KClass<T> kClass) {
        return serializerOf(module, kClass);
    }

    public static <T> KSerializer<T> typeOf(SerializersModule module, KClass<T> kClass) {
        return serializerOf(module, kClass);
    }

    public static <T> KSerializer<T> serializer(SerializersModule module, kotlin.reflect.KType type) {
        // Resolves through the module, so contextual serializers and the type's arguments and
        // nullability count; the cast to KSerializer<T> is unchecked.
        return (KSerializer<T>) SerializersKt.serializer(module, type);
    }

    public static <T> KSerializer<T> typeOf(SerializersModule module, kotlin.reflect.KType type) {
        return serializer(module, type);
    }

    public static void updateBottomPadding(View view, int dimenRes) {
        // getDimensionPixelSize rounds to whole pixels; only the bottom padding changes, the other
        // three are reread and kept.
        int padding = view.getResources().getDimensionPixelSize(dimenRes);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), padding);
    }

    /**
     * The validators of the card form: number (payment system lengths and Luhn), expiry date,
     * CVN, e-mail and phone.
     */
    public static CardValidators toValidationRules(PaymentValidationConfig config) {
        return new CardValidators(new CardNumberValidator(), new ExpirationDateValidator(), new CvnValidator(), new EmailValidator(), new PhoneValidator());
    }
}
