// Stands for the analytics SDK's default billing update policy (the SDK is not served).
package com.yandex.metrica.impl.ob;

public interface c_2 extends l_2 {
}
