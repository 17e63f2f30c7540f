/*
 * Turns a song-picking or metadata request into a prompt for a Gemini generateContent endpoint and
 * decodes the model's JSON reply. Both public methods build text from the library's songs and pass
 * it to generate, which reads the key, model, system prompt and base URL from settings on every
 * call, so a settings change applies to the next request. generate posts the request on the IO
 * dispatcher and returns the text of the first part of the first candidate. Errors surface as
 * exceptions: a blank key, a non-success status or a missing answer throw IllegalStateException,
 * and malformed JSON throws from the parser.
 */
package com.torneno.pixelplay.data.ai

import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The Gemini generateContent client. Each call sends the key, model and system prompt from the
 * settings, the request and the library's candidate songs (one "id|title|artist|album|genre" line
 * each), and reads the model's JSON answer.
 */
class GeminiClient(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val httpClient: OkHttpClient = OkHttpClient(),
) {
    /** The ids, among [candidates], of the songs the model picks for [prompt]. */
    suspend fun pickSongIds(prompt: String, candidates: List<Song>, minLength: Int, maxLength: Int): List<String> {
        // With prompt "calm", 5 and 10, the text begins "Request: calm\nPick between 5 and 10
        // songs.". The bounds appear only in this text.
        val text = "Request: $prompt\nPick between $minLength and $maxLength songs. " +
            "Answer with a JSON array of song ids.\n" + songLines(candidates)
        // Ids are taken as given, with neither their count nor their presence in candidates
        // checked. Elements that are not primitives throw, and a number such as 42 becomes "42".
        return Json.parseToJsonElement(generate(text)).jsonArray.map { it.jsonPrimitive.content }
    }

    /** Values for [fields] of [song] (field name to value), judged against the [library]. */
    suspend fun fillMetadata(song: Song, fields: List<String>, library: List<Song>): Map<String, String> {
        val text = "Fill fields: ${fields.joinToString(",")}\nAnswer with a JSON object of field to value.\n" +
            "Song: ${songLine(song)}\n" + songLines(library)
        // A value that is an object or an array throws; a JSON null gives the text "null".
        return Json.parseToJsonElement(generate(text)).jsonObject.mapValues { it.value.jsonPrimitive.content }
    }

    /**
     * Replacing '|' with '/' and newlines with spaces keeps each song on one line with exactly
     * five fields. For example, the title "A|B" becomes "A/B", and a null genre becomes an empty
     * field.
     */
    private fun songLine(song: Song) = listOf(song.id, song.title, song.artist, song.album, song.genre.orEmpty())
        .joinToString("|") { it.replace('|', '/').replace('\n', ' ') }

    /**
     * An empty list yields only the header line and its trailing newline.
     */
    private fun songLines(songs: List<Song>) = "Songs (id|title|artist|album|genre):\n" + songs.joinToString("\n") { songLine(it) }

    private suspend fun generate(userText: String): String {
        val apiKey = userPreferencesRepository.geminiApiKeyFlow.first()
        // Checked before any network call, so a missing key fails without a request being made.
        if (apiKey.isBlank()) throw IllegalStateException("Gemini API key is not set")
        val model = userPreferencesRepository.geminiModelFlow.first()
        val systemPrompt = userPreferencesRepository.geminiSystemPromptFlow.first()
        // Trimming the slash means "host/" and "host" both give a single slash before v1beta.
        val baseUrl = userPreferencesRepository.geminiBaseUrlFlow.first().trimEnd('/')
        val body = buildJsonObject {
            putJsonObject("systemInstruction") { putJsonArray("parts") { add(buildJsonObject { put("text", systemPrompt) }) } }
            putJsonArray("contents") {
                add(buildJsonObject {
                    put("role", "user")
                    putJsonArray("parts") { add(buildJsonObject { put("text", userText) }) }
                })
            }
            // Asks for JSON text, which both callers parse directly.
            putJsonObject("generationConfig") { put("responseMimeType", "application/json") }
        }
        val request = Request.Builder()
            .url("$baseUrl/v1beta/models/$model:generateContent")
            .header("x-goog-api-key", apiKey)
            .post(body.toString().toRequestBody("application/json".toMediaType()))
            .build()
        // execute blocks, so it runs on the IO dispatcher; use closes the response even when the
        // status check throws.
        val answer = withContext(Dispatchers.IO) {
            httpClient.newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (!response.isSuccessful) throw IllegalStateException("Gemini error ${response.code}: $text")
                text
            }
        }
        // A missing or non-array "candidates" gives null, which leads to the "no answer"
        // exception; a reply that is not a JSON object throws from jsonObject instead.
        val candidates = Json.parseToJsonElement(answer).jsonObject["candidates"] as? JsonArray
        return candidates?.firstOrNull()?.jsonObject?.get("content")?.jsonObject?.get("parts")?.jsonArray
            ?.firstOrNull()?.jsonObject?.get("text")?.jsonPrimitive?.content
            ?: throw IllegalStateException("Gemini gave no answer")
    }
}

