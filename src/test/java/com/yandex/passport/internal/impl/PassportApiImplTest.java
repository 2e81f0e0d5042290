/*
 * Checks that PassportApiImpl reaches the account process through a ContentProvider call and that
 * an exception raised there is thrown in the caller. A test ContentProvider is registered at the
 * authority PassportFacade reports. It records the method name it was called with and answers
 * according to the uid in the request. Uid 1 gets a URL built from the request's return URL. Any
 * other uid gets a serialized AccountNotFoundException, which the API must throw to its caller.
 */
package com.yandex.passport.internal.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.yandex.passport.api.exception.AccountNotFoundException;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.methods.AuthorizationUrlPropertiesParam;
import com.yandex.passport.internal.methods.AuthorizationUrlSerializer;
import com.yandex.passport.internal.properties.AuthorizationUrlProperties;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PassportApiImplTest {
    /** Answers like the account process: a URL for uid 1, no account for any other uid. */
    public static final class AccountProcess extends ContentProvider {
        /**
         * Static, so the test can read it after the call; each call overwrites it.
         */
        public static String lastMethod;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            lastMethod = method;
            // Lets the bundle unmarshal the app's own classes when its values are read.
            extras.setClassLoader(getClass().getClassLoader());
            AuthorizationUrlProperties properties = AuthorizationUrlPropertiesParam.INSTANCE.readFromBundle(extras);
            Bundle reply = new Bundle();
            if (properties.uid.value == 1L) {
                // The reply is a fixed prefix followed by the request's return URL, unencoded, and
                // the test compares it exactly.
                AuthorizationUrlSerializer.INSTANCE.writeToBundle(reply, "https://passport.test/auth?retpath=" + properties.returnUrl);
            } else {
                // Stored under "exception"; the test expects the caller to receive this as a
                // thrown AccountNotFoundException.
                reply.putSerializable("exception", new AccountNotFoundException(properties.uid));
            }
            return reply;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as ready. The remaining CRUD methods return empty
            // answers because only call is used.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void callReachesTheAccountProcessAndItsFailureReachesTheCaller() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Registers the provider at the authority PassportApiImpl sends its calls to, so the calls
        // stay within the test process.
        Robolectric.setupContentProvider(AccountProcess.class, PassportFacade.getProviderUri(context).getAuthority());
        PassportApiImpl api = new PassportApiImpl(context, null);

        String url = api.getAuthorizationUrl(new AuthorizationUrlProperties(
                Uid.Companion.from(Environment.PRODUCTION, 1L), "https://eats.test/", "en", new HashMap<>()));

        // The provider saw the method name that PassportApiImpl chose for getAuthorizationUrl.
        assertEquals("GetAuthorizationUrl", AccountProcess.lastMethod);
        assertEquals("https://passport.test/auth?retpath=https://eats.test/", url);
        try {
            // Uid 2 takes the provider's else branch, so the reply carries the exception.
            api.getAuthorizationUrl(new AuthorizationUrlProperties(
                    Uid.Companion.from(Environment.PRODUCTION, 2L), "https://eats.test/", "en", new HashMap<>()));
            // Reached only if the call returned normally.
            fail("the account process's exception must reach the caller");
        } catch (AccountNotFoundException expected) {
        }
    }
}
