/*
 * Base view model for the wizard's steps, routing errors and loading through BaseViewModel's own
 * channels. Every mapper field holds the one ZentavioErrors given to the constructor, and the
 * three error live-data fields are the base's errorEvent, so callers may use any of these names
 * for the same object. showError(Throwable) converts through that mapper before posting, while
 * handleAccountLookup and addInteraction pass straight on to setLoading and bindInteraction.
 */
package com.yandex.passport.internal.ui.domik.base;

import com.yandex.passport.internal.interaction.AuthInteraction;
import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.ZentavioErrors;
import com.yandex.passport.internal.ui.domik.ZentavioState;
import com.yandex.passport.internal.ui.util.MainThreadLiveData;
import com.yandex.passport.internal.ui.util.ValueLiveData;

/**
 * View model of one wizard step: its interactions report errors through the step's error mapper
 * and loading through the base view model.
 */
public class DomikBaseViewModel extends BaseViewModel {
    public final ZentavioErrors errors;
    public final ZentavioErrors errorMapper;
    public final ZentavioErrors errorConverter;
    public final ZentavioErrors authErrorMapper;
    /**
     * These aliases take errorEvent's value when the subclass initializers run, right after the
     * base constructor, so a later reassignment in the base would not reach them.
     */
    public final ValueLiveData<AuthError> errorCodeEvent = errorEvent;
    public final ValueLiveData<AuthError> errorCodeData = errorEvent;
    public final ValueLiveData<AuthError> authError = errorEvent;
    public final MainThreadLiveData<Boolean> progressEvent = showProgressData;

    public DomikBaseViewModel() {
        // The no-argument form builds a fresh mapper, so such a step shares its mapper with no
        // other step.
        this(new ZentavioErrors());
    }

    public DomikBaseViewModel(ZentavioErrors errors) {
        this.errors = errors;
        this.errorMapper = errors;
        this.errorConverter = errors;
        this.authErrorMapper = errors;
    }

    /**
     * The state this step keeps beyond its screen; most steps keep none.
     */
    public ZentavioState getState() {
        return null;
    }

    public final ZentavioErrors getErrorMapper() {
        return errorMapper;
    }

    public final ZentavioErrors getErrors() {
        return errors;
    }

    public final <I extends AuthInteraction> I addInteraction(I interaction) {
        bindInteraction(interaction);
        return interaction;
    }

    public void showError(AuthError error) {
        postError(error);
    }

    public final void showError(Throwable throwable) {
        // Only AuthError reaches postError, so a Throwable is first turned into one by the shared
        // mapper.
        postError(errors.exceptionToError(throwable));
    }

    public final void handleAccountLookup(boolean lookingUp) {
        setLoading(lookingUp);
    }
}
