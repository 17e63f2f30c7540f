/*
 * Provides the Settings screen and the pieces its category screens share: the collapsing scaffold,
 * the top bar, and rows for switches, option lists, sliders and links. CollapsingSettingsScaffold
 * holds the list state and an Animatable top bar height between two bounds, plus a collapse
 * fraction derived from that height. It hands them to a nested scroll connection and to a snap
 * step that runs whenever scrolling starts or stops. An enter transition gates the list and a
 * pointer handler. The row composables hold no state: each reports a choice through its callback
 * and shows the value its caller passes back.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.torneno.pixelplay.presentation.model.SettingsCategory
import com.torneno.pixelplay.presentation.navigation.Screen

/**
 * The top bar height is kept between these two bounds; it starts at the larger one, fully
 * expanded.
 */
private const val MIN_TOP_BAR_HEIGHT_PX = 64f
private const val MAX_TOP_BAR_HEIGHT_PX = 180f

/** The Settings screen: a collapsing top bar over the category cards and the footer cards. */
@Composable
fun SettingsScreen(navController: NavHostController, onBack: () -> Unit) {
    // The main screen passes its own pointer handler; category screens get categoryScreen by
    // default.
    CollapsingSettingsScaffold(title = "Settings", onBack = onBack, pointerInput = SettingsScreenPointerInput.settingsScreen) {
        item { SettingsCategoryFooterItems(navController) }
    }
}

/**
 * The frame shared by Settings and its category screens: the top bar shrinks as the list scrolls
 * up, grows back at the top, and snaps to either height when scrolling stops.
 */
@Composable
internal fun CollapsingSettingsScaffold(
    title: String,
    onBack: () -> Unit,
    pointerInput: SettingsScreenPointerInput = SettingsScreenPointerInput.categoryScreen,
    content: androidx.compose.foundation.lazy.LazyListScope.() -> Unit,
) {
    val lazyListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Remembered so the height survives recomposition; the scroll connection and the snap step
    // both drive this same Animatable.
    val topBarHeight = remember { Animatable(MAX_TOP_BAR_HEIGHT_PX) }
    val collapseFraction = remember { mutableStateOf(0f) }
    // Recomputes collapseFraction from the current height and the two bounds; the top bar reads
    // that fraction.
    SettingsScreenCollapseFraction(topBarHeight, MIN_TOP_BAR_HEIGHT_PX, MAX_TOP_BAR_HEIGHT_PX, collapseFraction)
    // Built once per scaffold, so it keeps the list state, Animatable and scope from the first
    // composition.
    val nestedScrollConnection = remember {
        SettingsScreenNestedScrollConnection(lazyListState, topBarHeight, MIN_TOP_BAR_HEIGHT_PX, MAX_TOP_BAR_HEIGHT_PX, coroutineScope)
    }
    // Keyed on isScrollInProgress, so the effect restarts each time a scroll starts and each time
    // it stops.
    LaunchedEffect(lazyListState.isScrollInProgress) {
        SettingsScreenSnapTopBar(lazyListState, topBarHeight, MIN_TOP_BAR_HEIGHT_PX, MAX_TOP_BAR_HEIGHT_PX, coroutineScope)
    }
    // Starts false, and the list below is composed only once its target state is true.
    val transitionState = remember { MutableTransitionState(false) }
    val isTransitioning = remember { mutableStateOf(true) }
    // Runs once. The reset runs only after SettingsScreenEnterTransition returns, because both
    // calls share one coroutine.
    LaunchedEffect(Unit) {
        SettingsScreenEnterTransition(transitionState)
        SettingsScreenTransitionReset(isTransitioning)
    }
    // While the screen is entering, pointer input is watched on the main pass.
    val modifier = Modifier.nestedScroll(nestedScrollConnection)
        .then(if (isTransitioning.value) Modifier.pointerInput(Unit, pointerInput) else Modifier)
    Column(modifier) {
        SettingsTopBar(title = title, collapseFraction = collapseFraction.value, onBackClick = onBack)
        // Until the transition state targets true, only the top bar is drawn.
        if (transitionState.targetState) LazyColumn(state = lazyListState, content = content)
    }
}

@Composable
internal fun SettingsTopBar(title: String, collapseFraction: Float, onBackClick: () -> Unit) {
    Row {
        IconButton(onClick = onBackClick) {
            Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "Back")
        }
        Text(title)
    }
}

@Composable
fun ExpressiveSettingsGroup(content: @Composable () -> Unit) = Column { content() }

@Composable
fun SettingsMainCategoryItems(isDark: Boolean, navController: NavHostController) {
    // One card per category in SettingsCategory.MAIN. A tap navigates to the route built from that
    // category's id.
    SettingsCategory.MAIN.forEach { category ->
        ExpressiveCategoryItem(
            category = category,
            onClick = { navController.navigate(Screen.SettingsCategory.createRoute(category.id)) },
            shape = RoundedCornerShape(8.dp),
            colors = getCategoryColors(category, isDark)
        )
    }
}

@Composable
fun ExpressiveCategoryItem(category: SettingsCategory, onClick: () -> Unit, shape: Shape, colors: Pair<Color, Color>) {
    Row(Modifier.clickable(onClick = onClick)) {
        Column {
            Text(category.title, color = colors.second)
            Text(category.subtitle)
        }
    }
}

/** The container and content colours of a category card, lighter cards on a dark surface. */
fun getCategoryColors(category: SettingsCategory, isDark: Boolean): Pair<Color, Color> {
    // The hue stays within 0..255. For example, ordinal 2 gives 94, and the dark container is
    // 0xFF303030 plus 94, which is 0xFF30308E.
    val hue = (category.ordinal * 47) % 256
    val container = if (isDark) 0xFF303030L + hue else 0xFFE8E0F0L + (hue shr 2)
    // The second colour is the content colour used for the card title: white on dark, near-black
    // on light.
    return Color(container) to Color(if (isDark) 0xFFFFFFFFL else 0xFF1C1B1FL)
}

/** A setting that is on or off; the whole row toggles it. */
@Composable
fun SwitchSettingItem(title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // The switch gets a null onCheckedChange, so the row's click is the only handler and sends the
    // negated value.
    Row(Modifier.clickable { onCheckedChange(!checked) }) {
        Text(title)
        Switch(checked = checked, onCheckedChange = null)
    }
}

/** A setting with one value out of [options] (stored value to label). */
@Composable
fun OptionsSettingItem(title: String, options: List<Pair<String, String>>, selected: String, onSelect: (String) -> Unit) {
    Column {
        Text(title)
        options.forEach { (value, label) ->
            Row(Modifier.clickable { onSelect(value) }) {
                // onClick is null so the row's click alone selects; a value equal to selected is
                // drawn checked.
                RadioButton(selected = value == selected, onClick = null)
                Text(label)
            }
        }
    }
}

@Composable
fun SliderSettingItem(title: String, value: Int, range: IntRange, onValueChange: (Int) -> Unit) {
    Column {
        Text(title)
        // The slider works in floats. toInt truncates a reported 2500.7 to 2500, and the range
        // bounds become 1000f..12000f when given 1000..12000.
        Slider(
            value = value.toFloat(),
            onValueChange = { onValueChange(it.toInt()) },
            valueRange = range.first.toFloat()..range.last.toFloat(),
            contentDescription = title,
        )
    }
}

/** A row that opens another settings screen through the settings navigation actions. */
@Composable
fun NavigationSettingItem(title: String, navController: NavHostController, actionId: Int) {
    // A new NavigationAction is built for each tap; actionId decides which screen it opens.
    Row(Modifier.clickable(onClick = { NavigationAction(navController, actionId)() })) {
        Text(title)
    }
}
