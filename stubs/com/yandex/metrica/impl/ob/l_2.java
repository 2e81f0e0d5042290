// Stands for the analytics SDK's billing update policy (the SDK is not served).
package com.yandex.metrica.impl.ob;

public interface l_2 {
}
