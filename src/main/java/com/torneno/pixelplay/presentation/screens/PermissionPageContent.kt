/*
 * Provides two composable bodies chosen by classId, and both display buttonText. With classId 0 it
 * is the content of an animated switch on a granted flag. When granted, it shows a check icon, a
 * spacer and the text in a row; otherwise it shows only the text in titleMedium style. Any other
 * classId draws one item of a reorderable list as a full-width, fully rounded Surface whose
 * elevation rises while the item is dragged. The inner content of that item comes from
 * ReorderableItemContent.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.animation.AnimatedContentScopeImpl
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width_3ABfNKs
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.IconKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier_jvmKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.node.ComposeUiNode

import com.torneno.pixelplay.presentation.components.ReorderableItemContent

import sh.calvin.reorderable.ReorderableCollectionItemScopeImpl


class PermissionPageContent(
    val buttonText: String,
    val classId: Int
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?
    ): Unit = when (classId) {
        0 -> {
            arg1 as AnimatedContentScopeImpl
            val isGranted = arg2 as Boolean
            val composer = arg3 as ComposerImpl
            (arg4 as Number).toInt()
            if (isGranted) {
                composer.startReplaceGroup(-1202221966)
                // Row with a check icon, a spacer and the button text
                val vertical = Alignment.Companion.CenterVertically
                val companion = Modifier
                // The row starts its children at the leading edge and centres them vertically, so
                // the icon lines up with the text.
                val policy = RowKt.rowMeasurePolicy(Arrangement.Start, vertical, composer, 48)
                val hashCode = composer.compositeKeyHashCode.hashCode()
                val map = composer.currentCompositionLocalScope()
                val modifier = Modifier_jvmKt.materializeModifier(composer, companion)
                val constructor = ComposeUiNode.Companion.Constructor
                composer.startReusableNode()
                // Inserting means the row is being composed for the first time, so a new layout
                // node is created; on recomposition the existing node is reused.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                // The composite key hash is set only on insertion or when the remembered value no
                // longer matches.
                if (composer.inserting || composer.rememberedValue() != hashCode) {
                    `DelimiterConfigScreenKt$$ExternalSyntheticOutline0`.m(hashCode, composer, hashCode, setCompositeKeyHash)
                }
                AnchoredGroupPath.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
                IconKt.Icon_ww6aTOc(Icons.Rounded.Check, null, null, 0L, composer, 48, 12)
                // A spacer of width 8 separates the check icon from the text.
                OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 8f))
                TextKt.Text_Nvy7gAk(
                    buttonText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 262142
                )
                // The row's node closes before the replace group that contains it, matching the
                // order in which they were started.
                composer.end(true)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1201921545)
                TextKt.Text_Nvy7gAk(
                    buttonText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    (composer.consume(TypographyKt.LocalTypography) as Typography).titleMedium,
                    composer, 0, 0, 131070
                )
                composer.end(false)
            }
        }
        else -> {
            val scope = arg1 as ReorderableCollectionItemScopeImpl
            val isDragging = arg2 as Boolean
            val composer = arg3 as ComposerImpl
            val changed = (arg4 as Number).toInt()
            // When the 6 bits of changed are clear, dirty records whether scope changed: 4 if it
            // did, 2 if not. Otherwise dirty keeps the bits the caller passed in.
            val dirty = if ((changed and 6) == 0) {
                (if (composer.changed(scope)) 4 else 2) or changed
            } else {
                changed
            }
            // The isDragging check adds 32 or 16 in the same way as the scope check. The item is
            // skipped only if dirty masked with 0x93 equals 146 and the composer is skipping. For
            // example, changed 128 with scope and isDragging both unchanged gives 146, which skips
            // the item.
            if (((if ((changed and 0x30) == 0) dirty or (if (composer.changed(isDragging)) 32 else 16) else dirty) and 0x93) == 146 &&
                composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                // Fill the entire item with the background
                val modifier = ClipKt.clip(SizeKt.fillMaxWidth(Modifier, 1.0f), RoundedCornerShapeKt.CircleShape)
                // Elevation is 4 only while this item is being dragged, which lifts it visually
                // above its neighbours.
                val elevation = if (isDragging) 4f else 0f
                SurfaceKt.Surface_T9BRK9s(
                    modifier, null,
                    (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).surfaceContainerLowest,
                    0L, 0.0f, elevation, null,
                    Expect_jvmKt.rememberComposableLambda(
                        -1874245568, true,
                        ReorderableItemContent(scope, buttonText), composer
                    ),
                    composer, 12582912, 90
                )
            }
        }
    }
}
