/*
 * Runs the first-run setup as a horizontal pager over the SetupPage values this device's Android
 * version needs. The SetupViewModel's uiState supplies the grants and choices, and each lifecycle
 * resume asks it to check the permissions again. The pages request a permission, open system
 * settings, or write a choice back through the view model. Page moves go through
 * SetupPagerScrollAction: classId 0 steps back unless on the first page, and the other ids step
 * forward. The finish button on the last page calls onFinish only while the media permission is
 * granted. The folder page keeps its browsing position, scan depth and pending selection locally
 * until confirm.
 */
package com.torneno.pixelplay.presentation.screens

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.PowerManager
import android.provider.Settings
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.Button
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository
import com.torneno.pixelplay.presentation.viewmodel.SetupUiState
import com.torneno.pixelplay.presentation.viewmodel.SetupViewModel
import java.io.File

/** The pages of the first-run setup, in the order the pager shows them. */
enum class SetupPage { Welcome, MediaPermission, NotificationsPermission, AllFilesPermission, DirectorySelection, LibraryLayout, AlarmsPermission, BatteryOptimization }

/** The pages this device shows: a permission page only where its Android version has it. */
private fun setupPages(): List<SetupPage> = SetupPage.entries.filter { page ->
    when (page) {
        // POST_NOTIFICATIONS is a runtime permission from API 33 on. On API 31, for example, this
        // page is dropped and the other seven stay.
        SetupPage.NotificationsPermission -> Build.VERSION.SDK_INT >= 33
        // All-files access exists from API 30 on.
        SetupPage.AllFilesPermission -> Build.VERSION.SDK_INT >= 30
        // The exact-alarm permission exists from API 31 on.
        SetupPage.AlarmsPermission -> Build.VERSION.SDK_INT >= 31
        else -> true
    }
}

@Composable
fun SetupScreen(setupViewModel: SetupViewModel, onFinish: () -> Unit) {
    val uiState by setupViewModel.uiState.collectAsState()
    // Grants change outside the app (the permission dialog, the system settings), so each resume
    // reads them again.
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) setupViewModel.checkPermissions()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The observer is removed when the effect leaves composition or the lifecycle owner
        // changes, so no observer is left registered.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // The page list is computed once. The pager's page count and the pages[page] lookup both rely
    // on this same list.
    val pages = remember { setupPages() }
    val pagerState = rememberPagerState { pages.size }
    val scope = rememberCoroutineScope()
    // Without access to the music files the library would stay empty.
    val isFinishButtonEnabled = uiState.mediaPermissionGranted

    Scaffold(
        bottomBar = {
            Row {
                // The two-argument constructor builds classId 0, which scrolls back one page and
                // does nothing on page 0.
                IconButton(onClick = SetupPagerScrollAction(pagerState, scope)) {
                    Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "Back")
                }
                @Suppress("UNCHECKED_CAST")
                AnimatedContent(
                    targetState = pagerState.currentPage,
                    transitionSpec = TransitionSpecAction(7) as AnimatedContentTransitionScope<Int>.() -> ContentTransform,
                    label = "SetupBottomBarText"
                ) { page ->
                    BottomBarContent(0, pagerState)(this, page, currentComposer, 0)
                }
                // On the last page the button finishes instead of moving forward. Finishing is
                // ignored while the media permission is missing.
                val isLastPage = pagerState.currentPage == pages.lastIndex
                FloatingActionButton(
                    onClick = if (isLastPage) {
                        { if (isFinishButtonEnabled) onFinish() }
                    } else {
                        // classId 1 reads currentPage when its coroutine runs and scrolls to the
                        // next page.
                        SetupPagerScrollAction(scope, pagerState, 1)
                    }
                ) {
                    // Animates the icon change between the forward and finish states; the enabled
                    // flag is passed along for the finish icon.
                    AnimatedContent(targetState = isLastPage, label = "SetupFinishIcon") { isLast ->
                        FinishIconContent(isFinishButtonEnabled)(this, isLast, currentComposer, 0)
                    }
                }
            }
        }
    ) { innerPadding ->
        HorizontalPager(state = pagerState, modifier = Modifier.padding(innerPadding)) { page ->
            when (pages[page]) {
                SetupPage.Welcome -> Column {
                    Text("Welcome", style = MaterialTheme.typography.titleLarge)
                    Text("A few steps set up your music library.")
                }
                SetupPage.MediaPermission -> MediaPermissionPage(uiState)
                SetupPage.NotificationsPermission -> NotificationsPermissionPage(uiState)
                SetupPage.AllFilesPermission -> AllFilesPermissionPage(uiState)
                // Confirm saves the chosen folders before moving forward. Dismiss moves forward
                // without saving, so the stored folders stay as they were.
                SetupPage.DirectorySelection -> DirectorySelectionStep(
                    uiState,
                    onConfirm = { directories ->
                        setupViewModel.setAllowedDirectories(directories)
                        SetupPagerScrollAction(scope, pagerState, 2)()
                    },
                    onDismiss = SetupPagerScrollAction(scope, pagerState, 3)
                )
                // Choosing a mode only saves it and stays on the page; only the skip button moves
                // forward.
                SetupPage.LibraryLayout -> LibraryLayoutPage(
                    uiState, setupViewModel::setLibraryNavigationMode, SetupPagerScrollAction(scope, pagerState, 4)
                )
                SetupPage.AlarmsPermission -> AlarmsPermissionPage(uiState)
                SetupPage.BatteryOptimization -> BatteryOptimizationPage()
            }
        }
    }
}

/** A page that asks for one grant: its button shows a check once the grant is there. */
@Composable
fun PermissionPageLayout(
    title: String,
    granted: Boolean,
    description: String,
    buttonText: String,
    onGrantClicked: () -> Unit,
) {
    // Shared layout for every grant page. The button content animates when granted flips, which
    // happens after the view model rechecks grants on resume.
    Column {
        Text(title, style = MaterialTheme.typography.titleLarge)
        Text(description)
        Button(onClick = onGrantClicked) {
            AnimatedContent(targetState = granted, label = "PermissionButton") { isGranted ->
                PermissionPageContent(buttonText, 0)(this, isGranted, currentComposer, 0)
            }
        }
    }
}

/**
 * Gives the button label for the current grant state.
 */
private fun grantButtonText(granted: Boolean) = if (granted) "Permission granted" else "Grant permission"

@Composable
fun MediaPermissionPage(uiState: SetupUiState) {
    // The permission state covers just the view model's media permission constant; the grant shown
    // still comes from uiState.
    val permissionState = rememberMultiplePermissionsState(listOf(SetupViewModel.MEDIA_PERMISSION))
    PermissionPageLayout(
        title = "Music access",
        granted = uiState.mediaPermissionGranted,
        description = "Allow access to the audio files on this device to build your library.",
        buttonText = grantButtonText(uiState.mediaPermissionGranted),
        onGrantClicked = PermissionRequestAction(uiState.mediaPermissionGranted, permissionState, 0)
    )
}

@Composable
fun NotificationsPermissionPage(uiState: SetupUiState) {
    // This page is shown only from API 33 on, where POST_NOTIFICATIONS exists.
    val permissionState = rememberMultiplePermissionsState(listOf(Manifest.permission.POST_NOTIFICATIONS))
    PermissionPageLayout(
        title = "Notifications",
        granted = uiState.notificationsPermissionGranted,
        description = "Allow notifications to control playback from the notification shade.",
        buttonText = grantButtonText(uiState.notificationsPermissionGranted),
        onGrantClicked = PermissionRequestAction(uiState.notificationsPermissionGranted, permissionState, 1)
    )
}

@Composable
fun AllFilesPermissionPage(uiState: SetupUiState) {
    PermissionPageLayout(
        title = "All files access",
        granted = uiState.allFilesAccessGranted,
        description = "Allow access to all files to browse your music folders.",
        buttonText = grantButtonText(uiState.allFilesAccessGranted),
        onGrantClicked = OpenPermissionSettingsAction(1, LocalContext.current, uiState.allFilesAccessGranted)
    )
}

@Composable
fun AlarmsPermissionPage(uiState: SetupUiState) {
    PermissionPageLayout(
        title = "Alarms",
        granted = uiState.alarmsPermissionGranted,
        description = "Allow exact alarms so a sleep timer stops the music on time.",
        buttonText = grantButtonText(uiState.alarmsPermissionGranted),
        onGrantClicked = OpenPermissionSettingsAction(0, LocalContext.current, uiState.alarmsPermissionGranted)
    )
}

@Composable
fun BatteryOptimizationPage() {
    val context = LocalContext.current
    val powerManager = remember { context.getSystemService(PowerManager::class.java)!! }
    // The first reading is taken at first composition; after that only the observer below updates
    // it, for example when returning from the system dialog.
    val isIgnoringBatteryOptimizations = remember {
        mutableStateOf(powerManager.isIgnoringBatteryOptimizations(context.packageName))
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = BatteryOptimizationObserver(powerManager, context, isIgnoringBatteryOptimizations)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    val granted = isIgnoringBatteryOptimizations.value
    PermissionPageLayout(
        title = "Battery optimization",
        granted = granted,
        description = "Leave the app out of battery optimization so playback goes on with the screen off.",
        buttonText = grantButtonText(granted),
        onGrantClicked = {
            if (!granted) {
                // Launched only while the app is still optimized; the package: URI names this app
                // to the system dialog.
                context.startActivity(
                    Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + context.packageName))
                )
            }
        }
    )
}

/**
 * Compared with the lowercased extension, so Song.MP3 counts and a file with no extension never
 * does.
 */
private val AUDIO_EXTENSIONS = setOf("mp3", "flac", "ogg", "m4a", "wav", "opus", "aac")

/** At this depth the scan goes down through every level. */
private const val MAX_SCAN_DEPTH = 5

/** Holds the folder browser's place and pending choice while the folder page shows. */
@Composable
private fun DirectorySelectionStep(uiState: SetupUiState, onConfirm: (Set<String>) -> Unit, onDismiss: () -> Unit) {
    // The browser's top folder. It is read once, and the Up button is hidden there.
    val userRootPath = remember { Environment.getExternalStorageDirectory() }
    var currentPath by remember { mutableStateOf(userRootPath) }
    // Keyed on the stored directories, so a change in uiState.allowedDirectories replaces any
    // pending, unconfirmed picks with the stored set.
    var selectedPaths by remember(uiState.allowedDirectories) { mutableStateOf(uiState.allowedDirectories.toList()) }
    var storageDepth by remember { mutableStateOf(1) }
    // At depth 5 the label says "all levels" and the walk below has no limit.
    val useMaxDepth = storageDepth >= MAX_SCAN_DEPTH
    // Runs during composition whenever the folder or depth changes. maxDepth 1 covers the current
    // folder's direct children only, and depth 5 uses Int.MAX_VALUE.
    val audioFiles = remember(currentPath, storageDepth) {
        currentPath.walk().maxDepth(if (useMaxDepth) Int.MAX_VALUE else storageDepth)
            .filter { it.isFile && it.extension.lowercase() in AUDIO_EXTENSIONS }.toList()
    }
    // The folder walk result, the pending selection and the depth go down to a stateless page. The
    // page's callbacks come back here to change them.
    DirectorySelectionPage(
        uiState, userRootPath, audioFiles, selectedPaths, storageDepth, useMaxDepth, currentPath,
        onDirectoryClick = { currentPath = it },
        onNavigateUp = { currentPath.parentFile?.let { currentPath = it } },
        onDismiss = onDismiss,
        onConfirm = { onConfirm(selectedPaths.toSet()) },
        onToggleSelection = { dir ->
            selectedPaths = if (dir.path in selectedPaths) selectedPaths - dir.path else selectedPaths + dir.path
        },
        onDepthChange = { storageDepth = it.coerceIn(1, MAX_SCAN_DEPTH) }
    )
}

@Composable
fun DirectorySelectionPage(
    uiState: SetupUiState,
    userRootPath: File,
    audioFiles: List<File>,
    selectedPaths: List<String>,
    storageDepth: Int,
    useMaxDepth: Boolean,
    currentPath: File,
    onDirectoryClick: (File) -> Unit,
    onNavigateUp: () -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onToggleSelection: (File) -> Unit,
    onDepthChange: (Int) -> Unit,
) {
    // Everything on this page comes from its parameters; the page itself keeps no state.
    Column {
        Text("Music folders", style = MaterialTheme.typography.titleLarge)
        // Counts the stored folders, not the pending selection, so picks do not show here until
        // confirmed.
        Text(
            if (uiState.allowedDirectories.isEmpty()) "The library shows songs from every folder; choose folders to show only theirs."
            else "The library shows songs from ${uiState.allowedDirectories.size} chosen folders."
        )
        Row {
            // Browsing only goes into subfolders and back up, and Up is hidden at the root, so
            // currentPath never leaves userRootPath.
            if (currentPath != userRootPath) {
                IconButton(onClick = onNavigateUp) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "Up") }
            }
            Text(currentPath.path)
        }
        // listFiles returns null for an unreadable folder, which shows as no subfolders. Names
        // sort in plain String order, so upper case comes before lower case.
        currentPath.listFiles().orEmpty().filter { it.isDirectory }.sortedBy { it.name }.forEach { directory ->
            val selected = directory.path in selectedPaths
            Row {
                Button(onClick = { onDirectoryClick(directory) }) { Text(directory.name) }
                IconButton(onClick = { onToggleSelection(directory) }) {
                    Icon(
                        if (selected) Icons.Rounded.Check else Icons.Rounded.Add,
                        contentDescription = (if (selected) "Deselect " else "Select ") + directory.name
                    )
                }
            }
        }
        // For example, at depth 2 with 14 matches this reads "14 audio files within 2 levels".
        Text("${audioFiles.size} audio files within " + if (useMaxDepth) "all levels" else "$storageDepth levels")
        Row {
            // Each button asks for one step; onDepthChange clamps, so pressing down at 1 stays at
            // 1 and pressing up at 5 stays at 5.
            Button(onClick = { onDepthChange(storageDepth - 1) }, content = ComposableSingletonsSetupScreenKt.backText)
            Button(onClick = { onDepthChange(storageDepth + 1) }, content = ComposableSingletonsSetupScreenKt.forwardText)
        }
        Row {
            // These two buttons feed the onDismiss and onConfirm passed in from SetupScreen.
            Button(onClick = onDismiss, content = ComposableSingletonsSetupScreenKt.skipForNowText1)
            Button(onClick = onConfirm, content = ComposableSingletonsSetupScreenKt.confirmText)
        }
    }
}

@Composable
fun LibraryLayoutPage(uiState: SetupUiState, onModeSelected: (String) -> Unit, onSkip: () -> Unit) {
    Column {
        Text("Library layout", style = MaterialTheme.typography.titleLarge)
        Text("Choose how to move between the library's tabs.")
        // Each button stores its repository constant through onModeSelected; the check shows on
        // the one equal to uiState.libraryNavigationMode.
        listOf(
            UserPreferencesRepository.LIBRARY_NAVIGATION_TABS to "Tab row",
            UserPreferencesRepository.LIBRARY_NAVIGATION_PILL to "Compact pill"
        ).forEach { (mode, label) ->
            Button(onClick = { onModeSelected(mode) }) {
                if (uiState.libraryNavigationMode == mode) Icon(Icons.Rounded.Check, contentDescription = "Selected")
                Text(label)
            }
        }
        // Moves to the next page without changing the stored mode.
        Button(onClick = onSkip, content = ComposableSingletonsSetupScreenKt.skipForNowText2)
    }
}
