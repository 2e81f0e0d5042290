/*
 * Works synchronously on the calling thread. loadItems asks the package manager for activities
 * that handle the main action in the email category. It draws each one's icon into a bitmap and
 * passes the finished list to onItems in a single call.
 */
package com.yandex.passport.internal.interaction;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.yandex.passport.internal.ui.domik.openwith.OpenWithItem;
import com.yandex.passport.legacy.async.AsyncResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Finds the mail apps on the device, in which the user can open the letter with the magic link,
 * and hands them to onItems with their names and icons.
 */
public class OpenWithInteractor extends AuthInteraction {
    public final Context context;
    public final Function1<List<OpenWithItem>, Unit> onItems;

    public OpenWithInteractor(Context context, Function1 onItems) {
        this.context = context;
        this.onItems = onItems;
    }

    public final void loadItems() {
        PackageManager packageManager = this.context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_EMAIL);
        List<OpenWithItem> items = new ArrayList<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
            Drawable icon = info.loadIcon(packageManager);
            // A drawable with no intrinsic size reports -1, and a bitmap cannot be zero or
            // negative in size, so each side is kept at least 1 pixel. For example, an icon
            // reporting -1 by -1 gets a 1×1 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(icon.getIntrinsicWidth(), 1), Math.max(icon.getIntrinsicHeight(), 1),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            icon.draw(canvas);
            items.add(new OpenWithItem(info.activityInfo.packageName, info.loadLabel(packageManager).toString(), bitmap));
        }
        // onItems is called even when no app matches; it then gets an empty list.
        this.onItems.invoke(items);
    }

    public final void loadAuthMethods() {
        loadItems();
    }

    public final void addCanceller(AsyncResult task) {
        addCallback(task);
    }
}
