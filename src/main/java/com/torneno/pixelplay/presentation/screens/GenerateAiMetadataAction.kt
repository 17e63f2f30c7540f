package com.torneno.pixelplay.presentation.screens

import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel

/** Asks the player view model to generate AI metadata for [song] for the given fields. */
class GenerateAiMetadataAction(
    private val song: Song,
    private val playerViewModel: PlayerViewModel,
) : suspend (List<String>) -> Result<Any?> {
    /**
     * The view model's Result is returned as is, so failures reach the caller inside it rather
     * than as exceptions.
     */
    override suspend fun invoke(fields: List<String>): Result<Any?> {
        return playerViewModel.generateAiMetadata(song, fields)
    }
}
