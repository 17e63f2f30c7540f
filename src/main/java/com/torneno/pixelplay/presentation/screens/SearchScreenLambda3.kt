package com.torneno.pixelplay.presentation.screens

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.datastore.core.`SimpleActor$1`
import androidx.navigation.NavHostController
import com.torneno.pixelplay.data.model.SearchFilterType
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.di.AppModuleLambda2
import com.torneno.pixelplay.presentation.components.CastSheetContentLambda
import com.torneno.pixelplay.presentation.components.CastSheetUiState
import com.torneno.pixelplay.presentation.components.`ComposableSingletons$CastBottomSheetKt`
import com.torneno.pixelplay.presentation.components.GradientTopBarLambda3
import com.torneno.pixelplay.presentation.components.SongPickerListLambda
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel
import io.ktor.client.`HttpClientConfig$install$3`
import java.util.LinkedHashMap
import kotlin.collections.`AbstractMap$$ExternalSyntheticLambda0`

// Builds LazyColumn content: classId 0 for grouped search results, classId 1 for the cast device sheet.
class SearchScreenLambda3 : (Any?) -> Any? {
    private val classId: Int
    private val items: Any?
    private val resultsByType: Any?
    private val model: Any?
    private val onSelect: () -> Unit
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
     * This constructor gives the fields other meanings. items holds the cast state, resultsByType
     * onConnect, model onDisconnect, onSelect onRetry, query onRefresh, navController the color
     * scheme and state the device-select callback. invoke casts them back by classId, so the two
     * must stay in step.
     */
    constructor(
        isOnline: Boolean,
        castState: CastSheetUiState,
        onRetry: () -> Unit,
        onConnect: () -> Unit,
        onDisconnect: () -> Unit,
        onItemClick: (Any?) -> Unit,
        onRefresh: () -> Unit,
        scheme: ColorScheme,
        onDeviceSelect: (Any?) -> Unit,
    ) {
        this.classId = 1
        this.items = castState
        this.resultsByType = onConnect
        this.model = onDisconnect
        this.onSelect = onRetry
        this.isOnline = isOnline
        this.query = onRefresh
        this.onItemClick = onItemClick
        this.navController = scheme
        this.state = onDeviceSelect
    }

    override fun invoke(o: Any?): Any? {
        val content = o as LazyListIntervalContent
        when (classId) {
            0 -> {
                // Groups are emitted in the order of items, not the map's order. A type missing
                // from the map counts as an empty group.
                for (type in items as List<SearchFilterType>) {
                    var list = (resultsByType as LinkedHashMap<SearchFilterType, List<Song>>)[type]
                    if (list == null) {
                        list = emptyList()
                    }
                    // Empty groups get neither a header nor rows, so no header appears without
                    // results under it.
                    if (!list.isEmpty()) {
                        // Header keys are "header_" plus the enum name, for example
                        // "header_SONGS". A type repeated in items would repeat the key, and
                        // LazyColumn does not accept duplicate keys.
                        val s = "header_" + type.name
                        val o1 = ArtistListItem1(8, type)
                        content.item(key = s, content = ComposableLambdaImpl(o1, true, 1454182205))
                        val size = list.size
                        val lambda1 = `AbstractMap$$ExternalSyntheticLambda0`(7, list)
                        val model = model as PlayerViewModel
                        val controller = navController as NavHostController
                        val state = state as MutableState<Any?>
                        val function = onSelect
                        val z = isOnline
                        val s1 = query as String
                        val function1 = onItemClick as (Song) -> Unit
                        val o2 = SearchScreenLambda3Items(list, model, function, z, s1, function1, controller, state)
                        // The row count comes from the list size. The key function passed
                        // alongside is built over the same list, so both describe the same rows.
                        content.items(size, lambda1, itemContent = ComposableLambdaImpl(o2, true, -1097527020))
                    }
                }
                return Unit
            }
            else -> {
                // When the flag is set, only the "wifiOff" item is added, wired to onSelect and
                // the callback stored in resultsByType. No device content is built.
                if (isOnline) {
                    val function = onSelect
                    val function1 = resultsByType as () -> Unit
                    val o1 = GradientTopBarLambda3(function, function1, 1)
                    content.item(key = "wifiOff", content = ComposableLambdaImpl(o1, true, 1551884532))
                } else {
                    val state = items as CastSheetUiState
                    val function = onItemClick as (Any?) -> Unit
                    val function1 = model as () -> Unit
                    val o1 = CastSheetContentLambda(state, function1, function)
                    // activeDevice and deviceSectionHeader are sticky headers, so they stay pinned
                    // while the device rows scroll under them.
                    content.stickyHeader(key = "activeDevice", content = ComposableLambdaImpl(o1, true, -1782369243))
                    val function2 = query as () -> Unit
                    val o2 = LibrarySongsTabLambda(state, function2, 1)
                    content.stickyHeader(key = "deviceSectionHeader", content = ComposableLambdaImpl(o2, true, 1498297308))
                    val scheme = navController as ColorScheme
                    val o3 = AboutScreenLambda(2, state, scheme, false)
                    content.item(key = "refreshIndicator", content = ComposableLambdaImpl(o3, true, -839204327))
                    val isScanning = state.isScanning
                    val devices = state.devices
                    // The order of checks decides the view. No devices while scanning shows the
                    // scanning placeholder. No devices while not scanning shows the empty state.
                    // Any devices, even mid-scan, shows the list.
                    if (isScanning && devices.isEmpty()) {
                        content.item(key = "scanningPlaceholder", content = `ComposableSingletons$CastBottomSheetKt`.lambda_3)
                    } else if (devices.isEmpty()) {
                        content.item(key = "emptyDevices", content = `ComposableSingletons$CastBottomSheetKt`.lambda_4)
                    } else {
                        val lambda1 = AppModuleLambda2(10)
                        val size = devices.size
                        val o4 = `SimpleActor$1`(lambda1, devices, 22)
                        val o5 = `HttpClientConfig$install$3`(18, devices)
                        val function3 = this.state as (Any?) -> Unit
                        val o6 = SongPickerListLambda(devices, function3, function1, 1)
                        // Keys and content types are both derived from the same devices list as
                        // size, so all three must describe the same rows.
                        content.items(size, o4, o5, ComposableLambdaImpl(o6, true, -632812321))
                        // bottomSpacer is added only when there are device rows.
                        content.item(key = "bottomSpacer", content = `ComposableSingletons$CastBottomSheetKt`.lambda_5)
                    }
                }
                return Unit
            }
        }
    }
}
