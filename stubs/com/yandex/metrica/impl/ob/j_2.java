// Stands for the analytics SDK's billing-monitor dependencies (the SDK is not served): a the worker executor, c the
// UI executor, d the configuration, e the update policy, f the billing info storage.
package com.yandex.metrica.impl.ob;

import java.util.concurrent.Executor;

public interface j_2 {
    Executor a();

    Executor c();

    m_2 d();

    l_2 e();

    o_2 f();
}
