package androidx.glance

import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.AlertDialogKt
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DefaultBasicAlertDialogOverride
import androidx.compose.material3.DefaultHorizontalFloatingToolbarOverride
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride
import androidx.compose.material3.HorizontalFloatingToolbarOverrideScope
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemKt
import androidx.compose.material3.SheetDefaultsKt
import androidx.compose.material3.SingleRowTopAppBarOverrideScope
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TimePickerKt
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope
import androidx.compose.material3.tokens.ListTokens
import androidx.compose.material3.tokens.TimePickerTokens
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.RememberEventDispatcher
import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier_jvmKt
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LayoutIdKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.glance.color.DynamicThemeColorProviders
import androidx.lifecycle.Lifecycle
import coil.size.Dimension
import coil.size._Sizes
import coil.util._Bitmaps
import coil.util._Collections
import coil.util._Lifecycles
import com.google.common.math.IntMath
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.data.repository.LyricsSearchResult
import com.torneno.pixelplay.presentation.components.SaveQueueOverlayData
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel
import com.torneno.pixelplay.presentation.viewmodel.PlaylistViewModel
import com.torneno.pixelplay.utils.CrashLogData
import io.netty.channel.unix.Unix
import kotlin.ExceptionsKt
import kotlin.jvm.internal.Ref
import kotlinx.collections.immutable.ImmutableList
import okhttp3.Dispatcher

/**
 * Shared two-argument lambda; [classId] selects which body runs.
 */
class GlanceThemeLambda(
    @JvmField val captured0: Any?,
    @JvmField val captured1: Any?,
    @JvmField val classId: Int,
) : Function2<Any?, Any?, Unit> {

    /**
     * The content lambda comes first here but is stored as captured1, and the second argument
     * becomes captured0. This matches the slots the classId branches read.
     */
    constructor(content: ComposableLambdaImpl, captured0: Any?, classId: Int) :
        this(captured0, content as Any?, classId)

    // The third argument is not used.
    constructor(captured0: Any?, captured1: Any?, ignored: Int, classId: Int) :
        this(captured0, captured1, classId)

    /**
     * p0 and p1 change type with classId. In most branches p0 is the composer and p1 the changed
     * flags. Branches 7 and 25 take floats, branch 15 takes a slot index and slot data, and
     * branches 24 and 27 take a name and a set of ids. A call with the wrong types fails with
     * ClassCastException.
     */
    override fun invoke(
        p0: Any?,
        p1: Any?,
    ) {
        // Each branch casts captured0 and captured1 to its own types. An instance built with a
        // classId that does not match its captured values fails on the first cast.
        when (classId) {
            0 -> {
                val p0 = p0 as ComposerImpl

                // Fixed flags are passed instead of p1, which this branch never reads. The other
                // branches that forward to a single call do the same.
                _Collections.GlanceTheme(
                    captured0 as DynamicThemeColorProviders?,
                    captured1 as ComposableLambdaImpl?,
                    p0,
                    AnchoredGroupPath.updateChangedFlags(49)
                )
            }

            1 -> {
                val p0 = p0 as ComposerImpl

                val p1 = p1 as Int

                // The low two bits of p1 are the changed flags. When they equal 2, nothing
                // changed, so the composer may skip this group and keep what it emitted last time.
                if (p0.shouldExecute(p1 and 1, p1 and 3 != 2)) {
                    val function2 = captured0 as Function2<Composer, Int, Unit>

                    // When captured1 is null the title aligns to the start; otherwise it is
                    // centered horizontally. In both cases it gets the dialog title padding.
                    val composableLambda = captured1 as ComposableLambdaImpl?

                    val modifier =
                        OffsetKt.padding(Modifier, AlertDialogKt.TitlePadding)
                            .then(
                                HorizontalAlignElement(
                                    (if (composableLambda == null) Alignment.Start else Alignment.CenterHorizontally)
                                )
                            )

                    // A top-start box that does not pass its minimum constraints on to its
                    // children.
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)

                    val hash = p0.compositeKeyHashCode.hashCode()

                    val rememberedCompositionContext = p0.currentCompositionLocalScope()

                    val em = Modifier_jvmKt.materializeModifier(p0, modifier)

                    val Constructor = ComposeUiNode.Companion.Constructor

                    // Opens a layout node that must be closed by end(true) below. A new node is
                    // created only while inserting; otherwise the existing node is reused.
                    p0.startReusableNode()

                    if (p0.inserting) {
                        p0.createNode(Constructor)
                    } else {
                        p0.useNode()
                    }

                    // Node properties are set in a fixed order before any child is emitted:
                    // measure policy, composition locals, composite key hash, then the modifier.
                    AnchoredGroupPath.set_impl(p0, measurePolicy, ComposeUiNode.SetMeasurePolicy)

                    AnchoredGroupPath.set_impl(p0, rememberedCompositionContext, ComposeUiNode.SetResolvedCompositionLocals)

                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash

                    // The hash is applied only on first insert or when it differs from the
                    // remembered one. An unchanged node therefore skips the update.
                    if (p0.inserting || p0.rememberedValue() != hash) {
                        p0.updateRememberedValue(hash)

                        p0.apply(hash, setCompositeKeyHash)
                    }

                    AnchoredGroupPath.set_impl(p0, em, ComposeUiNode.SetModifier)

                    // Children are emitted after the node's properties are set, so they compose
                    // inside this box.
                    function2(p0, 0)

                    // Closes the node opened by startReusableNode. The two calls must stay paired
                    // or the groups will not balance.
                    p0.end(true)
                } else {
                    // Skipping leaves the previously emitted children in place.
                    p0.skipToGroupEnd()
                }
            }

            2 -> {
                val p0 = p0 as ComposerImpl

                val p1 = p1 as Int

                if (p0.shouldExecute(p1 and 1, p1 and 3 != 2)) {
                    val function3 = captured1 as Function3<RowScopeInstance, Composer, Int, Unit>

                    val paddingValues = captured0 as PaddingValuesImpl?

                    val modifier = OffsetKt.padding(
                        SizeKt.defaultMinSize_VpY3zN4(Modifier, ButtonDefaults.MinWidth, ButtonDefaults.MinHeight),
                        paddingValues
                    )

                    // A row at least the button minimum width and height, padded by captured0,
                    // with its children centered both ways.
                    val start = Arrangement.Center

                    val measurePolicy = RowKt.rowMeasurePolicy(start, Alignment.CenterVertically, p0, 54)

                    val hash = p0.compositeKeyHashCode.hashCode()

                    val rememberedCompositionContext = p0.currentCompositionLocalScope()

                    val em = Modifier_jvmKt.materializeModifier(p0, modifier)

                    val Constructor = ComposeUiNode.Companion.Constructor

                    p0.startReusableNode()

                    if (p0.inserting) {
                        p0.createNode(Constructor)
                    } else {
                        p0.useNode()
                    }

                    AnchoredGroupPath.set_impl(p0, measurePolicy, ComposeUiNode.SetMeasurePolicy)

                    AnchoredGroupPath.set_impl(p0, rememberedCompositionContext, ComposeUiNode.SetResolvedCompositionLocals)

                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash

                    if (p0.inserting || p0.rememberedValue() != hash) {
                        p0.updateRememberedValue(hash)

                        p0.apply(hash, setCompositeKeyHash)
                    }

                    AnchoredGroupPath.set_impl(p0, em, ComposeUiNode.SetModifier)

                    // The content in captured1 runs with RowScopeInstance as its receiver.
                    function3(RowScopeInstance, p0, 6)

                    p0.end(true)
                } else {
                    p0.skipToGroupEnd()
                }
            }

            3 -> {
                val p0 = p0 as ComposerImpl

                (captured0 as DefaultBasicAlertDialogOverride).BasicAlertDialog(
                    captured1 as Dispatcher?,
                    p0,
                    AnchoredGroupPath.updateChangedFlags(1)
                )
            }

            4 -> {
                val p0 = p0 as ComposerImpl

                (captured0 as DefaultHorizontalFloatingToolbarOverride).HorizontalFloatingToolbar(
                    captured1 as HorizontalFloatingToolbarOverrideScope?,
                    p0,
                    AnchoredGroupPath.updateChangedFlags(1)
                )
            }

            5 -> {
                val p0 = p0 as ComposerImpl

                (captured0 as DefaultSingleRowTopAppBarOverride).SingleRowTopAppBar(
                    captured1 as SingleRowTopAppBarOverrideScope?,
                    p0,
                    AnchoredGroupPath.updateChangedFlags(1)
                )
            }

            6 -> {
                val p0 = p0 as ComposerImpl

                (captured0 as DefaultTwoRowsTopAppBarOverride).TwoRowsTopAppBar(
                    captured1 as TwoRowsTopAppBarOverrideScope?,
                    p0,
                    AnchoredGroupPath.updateChangedFlags(1)
                )
            }

            7 -> {
                // p0 is the new offset and p1 is the velocity passed to dragTo. After the drag, p0
                // is stored in captured1 so the last offset reached can be read afterwards.
                val p0 = p0 as Float

                val p1 = p1 as Float

                (captured0 as AnchoredDragScope).dragTo(p0, p1)

                (captured1 as Ref.FloatRef).element = p0
            }

            8 -> {
                val p0 = p0 as ComposerImpl

                val p1 = p1 as Int

                if (p0.shouldExecute(p1 and 1, p1 and 3 != 2)) {
                    val function2 = captured1 as ComposableLambdaImpl?

                    ListItemKt.ProvideTextStyleFromToken_3J_VO9M(
                        (captured0 as ListItemColors).contentColor,
                        ListTokens.ItemLabelTextFont,
                        function2,
                        p0,
                        48
                    )
                } else {
                    p0.skipToGroupEnd()
                }
            }

            9 -> {
                val p0 = p0 as ComposerImpl

                val p1 = p1 as Int

                if (p0.shouldExecute(p1 and 1, p1 and 3 != 2)) {
                    // A plain top-start box; captured1 draws inside it with captured0 as its
                    // argument.
                    val modifier = Modifier

                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)

                    val hash = p0.compositeKeyHashCode.hashCode()

                    val rememberedCompositionContext = p0.currentCompositionLocalScope()

                    val em = Modifier_jvmKt.materializeModifier(p0, modifier)

                    val Constructor = ComposeUiNode.Companion.Constructor

                    p0.startReusableNode()

                    if (p0.inserting) {
                        p0.createNode(Constructor)
                    } else {
                        p0.useNode()
                    }

                    AnchoredGroupPath.set_impl(p0, measurePolicy, ComposeUiNode.SetMeasurePolicy)

                    AnchoredGroupPath.set_impl(p0, rememberedCompositionContext, ComposeUiNode.SetResolvedCompositionLocals)

                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash

                    if (p0.inserting || p0.rememberedValue() != hash) {
                        p0.updateRememberedValue(hash)

                        p0.apply(hash, setCompositeKeyHash)
                    }

                    AnchoredGroupPath.set_impl(p0, em, ComposeUiNode.SetModifier)

                    val function2 = captured1 as ComposableLambdaImpl

                    // captured0 is the scaffold's content padding
                    function2(captured0, p0, 6)

                    p0.end(true)
                } else {
                    p0.skipToGroupEnd()
                }
            }

            10 -> {
                val p0 = p0 as ComposerImpl

                SheetDefaultsKt.DragHandleWithTooltip(
                    captured0 as Modifier?,
                    captured1 as ComposableLambdaImpl?,
                    p0,
                    AnchoredGroupPath.updateChangedFlags(1)
                )
            }

            11 -> {
                val p0 = p0 as ComposerImpl

                val p1 = p1 as Int

                if (p0.shouldExecute(p1 and 1, p1 and 3 != 2)) {
                    val colors = captured1 as TimePickerColors?

                    val analogTimePickerState = captured0 as AnalogTimePickerState

                    val modifier = Modifier

                    val start = Arrangement.Start

                    // A start-arranged, top-aligned row holding the hour selector, the separator
                    // and the minute selector.
                    val measurePolicy = RowKt.rowMeasurePolicy(start, Alignment.Top, p0, 0)

                    val hash = p0.compositeKeyHashCode.hashCode()

                    val rememberedCompositionContext = p0.currentCompositionLocalScope()

                    val em = Modifier_jvmKt.materializeModifier(p0, modifier)

                    val Constructor = ComposeUiNode.Companion.Constructor

                    p0.startReusableNode()

                    if (p0.inserting) {
                        p0.createNode(Constructor)
                    } else {
                        p0.useNode()
                    }

                    AnchoredGroupPath.set_impl(p0, measurePolicy, ComposeUiNode.SetMeasurePolicy)

                    AnchoredGroupPath.set_impl(p0, rememberedCompositionContext, ComposeUiNode.SetResolvedCompositionLocals)

                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash

                    if (p0.inserting || p0.rememberedValue() != hash) {
                        p0.updateRememberedValue(hash)

                        p0.apply(hash, setCompositeKeyHash)
                    }

                    AnchoredGroupPath.set_impl(p0, em, ComposeUiNode.SetModifier)

                    // Hour shown in the selector: 0-23 in 24-hour mode, otherwise 1-12
                    TimePickerKt.TimeSelector_u8A1Dfs(
                        SizeKt.size_VpY3zN4(
                            Modifier,
                            TimePickerTokens.TimeSelectorContainerWidth,
                            TimePickerTokens.TimeSelectorContainerHeight
                        ),
                        if (analogTimePickerState.state.is24hour) {
                            // In 24-hour mode the hour is taken modulo 24, so it stays within
                            // 0-23.
                            analogTimePickerState.getHour() % 24
                        } else {
                            // In 12-hour mode, hours 0 and 12 both show as 12.
                            if (analogTimePickerState.getHour() % 12 == 0) {
                                12
                            } else {
                                // Other PM hours drop 12, so 15 shows as 3. AM hours such as 9
                                // show unchanged.
                                if (TimePickerKt.isPm(analogTimePickerState)) {
                                    analogTimePickerState.getHour() - 12
                                } else {
                                    analogTimePickerState.getHour()
                                }
                            }
                        },
                        analogTimePickerState,
                        0,
                        colors,
                        p0,
                        199686
                    )

                    // The separator sits between the hour and minute selectors, all in one
                    // top-aligned row.
                    TimePickerKt.DisplaySeparator(
                        SizeKt.size_VpY3zN4(
                            Modifier,
                            TimePickerKt.DisplaySeparatorWidth,
                            TimePickerTokens.PeriodSelectorVerticalContainerHeight
                        ),
                        p0,
                        6
                    )

                    // The second selector shows the minute value. The fourth argument is 0 for the
                    // hour selector above and 1 here.
                    TimePickerKt.TimeSelector_u8A1Dfs(
                        SizeKt.size_VpY3zN4(
                            Modifier,
                            TimePickerTokens.TimeSelectorContainerWidth,
                            TimePickerTokens.TimeSelectorContainerHeight
                        ),
                        analogTimePickerState.state.minuteState.getIntValue(),
                        analogTimePickerState,
                        1,
                        colors,
                        p0,
                        199686
                    )

                    p0.end(true)
                } else {
                    p0.skipToGroupEnd()
                }
            }

            12 -> {
                val p0 = p0 as ComposerImpl

                val p1 = p1 as Int

                if (p0.shouldExecute(p1 and 1, p1 and 3 != 2)) {
                    // The callback is remembered with no key. It is built once for this slot and
                    // keeps writing to the state that captured0 held at that time.
                    var prev = p0.rememberedValue()

                    if (prev == Composer.Companion.Empty) {
                        val mutableState = captured0 as MutableState<Any?>

                        prev = { coordinates: LayoutCoordinates -> mutableState.value = coordinates }

                        p0.updateRememberedValue(prev)
                    }

                    // Each time the box is positioned, its layout coordinates are written into
                    // that state.
                    val modifier = LayoutIdKt.onGloballyPositioned(Modifier, prev as (LayoutCoordinates) -> Unit)

                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)

                    val hash = p0.compositeKeyHashCode.hashCode()

                    val rememberedCompositionContext = p0.currentCompositionLocalScope()

                    val em = Modifier_jvmKt.materializeModifier(p0, modifier)

                    val Constructor = ComposeUiNode.Companion.Constructor

                    p0.startReusableNode()

                    if (p0.inserting) {
                        p0.createNode(Constructor)
                    } else {
                        p0.useNode()
                    }

                    AnchoredGroupPath.set_impl(p0, measurePolicy, ComposeUiNode.SetMeasurePolicy)

                    AnchoredGroupPath.set_impl(p0, rememberedCompositionContext, ComposeUiNode.SetResolvedCompositionLocals)

                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash

                    if (p0.inserting || p0.rememberedValue() != hash) {
                        p0.updateRememberedValue(hash)

                        p0.apply(hash, setCompositeKeyHash)
                    }

                    AnchoredGroupPath.set_impl(p0, em, ComposeUiNode.SetModifier)

                    val function2 = captured1 as ComposableLambdaImpl

                    function2(p0, 0)

                    p0.end(true)
                } else {
                    p0.skipToGroupEnd()
                }
            }

            13 -> {
                val p0 = p0 as ComposerImpl

                val p1 = p1 as Int

                if (p0.shouldExecute(p1 and 1, p1 and 3 != 2)) {
                    val description = captured0 as String?

                    val changed = p0.changed(description)

                    var prev = p0.rememberedValue()

                    if (changed || prev == Composer.Companion.Empty) {
                        // The description must be non-null when semantics are applied, because the
                        // !! throws otherwise.
                        prev = { receiver: SemanticsPropertyReceiver -> receiver.contentDescription = description!! }

                        p0.updateRememberedValue(prev)
                    }

                    val Semantics = SemanticsModifierKt.semantics(
                        Modifier,
                        false,
                        prev as SemanticsPropertyReceiver.() -> Unit
                    )

                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)

                    val hash = p0.compositeKeyHashCode.hashCode()

                    val rememberedCompositionContext = p0.currentCompositionLocalScope()

                    val em = Modifier_jvmKt.materializeModifier(p0, Semantics)

                    val Constructor = ComposeUiNode.Companion.Constructor

                    p0.startReusableNode()

                    if (p0.inserting) {
                        p0.createNode(Constructor)
                    } else {
                        p0.useNode()
                    }

                    AnchoredGroupPath.set_impl(p0, measurePolicy, ComposeUiNode.SetMeasurePolicy)

                    AnchoredGroupPath.set_impl(p0, rememberedCompositionContext, ComposeUiNode.SetResolvedCompositionLocals)

                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash

                    if (p0.inserting || p0.rememberedValue() != hash) {
                        p0.updateRememberedValue(hash)

                        p0.apply(hash, setCompositeKeyHash)
                    }

                    AnchoredGroupPath.set_impl(p0, em, ComposeUiNode.SetModifier)

                    val function2 = captured1 as ComposableLambdaImpl

                    function2(p0, 0)

                    p0.end(true)
                } else {
                    p0.skipToGroupEnd()
                }
            }

            14 -> {
                val p0 = p0 as ComposerImpl

                val p1 = p1 as Int

                if (p0.shouldExecute(p1 and 1, p1 and 3 != 2)) {
                    // captured0 is passed unchanged as the first argument of the content lambda in
                    // captured1.
                    val labelScope = captured0

                    (captured1 as ComposableLambdaImpl)(labelScope, p0, 6)
                } else {
                    p0.skipToGroupEnd()
                }
            }

            15 -> {
                // p0 is the slot index and p1 is the data stored in that slot.
                val p0 = p0 as Int

                val dispatcher = captured0 as RememberEventDispatcher

                // Node lifecycle callbacks are only added to the leaving list. They are not
                // removed from the slot table here.
                if (p1 is ComposeNodeLifecycleCallback) {
                    dispatcher.leaving.add(p1)
                } else {
                    val slotWriter = captured1 as SlotWriter

                    if (p1 is RememberObserverHolder) {
                        // Composition context holders are kept in the slot table
                        if (p1.wrapped !is ComposerImpl.CompositionContextHolder) {
                            // The holder is removed from its slot first, then handed to the
                            // dispatcher to be forgotten.
                            ComposerKt.removeData(slotWriter, p0, p1)

                            dispatcher.forgetting(p1)
                        }
                    } else if (p1 is RecomposeScopeImpl) {
                        // Recompose scopes are removed from the slot and released. Slot data of
                        // any other type is left untouched.
                        ComposerKt.removeData(slotWriter, p0, p1)

                        p1.release()
                    }
                }
            }

            16 -> {
                val p0 = p0 as ComposerImpl

                _Sizes.PopulateVisibleList(
                    captured0 as SnapshotStateList<*>?,
                    captured1 as List<*>?,
                    p0,
                    AnchoredGroupPath.updateChangedFlags(1)
                )
            }

            17 -> {
                val p0 = p0 as ComposerImpl

                val function2 = captured1 as ComposableLambdaImpl?

                val saveableStateHolder = captured0 as SaveableStateHolderImpl?

                Dimension.SaveableStateProvider(saveableStateHolder, function2, p0, AnchoredGroupPath.updateChangedFlags(1))
            }

            18 -> {
                val p0 = p0 as ComposerImpl

                IntMath.PermissionsLifecycleCheckerEffect(
                    captured0 as List<String>?,
                    captured1 as Lifecycle.Event?,
                    p0,
                    AnchoredGroupPath.updateChangedFlags(1)
                )
            }

            19 -> {
                val p0 = p0 as ComposerImpl

                Dimension.CastPermissionStep(
                    captured0 as List<String>?,
                    captured1 as Function0<Unit>?,
                    p0,
                    AnchoredGroupPath.updateChangedFlags(1)
                )
            }

            20 -> {
                val p0 = p0 as ComposerImpl

                _Bitmaps.CrashReportDialog(
                    captured0 as CrashLogData?,
                    captured1 as Function0<Unit>?,
                    p0,
                    AnchoredGroupPath.updateChangedFlags(49)
                )
            }

            21 -> {
                val p0 = p0 as ComposerImpl

                _Lifecycles.DailyMixSongList(
                    captured0 as ImmutableList<*>?,
                    captured1 as PlayerViewModel?,
                    p0,
                    AnchoredGroupPath.updateChangedFlags(1)
                )
            }

            22 -> {
                val p0 = p0 as ComposerImpl

                _Lifecycles.ViewAllDailyMixButton(
                    captured0 as Modifier?,
                    captured1 as Function0<Unit>?,
                    p0,
                    AnchoredGroupPath.updateChangedFlags(1)
                )
            }

            23 -> {
                val p0 = p0 as ComposerImpl

                Unix.HomeOptionsBottomSheet(
                    captured0 as Function0<Unit>?,
                    captured1 as Modifier.Companion?,
                    p0,
                    AnchoredGroupPath.updateChangedFlags(1)
                )
            }

            24 -> {
                val p0 = p0 as String

                val p1 = p1 as Set<String>

                // p0 is the playlist name and p1 is the set of selected song ids.
                val list = captured0 as List<Song>

                val arrayList = ArrayList<Song>()

                // Songs keep the order of captured0, not of the set. For example, list [a, b, c]
                // with ids {c, a} gives [a, c]. A song listed twice in captured0 is kept twice.
                for (next in list) {
                    if (p1.contains(next.id)) {
                        arrayList.add(next)
                    }
                }

                val arrayList8 = ArrayList<String>(arrayList.size)
                val it3 = arrayList.iterator()
                while (it3.hasNext()) {
                    arrayList8.add(it3.next().id)
                }
                val playlist = arrayList8

                // If no song matches, no playlist is created.
                if (playlist.isEmpty().not()) {
                    (captured1 as PlaylistViewModel).createPlaylist(p0, playlist)
                }
            }

            25 -> {
                val p0 = p0 as Float

                // captured0 holds the total scrolled so far and p0 is the target total, so only
                // the difference is requested. For example, with 10 already scrolled and p0 = 25,
                // scrollBy is asked for 15.
                val remaining = p0 - (captured0 as Ref.FloatRef).element

                // The amount actually consumed is added back, not the amount requested. If only 12
                // of 15 is consumed, the total becomes 22 and the next call asks for the remaining
                // 3.
                val consumed = (captured1 as ScrollScope).scrollBy(remaining)

                (captured0 as Ref.FloatRef).element += consumed
            }

            26 -> {
                val p0 = p0 as ComposerImpl

                ExceptionsKt.SavePresetDialog(
                    captured0 as Function0<Unit>?,
                    captured1 as Function1<String?, Unit>?,
                    p0,
                    AnchoredGroupPath.updateChangedFlags(7)
                )
            }

            27 -> {
                // The overlay's onConfirm runs first, and only then is the state in captured1 set
                // to null.
                val p0 = p0 as String

                val p1 = p1 as Set<String>

                (captured0 as SaveQueueOverlayData).onConfirm(p0, p1)

                (captured1 as MutableState<Any?>).value = null
            }

            28 -> {
                val p0 = p0 as ComposerImpl

                val str = captured0 as String?

                ExceptionsKt.ErrorContent(str, captured1 as Function0<Unit>?, p0, AnchoredGroupPath.updateChangedFlags(1))
            }

            else -> {
                // Every classId not matched above, including any value outside 0-28, lands here.
                val p0 = p0 as ComposerImpl

                ExceptionsKt.ResultItemCard(
                    captured0 as LyricsSearchResult?,
                    captured1 as Function0<Unit>?,
                    p0,
                    AnchoredGroupPath.updateChangedFlags(1)
                )
            }
        }
    }
}
