package com.yandex.passport.internal.network.client;

public class ClientChooser {
}
