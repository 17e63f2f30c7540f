// Stand-in for Material 3's theme (androidx.compose.material3): the colours and text styles that
// screens read through MaterialTheme or the composition locals.
package androidx.compose.material3

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

class ColorScheme(
    val primary: Color = Color(0xFF4F378BL),
    val onSurfaceVariant: Color = Color(0xFF49454FL),
    val surfaceContainerLowest: Color = Color(0xFFFFFFFFL),
    val surface: Color = Color(0xFFFEF7FFL),
    val onPrimary: Color = Color(0xFFFFFFFFL),
    val primaryContainer: Color = Color(0xFFEADDFFL),
    val onPrimaryContainer: Color = Color(0xFF21005DL),
    val secondaryContainer: Color = Color(0xFFE8DEF8L),
    val onSecondaryContainer: Color = Color(0xFF1D192BL),
    val onSurface: Color = Color(0xFF1D1B20L),
    val error: Color = Color(0xFFB3261EL),
    val surfaceContainerHigh: Color = Color(0xFFECE6F0L),
    val tertiaryContainer: Color = Color(0xFFFFD8E4L),
    val onTertiaryContainer: Color = Color(0xFF31111DL),
    val tertiary: Color = Color(0xFF7D5260L),
)

/**
 * Each style sets only a font weight here, while Material 3's default Typography also gives each
 * its size, line height and letter spacing.
 */
class Typography(
    val titleLarge: TextStyle = TextStyle(FontWeight.Normal),
    val bodyLarge: TextStyle = TextStyle(FontWeight.Normal),
    val titleMedium: TextStyle = TextStyle(FontWeight(500)),
    val labelMedium: TextStyle = TextStyle(FontWeight(500)),
    val labelLarge: TextStyle = TextStyle(FontWeight(500)),
    val labelSmall: TextStyle = TextStyle(FontWeight(500)),
    val bodyMedium: TextStyle = TextStyle(FontWeight.Normal),
    val titleSmall: TextStyle = TextStyle(FontWeight(500)),
)

object ColorSchemeKt {
    @JvmField
    val LocalColorScheme = staticCompositionLocalOf { ColorScheme() }
}

object TypographyKt {
    @JvmField
    val LocalTypography = staticCompositionLocalOf { Typography() }
}

object MaterialTheme {
    val colorScheme: ColorScheme get() = ColorSchemeKt.LocalColorScheme.current
    val typography: Typography get() = TypographyKt.LocalTypography.current
}
