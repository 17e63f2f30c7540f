/*
 * Supplies two composable bodies through one four-argument function, chosen by classId. With
 * classId 0 it renders a pager footer label inside an animated content switch. The first page gets
 * a bold title, and every other page gets a step counter read from pagerState as a
 * DefaultPagerState. Any other classId renders one carousel item: it looks up a Song by index in
 * pagerState, read as an ImmutableList, and lays out its album art in a square box. Every group or
 * node started on the composer is ended before invoke returns.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.animation.AnimatedContentScopeImpl
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier_jvmKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight

import coil.size.Size

import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.presentation.components.CarouselItemScopeImpl
import com.torneno.pixelplay.presentation.components.OptimizedAlbumArt

import kotlinx.collections.immutable.ImmutableList


/**
 * Both fields are fixed at construction. Because pagerState is declared as Any, each branch casts
 * it to the type it needs, and a value of the wrong type fails with a ClassCastException when
 * invoke runs.
 */
class BottomBarContent(
    val classId: Int,
    val pagerState: Any
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?
    ): Unit = when (classId) {
        0 -> {
            arg1 as AnimatedContentScopeImpl
            val targetPage = (arg2 as Number).toInt()
            val composer = arg3 as ComposerImpl
            (arg4 as Number).toInt()
            // Page 0 shows the title instead of a counter, so the counter leaves that page out.
            // For example, with pageCount 4 and targetPage 2 the else branch shows "Step 2 of 3".
            if (targetPage == 0) {
                composer.startReplaceGroup(-1265141774)
                val titleLarge = (composer.consume(TypographyKt.LocalTypography) as Typography).titleLarge
                val weight = FontWeight.Bold
                TextKt.Text_Nvy7gAk(
                    "Let's Go!", null,
                    (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary, 0L, weight, null,
                    0L, null, 0L, 0, false, 0, 0, null, titleLarge, composer, 1572870, 0, 131002
                )
                // Each branch opens a replace group under its own key and closes it here, so
                // switching between title and counter replaces the content instead of reusing it.
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1264809764)
                val text = "Step $targetPage of ${(pagerState as DefaultPagerState).pageCount - 1}"
                val bodyLarge = (composer.consume(TypographyKt.LocalTypography) as Typography).bodyLarge
                TextKt.Text_Nvy7gAk(
                    text, null,
                    (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant, 0L,
                    null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyLarge, composer, 0, 0, 131066
                )
                composer.end(false)
            }
        }
        else -> {
            arg1 as CarouselItemScopeImpl
            val index = (arg2 as Number).toInt()
            val composer = arg3 as ComposerImpl
            val changed = (arg4 as Number).toInt()
            // When the 0x30 bits of changed are clear, the composer is asked whether index
            // changed, adding 32 if it did and 16 if not. Drawing is skipped only if the result
            // masked with 0x91 equals 144 and the composer is skipping. For example, changed 128
            // with an unchanged index gives 144, so the item is skipped.
            if (((if ((changed and 0x30) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed) and 0x91) == 144 &&
                composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                val tempAlbum = pagerState as ImmutableList<*>
                val song = tempAlbum[index] as Song
                // Keying the movable group by song.id keeps the item's composed state tied to that
                // song if the list order changes.
                composer.startMovableGroup(-1056087851, song.id)
                // Square box holding the album art
                val element = SizeKt.FillWholeMaxSize
                // Aspect ratio 1 makes the box square at the largest size its constraints allow.
                val modifier = OffsetKt.aspectRatio(element, 1.0f, false)
                val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                val hashCode = composer.compositeKeyHashCode.hashCode()
                val map = composer.currentCompositionLocalScope()
                val materialized = Modifier_jvmKt.materializeModifier(composer, modifier)
                val constructor = ComposeUiNode.Companion.Constructor
                composer.startReusableNode()
                // A fresh layout node is created only on first composition; later passes reuse the
                // existing node and just update its properties below.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                // The composite key hash is written only on insertion or when it differs from the
                // remembered value, which avoids redundant writes on recomposition.
                if (composer.inserting || composer.rememberedValue() != hashCode) {
                    `DelimiterConfigScreenKt$$ExternalSyntheticOutline0`.m(hashCode, composer, hashCode, setCompositeKeyHash)
                }
                AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                // The album art is requested at 600 by 600 and fills the whole square box through
                // element.
                val size = Size(600, 600)
                OptimizedAlbumArt(
                    song.albumArtUriString, song.title, element, size, composer,
                    384, 0
                )
                // The node closes first, then the movable group, in reverse order of how they were
                // started; a mismatched end would corrupt the composition.
                composer.end(true)
                composer.end(false)
            }
        }
    }
}
