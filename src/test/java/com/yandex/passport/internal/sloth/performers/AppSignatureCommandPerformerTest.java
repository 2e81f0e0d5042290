/*
 * Checks the app signature hash, and that AppSignatureCommandPerformer answers its command with
 * the hash of the installed package's signature.
 */
package com.yandex.passport.internal.sloth.performers;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.yandex.passport.sloth.command.CommandResult;
import com.yandex.passport.sloth.command.StringResult;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AppSignatureCommandPerformerTest {

    @Test
    public void hashIsElevenBase64CharsOfSha256() throws Exception {
        // Pins the hash for a fixed package name and signature. The expected string is 11
        // characters long.
        assertEquals("7OS8/g6GQfB", AppSignatureCommandPerformer.computeSignatureHash("com.example.app", "3082abcd"));
    }

    @Test
    public void getSmsDebugAnswersTheAppHash() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        // Once installPackage replaces the package info, Robolectric's package manager returns
        // this signature for the app package.
        info.signatures = new Signature[]{new Signature("3082abcd")};
        Shadows.shadowOf(context.getPackageManager()).installPackage(info);

        Object result = new AppSignatureCommandPerformer(context).performCommand(null, Unit.INSTANCE, null);

        // The expected value is computed by the same function from the same inputs. This part
        // therefore checks which package name and signature the performer reads, not the hashing
        // itself.
        String expected = AppSignatureCommandPerformer.computeSignatureHash(context.getPackageName(), "3082abcd");
        assertEquals(new CommandResult.Success<>(new StringResult(expected)), result);
    }
}
