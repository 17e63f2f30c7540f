/*
 * Supplies two composable bodies behind one three-argument function, and classId picks which one
 * runs. Value 0 draws an undo bar sized like the mini player, whose two buttons call into the
 * player view model. Any other value lays out a genre detail screen from the GenreDetailUiState
 * held in uiState. Compose calls invoke with a scope or padding value, the active composer and an
 * integer of changed flags. Both bodies keep their lambdas in the composer's remembered slots, so
 * the lambdas are rebuilt only when their inputs change. The genre body chooses between loading,
 * error, empty and song-list states, and for the list it hands remembered content to a LazyColumn.
 */
package com.torneno.pixelplay

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.`PaddingValues_a9UjIt4$default`
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateBottomPadding_D9Ej5fM
import androidx.compose.foundation.layout.calculateTopPadding_D9Ej5fM
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height_3ABfNKs
import androidx.compose.foundation.layout.padding_3ABfNKs
import androidx.compose.foundation.layout.`padding_VpY3zN4$default`
import androidx.compose.foundation.layout.`padding_qDBjuR0$default`
import androidx.compose.foundation.layout.spacedBy_0680j_4
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.LoadingIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier_jvmKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.node.ComposeUiNode
import com.torneno.pixelplay.presentation.components.DismissUndoBar
import com.torneno.pixelplay.presentation.components.MiniPlayerHeight
import com.torneno.pixelplay.presentation.screens.PlayerViewModelCallbacks
import com.torneno.pixelplay.presentation.viewmodel.GenreDetailUiState
import com.torneno.pixelplay.presentation.viewmodel.PlayerUiState
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel
import java.util.WeakHashMap
import racra.compose.smooth_corner_rect_library.AbsoluteSmoothCornerShape

/**
 * The public constructors differ only in parameter order. (state, model) gives classId 1 and the
 * genre body, while (model, state) gives classId 0 and the undo bar, so swapping the arguments at
 * a call site switches the UI that is drawn.
 */
class UndoBarOrGenreDetailContent private constructor(private val classId: Int, @JvmField val playerViewModel: PlayerViewModel, @JvmField val uiState: MutableState<*>): Function3<Any, Any, Any, Any> {
    constructor(state: MutableState<*>, model: PlayerViewModel) : this(1, model, state)

    constructor(model: PlayerViewModel, state: MutableState<*>) : this(0, model, state)

    /**
     * Casts each argument to the type its branch expects, so an argument of the wrong type fails
     * with a ClassCastException. Returns Unit in both branches.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        val empty = Composer.Companion.Empty
        val model = this.playerViewModel
        val state = this.uiState
        val companion = Modifier.Companion
        when (classId) {
            0 -> {
                val scope = p1 as AnimatedVisibilityScope
                val impl = p2 as ComposerImpl
                val intValue = (p3 as Number).toInt()
                // Fills the width at the mini player's height with 14 dp of horizontal padding, so
                // the bar takes the same slot as the mini player.
                val modifier = OffsetKt.`padding_VpY3zN4$default`(SizeKt.height_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0f), MiniPlayerHeight.value), 14f, 0.0f, 2)
                impl.startReplaceGroup(-1658332707)
                // The dismiss lambda is kept in its own replace group and is rebuilt only when a
                // different model instance arrives or the slot is still empty, so DismissUndoBar
                // gets a stable callback across recompositions.
                val modelChangedForDismiss = impl.changedInstance(model)
                var rememberedValue = impl.rememberedValue()
                if (modelChangedForDismiss || rememberedValue == empty) {
                    rememberedValue = {
                        model.onDismissUndo()
                        Unit
                    }
                    impl.updateRememberedValue(rememberedValue)
                }
                val rememberLambda = rememberedValue as Function0<Unit>
                impl.end(false)
                impl.startReplaceGroup(-1658330244)
                // Uses the same remembering scheme for the undo action, in a separate group so
                // that the two slots never read each other's value.
                val modelChangedForUndo = impl.changedInstance(model)
                var rememberedValue2 = impl.rememberedValue()
                if (modelChangedForUndo || rememberedValue2 == empty) {
                    rememberedValue2 = {
                        model.onUndo()
                        Unit
                    }
                    impl.updateRememberedValue(rememberedValue2)
                }
                impl.end(false)
                // Reads the player state so its changes reach this scope.
                (state.value as PlayerUiState).javaClass
                DismissUndoBar(modifier, rememberLambda, rememberedValue2 as Function0<Unit>, impl, 6)
            }

            else -> {
                val values = p1 as PaddingValues
                val impl7 = p2 as ComposerImpl
                val changedParam = (p3 as Number).toInt()
                // If the caller left the low flag bits unset, the composer compares values itself
                // and records 4 when they changed or 2 when they did not.
                val changed = if ((changedParam and 6) == 0) {
                    changedParam or (if (impl7.changed(values)) 4 else 2)
                } else {
                    changedParam
                }
                // The body is skipped only when the masked flags equal 18 and the composer allows
                // skipping. Example: changedParam 16 with unchanged values gives 16 or 2 = 18, and
                // 18 and 0x13 = 18, so skipToGroupEnd runs. With changedParam 0 the result is 2,
                // which is not 18, so the body runs.
                if ((changed and 0x13) != 18 || !impl7.skipping) {
                    val fillWholeMaxSize = SizeKt.FillWholeMaxSize
                    // Fills all the space below the top inset taken from the supplied padding, and
                    // the other sides stay at zero.
                    val padding = OffsetKt.`padding_qDBjuR0$default`(fillWholeMaxSize, 0.0f, values.calculateTopPadding_D9Ej5fM(), 0.0f, 0.0f, 13)
                    val maybeCachedBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val hash = AnchoredGroupPath.getCurrentCompositeKeyHash(impl7)
                    val currentCompositionLocalScope = impl7.currentCompositionLocalScope()
                    val materialize = Modifier_jvmKt.materializeModifier(impl7, padding)
                    val companion2 = ComposeUiNode.Companion
                    val constructor = companion2.Constructor
                    // Creates the Box layout node on first composition or reuses the existing one,
                    // then sets its measure policy, composition locals, key hash and modifier in
                    // that order.
                    impl7.startReusableNode()
                    if (impl7.inserting) {
                        impl7.createNode(constructor)
                    } else {
                        impl7.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl7, maybeCachedBoxMeasurePolicy, companion2.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl7, currentCompositionLocalScope, companion2.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = companion2.SetCompositeKeyHash
                    // The key hash is written only when inserting or when it differs from the
                    // remembered hash, which avoids a node update on every pass.
                    if (impl7.inserting || impl7.rememberedValue() != hash) {
                        impl7.updateRememberedValue(hash)
                        impl7.apply(hash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl7, materialize, companion2.SetModifier)
                    val boxScopeInstance = BoxScopeInstance.INSTANCE
                    val isLoadingGenreName = (state.value as GenreDetailUiState).isLoadingGenreName
                    val center = Alignment.Companion.Center
                    // A loading indicator fills the box only while the genre name loads and no
                    // genre exists yet. Once a genre is present, isLoadingGenreName on its own no
                    // longer hides the content.
                    if (isLoadingGenreName && (state.value as GenreDetailUiState).genre == null) {
                        impl7.startReplaceGroup(-1969514690)
                        LoadingIndicatorKt.ContainedLoadingIndicator_DTcfvLk(boxScopeInstance.align(companion, center), 0L, 0L, null, null, impl7, 0, 30)
                        impl7.end(false)
                    } else if ((state.value as GenreDetailUiState).error != null && (state.value as GenreDetailUiState).genre == null) {
                        impl7.startReplaceGroup(-1969351413)
                        val sb = StringBuilder("Error: ")
                        sb.append((state.value as GenreDetailUiState).error)
                        val align = boxScopeInstance.align(companion, center)
                        val errorColor = (impl7.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).error
                        // The message is tinted with the theme's error color, read from
                        // LocalColorScheme.
                        TextKt.Text_Nvy7gAk(sb.toString(), OffsetKt.padding_3ABfNKs(align, 16f), errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, impl7, 0, 0, 262136)
                        impl7.end(false)
                    } else {
                        impl7.startReplaceGroup(-1969026192)
                        // Inside the content branch, the song-loading state takes priority over
                        // the empty and list states.
                        if ((state.value as GenreDetailUiState).isLoadingSongs) {
                            impl7.startReplaceGroup(-1969057130)
                            LoadingIndicatorKt.ContainedLoadingIndicator_DTcfvLk(boxScopeInstance.align(companion, center), 0L, 0L, null, null, impl7, 0, 30)
                            impl7.end(false)
                        } else if ((state.value as GenreDetailUiState).songs.isEmpty()) {
                            impl7.startReplaceGroup(-1968908020)
                            // An empty song list reuses the error field. A set error produces
                            // "Error loading songs: " followed by the error, and otherwise a fixed
                            // message is shown.
                            TextKt.Text_Nvy7gAk(if ((state.value as GenreDetailUiState).error != null) {
                                val sb2 = StringBuilder("Error loading songs: ")
                                sb2.append((state.value as GenreDetailUiState).error)
                                sb2.toString()
                            } else {
                                "No songs found for this genre."
                            }, OffsetKt.padding_3ABfNKs(boxScopeInstance.align(companion, center), 16f), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, impl7, 0, 0, 262140)
                            impl7.end(false)
                        } else {
                            impl7.startReplaceGroup(-1968568229)
                            // Applies 8 dp of top padding and 16 dp of horizontal padding, then
                            // clips to a smooth corner shape so the list sits in a card-like
                            // container.
                            val padding2 = OffsetKt.`padding_VpY3zN4$default`(OffsetKt.`padding_qDBjuR0$default`(fillWholeMaxSize, 0.0f, 8f, 0.0f, 0.0f, 13), 16f, 0.0f, 2)
                            val clip = ClipKt.clip(padding2, AbsoluteSmoothCornerShape(28f, 28f, 0f, 0f, 160))
                            val viewMap: WeakHashMap<*, *> = WindowInsetsHolder.viewMap
                            val navigationBars = WindowInsetsHolder.current(impl7).navigationBars
                            val paddingValues = OffsetKt.asPaddingValues(navigationBars, impl7)
                            // Leaves room at the bottom for the navigation bar and the mini player.
                            val end = OffsetKt.`PaddingValues_a9UjIt4$default`(0.0f, 0.0f, 0.0f, paddingValues.calculateBottomPadding_D9Ej5fM() + MiniPlayerHeight.value + 8f, 7)
                            // Items are separated by 24 dp.
                            val spacedBy = Arrangement.spacedBy_0680j_4(24f)
                            impl7.startReplaceGroup(-63469886)
                            // The list content is rebuilt when the state object or the model
                            // instance changes, or on first composition. It is built from state
                            // and model so that the item lambdas read the current ui state.
                            val stateChanged = impl7.changed(state)
                            val modelChanged = impl7.changedInstance(model)
                            var listContent = impl7.rememberedValue()
                            if (stateChanged or modelChanged || listContent === empty) {
                                val function2 = PlayerViewModelCallbacks(state, model, 3)
                                impl7.updateRememberedValue(function2)
                                listContent = function2
                            }
                            impl7.end(false)
                            // Receives the clipped modifier, the bottom content padding, the item
                            // spacing and the remembered content.
                            LazyDslKt.LazyColumn(
                                clip,
                                null,
                                end,
                                spacedBy,
                                null,
                                null,
                                false,
                                null,
                                listContent as Function1<LazyListScope, Unit>,
                                impl7,
                                24576,
                                490
                            )
                            // Closes the list-branch replace group opened before the padding was
                            // built.
                            impl7.end(false)
                        }
                        // Closes the content-branch group that wraps the song states.
                        impl7.end(false)
                    }
                    // end(true) closes the Box node opened by startReusableNode, after whichever
                    // state group ran.
                    impl7.end(true)
                } else {
                    // When skipped, the composer keeps the previous output for this group.
                    impl7.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
