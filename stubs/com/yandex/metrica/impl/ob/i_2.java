// Stands for the analytics SDK's billing config (the SDK is not served).
package com.yandex.metrica.impl.ob;

public interface i_2 {
}
