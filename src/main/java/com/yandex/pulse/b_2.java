package com.yandex.pulse;

import app.pulse.PulseConfig;

/**
 * The metrics service's settings as its reporter is given them.
 */
public final class b_2 implements PulseConfig {
}
