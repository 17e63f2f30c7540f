/*
 * Renders a single library tab as a vertical card, with a tinted icon in a circular badge above
 * the tab's label. Selection state changes two things here: the icon tint and the label weight.
 * The icon comes from `tabId.iconRes()` and the visible text comes from `tabId.displayTitle()`.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.torneno.pixelplay.data.model.LibraryTabId

/**
 * Grid card content for a library tab. Shows a circular icon badge and a centered label.
 * The badge background and label colour are supplied by the caller.
 */
@Composable
internal fun LibraryTabGridItemContent(
    iconContainer: Color,
    tabId: LibraryTabId,
    isSelected: Boolean,
    textColor: Color,
) {

                // The tint is picked here, but the badge colour comes from the caller. Selected
                // tabs get `onPrimary` and the rest get `onSecondaryContainer`, so the caller's
                // container colours must contrast with these.
                val iconTint = if (isSelected) {
                    MaterialTheme.colorScheme.onPrimary
                } else {
                    MaterialTheme.colorScheme.onSecondaryContainer
                }
                // The card's height is 14 + 52 + 12 + label height + 14 dp: the vertical padding,
                // the badge, the 12dp gap and the label.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 14.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // `clip` runs before `background`, so the fill is circular rather than square.
                    // The 0.92 alpha lets a little of the card behind show through.
                    Box(
                        modifier = Modifier
                            .size(52.dp)
                            .clip(CircleShape)
                            .background(iconContainer.copy(alpha = 0.92f)),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Accessibility uses `tabId.title` while the visible label uses
                        // `displayTitle()`, so the two texts can differ.
                        Icon(
                            painter = androidx.compose.ui.res.painterResource(tabId.iconRes()),
                            contentDescription = tabId.title,
                            tint = iconTint,
                        )
                    }
                    // Weight follows selection, while `textColor` is applied unchanged in both
                    // states.
                    Text(
                        text = tabId.displayTitle(),
                        color = textColor,
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium,
                    )
                }
}
