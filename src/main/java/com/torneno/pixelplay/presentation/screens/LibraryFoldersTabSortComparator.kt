/*
 * Orders folders by name and songs by title without regard to case, by comparing lowercased copies
 * of each key. Every function returns a new list and leaves the receiver unchanged.
 */
package com.torneno.pixelplay.presentation.screens

import com.torneno.pixelplay.data.model.MusicFolder
import com.torneno.pixelplay.data.model.Song

/**
 * The sort is stable, so "beta", "Alpha" becomes "Alpha", "beta", and names that are equal after
 * lowercasing keep their input order.
 */
internal fun List<MusicFolder>.sortedByLowercaseName(): List<MusicFolder> =
    sortedBy { it.name.lowercase() }

internal fun List<MusicFolder>.sortedByLowercaseNameDescending(): List<MusicFolder> =
    sortedByDescending { it.name.lowercase() }

internal fun List<Song>.sortedByLowercaseTitle(): List<Song> =
    sortedBy { it.title.lowercase() }

internal fun List<Song>.sortedByLowercaseTitleDescending(): List<Song> =
    sortedByDescending { it.title.lowercase() }
