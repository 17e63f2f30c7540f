/*
 * Runs one of several no-argument actions chosen by classId, each casting the inherited receiver
 * to the type that action expects. The Room branch shuts a database down. The focus branches
 * deliver pending focus events or clear focus. The view branches set up content capture or drop
 * view focus. The remaining branches call player, settings or setup view-model actions, and the
 * last builds an HTTP server codec. Every branch reads only the receiver, so a reference built
 * with a classId whose receiver is of another type fails with a ClassCastException when invoked.
 */
package androidx.room

import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedDispatcher
import androidx.collection.MutableScatterSet
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusInvalidationManager
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.internal.throwIllegalStateException
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.TailModifierNode
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat
import androidx.core.view.WindowCompat
import androidx.media3.session.MediaController
import androidx.media3.session.SessionCommand
import androidx.room.coroutines.ConnectionPool
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel
import com.torneno.pixelplay.presentation.viewmodel.SettingsViewModel
import com.torneno.pixelplay.presentation.viewmodel.SetupViewModel
import io.ktor.server.netty.NettyApplicationEngine
import io.netty.handler.codec.http.HttpServerCodec
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.runBlockingUninterruptible
import kotlinx.coroutines.cancel

/**
 * classId picks the branch in invoke; the other constructor arguments go unchanged to
 * FunctionReferenceImpl, which holds the receiver every branch casts.
 */
class `RoomDatabase$closeBarrier$1`(
    arity: Int,
    owner: Any?,
    declaringClassOrDefiningScope: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val classId: Int,
) : FunctionReferenceImpl(
    arity,
    owner,
    declaringClassOrDefiningScope,
    name,
    signature,
    flags,
    ), Function0<Any?> {

    /**
     * Most branches return Unit or whatever the called method returns, but branch 5 yields a
     * compat session or null and the fallback yields a new codec, hence the Any? result.
     */
    override fun invoke(): Any? {
        return when (classId) {
            0 -> {
                val self = receiver as RoomDatabase
                // The database scope is cancelled first so no new work starts while the client and
                // pool below are torn down.
                self.coroutineScope.cancel(null)
                val client = self.invalidationTracker.multiInstanceInvalidationClient
                // compareAndSet lets only the first caller run the client teardown, so closing
                // twice does not unregister or unbind twice.
                if (client != null && client.stopped.compareAndSet(false, true)) {
                    val invalidationTracker = client.invalidationTracker
                    val observer = client.observer
                    val observerMapLock = invalidationTracker.observerMapLock
                    // The observer map is changed only under this lock, and the lock is released
                    // before any trigger sync so the blocking call never runs while holding it.
                    observerMapLock.lock()
                    val wrapper = try {
                        invalidationTracker.observerMap.remove(observer) as ObserverWrapper?
                    } finally {
                        observerMapLock.unlock()
                    }
                    if (wrapper != null) {
                        val implementation = invalidationTracker.implementation
                        // Triggers are re-synced only when removing this observer's table ids is
                        // reported as changing the observed set; otherwise nothing is done.
                        if (implementation.observedTableStates.onObserverRemoved(wrapper.tableIds)) {
                            runBlockingUninterruptible { implementation.syncTriggers() }
                        }
                    }
                    // A RemoteException while unregistering is only logged, so the unbind below
                    // still runs.
                    try {
                        client.invalidationService?.unregisterCallback(
                            client.invalidationCallback,
                            client.clientId,
                        )
                    } catch (e: RemoteException) {
                        Log.w("ROOM", "Cannot unregister multi-instance invalidation callback", e)
                    }
                    client.appContext.unbindService(client.serviceConnection)
                }
                // The connection pool is closed last, after the scope and invalidation client are
                // shut down.
                val connectionPool = self.connectionManager.connectionPool as ConnectionPool
                connectionPool.close()
            }

            1 -> (receiver as OnBackPressedDispatcher).updateEnabledCallbacks()
            2 -> (receiver as OnBackPressedDispatcher).updateEnabledCallbacks()
            3 -> {
                val focusInvalidationManager = receiver as FocusInvalidationManager
                // A null active target means nothing holds focus, so every pending event node is
                // told it is Inactive.
                val focusTarget = focusInvalidationManager.activeFocusTargetNodeFetcher.get() as FocusTargetNode?
                val focusTargetNodes =
                    focusInvalidationManager.focusTargetNodes
                val focusEventNodes =
                    focusInvalidationManager.focusEventNodes
                if (focusTarget == null) {
                    focusEventNodes.forEach {
                        (it as FocusEventModifierNode).onFocusEvent(FocusStateImpl.Inactive)
                    }
                } else {
                    if (focusTarget.isAttached) {
                        // The target itself is invalidated only if it was queued for invalidation.
                        if (focusTargetNodes.contains(focusTarget)) {
                            focusTarget.invalidateFocus()
                        }
                        val focusStateImpl =
                            focusTarget.focusState
                        val node: Modifier.Node = focusTarget.node
                        // The ancestor walk needs an attached node and fails fast otherwise.
                        if (!node.isAttached) {
                            throwIllegalStateException(
                                "visitAncestors called on an unattached node",
                            )
                        }
                        // Walk up the ancestors; event nodes above more than one focus target see ActiveParent.
                        var depth = 0
                        // The walk starts at the target's own node, so an event node in the same
                        // chain below the first counted node still sees the target's real state.
                        var currentNode: Modifier.Node? = node
                        var current: LayoutNode? =
                            focusTarget.requireLayoutNode()
                        while (current != null) {
                            // Layout nodes whose aggregate kind set has neither bit are skipped
                            // whole, and the walk moves to the parent layout node.
                            if ((current.nodes.head.aggregateChildKindSet and ((1 shl 10) or (1 shl 12))).toInt() != 0) {
                                while (currentNode != null) {
                                    val kindSet = currentNode.kindSet
                                    if ((kindSet and ((1 shl 10) or (1 shl 12))).toInt() != 0) {
                                        if ((kindSet and (1 shl 10)).toInt() != 0) {
                                            // Only bit 10 raises depth. If the target's own node
                                            // has it, depth is 1 there and event nodes get
                                            // focusStateImpl; after one more such node above,
                                            // depth is 2 and they get ActiveParent.
                                            depth++
                                        }
                                        if (currentNode is FocusEventModifierNode &&
                                            focusEventNodes.contains(currentNode)
                                        ) {
                                            if (depth <= 1) {
                                                (currentNode as FocusEventModifierNode).onFocusEvent(
                                                    focusStateImpl,
                                                )
                                            } else {
                                                (currentNode as FocusEventModifierNode).onFocusEvent(
                                                    FocusStateImpl.ActiveParent,
                                                )
                                            }
                                            // Removing a notified node keeps the Inactive loop
                                            // after the walk from sending it a second event.
                                            focusEventNodes.remove(
                                                currentNode,
                                            )
                                        }
                                    }
                                    currentNode = currentNode?.parent
                                }
                            }
                            current = current.parent
                            // Each parent layout node is walked from its tail, so its whole
                            // modifier chain is visited upward.
                            currentNode = (current?.nodes?.tail as TailModifierNode?)
                        }
                        // Event nodes still pending were not on the target's ancestor path, so
                        // they are told Inactive.
                        focusEventNodes.forEach {
                            (it as FocusEventModifierNode).onFocusEvent(FocusStateImpl.Inactive)
                        }
                    }
                }
                // The owner state is refreshed after all events are sent, then both sets and the
                // scheduled flag are reset so the next scheduling starts from empty.
                focusInvalidationManager.invalidateOwnerFocusState.invoke()
                focusTargetNodes.clear()
                focusEventNodes.clear()
                focusInvalidationManager.isInvalidationScheduled = false
            }

            4 -> {
                val focusOwnerImpl = receiver as FocusOwnerImpl
                // Focus is cleared for the owner when no target is active or the root reports
                // Inactive; otherwise nothing happens.
                if (focusOwnerImpl.activeFocusTargetNode == null ||
                    focusOwnerImpl.rootFocusNode.focusState == FocusStateImpl.Inactive
                ) {
                    focusOwnerImpl.onClearFocusForOwner.invoke()
                }
                Unit
            }

            5 -> {
                val view = receiver as View
                // The importance call is made only on API 30 and later; older versions go straight
                // to the session lookup.
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowCompat.Api30Impl.setImportantForContentCapture(view)
                }
                // A null content capture session makes this branch return null instead of a
                // wrapper.
                view.contentCaptureSession?.let { ContentCaptureSessionCompat(it, view) }
            }
            6 -> {
                run {
                    val androidComposeView = receiver as AndroidComposeView
                    // If the view itself has focus it is cleared directly; if a descendant has it,
                    // that descendant is cleared first, then the view.
                    if (androidComposeView.isFocused) {
                        androidComposeView.clearFocus()
                    } else if (androidComposeView.hasFocus()) {
                        androidComposeView.findFocus()?.clearFocus()
                        androidComposeView.clearFocus()
                    }
                }
                Unit
            }

            7 -> (receiver as AndroidComposeView).onFetchFocusRect()
            8 -> (receiver as PlayerViewModel).cycleRepeatMode()
            9 -> (receiver as PlayerViewModel).toggleFavorite()
            10 -> (receiver as PlayerViewModel).playPause()
            11 -> (receiver as PlayerViewModel).nextSong()
            12 -> (receiver as PlayerViewModel).previousSong()
            13 -> (receiver as PlayerViewModel).collapsePlayerSheet()
            14 -> (receiver as PlayerViewModel).playPause()
            15 -> (receiver as PlayerViewModel).nextSong()
            16 -> (receiver as PlayerViewModel).previousSong()
            17 -> (receiver as PlayerViewModel).cycleRepeatMode()
            18 -> (receiver as PlayerViewModel).toggleFavorite()
            19 -> run {
                val playerViewModel = receiver as PlayerViewModel
                // The play count is set to 1f even when mediaController is null, in which case the
                // cancel command is not sent.
                playerViewModel._playCount.value = 1f
                playerViewModel.mediaController?.sendCustomCommand(
                    SessionCommand("com.torneno.pixelplay.CANCEL_COUNTED_PLAY", Bundle.EMPTY),
                    Bundle(),
                )
                Unit
            }

            20 -> (receiver as PlayerViewModel).previousSong()
            21 -> (receiver as PlayerViewModel).playPause()
            22 -> (receiver as PlayerViewModel).nextSong()
            23 -> (receiver as SettingsViewModel).fileExplorerStateHolder.navigateUp()
            24 -> (receiver as SettingsViewModel).fileExplorerStateHolder.refreshCurrentDirectory()
            25 -> (receiver as SetupViewModel).fileExplorerStateHolder.navigateUp()
            26 -> (receiver as SetupViewModel).fileExplorerStateHolder.refreshCurrentDirectory()
            else -> {
                // Every classId not matched above, including 27 and any negative value, ends here
                // and returns a new codec built from the configuration's line, header and chunk
                // limits.
                val configuration = receiver as NettyApplicationEngine.Configuration
                HttpServerCodec(configuration.maxInitialLineLength, configuration.maxHeaderSize, configuration.maxChunkSize)
            }
        }
    }
}
