/*
 * Holds static state for a DataStore attached to Context: the property reference array used by the
 * delegate, and a w0.c_2 built once from the produceMigrations value and a coroutine scope.
 */
package com.yandex.passport.internal.di.module;

import kotlinx.coroutines.c2_2;
import kotlinx.coroutines.Dispatchers;

import o9.c1_2;

public final class DataStoreDelegates {
    public static final kotlin.reflect.KProperty<Object>[] dataStoreProperties = new kotlin.reflect.KProperty[]{new kotlin.jvm.internal.PropertyReference1Impl(DataStoreDelegates.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1)};

    public static final w0.c_2 dataStoreMigrations;

    static {
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // A SupervisorJob keeps one failing child from cancelling the rest of the scope, and
        // Dispatchers.IO runs the work off the main thread.
        kotlinx.coroutines.CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        kotlinx.coroutines.CoroutineScope scope = c1_2.d(dispatcher.plus(job));
        w0.a_2 produceMigrations = w0.a_2.c;
        ii.l_2.f("produceMigrations", produceMigrations);
        dataStoreMigrations = new w0.c_2(produceMigrations, scope);
    }
}
