package com.torneno.pixelplay.stubs

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * Stands in for the Gemini generateContent service, on loopback. It answers from what the request
 * holds: for a "Request:" it picks the listed songs that share a word with the request (title,
 * artist, album or genre), up to the asked maximum; for "Fill fields:" it takes each field from the
 * listed songs of the same artist (the most common value). A request without a key gets 403.
 */
object GeminiStandIn {
    private var server: HttpServer? = null

    /** Starts the server once and returns its base URL. */
    @Synchronized
    fun start(): String {
        val running = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).also { s ->
            s.createContext("/v1beta/models/") { exchange ->
                val key = exchange.requestHeaders.getFirst("x-goog-api-key")
                // Any non-blank x-goog-api-key is accepted here, whereas the real Gemini API
                // rejects a key it does not recognize; the model named in the path is not checked
                // either.
                val (code, body) = if (key.isNullOrBlank()) {
                    403 to """{"error":{"code":403,"message":"Method doesn't allow unregistered callers"}}"""
                } else {
                    val request = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject
                    val text = request["contents"]!!.jsonArray[0].jsonObject["parts"]!!.jsonArray[0].jsonObject["text"]!!.jsonPrimitive.content
                    // The reply carries only the candidate's text part, without the role, finish
                    // reason and usage metadata that the real service adds.
                    200 to buildJsonObject {
                        putJsonArray("candidates") {
                            add(buildJsonObject {
                                put("content", buildJsonObject {
                                    putJsonArray("parts") { add(buildJsonObject { put("text", answer(text)) }) }
                                })
                            })
                        }
                    }.toString()
                }
                val bytes = body.toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(code, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            s.start()
            server = s
        }
        return "http://127.0.0.1:${running.address.port}"
    }

    private fun words(text: String) = text.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.length > 2 }.toSet()

    private fun answer(text: String): String {
        val lines = text.lines()
        val songs = lines.dropWhile { !it.startsWith("Songs (") }.drop(1).filter { it.isNotBlank() }.map { it.split("|") }
        val request = lines.firstOrNull { it.startsWith("Request: ") }
        if (request != null) {
            val wanted = words(request.removePrefix("Request: "))
            val max = Regex("and (\\d+) songs").find(text)?.groupValues?.get(1)?.toInt() ?: songs.size
            val picked = songs.filter { song -> words(song.drop(1).joinToString(" ")).any { it in wanted } }.take(max)
            return picked.joinToString(",", "[", "]") { JsonPrimitive(it[0]).toString() }
        }
        val fields = lines.first { it.startsWith("Fill fields: ") }.removePrefix("Fill fields: ").split(",")
        val song = lines.first { it.startsWith("Song: ") }.removePrefix("Song: ").split("|")
        val columns = listOf("id", "title", "artist", "album", "genre")
        val sameArtist = songs.filter { it[2] == song[2] && it[0] != song[0] }
        return buildJsonObject {
            fields.forEach { field ->
                val column = columns.indexOf(field.trim().lowercase())
                if (column < 0) return@forEach
                sameArtist.map { it[column] }.filter { it.isNotBlank() }.groupingBy { it }.eachCount()
                    .maxByOrNull { it.value }?.let { put(field.trim(), it.key) }
            }
        }.toString()
    }
}
