package com.yandex.passport.internal.properties;

public class LoginProperties {
}
