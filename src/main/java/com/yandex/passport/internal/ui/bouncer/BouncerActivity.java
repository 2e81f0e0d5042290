/*
 * Builds the bouncer's screen graph from the intent, then links it both ways to the model kept in
 * BouncerViewModel. Wishes from the screens flow into the model, and each state the model holds
 * goes to the renderer. The renderer link runs on this activity's lifecycle scope and the wish
 * link on the wish source's scope, so both are rebuilt on recreation while the model itself is
 * kept.
 */
package com.yandex.passport.internal.ui.bouncer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.ui.bouncer.model.BouncerModel;
import com.yandex.passport.internal.ui.bouncer.model.BouncerState;
import com.yandex.passport.internal.ui.bouncer.model.BouncerWish;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Host of the bouncer screens: its content is the bouncer view, whose slot shows one slab at a
 * time, and its wish source carries what the user asks of the screens on to the bouncer model,
 * which lives in the view model across configuration changes; the renderer shows each state of
 * the model.
 */
public final class BouncerActivity extends AppCompatActivity {
    public BouncerWishSource wishSource;
    public BouncerView ui;
    public BouncerViewModel viewModel;
    public BouncerActivityRenderer renderer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request comes in the intent's extras.
        BouncerActivityModule module = new BouncerActivityModule(this, getIntent().getExtras());
        // Built before STARTED: the fallback slab registers for activity results.
        BouncerActivityComponent component = PassportDi.getPassportProcessGlobalComponent().createBouncerActivityComponent(module);
        wishSource = component.getWishSource();
        ui = component.getUi();
        renderer = component.getRenderer();
        setContentView(ui.getRoot());
        viewModel = new ViewModelProvider(this).get(BouncerViewModel.class);
        BouncerModel model = viewModel.loginModelComponent.getModel();
        // emit suspends while the model's wish buffer of 16 is full, holding back this collector
        // rather than dropping the wish.
        FlowKt.launchIn(FlowKt.onEach(wishSource.getWishes(),
                (Function2) (wish, continuation) -> model.wishes.emit((BouncerWish) wish, (Continuation) continuation)),
                wishSource.coroutineScope);
        // A state flow hands its current value to a new collector at once, so a recreated activity
        // redraws the kept state; equal consecutive states are not rendered twice.
        FlowKt.launchIn(FlowKt.onEach(model.actions, (Function2) (state, continuation) -> {
            renderer.render((BouncerState) state);
            return Unit.INSTANCE;
        }), LifecycleOwnerKt.getLifecycleScope(this));
        // Saved state means recreation: the kept model has already been started, so the opening
        // wish is not sent again.
        if (savedInstanceState == null) {
            // The model starts by loading its accounts.
            wishSource.send(new BouncerWish.ActivityOpenBouncerWish(module.loginProperties));
        }
    }
}
