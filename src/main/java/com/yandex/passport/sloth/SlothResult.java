package com.yandex.passport.sloth;

/**
 * What a sloth flow ends with; SlothEventHandler sends it to the host.
 */
public interface SlothResult {
}
