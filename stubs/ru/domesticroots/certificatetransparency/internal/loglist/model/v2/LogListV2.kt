// Stand-in for the certificate-transparency library's v2 log list model (not served): the operators and their logs.
package ru.domesticroots.certificatetransparency.internal.loglist.model.v2

import kotlinx.serialization.Serializable

@Serializable
data class LogListV2(val operators: List<Operator>)

@Serializable
data class Operator(val name: String? = null, val logs: List<Log>)

@Serializable
data class Log(val key: String, val state: State? = null)
