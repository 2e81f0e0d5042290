package com.yandex.passport.internal.ui.bouncer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Host of the bouncer screens: its content is the bouncer view, whose slot shows one slab at a
 * time, and its wish source carries what the user asks of the screens.
 */
public final class BouncerActivity extends AppCompatActivity {
    public BouncerWishSource wishSource;
    public BouncerView ui;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wishSource = new BouncerWishSource(this);
        ui = new BouncerView(this);
        setContentView(ui.getRoot());
    }
}
