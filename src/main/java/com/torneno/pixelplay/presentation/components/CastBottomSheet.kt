/*
 * Builds the sheet that chooses where audio plays, using PlayerViewModel's route, volume,
 * connection and radio-state flows. CastBottomSheet first works out which nearby-device
 * permissions are still missing. While any is missing it shows a request step in place of the
 * device list; once all are granted it shows the Wi-Fi and Bluetooth tiles and the list. The
 * selected route's volume becomes a 0 to 1 fraction for the hero card, and slider moves are scaled
 * back into the route's own steps. Closing slides the sheet down by its height with a spring, and
 * only then calls onDismiss.
 */
package com.torneno.pixelplay.presentation.components

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Bluetooth
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material.icons.rounded.Wifi
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import androidx.mediarouter.media.MediaRouter
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.torneno.pixelplay.presentation.screens.PlayerViewModelCallbacks
import com.torneno.pixelplay.presentation.screens.LibrarySongsTabLambda
import com.torneno.pixelplay.presentation.screens.SearchResultsOrDevicesContent
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** What the cast sheet shows: the phone's connections, the device that plays and the others. */
data class CastSheetUiState(
    val isWifiEnabled: Boolean = false,
    val isBluetoothEnabled: Boolean = false,
    val isScanning: Boolean = false,
    val devices: List<MediaRouter.RouteInfo> = emptyList(),
    val activeDevice: ActiveDeviceUi? = null,
)

/** The device that plays now; [volume] is its share of the device's range, 0 to 1. */
data class ActiveDeviceUi(val name: String, val isRemote: Boolean, val isConnecting: Boolean, val volume: Double)

/** What the sheet needs to read the Wi-Fi and Bluetooth state and to find devices nearby. */
private val castPermissions = buildList {
    /**
     * Below Android 12 the list stays empty, so nothing counts as missing and the sheet goes
     * straight to its content. On Android 12 only BLUETOOTH_CONNECT is asked for.
     */
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) add(Manifest.permission.BLUETOOTH_CONNECT)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) add(Manifest.permission.NEARBY_WIFI_DEVICES)
}

/**
 * Keeps only the permissions not yet granted, in their listed order. An empty result means the
 * sheet may read Wi-Fi and Bluetooth state.
 */
internal fun missingCastPermissions(context: Context, required: List<String>): List<String> =
    required.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }

/** Slides the sheet down, from where a drag let it go, and closes it. */
internal fun dismissSheet(
    velocity: Float,
    offset: Animatable<Float, AnimationVector1D>,
    isDismissing: MutableState<Any?>,
    isDragging: MutableState<Any?>,
    sheetHeight: ParcelableSnapshotMutableFloatState,
    dragOffset: ParcelableSnapshotMutableFloatState,
    onDismiss: () -> Unit,
    scope: CoroutineScope,
) {
    // A second call during the slide returns here, so the animation and onDismiss run once per
    // dismissal.
    if (isDismissing.value == true) return
    isDismissing.value = true
    // Ends any drag so gesture handling stops moving the sheet while it animates.
    isDragging.value = false
    scope.launch {
        // Starts from the release velocity of the drag and springs down to sheetHeight, which is
        // the full display height.
        offset.animateTo(sheetHeight.value, spring(stiffness = 400f), velocity)
        // Clears the drag offset only after the slide ends, so the sheet doesn't jump back during
        // the animation.
        dragOffset.value = 0f
        onDismiss()
    }
}

/** The sheet that picks where the player plays: the phone, a Bluetooth output or a cast device. */
fun CastBottomSheet(playerViewModel: PlayerViewModel, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val routes by playerViewModel.castRoutes.collectAsState()
    val selectedRoute by playerViewModel._selectedRoute.collectAsState()
    val routeVolume by playerViewModel.routeVolume.collectAsState()
    val isRemote by playerViewModel.isRemotePlaybackActive.collectAsState()
    val isConnecting by playerViewModel._isCastConnecting.collectAsState()
    val isWifiEnabled by playerViewModel.isWifiEnabled.collectAsState()
    val isBluetoothEnabled by playerViewModel.isBluetoothEnabled.collectAsState()

    // Seeded with the permissions missing at first composition and recomputed through
    // checkMissingPermissions in two places. One is when the permission dialog answers; the other
    // is once per view model when the effect below runs.
    val missingPermissions = remember { mutableStateOf(missingCastPermissions(context, castPermissions)) }
    val permissionsState = rememberMultiplePermissionsState(castPermissions) {
        checkMissingPermissions(context, castPermissions, playerViewModel, missingPermissions)
    }
    LaunchedEffect(playerViewModel) { checkMissingPermissions(context, castPermissions, playerViewModel, missingPermissions) }

    val scope = rememberCoroutineScope()
    val offset = remember { Animatable(0f) }
    val isDismissing = remember { mutableStateOf<Any?>(false) }
    val isDragging = remember { mutableStateOf<Any?>(false) }
    // Starts at the display height in pixels, so a dismissal slides the sheet fully off-screen.
    val sheetHeight = remember { mutableFloatStateOf(context.resources.displayMetrics.heightPixels.toFloat()) }
    val dragOffset = remember { mutableFloatStateOf(0f) }
    // Opens a system settings screen or panel by its intent action, using the composable's
    // context.
    val openSettings = { action: String -> context.startActivity(Intent(action)) }

    val state = CastSheetUiState(
        isWifiEnabled = isWifiEnabled,
        isBluetoothEnabled = isBluetoothEnabled,
        devices = routes.filter { it !== selectedRoute },
        activeDevice = selectedRoute?.let {
            // For example, a route reporting 6 of a maximum of 15 shows as 0.4.
            ActiveDeviceUi(it.getName(), isRemote, isConnecting, routeVolume.toDouble() / it.getVolumeMax())
        },
    )
    Column {
        // Receives the same sheet state and callbacks that dismissSheet uses.
        IconButton(onClick = CastSheetDismissAction(sheetHeight, offset, scope, isDismissing, dragOffset, onDismiss, isDragging)) {
            Icon(Icons.Rounded.Close, contentDescription = "Close")
        }
        // With a collapse fraction of 0 the tiles stay expanded. They appear only once no
        // permission is missing.
        CollapsibleCastTopBar(
            Modifier, 0f, isRemote, missingPermissions.value.isEmpty(),
            isWifiEnabled, if (isWifiEnabled) "On" else "Off", { openSettings(Settings.Panel.ACTION_WIFI) },
            isBluetoothEnabled, if (isBluetoothEnabled) "On" else "Off", { openSettings(Settings.ACTION_BLUETOOTH_SETTINGS) },
            0f,
        )
        // While any permission is missing, the request step replaces the device list entirely.
        if (missingPermissions.value.isNotEmpty()) {
            CastPermissionStep(missingPermissions.value) { permissionsState.launchMultiplePermissionRequest() }
        } else {
            CastSheetContent(
                state,
                onDeviceSelect = { PlayerViewModelCallbacks(mutableStateOf(routes), playerViewModel, 1)(it) },
                onDisconnect = { playerViewModel.sessionManager.endCurrentSession(true) },
                onVolumeChange = { volume ->
                    selectedRoute?.let { it.requestSetVolume(((volume as Float) * it.getVolumeMax()).roundToInt()) }
                },
                onRefresh = playerViewModel::refreshLocalConnectionInfo,
                onRetry = playerViewModel::refreshLocalConnectionInfo,
                onConnect = { openSettings(Settings.Panel.ACTION_WIFI) },
            )
        }
    }
}

/** The title, and the Wi-Fi and Bluetooth tiles, which fold away as the list scrolls up. */
fun CollapsibleCastTopBar(
    modifier: Modifier,
    collapseFraction: Float,
    isCasting: Boolean,
    showQuickSettings: Boolean,
    isWifiEnabled: Boolean,
    wifiSubtitle: String,
    onWifiClick: () -> Unit,
    isBluetoothEnabled: Boolean,
    bluetoothSubtitle: String,
    onBluetoothClick: () -> Unit,
    topPadding: Float,
) = Column(modifier) {
    Spacer(Modifier.height(Dp(topPadding)))
    Text(if (isCasting) "Casting" else "Play on", style = MaterialTheme.typography.titleLarge)
    // The tiles are left out only once the bar is fully collapsed, at a fraction of 1 or more.
    if (collapseFraction < 1f) {
        QuickSettingsRow(showQuickSettings, isWifiEnabled, wifiSubtitle, onWifiClick, isBluetoothEnabled, bluetoothSubtitle, onBluetoothClick)
    }
}

/** The Wi-Fi and Bluetooth tiles, shown once the sheet may read their state. */
fun QuickSettingsRow(
    visible: Boolean,
    isWifiEnabled: Boolean,
    wifiSubtitle: String,
    onWifiClick: () -> Unit,
    isBluetoothEnabled: Boolean,
    bluetoothSubtitle: String,
    onBluetoothClick: () -> Unit,
) {
    // Hidden while permissions are missing, since the radio states can't be read yet.
    if (!visible) return
    Row {
        QuickSettingTile("Wi-Fi", wifiSubtitle, Icons.Rounded.Wifi, isWifiEnabled, onWifiClick, Modifier)
        QuickSettingTile("Bluetooth", bluetoothSubtitle, Icons.Rounded.Bluetooth, isBluetoothEnabled, onBluetoothClick, Modifier)
    }
}

fun QuickSettingTile(title: String, subtitle: String, icon: ImageVector, active: Boolean, onClick: () -> Unit, modifier: Modifier) =
    Button(onClick = onClick, modifier = modifier) {
        val colors = MaterialTheme.colorScheme
        // The icon takes the primary color while the radio is on and a muted color while it is
        // off.
        Icon(icon, contentDescription = null, tint = if (active) colors.primary else colors.onSurfaceVariant)
        Text(title)
        Text(subtitle)
    }

/**
 * The sheet's list: with Wi-Fi off only a note saying so; otherwise the device that plays, then
 * the others, which are selected by their route id.
 */
fun CastSheetContent(
    state: CastSheetUiState,
    onDeviceSelect: (Any?) -> Unit,
    onDisconnect: () -> Unit,
    onVolumeChange: (Any?) -> Unit,
    onRefresh: () -> Unit,
    onRetry: () -> Unit,
    onConnect: () -> Unit,
) = LazyColumn {
    // Wi-Fi being off is passed as the first flag, and the call's result is applied to this list's
    // scope.
    SearchResultsOrDevicesContent(!state.isWifiEnabled, state, onRetry, onConnect, onDisconnect, onVolumeChange, onRefresh, MaterialTheme.colorScheme, onDeviceSelect)(this)
}

/** A device nearby; a tap selects it by its route id. */
fun CastDeviceRow(route: MediaRouter.RouteInfo, onDeviceSelect: (Any?) -> Unit) =
    Button(onClick = { onDeviceSelect(route.getId()) }) { Text(route.getName()) }

fun WifiOffIllustration(onRetry: () -> Unit, onConnect: () -> Unit) = Column {
    Text("Wi-Fi is off")
    Text("Turn on Wi-Fi to find cast devices nearby.")
    // In CastBottomSheet, Try again refreshes the connection info and Turn on Wi-Fi opens the
    // Wi-Fi panel.
    Button(onClick = onRetry) { Text("Try again") }
    Button(onClick = onConnect) { Text("Turn on Wi-Fi") }
}

fun DeviceSectionHeader(modifier: Modifier, onRefresh: () -> Unit, isScanning: Boolean) = Row(modifier) {
    Text("Devices nearby")
    // Refresh is disabled while a scan is running.
    IconButton(onClick = onRefresh, enabled = !isScanning) { Icon(Icons.Rounded.Refresh, contentDescription = "Refresh") }
}

/** The device that plays, its state and its volume; the slider follows what the device reports. */
fun ActiveDeviceHero(device: ActiveDeviceUi, onDisconnect: () -> Unit, onVolumeChange: (Any?) -> Unit) = Column {
    Text(device.name)
    // Connecting takes precedence over Connected. A local device shows no status line.
    when {
        device.isConnecting -> Text("Connecting…")
        device.isRemote -> Text("Connected")
    }
    // remember keeps the first volume across recompositions; the effect below reruns whenever the
    // device reports another volume.
    val sliderValue = remember { mutableFloatStateOf(device.volume.toFloat()) }
    LaunchedEffect(device.volume) { syncSliderValue(device, sliderValue) }
    // The volume card: a 0 to 1 slider with a haptic tick on each step, and the percentage.
    LibrarySongsTabLambda(sliderValue.value, LocalHapticFeedback.current, onVolumeChange, sliderValue, 2)(this, currentComposer, 0)
    // Only remote devices offer Disconnect, which ends the current session through the session
    // manager.
    if (device.isRemote) Button(onClick = onDisconnect) { Text("Disconnect") }
}

fun CastPermissionStep(permissions: List<String>, onNext: () -> Unit) = Column {
    Text("Allow access to nearby devices")
    Text("The sheet needs it to find cast devices and to show Wi-Fi and Bluetooth.")
    // Shows each permission by its last segment, so android.permission.BLUETOOTH_CONNECT reads as
    // BLUETOOTH_CONNECT.
    permissions.forEach { Text(it.substringAfterLast('.')) }
    // Launches the system dialog for all listed permissions at once.
    Button(onClick = onNext) { Text("Allow") }
}
