package com.yandex.passport.internal.ui

import com.yandex.passport.internal.entities.Uid

/**
 * What the account upgrade is started with: the account to upgrade.
 */
data class UpgraderExtras(val uid: Uid)
