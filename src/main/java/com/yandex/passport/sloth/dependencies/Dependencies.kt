/*
 * Three aliases for one type: code using any of these names receives the same
 * SlothPerformConfiguration.
 */
package com.yandex.passport.sloth.dependencies

/** The host's command binders of a session, under the names the hosts' screens give them. */
typealias Dependencies = SlothPerformConfiguration
typealias AuthDependencies = SlothPerformConfiguration
typealias UrlDependencies = SlothPerformConfiguration
