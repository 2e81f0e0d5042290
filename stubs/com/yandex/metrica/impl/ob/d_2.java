// Stands for the analytics SDK's default billing info storage (the SDK is not served).
package com.yandex.metrica.impl.ob;

public interface d_2 extends o_2 {
}
