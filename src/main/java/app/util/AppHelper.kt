/*
 * Gathers stateless helpers in a companion object and implements three callback interfaces on one
 * class. The helpers cover several jobs: they build shared flows from numeric settings and check
 * arguments, and they register activity-result contracts on whatever host is given. They also walk
 * context and view chains, parse public keys, read JSON values and bytes, and turn a p0_2 result
 * into an ActivityResult. Besides the two instances, the marker symbols and the attribute arrays,
 * the companion keeps no state, so the helpers need no call order. The instance methods react to a
 * promise being registered and to a feature check completing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.util

import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.WithHint
import androidx.fragment.app.Fragment
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.DLSequence
import org.bouncycastle.asn1.ASN1Sequence
import bridge.PromiseHook
import com.yandex.passport.api.ChooseAccountResult as p0_2
import com.yandex.passport.internal.methods.BundleParam
import com.yango.eats.R
import androidx.activity.result.contract.ActivityResultContract as ResultContract
import converter.BodySerializer
import converter.ConverterFactory
import com.facebook.internal.FeatureManager as FeatureCheck
import flags.FlagsStorage
import kotlinx.serialization.StringFormat as TextFormat
import androidx.activity.result.ActivityResultCaller as CallerHost
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.NoSuchElementException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow as SharedFlowImpl
import kotlinx.coroutines.internal.Symbol
import okhttp3.MediaType as ContentType
import org.json.JSONException
import org.json.JSONObject
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers as PkcsIdentifiers
import app.async.Promise
import androidx.appcompat.content.res.AppCompatResources
import results.ResultFactory
import safety.CrashGuard
import service.ToggleableService
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers

class AppHelper : BundleParam<Unit>, FeatureCheck.Callback, PromiseHook {
  companion object {
    /**
     * Both instances are created eagerly with the companion, so sharedInstance and defaultInstance
     * are two distinct objects.
     */
    @JvmField
    val sharedInstance: AppHelper = AppHelper()
    @JvmField
    val defaultInstance: AppHelper = AppHelper()

    /**
     * Each marker is its own Symbol object, so markers are told apart by identity; the name
     * appears only in the symbol's string form.
     */
    @JvmField
    val noValue = Symbol("NO_VALUE")

    @JvmField
    val emptyMarker = Symbol("EMPTY")

    @JvmField
    val offerSuccessMarker = Symbol("OFFER_SUCCESS")

    @JvmField
    val offerFailedMarker = Symbol("OFFER_FAILED")

    @JvmField
    val pollFailedMarker = Symbol("POLL_FAILED")

    @JvmField
    val enqueueFailedMarker = Symbol("ENQUEUE_FAILED")

    @JvmField
    val onCloseHandlerInvokedMarker = Symbol("ON_CLOSE_HANDLER_INVOKED")

    /**
     * onBufferOverflow is a 1-based index into BufferOverflow.entries, so 1 selects entries[0],
     * SUSPEND. Any other strategy is rejected when replay and extra capacity are both zero, and
     * the failure message looks up the strategy name the same way.
     */
    @JvmStatic
    fun createSharedFlow(replay: Int, extraBufferCapacity: Int, onBufferOverflow: Int): SharedFlowImpl<Any> {
        require(replay >= 0) { "replay cannot be negative, but was $replay" }
        require(extraBufferCapacity >= 0) { "extraBufferCapacity cannot be negative, but was $extraBufferCapacity" }
        require(replay > 0 || extraBufferCapacity > 0 || onBufferOverflow == 1) {
            "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy ${BufferOverflow.values()[onBufferOverflow - 1].name}"
        }
        // Example: replay Int.MAX_VALUE with extra 1 wraps to a negative sum, which the next line
        // turns into MAX_VALUE.
        val bufferCapacity0 = replay + extraBufferCapacity
        val bufferCapacity = if (bufferCapacity0 < 0) Integer.MAX_VALUE else bufferCapacity0 // coerce to MAX_VALUE on overflow
        // MutableSharedFlow takes the extra capacity, so replay is subtracted back out. Replay 2
        // and extra 3 give capacity 5 and pass 3 again, while a coerced total passes MAX_VALUE
        // minus replay.
        return SharedFlowImpl(replay, bufferCapacity - replay, BufferOverflow.entries[onBufferOverflow - 1])
    }

    // Bits 1, 2 and 4 of defaultsMask select the default for the matching argument.
    @JvmStatic
    fun createSharedFlowWithDefaults(replay: Int, extraBufferCapacity: Int, defaultsMask: Int): SharedFlowImpl<Any> {
        // Example: defaultsMask 5 gives replay 0, the caller's extraBufferCapacity and overflow
        // strategy 1; a clear bit 4 passes strategy 1 too, as no other strategy is given.
        return createSharedFlow(
            if ((defaultsMask and 1) != 0) 0 else replay,
            if ((defaultsMask and 2) != 0) 0 else extraBufferCapacity,
            1
        )
    }

    /**
     * Takes the message first and the condition second, and the message string is built by the
     * caller even when the check passes.
     */
    @JvmStatic
    fun checkArgument(mes: String, condition: Boolean) {
        if (!condition) {
            throw IllegalArgumentException(mes)
        }
    }

    /**
     * Calls exactly one of the two lambdas, chosen by the current UI mode type, and returns its
     * result. A null UiModeManager makes the non-null cast throw.
     */
    @JvmStatic
    fun <T> ifTelevision(context: Context, onTelevision: () -> T, onMobile: () -> T): T {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        return if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            onTelevision()
        } else {
            onMobile()
        }
    }

    @JvmStatic
    fun requireNonNull(obj: Any?) {
        if (obj == null) {
            throw NullPointerException("Argument must not be null")
        }
    }

    /**
     * The min check runs first, so with min above max a low value returns min; for example
     * clamp(5, 10, 3) returns 10.
     */
    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int {
        return when {
            value < min -> min
            value > max -> max
            else -> value
        }
    }

    @JvmStatic
    fun asConverterFactory(converterFactory: TextFormat, contentType: ContentType): ConverterFactory {
        return ConverterFactory(contentType, BodySerializer.FromText(converterFactory))
    }

    /**
     * A ComponentActivity, or a Fragment with an activity, registers directly on the activity's
     * registry under a random key. This uses the overload that takes no LifecycleOwner, so the
     * registration is not tied to a lifecycle state. A Fragment whose activity is null, and any
     * other caller, fall back to its own registerForActivityResult.
     */
    @JvmStatic
    fun <I, O> registerForActivityResult(activityHost: ActivityResultCaller, contract: ResultContract<I, O>, callback: ActivityResultCallback<O>): ActivityResultLauncher<I> {
        val activity = when (val obj = activityHost) {
            is ComponentActivity ->
                obj.activityResultRegistry.register(randomAlphabeticString(), contract, callback)
            is Fragment ->
                obj.activity?.activityResultRegistry?.register(randomAlphabeticString(), contract, callback)
                    ?: obj.registerForActivityResult(contract, callback)
            is CallerHost ->
                obj.registerForActivityResult(contract, callback)
            else ->
                obj.registerForActivityResult(contract, callback)
        }
        return activity
    }

    /**
     * Unwraps ContextWrapper layers recursively through baseContext until an Activity appears. For
     * example, a ContextThemeWrapper around an Activity yields that Activity, while an application
     * context reaches a non-wrapper base and throws IllegalArgumentException.
     */
    @JvmStatic
    fun findActivity(context: Context): Activity {
        return when (context) {
            is Activity -> {
                context
            }
            is ContextWrapper -> findActivity(context.baseContext)
            else -> {
                throw IllegalArgumentException("Unsupported context $context")
            }
        }
    }

    /**
     * Expects DER SubjectPublicKeyInfo, where the outer sequence's first element is the algorithm
     * sequence and that sequence's first object is the algorithm OID. An RSA or EC OID picks the
     * KeyFactory, which then decodes the whole input as an X.509 key spec. Any other OID throws
     * IllegalArgumentException, and an empty algorithm sequence throws NoSuchElementException.
     */
    @JvmStatic
    @Throws(java.security.spec.InvalidKeySpecException::class, java.security.NoSuchAlgorithmException::class)
    fun parsePublicKey(bytes: ByteArray): PublicKey {
        val publicKeyDERSequence = ASN1Sequence.getInstance(bytes).objects.nextElement() as DLSequence
        val userCertObjects = publicKeyDERSequence.toArray()
        if (userCertObjects.isEmpty()) throw NoSuchElementException()
        return when (val objectId = userCertObjects[0] as ASN1ObjectIdentifier) {
            PkcsIdentifiers.rsaEncryption -> KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(bytes))
            X9ObjectIdentifiers.id_ecPublicKey -> KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(bytes))
            else -> throw IllegalArgumentException("Unsupported key type $objectId")
        }
    }

    /**
     * AppCompatResources can return null; checkNotNull turns that into an IllegalStateException
     * that names the id.
     */
    @JvmStatic
    fun getDrawableOrThrow(context: Context, id: Int): Drawable {
        return checkNotNull(AppCompatResources.getDrawable(context, id)) {
            "Invalid resource ID: $id"
        }
    }

    /**
     * An absent key, a JSON null and an empty string all yield null, so callers see either a
     * non-empty string or null.
     */
    @Throws(JSONException::class)
    @JvmStatic
    fun optNonEmptyString(name: String, json: JSONObject): String? {
        if (!json.has(name) || json.isNull(name)) {
            return null
        } else {
            val value = json.getString(name)
            return if (value.isNullOrEmpty()) null else value
        }
    }

    /**
     * Leaves the hint alone when there is no input connection or the editor already set one.
     * Otherwise it climbs the view parents until a non-View parent such as the view root, copying
     * the hint of the nearest WithHint ancestor.
     */
    @JvmStatic
    fun applyHintFromParent(v: View, outAttrs: EditorInfo, ic: InputConnection?) {
        if (ic == null || outAttrs.hintText != null) return

        var parent = v.parent
        while (parent is View) {
            if (parent is WithHint) {
                outAttrs.hintText = parent.hint
                break
            }
            parent = parent.parent
        }
    }

    // Random lowercase letters joined with the default separator, used as a registry key.
    @JvmStatic
    fun randomAlphabeticString(): String {
        // len.random() picks 4 to 32 and the mapped range starts at 0, so the result has 5 to 33
        // letters; drawing 4 gives five letters, such as "q, w, e, r, t".
        val len = 4..32
        return (0..len.random()).map { ('a'..'z').random() }.joinToString()
    }

    /**
     * Maps each p0_2 outcome to a result code plus extras. An item success gets RESULT_OK with
     * item and params, a cancellation gets RESULT_CANCELED with no data, and the url success and
     * the failure each get their own fixed code.
     */
    @JvmStatic
    fun toActivityResult(result: p0_2): ActivityResult {
        // The when covers every case of p0_2; any other implementation ends in
        // NoWhenBranchMatchedException, as a sealed type's when does.
        return when (result) {
            is p0_2.SuccessUrlResult -> {
                ResultFactory.withData(
                    42,
                    ResultFactory.extras(
                        "url" to result.url,
                        "purpose" to result.purpose,
                    )
                )
            }
            is p0_2.SuccessItemResult -> {
                ResultFactory.withData(
                    Activity.RESULT_OK,
                    ResultFactory.extras(
                        "item" to result.item,
                        "params" to result.params,
                    )
                )
            }
            is p0_2.CancelledChooseResult -> {
                ResultFactory.ofCode(Activity.RESULT_CANCELED)
            }
            is p0_2.FailedChooseResult -> {
                ResultFactory.withData(
                    13,
                    ResultFactory.extras(
                        "exception" to result.throwable,
                    )
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Reads two bytes little-endian, and masking with 0xff undoes sign extension. Bytes 0x34 then
     * 0x12 give 0x1234 (4660), and 0xFF 0xFF gives 65535 rather than -1. Both offset and offset +
     * 1 must lie inside the array.
     */
    @JvmStatic
    fun readUnsignedShortLE(offset: Int, b: ByteArray): Int {
        return (b[offset].toInt() and 0xff) or ((b[offset + 1].toInt() and 0xff) shl 8)
    }

    /**
     * Platform attributes and the app's own attributes of the same names sit side by side, here
     * alpha and lStar in both forms.
     */
    @JvmField
    val colorAttrs = intArrayOf(
            android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha, R.attr.lStar)
    @JvmField
    val fontProviderAttrs = intArrayOf(R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery, R.attr.fontProviderSystemFontFamily)
    @JvmField
    val fontAttrs = intArrayOf(android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex)
    @JvmField
    val gradientAttrs = intArrayOf(android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY)
    @JvmField
    val gradientItemAttrs = intArrayOf(android.R.attr.color, android.R.attr.offset)
    @JvmField
    val cardViewAttrs = intArrayOf(android.R.attr.minWidth, android.R.attr.minHeight, R.attr.cardBackgroundColor, R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap, R.attr.cardUseCompatPadding, R.attr.contentPadding, R.attr.contentPaddingBottom, R.attr.contentPaddingLeft, R.attr.contentPaddingRight, R.attr.contentPaddingTop)
  }

  /**
   * Binds the promise to the flag entry keyed by the joined string xflags_activate_flags, then
   * returns the same promise so the caller can keep using it.
   */
  override fun registerPromise(promise: Promise<*>): Promise<*> {
    FlagsStorage.Entries.entry("xflags_" + "activate_flags").bind(promise)

    return promise
  }

  override fun readFromBundle(bundle: Bundle) {
  }

  override fun writeToBundle(bundle: Bundle, value: Unit) {
  }

  override fun getKey(): String {
    return ""
  }

  /**
   * Acts only on a true result, and only while CrashGuard does not report the service class as
   * crashing. The enabled flag is set before start is called. Any Throwable from either call goes
   * to CrashGuard.handle instead of reaching the caller of this callback.
   */
  override fun onCompleted(enabled: Boolean) {
    if (enabled) {
      if (!CrashGuard.isCrashing(ToggleableService::class.java)) {
        try {
          ToggleableService.enabled.set(enabled)
          ToggleableService.start()
        } catch (e: Throwable) {
          CrashGuard.handle(ToggleableService::class.java, e)
        }
      }
    }
  }
}
