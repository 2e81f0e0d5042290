/*
 * Gives app.config.AccountConfig a second name in this package; both names refer to one type.
 */
package config

typealias AppConfig = app.config.AccountConfig
