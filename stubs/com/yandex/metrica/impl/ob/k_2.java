// Stands for the analytics SDK's billing monitor (the SDK is not served): a takes the billing config, b refreshes the
// billing info.
package com.yandex.metrica.impl.ob;

public interface k_2 {
    void a(i_2 config);

    void b() throws Throwable;
}
