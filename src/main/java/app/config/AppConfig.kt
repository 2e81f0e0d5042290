/*
 * Lets code refer to the account configuration type under the name AppConfig.
 */
package app.config

typealias AppConfig = AccountConfig
