/*
 * Aliases two types from other packages under names in this package.
 */
package network

typealias HttpUrlLoader = app.network.UrlLoader

typealias NetworkComponent = net.NetworkComponent
