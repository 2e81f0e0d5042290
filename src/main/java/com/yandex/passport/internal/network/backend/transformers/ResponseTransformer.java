/*
 * Single-method interface whose implementers return a String from serialize().
 */
package com.yandex.passport.internal.network.backend.transformers;

public interface ResponseTransformer {
  String serialize();
}
