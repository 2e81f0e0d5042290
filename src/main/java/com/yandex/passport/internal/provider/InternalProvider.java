/*
 * Content provider whose only working entry is call, which hands the method name and extras bundle
 * to the process-wide dispatcher and returns the dispatcher's bundle. query, insert, update and
 * delete throw UnsupportedOperationException and getType returns null, so no table data is
 * offered. onCreate sets a static flag that the rest of the process can read.
 */
package com.yandex.passport.internal.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.yandex.passport.internal.di.PassportDi;

/**
 * The account process's entry for calls from client apps: each call names a method and carries
 * its arguments in a bundle. Being created first in its process, it also tells the application
 * which process it runs in.
 */
public final class InternalProvider extends ContentProvider {
    /**
     * Stays false in any process where this provider was never created; once set, it is never
     * cleared.
     */
    public static boolean isInPassportProcess;

    @Override
    public boolean onCreate() {
        isInPassportProcess = true;
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // arg is ignored. The dispatcher is looked up through PassportDi on every call rather than
        // being kept in a field.
        return PassportDi.getPassportProcessGlobalComponent().getMethodPerformDispatcher().dispatch(method, extras);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
