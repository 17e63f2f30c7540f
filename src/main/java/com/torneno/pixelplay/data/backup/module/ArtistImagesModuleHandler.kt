package com.torneno.pixelplay.data.backup.module

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torneno.pixelplay.data.backup.model.BackupSection
import com.torneno.pixelplay.data.database.ArtistEntity
import com.torneno.pixelplay.data.database.MusicDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Backs up the image of each artist that has one, as the artist rows; restore puts back only their
 * image URLs, by artist id, and leaves the rest of the library as it is.
 */
class ArtistImagesModuleHandler(
    context: Context,
    private val musicDao: MusicDao,
    private val gson: Gson
) : BackupModuleHandler {

    override val section: BackupSection = BackupSection.ARTIST_IMAGES

    override suspend fun countEntries(): Int = withContext(Dispatchers.IO) {
        artistsWithImages().size
    }

    override suspend fun export(): String = withContext(Dispatchers.IO) {
        gson.toJson(artistsWithImages())
    }

    override suspend fun snapshot(): String = export()

    override suspend fun restore(payload: String) {
        withContext(Dispatchers.IO) {
            val type = TypeToken.getParameterized(List::class.java, ArtistEntity::class.java).type
            val artists: List<ArtistEntity> = gson.fromJson(payload, type)
            musicDao.replaceArtistImages(artists)
        }
    }

    override suspend fun rollback(snapshot: String) {
        restore(snapshot)
    }

    private suspend fun artistsWithImages(): List<ArtistEntity> =
        musicDao.getAllArtistsOnce().filter { it.imageUrl != null }
}
