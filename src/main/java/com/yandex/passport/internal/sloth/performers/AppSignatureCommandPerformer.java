/*
 * Answers a command with a short hash of the app's package name and its first signing certificate.
 * performCommand reads both values from the Context, passes them to computeSignatureHash and wraps
 * the text in a StringResult. Any failure along the way is caught and returned inside the same
 * Success as an "Error: " message, never as a CommandError.
 */
package com.yandex.passport.internal.sloth.performers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.yandex.passport.sloth.command.CommandPerformer2;
import com.yandex.passport.sloth.command.SlothCommand;
import com.yandex.passport.sloth.command.CommandError;
import com.yandex.passport.sloth.command.StringResult;
import com.yandex.passport.sloth.data.SlothParams;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import ii.Intrinsics;
import com.yandex.passport.sloth.command.CommandResult;

public final class AppSignatureCommandPerformer implements CommandPerformer2<Unit> {
    public final Context context;

    public AppSignatureCommandPerformer(Context context) {
        Intrinsics.f("context", context);
        this.context = context;
    }

    /**
     * Hashes "packageName signature" with SHA-256 and returns the first 11 characters
     * of the Base64 form of the first 9 digest bytes.
     */
    @SuppressLint("NewApi")
    public static String computeSignatureHash(String packageName, String signature) throws NoSuchAlgorithmException {
        // The single space joins the two parts, so package "a.b" with signature "cd" hashes the
        // text "a.b cd"; changing the separator changes every hash.
        String text = packageName + " " + signature;
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        byte[] utf8EncodedText = text.getBytes(StandardCharsets.UTF_8);
        messageDigest.update(utf8EncodedText);
        byte[] urlDecodedDigest = Arrays.copyOfRange(messageDigest.digest(), 0, 9);
        // NO_WRAP keeps a trailing line break out of the string, so the prefix taken next holds
        // only Base64 characters.
        String base64Hash = Base64.encodeToString(urlDecodedDigest, Base64.NO_PADDING | Base64.NO_WRAP);
        // Nine bytes are 72 bits, which encode to exactly 12 Base64 characters, so cutting to 11
        // never goes out of range and drops only the last character.
        String result = base64Hash.substring(0, 11);
        return result;
    }

    @Override // com.yandex.passport.sloth.command.CommandPerformer2
    public Object performCommand(SlothParams slothParams, Object unit, Continuation<? super CommandResult<SlothCommand, CommandError>> continuation) {
        String reason;
        try {
            String packageName = this.context.getPackageName();
            Intrinsics.e("context.packageName", packageName);
            PackageManager packageManager = this.context.getPackageManager();
            Intrinsics.e("context.packageManager", packageManager);
            // The next line reads signatures, so a missing package or an unfilled signatures array
            // throws, and the catch below reports it.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0x40);
            // Only the first signer is used, even when more are present.
            String signature = packageInfo.signatures[0].toCharsString();
            Intrinsics.e("signatures[0].toCharsString()", signature);
            String hash = computeSignatureHash(packageName, signature);
            reason = hash;
        } catch (Throwable th) {
            // A missing SHA-256 provider also ends here, and the result is still Success, so
            // callers must tell a hash from text starting with "Error: "; a null message gives
            // "Error: null".
            reason = "Error: " + th.getMessage();
        }

        return new CommandResult.Success<>(new StringResult(reason));
    }
}
