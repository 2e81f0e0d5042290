// Stands for the analytics SDK's billing info sender configuration (the SDK is not served).
package com.yandex.metrica.impl.ob;

public interface m_2 {
}
