/*
 * Acts as a two-argument composable that draws one of two things, chosen by which constructor
 * built it. The first constructor sets it up to draw a navigation back stack entry inside an
 * animated content scope. The second sets it up to draw one chip of a folder breadcrumb row inside
 * a lazy list. Both modes share the same five fields, so each field holds a different kind of
 * value per mode, and invoke casts the fields back according to kind. The caller passes the scope
 * as the first argument and either an entry or a list index as the second.
 */
package androidx.navigation.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material.icons.rounded.Home
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry

import java.io.File

class NavHostContent : @Composable (Any?, Any?) -> Unit {

    /**
     * Mode selector: the first constructor sets 0 and the second sets 1, and invoke treats any
     * value other than 0 as the breadcrumb mode.
     */
    private val kind: Int

    /**
     * In mode 0 this holds the seekable transition state; in mode 1 it holds the root File.
     */
    private val transitionState:  Any?

    private val backStackEntry: Any?

    private val saveableStateHolder: Any?



    private val inPredictiveBack: MutableState<*>

    /**
     * In mode 0 this holds the state of currently visible entries; in mode 1 it holds the folder
     * click callback.
     */
    private val visibleEntries: Any?


    constructor(transitionState: SeekableTransitionState<NavBackStackEntry?>, backStackEntry: NavBackStackEntry?, saveableStateHolder: SaveableStateHolder,inPredictiveBack: MutableState<Boolean>,visibleEntries: State<List<NavBackStackEntry?>>

    ){
        this.kind = 0

        this.transitionState = transitionState

        this.backStackEntry = backStackEntry

        this.saveableStateHolder = saveableStateHolder
        this.inPredictiveBack = inPredictiveBack
        this.visibleEntries = visibleEntries
    }

    /**
     * Root is the folder labelled with rootName and a home icon, folders supplies one chip per
     * index, and the two callbacks run only when a chip other than the last is clicked.
     */
    constructor(root: File,
                rootName: String,
                folders: MutableState<List<File>>,
                onRootClick: () -> Unit,
                onFolderClick: (File) -> Unit
    ){
        this.kind = 1

        this.transitionState = root

        this.backStackEntry = rootName

        // The folders state fits the MutableState-typed field, and invoke reads the list from its
        // value just as mode 0 reads the Boolean.
        this.inPredictiveBack = folders
        this.saveableStateHolder = onRootClick
        this.visibleEntries = onFolderClick


    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
        0 ->{
        // The entry handed in by the animated content; it may be swapped for the matching visible
        // entry below.
        var entry = p2 as NavBackStackEntry?

        val isSeekingPop =
            (transitionState as SeekableTransitionState<NavBackStackEntry?>).currentState == backStackEntry
        // During a predictive back gesture, or while the transition's current state is still this
        // holder's entry, the given entry is used as is. Otherwise the last equal element of the
        // visible list is taken, and the result is null if the entry is not visible.
        if ((inPredictiveBack.value as Boolean) || isSeekingPop) {
            // keep the entry as given
        } else {
            entry =
                (visibleEntries as State<List<NavBackStackEntry?>>).value.findLast {
                    p2 == it
                }
        }
        // A null entry draws nothing, for example when the given entry is absent from
        // visibleEntries.
        if (entry == null) {
            // nothing to show without an entry
        } else {
            // Runs the destination's content inside the entry's local owners, with
            // saveableStateHolder keeping the entry's saved state.
            entry.LocalOwnersProvider(saveableStateHolder as SaveableStateHolder) {
                (entry.destination as ComposeNavigator.Destination).content(p1 as AnimatedContentScope, entry)
            }
        }
    }
        else ->{
            (p1 as LazyItemScope).apply {
                // p2 is the index of this chip in the folder list.
                val file = (inPredictiveBack.value as List<File>)[p2 as Int]
                // The root is matched by equal path strings, not by File identity.
                val isRoot = file.path == (transitionState as File).path
                // Example: with folders [/, /a, /a/b] and root /, index 0 is the root chip
                // labelled rootName, and index 2 is the last chip: bold, highlighted, not
                // clickable and with no trailing chevron.
                val isLastItem = p2 == (inPredictiveBack.value as List<File>).lastIndex
                // The root item shows rootName as its label. An empty file name, as for a
                // filesystem root, falls back to the full path.
                val name = if (isRoot) backStackEntry as String else file.name.ifEmpty { file.path }

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    // clickable gets !isLastItem as its enabled flag, so the last chip ignores
                    // taps.
                    Row(
                        modifier = Modifier
                            .clip(CircleShape)
                            .clickable(!isLastItem) {
                                // The root item runs onRootClick. Any other item passes its file to
                                // onFolderClick.
                                if (isRoot) {
                                    (saveableStateHolder as () -> Unit)()
                                } else {
                                    (visibleEntries as (File) -> Unit)(file)
                                }
                            }
                            .background(
                                color = if (isLastItem) MaterialTheme.colorScheme.secondaryContainer.copy(
                                    alpha = 0.5f
                                ) else MaterialTheme.colorScheme.surfaceContainerHigh,
                                shape = CircleShape
                            )
                            .padding(horizontal = 10.dp, vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        if (isRoot) {
                            Icon(
                                imageVector = Icons.Rounded.Home,
                                contentDescription = "Go to root",
                                modifier = Modifier
                                    .padding(end = 4.dp)
                                    .size(16.dp),
                                tint = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                        }

                        Text(
                            text = name,
                            style = MaterialTheme.typography.bodyMedium.copy(
                                fontWeight = if (isLastItem) FontWeight.Bold else FontWeight.Normal
                            ),
                            color = if (isLastItem) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurfaceVariant,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }

                    // A chevron follows each chip except the last, so it only ever appears between
                    // two chips.
                    if (!isLastItem) {
                        Icon(
                            imageVector = Icons.Rounded.ChevronRight,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 6.dp, end = 2.dp),
                            tint = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                }
            }
        }
}
    }
}
