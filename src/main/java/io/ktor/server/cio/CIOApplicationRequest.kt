/*
 * Wraps a Parameters instance in a view that forwards getAll, names, entries and emptiness to it,
 * and derives both contains checks from getAll.
 */
package io.ktor.server.cio

import io.ktor.http.Parameters

private fun toQueryParameters(parameters: Parameters) = object : Parameters {
    override fun getAll(name: String): List<String>? = parameters.getAll(name)
    override val caseInsensitiveName: Boolean get() = parameters.caseInsensitiveName
    override fun contains(name: String, value: String) = getAll(name)?.contains(value) ?: false
    override fun contains(name: String) = getAll(name) != null
    override fun forEach(body: (String, List<String>) -> Unit) = super.forEach(body)
    override fun entries(): Set<Map.Entry<String, List<String>>> = parameters.entries()

    override fun isEmpty(): Boolean = parameters.isEmpty()

    override fun names(): Set<String> = parameters.names()

    // A name mapped to an empty list gives "", an unknown name gives null, and otherwise the first
    // value wins.
    override fun get(name: String): String? = getAll(name)?.run {
        if (isEmpty()) ""
        else first()
    }
}
