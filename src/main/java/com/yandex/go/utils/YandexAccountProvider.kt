/*
 * Subclasses the auth sync AccountProvider without adding or overriding anything.
 */
package com.yandex.go.utils

import com.yandex.auth.sync.AccountProvider

class YandexAccountProvider : AccountProvider()
