package com.torneno.pixelplay.utils

/**
 * Trims a tag read from a file; a missing or blank tag gives null.
 */
fun String?.normalizeMetadataText(): String? = this?.trim()?.takeIf { it.isNotEmpty() }

/**
 * Like normalizeMetadataText, but a missing or blank tag gives "".
 */
fun String?.normalizeMetadataTextOrEmpty(): String = normalizeMetadataText() ?: ""
