/*
 * Supplies the BouncerModel that BouncerActivity gets through its view model.
 */
package com.yandex.passport.internal.ui.bouncer.model;

/**
 * The graph of one bouncer view model: gives its model.
 */
public interface BouncerModelComponent {
    BouncerModel getModel();
}
