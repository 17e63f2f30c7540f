/*
 * Holds up to three captured arguments and replays one of nine composable calls with them, so the
 * composition runtime can redraw that call. The arguments are stored as untyped values, and invoke
 * casts them back to the parameter types of the composable that classId picks.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController

import com.torneno.pixelplay.data.model.Album
import com.torneno.pixelplay.data.model.Artist
import com.torneno.pixelplay.data.model.Playlist
import com.torneno.pixelplay.data.model.SearchHistoryItem
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel
import com.torneno.pixelplay.presentation.viewmodel.PlaylistViewModel
import com.torneno.pixelplay.presentation.viewmodel.SetupUiState

/** Recomposes one of several composables; [classId] selects which one. */
class ComposableRecomposeLambda : (ComposerImpl, Int) -> Unit {
    /**
     * Values 0 to 7 each map to one composable in invoke, and any other value falls through to
     * GeminiSystemPromptItem.
     */
    val classId: Int
    val subject: Any?
    val firstArg: Any?
    val secondArg: Any?

    constructor(changed: Int, classId: Int, subject: Any?, firstArg: Any?, secondArg: Any?) {
        this.classId = classId
        this.subject = subject
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * This constructor takes its arguments in a different order from the first one and types
     * firstArg as a function, but it fills the same fields.
     */
    constructor(subject: Any?, secondArg: Any?, firstArg: Function<*>, changed: Int, classId: Int) {
        this.classId = classId
        this.subject = subject
        this.secondArg = secondArg
        this.firstArg = firstArg
    }

    /**
     * The casts are checked only here, so a classId paired with arguments of other types fails
     * with ClassCastException when the scope is recomposed, not when it is built.
     */
    override fun invoke(composer: ComposerImpl, flags: Int) {
        when (classId) {
            0 -> LibraryLayoutPage(subject as SetupUiState, firstArg as Function1<*, *>, secondArg as Function0<*>, composer, updateChangedFlags(1))
            // The roles of firstArg and secondArg change from branch to branch: here the List
            // comes from secondArg and the callback from firstArg, while branch 0 does the
            // reverse.
            1 -> ArtistSectionCard(subject as String, secondArg as List<*>, firstArg as Function1<*, *>, composer, updateChangedFlags(1))
            2 -> LibraryScreen(subject as NavHostController, firstArg as PlayerViewModel, secondArg as PlaylistViewModel, composer, updateChangedFlags(1))
            3 -> SearchResultArtistItem(subject as Artist, secondArg as Function0<*>, firstArg as Function0<*>, composer, updateChangedFlags(1))
            4 -> SearchResultAlbumItem(subject as Album, secondArg as Function0<*>, firstArg as Function0<*>, composer, updateChangedFlags(1))
            5 -> SearchResultPlaylistItem(subject as Playlist, secondArg as Function0<*>, firstArg as Function0<*>, composer, updateChangedFlags(1))
            6 -> SearchHistoryListItem(subject as SearchHistoryItem, firstArg as Function1<*, *>, secondArg as Function1<*, *>, composer, updateChangedFlags(1))
            // SettingsSection takes two ComposableLambdaImpl slots, so both firstArg and secondArg
            // must hold composable lambdas for this branch. This branch and the fallback pass
            // their own fixed values to updateChangedFlags instead of 1.
            7 -> SettingsSection(subject as String, firstArg as ComposableLambdaImpl, secondArg as ComposableLambdaImpl, composer, updateChangedFlags(439))
            else -> GeminiSystemPromptItem(subject as String, firstArg as Function1<*, *>, secondArg as Function0<*>, composer, updateChangedFlags(221233))
        }
    }
}
