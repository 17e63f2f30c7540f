package com.torneno.pixelplay.data.media

/** A new cover picture for a song whose metadata is edited. */
class CoverArtUpdate
