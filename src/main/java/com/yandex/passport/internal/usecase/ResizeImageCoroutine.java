/*
 * Suspendable block that turns an already resized bitmap into JPEG bytes. invoke builds a fresh
 * instance holding the same two bitmaps and runs its o. o compresses into an in-memory stream,
 * releases the bitmaps and returns the stream's bytes as the result.
 */
package com.yandex.passport.internal.usecase;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/* compiled from: UpdateAvatarUseCase.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.passport.internal.usecase.UpdateAvatarUseCase$resizeImage$2", f = "UpdateAvatarUseCase.kt", l = {}, m = "invokeSuspend")
public final class ResizeImageCoroutine extends bi.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Encodes the resized bitmap as JPEG at quality 85 and frees both bitmaps; neither may be
    // used after this runs.
    public final Bitmap $original;
    public final Bitmap $resized;

    public ResizeImageCoroutine(Bitmap bitmap, Bitmap bitmap2, kotlin.coroutines.Continuation<? super ResizeImageCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$original = bitmap;
        this.$resized = bitmap2;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> i(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // The first argument is ignored; the new instance carries only the two bitmaps and the
        // given continuation.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ResizeImageCoroutine(this.$original, this.$resized, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResizeImageCoroutine) (Object) i(obj, (kotlin.coroutines.Continuation) obj2)).o(uh.u_2.a);
    }

    @Override
    public final Object o(Object obj) {
        o9.c1_2.O(obj);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] bytes;
        try {
            this.$resized.compress(Bitmap.CompressFormat.JPEG, 85, byteArrayOutputStream);
            // Recycling comes after compress so the pixels are read first; if compress throws,
            // neither bitmap is recycled.
            this.$resized.recycle();
            this.$original.recycle();
            // toByteArray still works after recycling, since the encoded bytes already sit in the
            // stream.
            bytes = byteArrayOutputStream.toByteArray();
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                // o9.c1_2.k receives the stream on both paths, with the caught throwable here and
                // null on the success path below.
                o9.c1_2.k(byteArrayOutputStream, th);
            }
        }
        o9.c1_2.k(byteArrayOutputStream, null);
        return bytes;
    }
}
