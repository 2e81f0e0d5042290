// Stands for members of the Kotlin runtime merged into one class: kotlin.collections.CollectionsKt (C removeLast,
// p plus, q filter, E fold with the initial value last) and kotlinx.serialization.json.Json(builderAction) (c);
// y() is whether the app-wide night mode (AppCompatDelegate) is on.
package com.yandex.passport.common.util;

import java.util.Collection;
import java.util.List;

import androidx.appcompat.app.AppCompatDelegate;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;

public final class d_2 {
    private d_2() {
    }

    public static <T> T C(List<T> list) {
        return CollectionsKt.removeLast(list);
    }

    public static <T> List<T> p(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.plus(collection, elements);
    }

    public static <T> List<T> q(Iterable<? extends T> iterable, Function1<? super T, Boolean> predicate) {
        return CollectionsKt.filter(iterable, predicate);
    }

    public static <T, R> R E(Iterable<? extends T> iterable, Function2<? super R, ? super T, ? extends R> operation, R initial) {
        return CollectionsKt.fold(iterable, initial, operation);
    }

    public static Json c(Function1<? super JsonBuilder, Unit> builderAction) {
        return JsonKt.Json(Json.Default, builderAction);
    }

    public static boolean y() {
        return AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES;
    }
}
