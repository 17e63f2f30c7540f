/*
 * Runs one of several composable or callback bodies from a single Function2 class. The classId
 * chosen at construction selects the branch, and captured0 and captured1 carry that branch's
 * inputs. Branches 9, 12 and 14 take the composer and changed flags, check whether the group must
 * run, and either emit content or skip to the group end. Branches 9 and 12 build a layout node
 * with a top-start box measure policy: they start the node, set its policy, locals, key hash and
 * modifier, call the captured content inside it, then close it. Branches 24 and 27 are confirm
 * callbacks that take a name and a set of ids.
 */
package androidx.glance

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier_jvmKt
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.ComposeUiNode
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.data.repository.LyricsSearchResult
import com.torneno.pixelplay.presentation.components.CastPermissionStep
import com.torneno.pixelplay.presentation.components.ResultItemCard
import com.torneno.pixelplay.presentation.components.SavePresetDialog
import com.torneno.pixelplay.presentation.components.SaveQueueOverlayData
import com.torneno.pixelplay.presentation.viewmodel.PlaylistViewModel

/**
 * Shared two-argument lambda; [classId] selects which body runs.
 */
class GlanceThemeLambda(
    @JvmField val captured0: Any?,
    @JvmField val captured1: Any?,
    @JvmField val classId: Int,
) : Function2<Any?, Any?, Unit> {

    /**
     * The argument order is swapped here, so content lands in captured1 and the other value in
     * captured0, which is where branches 9 and 14 read them.
     */
    constructor(content: ComposableLambdaImpl, captured0: Any?, classId: Int) :
        this(captured0, content as Any?, classId)

    // The third argument is not used.
    constructor(captured0: Any?, captured1: Any?, ignored: Int, classId: Int) :
        this(captured0, captured1, classId)

    /**
     * p0 and p1 change type with classId. In most branches p0 is the composer and p1 the changed
     * flags. Branches 24 and 27 take a name and a set of ids. A call with the wrong types fails with
     * ClassCastException.
     */
    override fun invoke(
        p0: Any?,
        p1: Any?,
    ) {
        // Every classId not listed below falls to the else branch, so an unlisted id renders a
        // ResultItemCard from whatever was captured.
        when (classId) {
            9 -> {
                val p0 = p0 as ComposerImpl

                val p1 = p1 as Int

                // The second argument is true unless the low two bits equal 2. With p1 = 2 it is
                // false and the composer may skip; with p1 = 0 or 3 it is true.
                if (p0.shouldExecute(p1 and 1, p1 and 3 != 2)) {
                    val modifier = Modifier

                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)

                    // This hash tags the node and is compared with the remembered value further
                    // down to decide whether to reapply it.
                    val hash = p0.compositeKeyHashCode.hashCode()

                    // The locals are read before the node starts, so the node receives the locals
                    // in scope at this call site.
                    val rememberedCompositionContext = p0.currentCompositionLocalScope()

                    val em = Modifier_jvmKt.materializeModifier(p0, modifier)

                    val Constructor = ComposeUiNode.Companion.Constructor

                    // This must come before createNode or useNode and is balanced by end(true), so
                    // the content emitted in between becomes children of this node.
                    p0.startReusableNode()

                    // On first insertion a new node comes from the Constructor factory; on
                    // recomposition the node already in this slot is reused.
                    if (p0.inserting) {
                        p0.createNode(Constructor)
                    } else {
                        p0.useNode()
                    }

                    AnchoredGroupPath.set_impl(p0, measurePolicy, ComposeUiNode.SetMeasurePolicy)

                    AnchoredGroupPath.set_impl(p0, rememberedCompositionContext, ComposeUiNode.SetResolvedCompositionLocals)

                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash

                    // The hash is stored and applied only on insertion or when it changed, so a
                    // recomposition with the same key skips the apply.
                    if (p0.inserting || p0.rememberedValue() != hash) {
                        p0.updateRememberedValue(hash)

                        p0.apply(hash, setCompositeKeyHash)
                    }

                    AnchoredGroupPath.set_impl(p0, em, ComposeUiNode.SetModifier)

                    // captured0 is the scaffold's content padding
                    (captured1 as ComposableLambdaImpl)(captured0, p0, 6)

                    p0.end(true)
                } else {
                    // When shouldExecute returns false, the group's previous output is kept as is.
                    p0.skipToGroupEnd()
                }
            }

            12 -> {
                val p0 = p0 as ComposerImpl

                val p1 = p1 as Int

                if (p0.shouldExecute(p1 and 1, p1 and 3 != 2)) {
                    var prev = p0.rememberedValue()

                    // The callback that writes coordinates into captured0's state is built only on
                    // first composition and reused from the slot afterwards.
                    if (prev == Composer.Companion.Empty) {
                        val mutableState = captured0 as MutableState<Any?>

                        prev = { coordinates: LayoutCoordinates -> mutableState.value = coordinates }

                        p0.updateRememberedValue(prev)
                    }

                    // Each time this layout is positioned, its LayoutCoordinates are written into
                    // the captured state, which readers of that state can observe.
                    val modifier = Modifier.onGloballyPositioned(prev as (LayoutCoordinates) -> Unit)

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

                    (captured1 as ComposableLambdaImpl)(p0, 0)

                    p0.end(true)
                } else {
                    p0.skipToGroupEnd()
                }
            }

            14 -> {
                val p0 = p0 as ComposerImpl

                val p1 = p1 as Int

                // No node is emitted here; the captured content runs directly under this group
                // with the same flags value 6 as branch 9.
                if (p0.shouldExecute(p1 and 1, p1 and 3 != 2)) {
                    (captured1 as ComposableLambdaImpl)(captured0, p0, 6)
                } else {
                    p0.skipToGroupEnd()
                }
            }

            19 -> {
                // The source-form composables these branches re-invoke take no composer or flags.
                CastPermissionStep(
                    captured0 as List<String>,
                    captured1 as Function0<Unit>,
                )
            }

            24 -> {
                val p0 = p0 as String

                val p1 = p1 as Set<String>

                val list = captured0 as List<Song>

                val selectedSongs = ArrayList<Song>()

                // Filters the captured songs by the ids in p1 and keeps list order. For example,
                // songs [a, b, c] with p1 {c, a, x} give [a, c]; ids with no matching song are
                // ignored.
                for (song in list) {
                    if (p1.contains(song.id)) {
                        selectedSongs.add(song)
                    }
                }

                // The ids are taken from the filtered songs, so a song repeated in the list yields
                // a repeated id.
                val songIds = ArrayList<String>(selectedSongs.size)
                val iterator = selectedSongs.iterator()
                while (iterator.hasNext()) {
                    songIds.add(iterator.next().id)
                }

                // When no id matches a song, no playlist is created and the name in p0 is dropped.
                if (songIds.isNotEmpty()) {
                    (captured1 as PlaylistViewModel).createPlaylist(p0, songIds)
                }
            }

            26 -> {
                SavePresetDialog(
                    captured0 as Function0<Unit>,
                    captured1 as Function1<String?, Unit>,
                )
            }

            27 -> {
                val p0 = p0 as String

                val p1 = p1 as Set<String>

                (captured0 as SaveQueueOverlayData).onConfirm(p0, p1)

                (captured1 as MutableState<Any?>).value = null
            }

            else -> {
                // The lyrics result and its click callback are passed through unchanged.
                ResultItemCard(
                    captured0 as LyricsSearchResult,
                    captured1 as Function0<Unit>,
                )
            }
        }
    }
}
