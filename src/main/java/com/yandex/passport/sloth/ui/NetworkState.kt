/*
 * A two-valued snapshot of connectivity, with no intermediate states.
 */
package com.yandex.passport.sloth.ui

/**
 * Whether the device has a connected network right now.
 */
enum class NetworkState {
    Connected,
    Disconnected,
}
