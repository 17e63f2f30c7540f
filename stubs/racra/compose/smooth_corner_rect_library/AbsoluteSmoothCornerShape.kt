// Stand-in for the smooth-corner shape library (racra.compose.smooth_corner_rect_library): a
// shape with a radius per corner, in the compiled form that passes the radii and a mask of
// the defaulted smoothness values. Nothing is drawn, so it keeps none of them.
package racra.compose.smooth_corner_rect_library

import androidx.compose.ui.graphics.Shape

@Suppress("UNUSED_PARAMETER")
class AbsoluteSmoothCornerShape(cornerRadiusTL: Float, cornerRadiusTR: Float, cornerRadiusBR: Float, cornerRadiusBL: Float, mask: Int) : Shape
