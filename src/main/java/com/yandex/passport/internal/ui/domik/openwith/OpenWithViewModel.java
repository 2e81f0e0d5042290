/*
 * Loads the apps for the open-with list and exposes them as LiveData. items starts as an empty
 * list, so observers have a value before loading finishes. OpenWithLoader, bound to this view
 * model, calls ItemsCallback with the loaded list, which is then posted to items.
 */
package com.yandex.passport.internal.ui.domik.openwith;

import android.content.Context;

import com.yandex.passport.internal.interaction.OpenWithLoader;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.util.MainThreadLiveData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import internal.Intrinsics;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.EmptyList;

public final class OpenWithViewModel extends BaseViewModel {
    public final OpenWithLoader itemsLoader;
    public final MainThreadLiveData<List<OpenWithItem>> items;

    public OpenWithViewModel(Context context) {
        Intrinsics.checkNotNullParameter("applicationContext", context);
        int defaultState = MainThreadLiveData.DEFAULT_STATE;
        List list = EmptyList.INSTANCE;
        MainThreadLiveData mainThreadLiveData = new MainThreadLiveData();
        mainThreadLiveData.setValue(list);
        this.items = mainThreadLiveData;
        OpenWithLoader openWithLoader = new OpenWithLoader(context, new ItemsCallback());
        bindInteraction(openWithLoader);
        this.itemsLoader = openWithLoader;
    }

    public final class ItemsCallback extends Lambda implements Function1 {
        public ItemsCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            List list = (List) obj;
            Intrinsics.checkNotNullParameter("items", list);
            // Each delivered list replaces the previous value whole; an empty list from the loader
            // looks the same as the initial state.
            OpenWithViewModel.this.items.postValue(list);
            return Unit.INSTANCE;
        }
    }
}
