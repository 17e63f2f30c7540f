package com.torneno.pixelplay.data.model

/** What search results are narrowed to. */
enum class SearchFilterType { ALL, SONGS, ALBUMS, ARTISTS }
