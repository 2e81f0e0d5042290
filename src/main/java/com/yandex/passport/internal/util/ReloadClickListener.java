/*
 * Dialog click handler that restarts loading on the owning ViewProvider. It wraps the owner's
 * collector in a DispatchCallable and a CallableWork, runs that as a Task, and stores the running
 * task in the owner's currentTask.
 */
package com.yandex.passport.internal.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.network.requester.ReloadRequest;
import com.yandex.passport.legacy.async.CallableWork;
import com.yandex.passport.legacy.async.Task;

import java.util.Objects;

import app.runnables.ErrorHandler;
import tasks.DispatchCallable;

public final class ReloadClickListener implements DialogInterface.OnClickListener {

    @NonNull
    public final ViewProvider viewProvider;
    @NonNull
    public final Context context;

    public ReloadClickListener(@NonNull ViewProvider viewProvider,
                               @NonNull Context context) {
        this.viewProvider = viewProvider;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ViewProvider owner = viewProvider;
        DebugInfoUtil collector = owner.collector;
        // Fails fast with a NullPointerException when the owner has no collector, before any task
        // is built.
        Objects.requireNonNull(collector);
        DispatchCallable call = new DispatchCallable(3, collector);
        CallableWork work = new CallableWork(call);
        // Results go to a ReloadRequest built from the owner and context, and failures go to an
        // ErrorHandler. The assignment replaces the owner's reference to any earlier task.
        owner.currentTask = new Task<>(work).execute(new ReloadRequest(2, owner, context), new ErrorHandler(6));
    }
}
