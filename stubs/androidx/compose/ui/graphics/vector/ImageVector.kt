// Stand-in for Compose UI's ImageVector (androidx.compose.ui.graphics.vector): an icon by name.
// Its builder takes the paths that compiled icon code adds and builds the icon by its name.
package androidx.compose.ui.graphics.vector

import androidx.compose.ui.graphics.SolidColor

class ImageVector(val name: String) {
    /** The compiled form: the sizes, tint and mirroring are passed with a defaults mask. */
    class Builder(
        private val name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float,
        viewportHeight: Float, tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
    ) {
        private val paths = ArrayList<List<String>>()

        fun build(): ImageVector = ImageVector(name)

        companion object {
            @JvmStatic
            fun `addPath_oIyEayM$default`(builder: Builder, pathData: List<String>, fill: SolidColor): Builder =
                builder.apply { paths.add(pathData) }
        }
    }
}
