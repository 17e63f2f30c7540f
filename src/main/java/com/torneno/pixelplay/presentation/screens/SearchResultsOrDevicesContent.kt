/*
 * Fills a lazy list with either search results grouped by filter type or the cast device sheet,
 * depending on which constructor built the object. Both constructors store their arguments in the
 * same loosely typed fields and record classId. invoke casts each field back to the type that
 * constructor stored, so a field's meaning depends on classId. invoke receives the
 * LazyListIntervalContent scope, adds keyed items, sticky headers and item ranges to it, and
 * returns Unit.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.mediarouter.media.MediaRouter
import androidx.navigation.NavHostController
import com.torneno.pixelplay.data.model.SearchFilterType
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.presentation.components.ActiveDeviceHero
import com.torneno.pixelplay.presentation.components.CastDeviceRow
import com.torneno.pixelplay.presentation.components.CastSheetUiState
import com.torneno.pixelplay.presentation.components.DeviceSectionHeader
import com.torneno.pixelplay.presentation.components.WifiOffIllustration
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel
import java.util.LinkedHashMap
import kotlinx.collections.immutable.toImmutableList

// Builds LazyColumn content: classId 0 for grouped search results, classId 1 for the cast device sheet.
class SearchResultsOrDevicesContent : (Any?) -> Any? {
    /**
     * The search constructor sets 0 and the cast constructor sets 1; invoke handles any value
     * other than 0 as the cast sheet.
     */
    private val classId: Int
    private val items: Any?
    private val resultsByType: Any?
    private val model: Any?
    private val onSelect: () -> Unit
    /**
     * In cast mode this holds isWifiOff, so true means Wi-Fi is off.
     */
    private val isOnline: Boolean
    private val query: Any?
    private val onItemClick: Any?
    private val navController: Any?
    private val state: Any?

    constructor(
        items: List<SearchFilterType>,
        resultsByType: LinkedHashMap<SearchFilterType, List<Song>>,
        model: PlayerViewModel,
        onSelect: () -> Unit,
        isOnline: Boolean,
        query: String,
        onItemClick: (Song) -> Unit,
        navController: NavHostController,
        state: MutableState<Any?>,
    ) {
        // In search mode every field holds the value its name describes.
        this.classId = 0
        this.items = items
        this.resultsByType = resultsByType
        this.model = model
        this.onSelect = onSelect
        this.isOnline = isOnline
        this.query = query
        this.onItemClick = onItemClick
        this.navController = navController
        this.state = state
    }

    /**
     * Cast mode reuses the search fields: castState goes in items, onConnect in resultsByType,
     * onDisconnect in model, onRetry in onSelect, onRefresh in query, onVolumeChange in
     * onItemClick, the color scheme in navController and onDeviceSelect in state.
     */
    constructor(
        isWifiOff: Boolean,
        castState: CastSheetUiState,
        onRetry: () -> Unit,
        onConnect: () -> Unit,
        onDisconnect: () -> Unit,
        onVolumeChange: (Any?) -> Unit,
        onRefresh: () -> Unit,
        scheme: ColorScheme,
        onDeviceSelect: (Any?) -> Unit,
    ) {
        this.classId = 1
        this.items = castState
        this.resultsByType = onConnect
        this.model = onDisconnect
        this.onSelect = onRetry
        this.isOnline = isWifiOff
        this.query = onRefresh
        this.onItemClick = onVolumeChange
        this.navController = scheme
        this.state = onDeviceSelect
    }

    override fun invoke(o: Any?): Any? {
        // Throws ClassCastException if invoked with anything other than a lazy list content scope.
        val content = o as LazyListIntervalContent
        when (classId) {
            0 -> {
                // Sections are emitted in the order of items, so that list, not the map's
                // insertion order, decides which section comes first.
                for (type in items as List<SearchFilterType>) {
                    var list = (resultsByType as LinkedHashMap<SearchFilterType, List<Song>>)[type]
                    // A type with no entry in the map is treated the same as a type with no
                    // results.
                    if (list == null) {
                        list = emptyList()
                    }
                    // A type with no songs gets no header and no rows, so empty sections are
                    // skipped entirely.
                    if (!list.isEmpty()) {
                        // The header key is the type's name with a prefix, for example header_X
                        // for a type named X, which keeps it apart from the song-id keys of the
                        // rows.
                        val s = "header_" + type.name
                        val o1 = { _: Any?, _: Any?, _: Any? -> Text(type.displayName()) }
                        content.item(key = s, content = ComposableLambdaImpl(o1, true, 1454182205))
                        val size = list.size
                        // Each row is keyed by its song's id.
                        val lambda1 = { index: Int -> list[index].id }
                        val model = model as PlayerViewModel
                        val onSongClick = onItemClick as (Song) -> Unit
                        // The first callback builds a SearchScreenAction with code 1, which plays
                        // this section's songs as a queue named "Search", starting from the given
                        // song. The second callback forwards the song to onItemClick.
                        val o2 = { _: Any?, index: Any?, _: Any?, _: Any? -> list[index as Int].let { SwipeableSongItem(it, false, { SearchScreenAction(1, mutableStateOf(list.toImmutableList()), mutableStateOf("Search"), model)(it) }, { onSongClick(it) }) } }
                        content.items(size, lambda1, itemContent = ComposableLambdaImpl(o2, true, -1097527020))
                    }
                }
                return Unit
            }
            else -> {
                // When Wi-Fi is off, only the illustration with its retry and connect callbacks is
                // added, and none of the device content follows.
                if (isOnline) {
                    val onRetry = onSelect
                    val onConnect = resultsByType as () -> Unit
                    val o1 = { _: Any?, _: Any?, _: Any? -> WifiOffIllustration(onRetry, onConnect) }
                    content.item(key = "wifiOff", content = ComposableLambdaImpl(o1, true, 1551884532))
                } else {
                    val state = items as CastSheetUiState
                    val onVolumeChange = onItemClick as (Any?) -> Unit
                    // Here model holds onDisconnect and onItemClick holds onVolumeChange, as
                    // stored by the cast constructor.
                    val onDisconnect = model as () -> Unit
                    // Composes nothing when there is no active device, but the sticky header slot
                    // is still added.
                    val o1 = { _: Any?, _: Any?, _: Any? -> state.activeDevice?.let { ActiveDeviceHero(it, onDisconnect, onVolumeChange) } }
                    // As a sticky header, the active device stays pinned while the device rows
                    // scroll beneath it.
                    content.stickyHeader(key = "activeDevice", content = ComposableLambdaImpl(o1, true, -1782369243))
                    val onRefresh = query as () -> Unit
                    val o2 = { _: Any?, _: Any?, _: Any? -> DeviceSectionHeader(Modifier, onRefresh, state.isScanning) }
                    content.stickyHeader(key = "deviceSectionHeader", content = ComposableLambdaImpl(o2, true, 1498297308))
                    // The loading indicator follows isScanning and uses its own pull-to-refresh
                    // state, remembered inside the item.
                    val o3 = { _: Any?, _: Any?, _: Any? -> PullToRefreshDefaults.LoadingIndicator(rememberPullToRefreshState(), state.isScanning) }
                    content.item(key = "refreshIndicator", content = ComposableLambdaImpl(o3, true, -839204327))
                    val isScanning = state.isScanning
                    val devices = state.devices
                    // There are three outcomes: scanning with no devices shows a searching
                    // message, not scanning with no devices shows an empty message, and otherwise
                    // there is one row per device followed by a spacer.
                    if (isScanning && devices.isEmpty()) {
                        content.item(key = "scanningPlaceholder", content = { Text("Searching for devices…") })
                    } else if (devices.isEmpty()) {
                        content.item(key = "emptyDevices", content = { Text("No devices found") })
                    } else {
                        // Device rows are keyed by the MediaRouter route id.
                        val lambda1 = { device: MediaRouter.RouteInfo -> device.getId() }
                        val size = devices.size
                        val o4 = { index: Int -> lambda1(devices[index]) }
                        // Device rows get a null content type.
                        val o5 = { _: Int -> null }
                        val onDeviceSelect = this.state as (Any?) -> Unit
                        val o6 = { _: Any?, index: Any?, _: Any?, _: Any? -> CastDeviceRow(devices[index as Int], onDeviceSelect) }
                        content.items(size, o4, o5, ComposableLambdaImpl(o6, true, -632812321))
                        // The 16 dp bottom spacer is added only after a non-empty device list.
                        content.item(key = "bottomSpacer", content = { Spacer(Modifier.height(16.dp)) })
                    }
                }
                return Unit
            }
        }
    }
}
