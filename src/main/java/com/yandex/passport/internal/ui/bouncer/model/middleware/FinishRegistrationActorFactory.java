/*
 * Dagger factory whose get builds a new FinishRegistrationActor on each call; the nested holder
 * keeps one shared factory instance, created when the holder is first used.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

public final class FinishRegistrationActorFactory implements dagger.internal.Factory {

    public static final class ActorFactoryHolder {
        public static final FinishRegistrationActorFactory instance = new FinishRegistrationActorFactory();
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        return new FinishRegistrationActor();
    }
}
