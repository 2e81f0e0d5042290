package com.yandex.passport.internal.ui.bouncer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.passport.internal.ui.bouncer.model.BouncerModel;
import com.yandex.passport.internal.ui.bouncer.model.BouncerWish;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Host of the bouncer screens: its content is the bouncer view, whose slot shows one slab at a
 * time, and its wish source carries what the user asks of the screens on to the bouncer model,
 * which lives in the view model across configuration changes.
 */
public final class BouncerActivity extends AppCompatActivity {
    public BouncerWishSource wishSource;
    public BouncerView ui;
    public BouncerViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wishSource = new BouncerWishSource(this);
        ui = new BouncerView(this);
        setContentView(ui.getRoot());
        viewModel = new ViewModelProvider(this).get(BouncerViewModel.class);
        BouncerModel model = viewModel.loginModelComponent.getModel();
        FlowKt.launchIn(FlowKt.onEach(wishSource.getWishes(),
                (Function2) (wish, continuation) -> model.wishes.emit((BouncerWish) wish, (Continuation) continuation)),
                wishSource.coroutineScope);
        if (savedInstanceState == null) {
            // The request comes in the intent's extras; the model starts by loading its accounts.
            BouncerActivityModule module = new BouncerActivityModule(this, getIntent().getExtras());
            wishSource.send(new BouncerWish.ActivityOpenBouncerWish(module.loginProperties));
        }
    }
}
