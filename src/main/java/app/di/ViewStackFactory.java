/*
 * A shared, stateless factory whose invoke returns a new DefaultWebPageLoadingListener on every
 * call.
 */
package app.di;

import loading.DefaultWebPageLoadingListener;

public final class ViewStackFactory extends ii.m_2 implements kotlin.jvm.functions.Function0 {
    public static final ViewStackFactory INSTANCE = new ViewStackFactory();

    public ViewStackFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new DefaultWebPageLoadingListener();
    }
}
