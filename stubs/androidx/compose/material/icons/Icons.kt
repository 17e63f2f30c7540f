// Stand-in for the Material icons (androidx.compose.material.icons): each icon is an
// ImageVector that only carries its name.
package androidx.compose.material.icons

object Icons {
    object Rounded
    object AutoMirrored {
        object Rounded
        object Filled
    }
    object Filled
    object Outlined
}
