/*
 * Supplies AndroidX view models produced by a caller's Callable, scoped to a fragment's or an
 * activity's ViewModelStore. The provider reuses an instance already stored under the class key
 * and calls create() only when none is stored.
 */
package com.yandex.passport.internal;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.passport.internal.ui.base.BaseViewModel;

import java.util.concurrent.Callable;

public final class ViewModelFactory<Z extends BaseViewModel> implements ViewModelProvider.Factory {

    public final Callable<Z> factoryCallable;
    public final Class<Z> viewModelClass;

    public ViewModelFactory(Class<Z> viewModelClass, Callable<Z> factoryCallable) {
        this.viewModelClass = viewModelClass;
        this.factoryCallable = factoryCallable;
    }

    public static <T extends BaseViewModel> T createForFragment(Fragment basePage, final Callable<T> callable) {
        T viewModel;
        try {
            // The callable runs on every call, so when the store already holds this class, the new
            // instance is built and then dropped in favour of the stored one.
            viewModel = callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        final Class clazz = viewModel.getClass();
        ViewModelFactory factory = new ViewModelFactory<>(clazz, new CallableTask(0, viewModel));
        return (T) new ViewModelProvider(basePage.getViewModelStore(), factory).get(clazz);
    }

    public static <T extends BaseViewModel> T createForActivity(FragmentActivity activity, Class<T> viewModelClass, Callable<T> callable) {
        ViewModelFactory<T> factory = new ViewModelFactory<T>(viewModelClass, callable);
        // Here the callable runs only if the activity's store has no instance of viewModelClass
        // yet.
        return (T) new ViewModelProvider(activity.getViewModelStore(), factory).get(viewModelClass);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // This is an exact identity check, so a subclass is rejected too; that is why
        // createForFragment keys on the instance's runtime class.
        if (modelClass != viewModelClass) {
            throw new IllegalStateException("Unknown ViewModel class");
        }

        try {
            return (T) factoryCallable.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
