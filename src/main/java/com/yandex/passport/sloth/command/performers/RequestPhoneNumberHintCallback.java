/*
 * Turns the outcome of a phone-number hint picker into a JSON command and completes the
 * CompletableDeferred it was given at construction. invoke takes the activity result code and the
 * returned Intent. A number is produced only for RESULT_OK with an Intent whose Credential has a
 * non-empty id. Every other path falls back to an empty string. The deferred is completed on every
 * path, with either a phoneNumber object or an empty JSON object.
 */
package com.yandex.passport.sloth.command.performers;

import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.auth.api.credentials.Credential;
import com.yandex.passport.sloth.command.CommandResult;
import com.yandex.passport.sloth.command.JsonSlothCommand;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferred;

import logging.DebugLogger;
import logging.LogLevel;

import org.json.JSONObject;

public final class RequestPhoneNumberHintCallback extends Lambda implements Function2 {
    public final HintCredentialPickerCommandPerformer performer;
    public final CompletableDeferred<Object> result;

    public RequestPhoneNumberHintCallback(HintCredentialPickerCommandPerformer requestPhoneNumberHintCommandPerformer, CompletableDeferred completableDeferred) {
        super(2);
        this.performer = requestPhoneNumberHintCommandPerformer;
        this.result = completableDeferred;
    }

    @Override
    public final Object invoke(Object resultCodeValue, Object data) {
        int resultCode = ((Number) resultCodeValue).intValue();
        Intent intent = (Intent) data;
        String phoneNumber;
        // -1 is Activity.RESULT_OK
        if (resultCode == -1) {
            LogLevel logLevel = LogLevel.DEBUG;
            phoneNumber = null;
            // Within this branch, a null intent skips the credential lookup and leaves phoneNumber
            // null.
            if (resultCode == -1 && intent != null) {
                // Reads the Credential stored under the Play services credential extra key. A
                // missing extra gives null, which is logged below.
                Credential credential = (Credential) intent.getParcelableExtra("com.google.android.gms.credentials.Credential");
                if (credential == null) {
                    DebugLogger logger = DebugLogger.INSTANCE;
                    if (DebugLogger.isEnabled()) {
                        DebugLogger.log$default(logger, logLevel, null, "Credential null", 8);
                    }
                } else {
                    String id = credential.getId();
                    // TextUtils.isEmpty counts both null and "" as empty, so a credential without
                    // an id is logged and gives no number.
                    if (TextUtils.isEmpty(id)) {
                        DebugLogger logger = DebugLogger.INSTANCE;
                        if (DebugLogger.isEnabled()) {
                            DebugLogger.log$default(logger, logLevel, null, "Phone number from credential empty", 8);
                        }
                    } else {
                        phoneNumber = id;
                    }
                }
            } else if (resultCode == 1002) {
                DebugLogger logger = DebugLogger.INSTANCE;
                if (DebugLogger.isEnabled()) {
                    DebugLogger.log$default(logger, logLevel, null, "No hints available", 8);
                }
            }
            // Null here means the intent, the credential or its id was missing. Turning it into ""
            // lets the single blank check below choose the output.
            if (phoneNumber == null) {
                phoneNumber = "";
            }
        } else {
            phoneNumber = "";
        }
        // isBlank also catches ids made only of whitespace: " " gives the empty JSON object rather
        // than {"phoneNumber":" "}.
        boolean isBlank = StringsKt.isBlank(phoneNumber);
        CompletableDeferred<Object> result = this.result;
        if (isBlank) {
            // Completing with an empty object rather than an exception means the waiting side
            // always gets a command, even when no number was picked.
            result.complete(new JsonSlothCommand(new JSONObject()));
        } else {
            result.complete(new JsonSlothCommand(new JSONObject(kotlin.collections.MapsKt.mapOf(new Pair<>("phoneNumber", phoneNumber)))));
        }
        return Unit.INSTANCE;
    }
}
