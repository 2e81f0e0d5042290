/*
 * Turns wish codes from the bottom sheet into coroutines, each emitting onto a shared flow through
 * its own emitter object. It takes the process-wide dependency component at construction and holds
 * logout properties, which getCurrentProperties exposes.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import androidx.lifecycle.ViewModel;

import app.util.AppHelper;

import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.properties.LogoutProperties;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import slab.SuspendBlock;

public final class LogoutBottomsheetViewModel extends ViewModel {
    public final PassportProcessGlobalComponent component;
    /**
     * Not set in this class; it stays null until assigned from outside.
     */
    public LogoutProperties properties;
    public final MutableSharedFlow wishes = AppHelper.createSharedFlowWithDefaults(1, 0, 6);

    public LogoutBottomsheetViewModel() {
        PassportProcessGlobalComponent globalComponent = PassportDi.getPassportProcessGlobalComponent();
        this.component = globalComponent;
    }

    public final LogoutProperties getCurrentProperties() {
        return properties;
    }

    // 2 — отмена, 3 — выход из этого приложения, 4 — из всех приложений, 5 — удаление аккаунта
    public final void submitWish(int i) {
        // Codes shift down by one. 1 and 2 both reach the cancel emitter, 3 uses
        // DropClientTokenEmitter, 4 uses DropXTokenEmitter and 5 uses LogoutPropertiesEmitter. Any
        // other code is ignored. Example: submitWish(4) gives i2 = 3 and launches
        // DropXTokenEmitter.
        int i2 = i - 1;
        MutableSharedFlow sharedFlow = this.wishes;
        if (i2 == 0 || i2 == 1) {
            // Every branch launches in viewModelScope, so emissions still pending are cancelled
            // when the view model is cleared. The call returns before the emission finishes.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlock(c -> new CancelWishEmitter(sharedFlow).emit(c), null));
        } else if (i2 == 2) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlock(c -> new DropClientTokenEmitter(sharedFlow, this).emit(c), null));
        } else if (i2 == 3) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlock(c -> new DropXTokenEmitter(sharedFlow, this).emit(c), null));
        } else if (i2 == 4) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlock(c -> new LogoutPropertiesEmitter(sharedFlow, this).emit(c), null));
        }
    }
}
