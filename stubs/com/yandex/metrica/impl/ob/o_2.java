// Stands for the analytics SDK's billing info storage (the SDK is not served).
package com.yandex.metrica.impl.ob;

public interface o_2 {
}
