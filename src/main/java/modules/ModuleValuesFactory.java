/*
 * Dagger factory that hands out module values by id. The field cases return whatever object the
 * module holds at that moment, while the default case builds a new MenuRouter on every get.
 */
package modules;

import dagger.internal.Factory;

import paymentmodule.PaymentArguments;

import ui.MenuRouter;

/**
 * Values of the payment graph's module by id: 3 the settings, 4 the payment API, 5 its holder,
 * any other the menu router.
 */
public final class ModuleValuesFactory implements Factory {
    public final int id;
    public final PaymentArguments module;

    public ModuleValuesFactory(int id, PaymentArguments module) {
        this.id = id;
        this.module = module;
    }

    @Override
    public Object get() {
        // Any id other than 3, 4 or 5, for example 0 or 7, falls through to the MenuRouter branch.
        switch (id) {
            case 3:
                return module.settings;
            case 4:
                return module.paymentApi;
            case 5:
                return module.paymentApiHolder;
            default:
                return new MenuRouter();
        }
    }
}
