package com.yandex.passport.internal

/** The stored account as the refreshing code names it. */
typealias ModernAccount = MasterAccount
