/*
 * Shows the Save floating button and, on click, turns the current editor state into the twelve
 * arguments of onSave. The button is absent while the crop UI is open. Tab 1 supplies the image
 * URI and crop transform, and tab 2 supplies color, icon and a shape with four numeric slots whose
 * meaning depends on the shape. Any other tab sends the name with scale 1, pan 0 and nulls
 * elsewhere.
 */
package com.torneno.pixelplay.presentation.screens

import android.net.Uri
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MediumExtendedFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import com.torneno.pixelplay.data.model.PlaylistShapeType

/**
 * onSave receives, in order: name, image path, color, icon, scale, panX, panY, shape name, radius,
 * smoothing, points, inner radius.
 */
internal class CreatePlaylistEditSaveButton(
    private val onSave: (String, String?, Int?, String?, Float?, Float?, Float?, String?, Float?, Float?, Float?, Float?) -> Unit,
    private val selectedTab: MutableState<Int>,
    private val selectedImageUri: MutableState<Uri?>,
    private val selectedColor: MutableState<Int>,
    private val selectedIconName: MutableState<String>,
    private val cropScale: MutableFloatState,
    private val cropOffset: MutableState<Offset>,
    private val selectedShapeType: MutableState<PlaylistShapeType>,
    private val smoothRectCornerRadius: MutableFloatState,
    private val smoothRectSmoothness: MutableFloatState,
    private val starCurve: MutableDoubleState,
    private val starRotation: MutableFloatState,
    private val starScale: MutableFloatState,
    private val starSides: MutableIntState,
    private val playlistName: MutableState<String>,
    private val showCropUi: MutableState<Boolean>
) {
    @OptIn(ExperimentalMaterial3ExpressiveApi::class)
    @Composable
    operator fun invoke() {
        // Removing the button during cropping means a save cannot capture a crop that is still
        // being adjusted.
        if (!showCropUi.value) {
            // The click lambda is rebuilt only when onSave changes. It still sees current values
            // because it reads each state's value at click time.
            MediumExtendedFloatingActionButton(
                onClick = remember(onSave) {
                    {
                        // The tab is read once so every field below agrees on the same tab.
                        val currentTab = selectedTab.value
                        // On tab 1 with no URI chosen, the path is null while scale and pan are
                        // still taken from the crop state.
                        val finalImagePath = if (currentTab == 1 && selectedImageUri.value != null) {
                            selectedImageUri.value.toString()
                        } else null
                        val finalColor = if (currentTab == 2) selectedColor.value else null
                        val finalIcon = if (currentTab == 2) selectedIconName.value else null

                        // Off tab 1, these are defaults rather than null. For example, tab 2 sends
                        // scale 1f and pan (0f, 0f).
                        val finalScale = if (currentTab == 1) cropScale.floatValue else 1f
                        val finalPanX = if (currentTab == 1) cropOffset.value.x else 0f
                        val finalPanY = if (currentTab == 1) cropOffset.value.y else 0f

                        // The shape is sent as its enum constant name.
                        val finalShape = if (currentTab == 2) selectedShapeType.value.name else null
                        // These four remain null unless tab 2 is selected.
                        var finalShapeRadius: Float? = null
                        var finalShapeSmoothing: Float? = null
                        var finalShapePoints: Float? = null
                        var finalShapeInnerRadius: Float? = null

                        if (currentTab == 2) {
                            // The branches key on declaration order (ordinal), not on named
                            // constants, so reordering PlaylistShapeType changes which branch
                            // runs.
                            when (selectedShapeType.value.ordinal) {
                                // For the smooth rectangle, only radius and smoothing carry data;
                                // the other two slots are sent as 0f.
                                1 -> { // smooth rectangle
                                    finalShapeRadius = smoothRectCornerRadius.floatValue
                                    finalShapeSmoothing = smoothRectSmoothness.floatValue
                                    finalShapePoints = 0f
                                    finalShapeInnerRadius = 0f
                                }
                                // Star values are packed into the generic slots: curve goes to
                                // radius (narrowed from Double), rotation to smoothing, scale to
                                // points, and sides to inner radius. For example, 5 sides is sent
                                // as 5f.
                                3 -> { // star
                                    finalShapeRadius = starCurve.doubleValue.toFloat()
                                    finalShapeSmoothing = starRotation.floatValue
                                    finalShapePoints = starScale.floatValue
                                    finalShapeInnerRadius = starSides.intValue.toFloat()
                                }
                                else -> {
                                    // All other shapes send zero in all four slots.
                                    finalShapeRadius = 0f
                                    finalShapeSmoothing = 0f
                                    finalShapePoints = 0f
                                    finalShapeInnerRadius = 0f
                                }
                            }
                        }

                        onSave(
                            playlistName.value,
                            finalImagePath,
                            finalColor,
                            finalIcon,
                            finalScale,
                            finalPanX,
                            finalPanY,
                            finalShape,
                            finalShapeRadius,
                            finalShapeSmoothing,
                            finalShapePoints,
                            finalShapeInnerRadius
                        )
                    }
                },
                icon = { Icon(Icons.Rounded.Check, "Save playlist") },
                text = { Text("Save") },
                expanded = true,
                containerColor = MaterialTheme.colorScheme.tertiaryContainer,
                contentColor = MaterialTheme.colorScheme.onTertiaryContainer,
                modifier = Modifier
                    .padding(end = 8.dp, bottom = 8.dp)
                    .height(56.dp),
                shape = CircleShape
            )
        }
    }
}
