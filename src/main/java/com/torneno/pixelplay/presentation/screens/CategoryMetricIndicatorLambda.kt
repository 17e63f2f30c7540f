/*
 * Emits a small piece of composable UI for one integer, with variant choosing among three forms: a
 * boxed label showing the index plus one, a text line showing the index as signed seconds, or a
 * repeat icon. Each branch first checks the incoming changed bits and skips its group when the
 * composer allows it. The icon branch reads and fills two top-level ImageVector slots, so each
 * vector is built once, on first use, and is then reused by later calls in the process.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.defaultMinSize_VpY3zN4
import androidx.compose.foundation.layout.padding_VpY3zN4
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier_jvmKt
import androidx.compose.ui.graphics.Black
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// The repeat icons, built on first use.
private var _repeatOne: ImageVector? = null
/**
 * Holds the plain repeat vector once built; it stays null until invoke runs with a variant other
 * than 0 or 1 and an index other than 1.
 */
private var _repeat: ImageVector? = null

/**
 * Carries one integer, read as a position, a millisecond offset or an icon selector depending on
 * variant; both values are fixed at construction, so showing a different value needs a new
 * instance.
 */
class CategoryMetricIndicatorLambda(
    val index: Int,
    val variant: Int
) : Function2<ComposerImpl, Int, Unit> {

    override fun invoke(composer: ComposerImpl, changed: Int) {
        val i = index
        when (variant) {
            0 -> {
                // Boxed 1-based position label
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // 36 is used for both minimum width and minimum height, so a one-digit label
                    // still gets a box of at least that size, while longer labels can grow past
                    // it.
                    val minSize = 36f
                    // The min size comes before the padding in the chain, so the 12 horizontal and
                    // 6 vertical padding fall inside the 36 minimum rather than adding to it.
                    val modifier = OffsetKt.padding_VpY3zN4(SizeKt.defaultMinSize_VpY3zN4(Modifier.Companion, minSize, minSize), 12f, 6f)
                    // Centres the text in the box; the false argument keeps the box's minimum
                    // constraints from being passed on to the text.
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false)
                    // These three values are read before startReusableNode, and all three are
                    // written into the node in the steps below.
                    val compositeKeyHash = AnchoredGroupPath.getCurrentCompositeKeyHash(composer)
                    val localMap = composer.currentCompositionLocalScope()
                    val materializedModifier = Modifier_jvmKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // startReusableNode opens a node group that the end(true) call below must
                    // close; in between, a new layout node is created on first insertion and the
                    // existing one is reused on recomposition.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The key hash is remembered in the slot table and applied to the node only on
                    // first insertion or when it differs from the stored value, so an unchanged
                    // hash causes no node write.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materializedModifier, ComposeUiNode.Companion.SetModifier)
                    // Shows the index plus one, so index 0 appears as "1" and index 9 as "10".
                    val text = (i + 1).toString()
                    val labelLarge = composer.consume(TypographyKt.LocalTypography).labelLarge
                    // Bold weight on top of the theme's labelLarge style; the other arguments take
                    // their defaults.
                    TextKt.Text_Nvy7gAk(text, null, 0L, 0L, FontWeight.Bold, null, 0L, null, 0L, 0, false, 0, 0, null,
                        labelLarge, composer, 1572864, 0, 131006)
                    // Closes the node opened by startReusableNode; without it the node group would
                    // be left unbalanced.
                    composer.end(true)
                }
            }
            // Emits a single Text with no enclosing layout node.
            1 -> {
                // Offset in milliseconds shown as signed seconds
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Zero is shown as "0s"; any other value is divided by 1000 and formatted with
                    // an explicit sign and one decimal, so 1500 becomes "+1.5s" and -500 becomes
                    // "-0.5s". String.format uses the default locale, so the decimal separator may
                    // be a comma.
                    val text = if (i == 0) "0s" else String.format("%+.1fs", i / 1000.0f)
                    val labelSmall = composer.consume(TypographyKt.LocalTypography).labelSmall
                    // A fixed 10 sp size and bold weight override the labelSmall style.
                    TextKt.Text_Nvy7gAk(text, null, 0L, 10.sp, FontWeight.Bold, null, 0L, null, 0L, 0,
                        false, 0, 0, null, labelSmall, composer, 1597440, 0, 130990)
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Repeat icons are built once and cached
                    var vector: ImageVector?
                    if (i == 1) {
                        // A null slot means the vector has not been built yet; once stored, the
                        // cached vector is returned unchanged on later calls.
                        vector = _repeatOne
                        if (vector == null) {
                            // Size and viewport are both 24 by 24, so the path coordinates below
                            // map one to one onto the icon's size.
                            val vectorBuilder = ImageVector.Builder("Rounded.RepeatOne", 24.0f, 24.0f,
                                24.0f, 24.0f, 0L, 0, false, 96)
                            val color = SolidColor(Color.Black)
                            val pathBuilder = PathBuilder()
                            pathBuilder.moveTo(7.0f, 7.0f)
                            pathBuilder.horizontalLineToRelative(10.0f)
                            pathBuilder.verticalLineToRelative(1.79f)
                            pathBuilder.curveToRelative(0.0f, 0.45f, 0.54f, 0.67f, 0.85f, 0.35f)
                            pathBuilder.lineToRelative(2.79f, -2.79f)
                            pathBuilder.curveToRelative(0.2f, -0.2f, 0.2f, -0.51f, 0.0f, -0.71f)
                            pathBuilder.lineToRelative(-2.79f, -2.79f)
                            pathBuilder.curveToRelative(-0.31f, -0.31f, -0.85f, -0.09f, -0.85f, 0.36f)
                            pathBuilder.lineTo(17.0f, 5.0f)
                            pathBuilder.lineTo(6.0f, 5.0f)
                            pathBuilder.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                            pathBuilder.verticalLineToRelative(4.0f)
                            pathBuilder.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                            pathBuilder.reflectiveCurveToRelative(1.0f, -0.45f, 1.0f, -1.0f)
                            pathBuilder.lineTo(7.0f, 7.0f)
                            pathBuilder.close()
                            pathBuilder.moveTo(17.0f, 17.0f)
                            pathBuilder.lineTo(7.0f, 17.0f)
                            pathBuilder.verticalLineToRelative(-1.79f)
                            pathBuilder.curveToRelative(0.0f, -0.45f, -0.54f, -0.67f, -0.85f, -0.35f)
                            pathBuilder.lineToRelative(-2.79f, 2.79f)
                            pathBuilder.curveToRelative(-0.2f, 0.2f, -0.2f, 0.51f, 0.0f, 0.71f)
                            pathBuilder.lineToRelative(2.79f, 2.79f)
                            pathBuilder.curveToRelative(0.31f, 0.31f, 0.85f, 0.09f, 0.85f, -0.36f)
                            pathBuilder.lineTo(7.0f, 19.0f)
                            pathBuilder.horizontalLineToRelative(11.0f)
                            pathBuilder.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                            pathBuilder.verticalLineToRelative(-4.0f)
                            pathBuilder.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                            pathBuilder.reflectiveCurveToRelative(-1.0f, 0.45f, -1.0f, 1.0f)
                            pathBuilder.verticalLineToRelative(3.0f)
                            pathBuilder.close()
                            // This third subpath exists only in the repeat-one vector; the plain
                            // repeat vector below contains the same first two subpaths exactly.
                            pathBuilder.moveTo(13.0f, 14.25f)
                            pathBuilder.lineTo(13.0f, 9.81f)
                            pathBuilder.curveToRelative(0.0f, -0.45f, -0.36f, -0.81f, -0.81f, -0.81f)
                            pathBuilder.curveToRelative(-0.13f, 0.0f, -0.25f, 0.03f, -0.36f, 0.09f)
                            pathBuilder.lineToRelative(-1.49f, 0.74f)
                            pathBuilder.curveToRelative(-0.21f, 0.1f, -0.34f, 0.32f, -0.34f, 0.55f)
                            pathBuilder.curveToRelative(0.0f, 0.34f, 0.28f, 0.62f, 0.62f, 0.62f)
                            pathBuilder.horizontalLineToRelative(0.88f)
                            pathBuilder.verticalLineToRelative(3.25f)
                            pathBuilder.curveToRelative(0.0f, 0.41f, 0.34f, 0.75f, 0.75f, 0.75f)
                            pathBuilder.reflectiveCurveToRelative(0.75f, -0.34f, 0.75f, -0.75f)
                            pathBuilder.close()
                            // addPath takes all the nodes gathered so far, so every subpath
                            // becomes part of one filled path.
                            ImageVector.Builder.`addPath_oIyEayM$default`(vectorBuilder, pathBuilder.nodes, color)
                            vector = vectorBuilder.build()
                            // Once the vector is stored, later invocations skip the whole build.
                            _repeatOne = vector
                        }
                    } else {
                        // Uses the same caching rule as the repeat-one branch, but with the
                        // separate _repeat slot.
                        vector = _repeat
                        if (vector == null) {
                            val vectorBuilder = ImageVector.Builder("Rounded.Repeat", 24.0f, 24.0f,
                                24.0f, 24.0f, 0L, 0, false, 96)
                            val color = SolidColor(Color.Black)
                            val pathBuilder = PathBuilder()
                            pathBuilder.moveTo(7.0f, 7.0f)
                            pathBuilder.horizontalLineToRelative(10.0f)
                            pathBuilder.verticalLineToRelative(1.79f)
                            pathBuilder.curveToRelative(0.0f, 0.45f, 0.54f, 0.67f, 0.85f, 0.35f)
                            pathBuilder.lineToRelative(2.79f, -2.79f)
                            pathBuilder.curveToRelative(0.2f, -0.2f, 0.2f, -0.51f, 0.0f, -0.71f)
                            pathBuilder.lineToRelative(-2.79f, -2.79f)
                            pathBuilder.curveToRelative(-0.31f, -0.31f, -0.85f, -0.09f, -0.85f, 0.36f)
                            pathBuilder.lineTo(17.0f, 5.0f)
                            pathBuilder.lineTo(6.0f, 5.0f)
                            pathBuilder.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                            pathBuilder.verticalLineToRelative(4.0f)
                            pathBuilder.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                            pathBuilder.reflectiveCurveToRelative(1.0f, -0.45f, 1.0f, -1.0f)
                            pathBuilder.lineTo(7.0f, 7.0f)
                            pathBuilder.close()
                            pathBuilder.moveTo(17.0f, 17.0f)
                            pathBuilder.lineTo(7.0f, 17.0f)
                            pathBuilder.verticalLineToRelative(-1.79f)
                            pathBuilder.curveToRelative(0.0f, -0.45f, -0.54f, -0.67f, -0.85f, -0.35f)
                            pathBuilder.lineToRelative(-2.79f, 2.79f)
                            pathBuilder.curveToRelative(-0.2f, 0.2f, -0.2f, 0.51f, 0.0f, 0.71f)
                            pathBuilder.lineToRelative(2.79f, 2.79f)
                            pathBuilder.curveToRelative(0.31f, 0.31f, 0.85f, 0.09f, 0.85f, -0.36f)
                            pathBuilder.lineTo(7.0f, 19.0f)
                            pathBuilder.horizontalLineToRelative(11.0f)
                            pathBuilder.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                            pathBuilder.verticalLineToRelative(-4.0f)
                            pathBuilder.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                            pathBuilder.reflectiveCurveToRelative(-1.0f, 0.45f, -1.0f, 1.0f)
                            pathBuilder.verticalLineToRelative(3.0f)
                            pathBuilder.close()
                            ImageVector.Builder.`addPath_oIyEayM$default`(vectorBuilder, pathBuilder.nodes, color)
                            vector = vectorBuilder.build()
                            _repeat = vector
                        }
                    }
                    // Both vectors get the same content description, so accessibility services
                    // announce "Toggle Repeat" whichever icon is shown.
                    IconKt.Icon_ww6aTOc(vector, "Toggle Repeat", null, 0L, composer, 48, 12)
                }
            }
        }
    }
}
