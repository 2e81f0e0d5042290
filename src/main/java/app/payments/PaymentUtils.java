/*
 * Groups static helpers used around payments: map iteration, drawable-to-bitmap rendering with
 * scaling, progression stepping, rounding, set building, serial descriptor hashing, certificate
 * inspection and extracting the PaymentInfo from a selected list item. The class is also an
 * EventReporter whose report forwards events to AnalyticsReporter when one is set. The helpers
 * share no state; drawableToBitmap relies on roundToInt for its final sizes, and setOfAll uses
 * singletonSet for a single element.
 */
package app.payments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import analytics.EventPayload;
import analytics.EventReporter;

import androidx.fragment.app.o_2;

import com.facebook.x_2;

import kotlin.jvm.functions.Function2;

import ii.Intrinsics;

import methods.MethodsAdapter;
import payment.kit.PaymentInfo;

import java.io.IOException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;



import metrics.score.ScorePoint;

import o9.c1_2;
import o9.l0_2;



import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;


public class PaymentUtils implements EventReporter {
    /**
     * Two separate instances with no fields of their own; both report through the same
     * AnalyticsReporter.
     */
    public static final PaymentUtils primary = new PaymentUtils();
    public static final PaymentUtils secondary = new PaymentUtils();

    /**
     * Calls action with the value first and the key second, for each entry in the map's iteration
     * order.
     */
    public static final <K, V> void forEachEntry(Map<K, ? extends V> map, Function2<? super V, ? super K, Unit> action) {
        Intrinsics.f("<this>", map);
        for (Map.Entry<K, ? extends V> entry : map.entrySet()) {
            action.invoke(entry.getValue(), entry.getKey());
        }
    }

    /**
     * Returns the drawable's own bitmap when it is a BitmapDrawable whose config already matches
     * and either allowInexactSize is set or the scale multiplier is exactly 1.0; otherwise draws
     * the drawable into a new bitmap sized by that multiplier. scale selects the rule: 1 takes the
     * larger of the width and height ratios, 2 the smaller.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, Bitmap.Config config, t2.e_2 size, int scale, boolean allowInexactSize) {
        int targetWidth;
        Intrinsics.f("drawable", drawable);
        Intrinsics.f("config", config);
        Intrinsics.f("size", size);
        o_2.c("scale", scale);
        int isExactSize = 0;
        boolean isBitmapDrawable = drawable instanceof BitmapDrawable;
        t2.a_2 heightDimension = size.b;
        t2.a_2 widthDimension = size.a;
        if (isBitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            Intrinsics.e("bitmap", bitmap);
            // A HARDWARE request is compared as ARGB_8888, the same config substituted when a new
            // bitmap is created below.
            boolean configMatches = bitmap.getConfig() == (config == Bitmap.Config.HARDWARE ? Bitmap.Config.ARGB_8888 : config);
            if (configMatches) {
                if (allowInexactSize) {
                    isExactSize = 1;
                } else {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // When x_2.j(size) holds, the target is the bitmap's own size, which makes
                    // both ratios 1.0.
                    int dstWidth = x_2.j(size) ? bitmap.getWidth() : x2.c_2.e(widthDimension, scale);
                    int dstHeight = x_2.j(size) ? bitmap.getHeight() : x2.c_2.e(heightDimension, scale);
                    // Example: a 200x100 bitmap with a 100x100 target gives ratios 0.5 and 1.0;
                    // scale 1 picks 1.0 and returns the bitmap as is, scale 2 picks 0.5 and falls
                    // through to a redraw.
                    double widthRatio = (double) dstWidth / width;
                    double heightRatio = (double) dstHeight / height;
                    // Only scale values 1 and 2 reach a result; any other value throws.
                    if (scale == 0) {
                        throw null;
                    }
                    int scaleIndex = scale - 1;
                    double multiplier;
                    if (scaleIndex == 0) {
                        multiplier = Math.max(widthRatio, heightRatio);
                    } else if (scaleIndex == 1) {
                        multiplier = Math.min(widthRatio, heightRatio);
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    isExactSize = multiplier == 1.0d ? 1 : 0;
                }
                if (isExactSize != 0) {
                    return bitmap;
                }
            }
        }
        // mutate() comes before the bounds change so the drawing below does not alter state shared
        // with other drawables built from the same source.
        Drawable drawableMutate = drawable.mutate();
        Intrinsics.e("drawable.mutate()", drawableMutate);
        Bitmap.Config[] configArr = x2.c_2.a;
        BitmapDrawable bitmapDrawable = drawableMutate instanceof BitmapDrawable ? (BitmapDrawable) drawableMutate : null;
        Bitmap bitmap2 = bitmapDrawable != null ? bitmapDrawable.getBitmap() : null;
        int intrinsicWidth = bitmap2 != null ? bitmap2.getWidth() : drawableMutate.getIntrinsicWidth();
        // Drawables with no intrinsic size report a non-positive value, so each such side falls
        // back to 512 pixels.
        if (intrinsicWidth <= 0) {
            intrinsicWidth = 512;
        }
        BitmapDrawable bitmapDrawable2 = drawableMutate instanceof BitmapDrawable ? (BitmapDrawable) drawableMutate : null;
        Bitmap bitmap3 = bitmapDrawable2 != null ? bitmapDrawable2.getBitmap() : null;
        int intrinsicHeight = bitmap3 != null ? bitmap3.getHeight() : drawableMutate.getIntrinsicHeight();
        if (intrinsicHeight <= 0) {
            intrinsicHeight = 512;
        }
        if (x_2.j(size)) {
            targetWidth = intrinsicWidth;
        } else {
            targetWidth = x2.c_2.e(widthDimension, scale);
        }
        int targetHeight = x_2.j(size) ? intrinsicHeight : x2.c_2.e(heightDimension, scale);
        // Example: intrinsic 50x100 into a 200x200 target gives ratios 4.0 and 2.0; scale 1 gives
        // a 200x400 bitmap, scale 2 gives 100x200.
        double widthRatio = targetWidth / (double) intrinsicWidth;
        double heightRatio = targetHeight / (double) intrinsicHeight;
        if (scale == 0) {
            throw null;
        }
        int scaleIndex = scale - 1;
        double multiplier;
        if (scaleIndex == 0) {
            multiplier = Math.max(widthRatio, heightRatio);
        } else if (scaleIndex == 1) {
            multiplier = Math.min(widthRatio, heightRatio);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // roundToInt rounds and clamps to the int range, so a huge multiplier cannot wrap to a
        // negative size.
        int scaledWidth = roundToInt(intrinsicWidth * multiplier);
        int scaledHeight = roundToInt(multiplier * intrinsicHeight);
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, (config == Bitmap.Config.HARDWARE ? 1 : 0) != 0 ? Bitmap.Config.ARGB_8888 : config);
        Intrinsics.e("createBitmap(width, height, config)", bitmapCreateBitmap);
        // The original bounds are saved and restored after drawing, so the caller's drawable keeps
        // its own layout even though it was drawn at the scaled size.
        Rect bounds = drawableMutate.getBounds();
        Intrinsics.e("bounds", bounds);
        int left = bounds.left;
        int top = bounds.top;
        int right = bounds.right;
        int bottom = bounds.bottom;
        drawableMutate.setBounds(0, 0, scaledWidth, scaledHeight);
        drawableMutate.draw(new Canvas(bitmapCreateBitmap));
        drawableMutate.setBounds(left, top, right, bottom);
        return bitmapCreateBitmap;
    }

    /**
     * Returns the KClass that kotlinx serialization's getCapturedKClass finds in the descriptor.
     */
    public static final kotlin.reflect.KClass unwrapDescriptor(SerialDescriptor serialDescriptor) {
        Intrinsics.f("<this>", serialDescriptor);
        return kotlinx.serialization.descriptors.ContextAwareKt.getCapturedKClass(serialDescriptor);
    }

    /**
     * Seven points pairing a long key with a score, falling from 100 at key 0 to 0 at key 10000; a
     * new mutable list is built on each call, so callers may change it freely.
     */
    public static ArrayList defaultQualityLevels() {
        ArrayList arrayList = new ArrayList(7);
        arrayList.add(new ScorePoint(0L, 100.0d));
        arrayList.add(new ScorePoint(500L, 95.0d));
        arrayList.add(new ScorePoint(1000L, 85.0d));
        arrayList.add(new ScorePoint(2000L, 70.0d));
        arrayList.add(new ScorePoint(3500L, 50.0d));
        arrayList.add(new ScorePoint(5000L, 25.0d));
        arrayList.add(new ScorePoint(10000L, 0.0d));
        return arrayList;
    }

    // Returns the last element of the progression from start to end with the given step.
    public static final int coerceToStep(int start, int end, int step) {
        // For a positive step the result is end minus ((end mod step - start mod step) mod step).
        // Example: start 0, end 10, step 3 gives remainders 1 and 0, difference 1, result 9, the
        // last of 0, 3, 6, 9.
        if (step > 0) {
            if (start < end) {
                int endMod = end % step;
                // Java's % keeps the dividend's sign, so a negative remainder is shifted into the
                // range 0 to step-1.
                if (endMod < 0) {
                    endMod += step;
                }
                int startMod = start % step;
                if (startMod < 0) {
                    startMod += step;
                }
                int difference = (endMod - startMod) % step;
                return end - (difference >= 0 ? difference : difference + step);
            }
        } else {
            // A zero step is rejected; a negative step mirrors the positive case, stepping
            // downward.
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            // Example: start 10, end 0, step -3 gives remainders 1 and 0, difference 1, result 1,
            // the last of 10, 7, 4, 1.
            if (start > end) {
                int negatedStep = -step;
                int startMod = start % negatedStep;
                if (startMod < 0) {
                    startMod += negatedStep;
                }
                int endMod = end % negatedStep;
                if (endMod < 0) {
                    endMod += negatedStep;
                }
                int difference = (startMod - endMod) % negatedStep;
                return end + (difference >= 0 ? difference : difference + negatedStep);
            }
        }
        // Empty progressions (start not before end for an upward step, or not after it for a
        // downward step) return end unchanged.
        return end;
    }

    // Checks for the embedded signed certificate timestamp list extension.
    public static final boolean hasSctExtension(Certificate certificate) {
        Intrinsics.f("<this>", certificate);
        // Non-X.509 certificates, and certificates with no non-critical extensions, give false.
        X509Certificate x509Certificate = certificate instanceof X509Certificate ? (X509Certificate) certificate : null;
        Set<String> nonCriticalExtensionOIDs = x509Certificate != null ? x509Certificate.getNonCriticalExtensionOIDs() : null;
        return nonCriticalExtensionOIDs != null ? nonCriticalExtensionOIDs.contains("1.3.6.1.4.1.11129.2.4.2") : false;
    }

    /**
     * Folds the serial name, the type parameters, and every element's serial name and kind into
     * one hash with the multiply-by-31 scheme. Example with no elements and no type parameters:
     * baseHash is nameHash*31 + 1, both element hashes stay 1, and the result is (baseHash*31 +
     * 1)*31 + 1.
     */
    public static final int hashSerialDescriptor(SerialDescriptor serialDescriptor, SerialDescriptor[] typeParams) {
        Intrinsics.f("<this>", serialDescriptor);
        Intrinsics.f("typeParams", typeParams);
        int baseHash = serialDescriptor.getSerialName().hashCode() * 31 + Arrays.hashCode(typeParams);
        int remainingNames = serialDescriptor.getElementsCount();
        int namesHash = 1;
        while (true) {
            if (!(remainingNames > 0)) {
                break;
            }
            remainingNames--;
            // Counting down while indexing from the element count minus (remaining + 1) visits elements 0 upward
            // in order.
            String elementName = serialDescriptor.getElementDescriptor(serialDescriptor.getElementsCount() - (remainingNames + 1)).getSerialName();
            // A null name adds 0, so such elements still shift the running hash.
            namesHash = namesHash * 31 + (elementName != null ? elementName.hashCode() : 0);
        }
        int remainingKinds = serialDescriptor.getElementsCount();
        int kindsHash = 1;
        while (true) {
            if (!(remainingKinds > 0)) {
                return (baseHash * 31 + namesHash) * 31 + kindsHash;
            }
            remainingKinds--;
            kotlinx.serialization.descriptors.SerialKind kind = serialDescriptor.getElementDescriptor(serialDescriptor.getElementsCount() - (remainingKinds + 1)).getKind();
            kindsHash = kindsHash * 31 + (kind == null ? 0 : kind.hashCode());
        }
    }

    public static final mk.c_2 toSignedCertificateTimestamp(Certificate certificate, Certificate preCertificate) throws IOException, CertificateEncodingException {
        Intrinsics.f("preCertificate", preCertificate);
        byte[] encoded = certificate.getEncoded();
        ASN1InputStream reader = new ASN1InputStream(encoded);
        mk.c_2 result;
        try {
            ASN1Primitive primitive = reader.readObject();
            org.bouncycastle.asn1.x509.Certificate parsedCertificate;
            // readObject returns a generic ASN.1 primitive, so anything that is not already a
            // Certificate is converted through ASN1Sequence.
            if ((Object) primitive instanceof org.bouncycastle.asn1.x509.Certificate) {
                parsedCertificate = (org.bouncycastle.asn1.x509.Certificate) (Object) primitive;
            } else if (primitive != null) {
                parsedCertificate = org.bouncycastle.asn1.x509.Certificate.getInstance(ASN1Sequence.getInstance(primitive));
            } else {
                parsedCertificate = null;
            }
            Extensions extensions = parsedCertificate.getTBSCertificate().getExtensions();
            Extension authorityKeyIdentifier = extensions != null ? extensions.getExtension(new ASN1ObjectIdentifier("2.5.29.35")) : null;
            X500Name issuer = parsedCertificate.getTBSCertificate().getIssuer();
            PublicKey publicKey = preCertificate.getPublicKey();
            Intrinsics.e("publicKey", publicKey);
            result = new mk.c_2(issuer, p7.a_2.q(publicKey), authorityKeyIdentifier, true);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                c1_2.k(reader, e);
            }
        }
        c1_2.k(reader, null);
        return result;
    }

    /**
     * Values beyond the int range clamp to Integer.MAX_VALUE or MIN_VALUE instead of wrapping, so
     * 3e9 gives 2147483647; NaN throws. Math.round rounds halves up, so 2.5 gives 3 and -2.5 gives
     * -2.
     */
    public static final int roundToInt(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        if (value > 2.147483647E9d) {
            return Integer.MAX_VALUE;
        }
        if (value < -2.147483648E9d) {
            return Integer.MIN_VALUE;
        }
        return (int) Math.round(value);
    }

    /**
     * Math.round(float) already saturates at the int limits, so only NaN needs a check here.
     */
    public static final int roundFloatToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    /**
     * Any previous value for the key is replaced.
     */
    public static final <K, V> void putEntry(Map<K, V> map, K key, V value) {
        Intrinsics.f("<this>", map);
        map.put(key, value);
    }

    /**
     * The returned set is immutable; adding to it throws.
     */
    public static final <T> Set<T> singletonSet(T t) {
        Set<T> setSingleton = Collections.singleton(t);
        Intrinsics.e("singleton(element)", setSingleton);
        return setSingleton;
    }

    /**
     * No elements give the shared EmptySet and one gives an immutable singleton. More give a
     * LinkedHashSet that keeps first-seen order and drops duplicates, so ("a", "b", "a") yields
     * {a, b}.
     */
    public static final <T> Set<T> setOfAll(T... elements) {
        int length = elements.length;
        Set emptySet = EmptySet.INSTANCE;
        if (length <= 0) {
            return emptySet;
        }
        int length2 = elements.length;
        if (length2 == 0) {
            return emptySet;
        }
        if (length2 == 1) {
            return singletonSet(elements[0]);
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet(l0_2.s(elements.length));
        CollectionsKt.addAll(linkedHashSet, elements);
        return linkedHashSet;
    }

    /**
     * Events are dropped silently while AnalyticsReporter.instance is null.
     */
    @Override
    public void report(EventPayload event) {
        AnalyticsReporter reporter = AnalyticsReporter.instance;
        if (reporter != null) {
            reporter.reportEvent(event.name, event.params);
        }
    }

    /**
     * Only a PaymentItem selection carries a PaymentInfo; any other SelectData, or null, throws
     * IllegalArgumentException.
     */
    public static final PaymentInfo extractPayload(MethodsAdapter.SelectData selectData) {
        MethodsAdapter.PaymentItem paymentItem = selectData instanceof MethodsAdapter.PaymentItem ? (MethodsAdapter.PaymentItem) selectData : null;
        if (paymentItem != null) {
            return paymentItem.paymentInfo;
        }
        throw new IllegalArgumentException("Wrong type".toString());
    }
}
