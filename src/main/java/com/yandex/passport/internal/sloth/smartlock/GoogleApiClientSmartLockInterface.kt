/*
 * Saves and reads login/password credentials through the Google Play services Credentials API,
 * using a GoogleApiClient that start builds and that is torn down when the hosting activity is
 * destroyed. Both save and request give the API call a result callback, which completes a
 * CompletableDeferred with an Either. Left holds a final answer; Right holds a Status whose
 * resolution must still be shown to the user. The waiting coroutine launches that resolution's
 * IntentSender through the activity's ActivityResultRegistry and maps the activity result to a
 * Boolean or to Credentials. start has to run first, or save and request report an error and fail.
 */
package com.yandex.passport.internal.sloth.smartlock

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.IntentSenderRequest
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.facebook.x_2
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequestResult
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import com.yandex.passport.internal.analytics.AnalyticsTrackerEvent
import com.yandex.passport.internal.analytics.EventReporter2
import contract.IntentContract
import contract.IntentResult
import either.Either
import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.DebugLogger
import kotlin.coroutines.resume

/**
 * Holds the state that start shares with the suspend calls: the client and a weak handle to the
 * activity, which is used later to show resolutions.
 */
internal class GoogleApiClientSmartLockInterface(
    private val eventReporter: EventReporter2,
) : SmartLockInterface {

    /**
     * Null until start builds it, and null again after the activity's ON_DESTROY, so save and
     * request only work between those two points.
     */
    private var apiClient: GoogleApiClient? = null
    private val connectionCallbacks = ConnectionCallbacks()
    /**
     * Held weakly so this object does not keep a destroyed activity alive; the resolution paths
     * fail cleanly once it has been cleared.
     */
    private var activityResultCaller: WeakReference<ActivityResultCaller>? = null

    /**
     * Without a client nothing is attempted: the error is reported and false is returned instead
     * of suspending.
     */
    override suspend fun save(credentials: SmartLockInterface.Credentials): Boolean = if (apiClient != null) {
        saveCredential(apiClient!!, credentials)
    } else {
        eventReporter.reportSmartLockError(null, "apiClient is null")
        false
    }

    override suspend fun request(): Result<SmartLockInterface.Credentials> {
        // With no client, a failed Result carrying an IllegalStateException is built, logged and
        // returned without any API call.
        return apiClient?.let { requestCredential(it) }
            ?: Result.failure<SmartLockInterface.Credentials>(IllegalStateException("apiClient is missing")).apply {
                DebugLogger.error("Error request account from smartlock: apiClient is missing")
            }
    }

    /**
     * Builds the client only once; a repeat call just logs. It still replaces the stored activity
     * and adds another destroy observer. enableAutoManage ties the connection to the activity's
     * lifecycle, and its failure listener is empty. A build exception is only tracked and leaves
     * apiClient null.
     */
    override fun start(activity: FragmentActivity) {
        if (apiClient == null) {
            val credentialsOptions = CredentialsOptions.Builder().forceEnableSaveDialog().build()
            try {
                apiClient = GoogleApiClient.Builder(activity)
                    .addConnectionCallbacks(connectionCallbacks)
                    .enableAutoManage(activity) { }
                    .addApi(Auth.CREDENTIALS_API, credentialsOptions)
                    .build()
            } catch (e: Exception) {
                eventReporter.analyticsTracker.trackError(e)
            }
        } else {
            DebugLogger.debug("GoogleSmartLockInterface is already started")
        }
        // Set on every call, even when the client already exists, so resolutions launch from the
        // latest activity passed in.
        activityResultCaller = WeakReference<ActivityResultCaller>(activity)
        // On destroy the client is released and cleared, so the next start builds a fresh one for
        // the new activity.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                apiClient?.stopAutoManage(activity)
                apiClient?.disconnect()
                apiClient = null
            }
        })
    }

    /**
     * Asks only for password credentials. It returns a stored credential directly, or shows the
     * account picker when the API needs a user resolution.
     */
    private suspend fun requestCredential(apiClient: GoogleApiClient): Result<SmartLockInterface.Credentials> {
        eventReporter.analyticsTracker.trackEvent(AnalyticsTrackerEvent.SmartLock.Request, ArrayMap<String, String>())
        val credentialRequest = com.google.android.gms.auth.api.credentials.CredentialRequest.Builder()
            .setPasswordLoginSupported(true)
            .build()
        // Completed once by the CredentialRequest callback; await below suspends until the API
        // answers.
        val completableDeferred = CompletableDeferred<Either<Result<SmartLockInterface.Credentials>, Status>>()
        try {
            // An IllegalStateException raised by the request call ends the flow at once as a
            // failure, without waiting on the deferred.
            Auth.CredentialsApi.request(apiClient, credentialRequest)
                .setResultCallback(CredentialRequest(completableDeferred))
        } catch (e: IllegalStateException) {
            DebugLogger.error(e, "Error request account from smartlock: ${e.localizedMessage}")
            return Result.failure(e)
        }
        // Left is already final. Right carries a Status that still needs the user, handled by
        // startIntentForRequest.
        return when (val result = completableDeferred.await()) {
            is Either.Left -> result.value
            is Either.Right -> startIntentForRequest(result.value)
        }
    }

    private suspend fun saveCredential(apiClient: GoogleApiClient, credentials: SmartLockInterface.Credentials): Boolean {
        // Login becomes the credential id; the profile picture URI is set only when present.
        val credential = Credential.Builder(credentials.login)
            .apply { credentials.uri?.let(::setProfilePictureUri) }
            .setPassword(credentials.password)
            .build()

        val completableDeferred = CompletableDeferred<Either<Boolean, Status>>()
        try {
            // An IllegalStateException here is logged, reported and turned into false before any
            // waiting happens.
            Auth.CredentialsApi.save(apiClient, credential).setResultCallback(SaveCallback(completableDeferred))
        } catch (e: IllegalStateException) {
            DebugLogger.error(e, "Error saving account to smart lock")
            eventReporter.reportSmartLockError(null, "IllegalStateException: ${e.message}")
            return false
        }
        return when (val result = completableDeferred.await()) {
            is Either.Left -> result.value
            is Either.Right -> startIntentForSaving(result.value)
        }
    }

    /**
     * Each of the three checks below (resolution, intent sender, live activity) fails with a
     * SmartLockException instead of launching anything.
     */
    private suspend fun startIntentForRequest(status: Status): Result<SmartLockInterface.Credentials> {
        if (!status.hasResolution()) {
            return failure("Status has no resolution")
        }
        val intentSender = status.resolution?.intentSender ?: return failure("intentSender is missing").apply {
            DebugLogger.error("intentSender is missing")
        }
        val reference = activityResultCaller
        // Missing when start was never called or the activity has already been garbage-collected.
        val activityResultCaller = reference?.get() ?: return failure("activityResultCaller is missing").apply {
            DebugLogger.error("activityResultCaller is missing")
        }
        val result = try {
            // The action and extra keys match those used by the androidx
            // StartIntentSenderForResult contract, with the sender wrapped as an
            // IntentSenderRequest.
            val intent = Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                .putExtra(
                    "androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST",
                    IntentSenderRequest.Builder(intentSender).build()
                )
            // A random UUID key gives each call its own registry entry. The launcher unregisters
            // itself before resuming and again on cancellation, so no entry is left behind. The
            // cast assumes the stored caller is an ActivityResultRegistryOwner, which a
            // FragmentActivity is.
            suspendCancellableCoroutine<IntentResult> { continuation ->
                val registry = (activityResultCaller as ActivityResultRegistryOwner).activityResultRegistry
                // lateinit is needed because the result callback refers to the launcher that
                // register has not yet returned.
                lateinit var launcher: ActivityResultLauncher<Unit>
                launcher =
                    registry.register(
                        UUID.randomUUID().toString(),
                        IntentContract(intent)
                    ) { result ->
                        launcher.unregister()
                        continuation.resume(result)
                    }
                launcher.launch(Unit)
                continuation.invokeOnCancellation { launcher.unregister() }
            }
        } catch (e: Exception) {
            // Any exception raised while registering or launching, including a failed cast, is
            // reported and returned as a failed Result.
            DebugLogger.error(e, "Error saving account to smart lock")
            eventReporter.reportSmartLockError(e, "Sending IntentSender failed")
            return Result.failure(e)
        }
        val data = result.data
        // Success needs RESULT_OK and a data Intent; for example, pressing back gives
        // RESULT_CANCELED and falls to the user-cancelled failure.
        return if (result.code.value == Activity.RESULT_OK && null != data) {
            val credential = data.getParcelableExtra<Credential?>(Credential.EXTRA_KEY)
            if (credential != null) {
                eventReporter.reportSmartLockReadSuccess()
                // Credentials picked through the resolution are marked isGoogleAccount = true,
                // unlike those returned directly by the callback.
                Result.success(
                    SmartLockInterface.Credentials(
                        credential.id,
                        credential.password,
                        isGoogleAccount = true,
                        credential.profilePictureUri
                    )
                )
            } else {
                failure("Error reading account from smart lock: credentials null").apply {
                    DebugLogger.error("Error reading account from smart lock: credentials null")
                }
            }
        } else {
            failure("Error reading account from smart lock: user cancelled").apply {
                DebugLogger.error("Error reading account from smart lock: user cancelled")
            }
        }
    }

    /**
     * Same launch flow as startIntentForRequest but reduced to a Boolean; a missing resolution
     * returns false without reporting.
     */
    private suspend fun startIntentForSaving(status: Status): Boolean {
        if (!status.hasResolution()) {
            return false
        }
        val intentSender = status.resolution?.intentSender ?: return false.apply {
            DebugLogger.error("intentSender is missing")
        }
        val reference = activityResultCaller
        val activityResultCaller = reference?.get() ?: return false.apply {
            DebugLogger.error("activityResultCaller is missing")
        }
        val activityResult = try {
            val intent = Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                .putExtra(
                    "androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST",
                    IntentSenderRequest.Builder(intentSender).build()
                )
            suspendCancellableCoroutine<IntentResult> { continuation ->
                val registry = (activityResultCaller as ActivityResultRegistryOwner).activityResultRegistry
                lateinit var launcher: ActivityResultLauncher<Unit>
                launcher =
                    registry.register(
                        UUID.randomUUID().toString(),
                        IntentContract(intent)
                    ) { result ->
                        launcher.unregister()
                        continuation.resume(result)
                    }
                launcher.launch(Unit)
                continuation.invokeOnCancellation { launcher.unregister() }
            }
        } catch (e: Exception) {
            DebugLogger.error(e, "Error saving account to smart lock")
            eventReporter.reportSmartLockError(e, "Sending IntentSender failed")
            return false
        }
        // Only the result code is checked here; any returned data is ignored.
        return if (activityResult.code.value == Activity.RESULT_OK) {
            eventReporter.reportSmartLockSaveSuccess()
            true
        } else {
            DebugLogger.error("Error saving account to smart lock: user canceled")
            eventReporter.reportSmartLockError(null, "user cancelled")
            false
        }
    }

    /**
     * Wraps the message in SmartLockException so request failures share one exception type.
     */
    private fun failure(message: String) =
        Result.failure<SmartLockInterface.Credentials>(SmartLockInterface.SmartLockException(message))

    /**
     * Both callbacks are empty, so connection changes do not alter any state held here.
     */
    private class ConnectionCallbacks : GoogleApiClient.ConnectionCallbacks {
        override fun onConnected(bundle: Bundle?) {
        }

        override fun onConnectionSuspended(cause: Int) {
        }
    }

    /**
     * Inner class so it can use eventReporter and failure from the enclosing object.
     */
    private inner class CredentialRequest(
        private val result: CompletableDeferred<Either<Result<SmartLockInterface.Credentials>, Status>>,
    ) : ResultCallback<CredentialRequestResult> {
        override fun onResult(credentialRequestResult: CredentialRequestResult) {
            // A successful status with a credential yields Left success, marked isGoogleAccount =
            // false; a null credential yields Left failure.
            if (credentialRequestResult.status.isSuccess) {
                val credential = credentialRequestResult.credential
                if (credential != null) {
                    eventReporter.reportSmartLockReadSuccess()
                    result.complete(
                        Either.Left(
                            Result.success(
                                SmartLockInterface.Credentials(
                                    login = credential.id,
                                    uri = credential.profilePictureUri,
                                    password = credential.password,
                                    isGoogleAccount = false,
                                )
                            )
                        )
                    )
                } else {
                    DebugLogger.error("Error reading account from smart lock: credentials null")
                    result.complete(Either.Left(failure("credentials are missing")))
                }
            } else {
                val status = credentialRequestResult.status
                // Only RESOLUTION_REQUIRED becomes Right; the awaiting requestCredential then
                // passes the status to startIntentForRequest.
                if (status.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
                    // The resolution is started later by the waiting request
                    try {
                        result.complete(Either.Right(status))
                    } catch (e: IntentSender.SendIntentException) {
                        DebugLogger.error(e, "Error reading account from smart lock")
                        result.complete(Either.Left(Result.failure(e)))
                    }
                } else {
                    DebugLogger.error("Error reading account from smart lock: hasn't google account")
                    // Any other failing status completes with a SmartLockException whose message
                    // is built from the status code.
                    result.complete(Either.Left(failure(x_2.h(status.statusCode))))
                }
            }
        }
    }

    /**
     * Completes the save deferred: true on success, Right when the user must confirm, false
     * otherwise.
     */
    private inner class SaveCallback(
        private val result: CompletableDeferred<Either<Boolean, Status>>,
    ) : ResultCallback<Status> {
        override fun onResult(status: Status) {
            // Unlike the request callback, any failing status that has a resolution goes to Right,
            // whatever its status code.
            if (status.isSuccess) {
                eventReporter.reportSmartLockSaveSuccess()
                result.complete(Either.Left(true))
            } else if (status.hasResolution()) {
                // The resolution is started later by the waiting save
                try {
                    result.complete(Either.Right(status))
                } catch (e: IntentSender.SendIntentException) {
                    DebugLogger.error(e, "Error saving account to smart lock")
                    eventReporter.reportSmartLockError(e, "IntentSender.SendIntentException")
                    result.complete(Either.Left(false))
                }
            } else {
                // A failure with no resolution cannot be recovered by the user, so it is reported
                // and completed as false.
                DebugLogger.error("Error saving account to start lock: has no resolution")
                eventReporter.reportSmartLockError(null, "has no resolution")
                result.complete(Either.Left(false))
            }
        }
    }
}
