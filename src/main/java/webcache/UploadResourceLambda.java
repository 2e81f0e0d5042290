/*
 * Coroutine body that deletes the cached files belonging to one resource. It takes the pair's
 * first element as a file name, cuts off its last extension, and deletes every listed cache file
 * whose name starts with that stem. It relies on cachedFileNames from the last listing, so files
 * written since then are not seen. Deleted names also stay in that list until the next refresh. A
 * delete error is reported, not thrown.
 */
package webcache;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.text.StringsKt;

@DebugMetadata(c = "com.yandex.go.web_cache.internal.WebResourcesCacheUpdateInteractor$removeUnusedAndOutdatedResources$2$1", f = "WebResourcesCacheUpdateInteractor.kt", l = {}, m = "invokeSuspend")
public final class UploadResourceLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebResourcesCacheUpdateInteractor interactor;
    public final Pair<String, String> pair;

    public UploadResourceLambda(WebResourcesCacheUpdateInteractor webResourcesCacheUpdateInteractor, Pair<String, String> pair, Continuation<? super UploadResourceLambda> continuation) {
        super(2, (Continuation) continuation);
        this.interactor = webResourcesCacheUpdateInteractor;
        this.pair = pair;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance with the same interactor and pair; the scope argument
        // is not stored.
        return (Continuation<Unit>) (Continuation) new UploadResourceLambda(this.interactor, this.pair, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance and runs its body at once with Unit. The body has no suspension
        // point, so it finishes within this call.
        return ((UploadResourceLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws at once if the coroutine is resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        ResourceCache resourceCache = this.interactor.cache;
        String fileName = this.pair.getFirst();
        // Throws NullPointerException here if the interactor has no cache.
        resourceCache.getClass();
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        // Finds the last dot in the name. For "bundle.min.js" the dot is at 10, giving the stem
        // "bundle.min". For "LICENSE" the result is -1, so the whole name is kept. For an empty
        // name the result is also -1, giving an empty stem.
        int dotIndex = StringsKt.lastIndexOf(fileName, ".", StringsKt.getLastIndex(fileName), false);
        String prefix;
        if (dotIndex == -1) {
            prefix = fileName;
        } else {
            prefix = fileName.substring(0, dotIndex);
            Intrinsics.checkNotNullExpressionValue(prefix, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        }
        List<String> cachedFileNames = resourceCache.cachedFileNames;
        ArrayList<String> matchingSavedFiles;
        if (cachedFileNames != null) {
            matchingSavedFiles = new ArrayList<>();
            for (String name : cachedFileNames) {
                // A prefix match, so the stem "app" matches "app.js", "app.css" and "app2.js". An
                // empty stem matches every listed file.
                if (kotlin.text.StringsKt.startsWith(name, prefix, false)) {
                    matchingSavedFiles.add(name);
                }
            }
        } else {
            // null when the directory has never been listed, and then nothing is deleted.
            matchingSavedFiles = null;
        }
        try {
            if (matchingSavedFiles != null) {
                for (Object element : matchingSavedFiles) {
                    // The result of delete is ignored, so a file that cannot be removed stays
                    // without notice. A thrown exception ends the loop, and the remaining matches
                    // are not deleted.
                    new File(resourceCache.getWebCacheDir(), (String) element).delete();
                }
            }
        } catch (Exception e) {
            String message = "Error removing file-" + fileName + " from internal storage";
            resourceCache.metricaDelegate.reportError("[web_cache] InternalWebResourcesStorage", message, e);
        }
        return Unit.INSTANCE;
    }
}
