package com.yandex.passport.internal.usecase;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/* compiled from: UpdateAvatarUseCase.kt */
@bi.e_2(c = "com.yandex.passport.internal.usecase.UpdateAvatarUseCase$resizeImage$2", f = "UpdateAvatarUseCase.kt", l = {}, m = "invokeSuspend")
public final class ResizeImageCoroutine extends bi.i_2 implements hi.p {
    // Encodes the original bitmap as JPEG at quality 85 and frees both bitmaps; neither may be
    // used after this runs.
    public final Bitmap $original;
    public final Bitmap $resized;

    public ResizeImageCoroutine(Bitmap bitmap, Bitmap bitmap2, zh.d_2<? super ResizeImageCoroutine> continuation) {
        this.$original = bitmap;
        this.$resized = bitmap2;
        super(2, (zh.d_2) continuation);
    }

    @Override
    public final zh.d_2<uh.u_2> i(Object obj, zh.d_2<?> continuation) {
        return (zh.d_2<uh.u_2>) (zh.d_2) new ResizeImageCoroutine(this.$original, this.$resized, (zh.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResizeImageCoroutine) (Object) i(obj, (zh.d_2) obj2)).o(uh.u_2.a);
    }

    @Override
    public final Object o(Object obj) {
        o9.c1_2.O(obj);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] bytes;
        try {
            this.$original.compress(Bitmap.CompressFormat.JPEG, 85, byteArrayOutputStream);
            // Recycled only after compress has read the pixels; recycling earlier would leave
            // nothing to encode.
            this.$resized.recycle();
            this.$original.recycle();
            bytes = byteArrayOutputStream.toByteArray();
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                // Closes the stream while keeping the original failure as the thrown exception.
                o9.c1_2.k(byteArrayOutputStream, th);
            }
        }
        o9.c1_2.k(byteArrayOutputStream, null);
        return bytes;
    }
}
