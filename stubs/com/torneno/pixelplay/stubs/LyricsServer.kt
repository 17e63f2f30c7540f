// Stand-in for the lyrics service: a small HTTP server on loopback that answers the service's
// search (GET /api/search?track_name=..&artist_name=..) from the .lrc files it is given, each naming
// its song in its [ti:], [ar:], [al:] and [length:] tags.
package com.torneno.pixelplay.stubs

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class LyricsServer(private val files: List<File>) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The base URL the app's lyrics service setting takes. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    fun start(): LyricsServer = apply {
        server.createContext("/api/search") { exchange ->
            val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
                .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val body = files.mapIndexedNotNull { index, file -> entry(index + 1, file.readText(), query) }
                .joinToString(",", "[", "]").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun entry(id: Int, lrc: String, query: Map<String, String>): String? {
        val tags = Regex("""^\[(ti|ar|al|length):(.*)]$""", RegexOption.MULTILINE).findAll(lrc)
            .associate { it.groupValues[1] to it.groupValues[2].trim() }
        val title = tags["ti"] ?: return null
        val artist = tags["ar"].orEmpty()
        // Title and artist must match whole here, ignoring only case and outer spaces, while the
        // real service's search also finds partial matches.
        if (!title.equals(query["track_name"]?.trim(), true)) return null
        if (query["artist_name"]?.let { artist.equals(it.trim(), true) } == false) return null
        val synced = lrc.lines().filter { Regex("""^\[\d+:\d+""").containsMatchIn(it) }
        val plain = synced.map { it.replace(Regex("""^(\[\d+:\d+(?:[.:]\d+)?])+"""), "").trim() }
        val length = tags["length"]?.split(":")?.let { (m, s) -> m.toInt() * 60 + s.toDouble() } ?: 0.0
        // The instrumental field is always false here, while the real service sets it for tracks
        // that have no lyrics.
        return """{"id":$id,"trackName":${quote(title)},"artistName":${quote(artist)},""" +
            """"albumName":${quote(tags["al"].orEmpty())},"duration":$length,"instrumental":false,""" +
            """"plainLyrics":${quote(plain.joinToString("\n"))},"syncedLyrics":${quote(synced.joinToString("\n"))}}"""
    }

    private fun quote(s: String) = "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\""
}
