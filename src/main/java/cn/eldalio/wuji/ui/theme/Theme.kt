/*
 * Defines the app's fixed accent colours and a light and a dark Material 3 scheme, then wraps
 * content in MaterialTheme with one of the two schemes chosen by a flag.
 */
package cn.eldalio.wuji.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val themeColor = Color(0xFF3D7EFF)
val deleteColor = Color(0xFFE5484D)
val importantColor = Color(0xFFFF8A00)
val COVER_COLOR = Color.Transparent

/**
 * In both modes secondary is themeColor. Any colour not set here keeps the Material default.
 */
private val LightColors = lightColorScheme(
    primary = Color(0xFF1F1F1F),
    secondary = themeColor,
    tertiary = Color(0xFF6E7A8A),
    background = Color(0xFFF3F4F6),
    surface = Color.White,
    surfaceVariant = Color(0xFFEAECEF),
)

private val DarkColors = darkColorScheme(
    primary = Color(0xFFEDEDED),
    secondary = themeColor,
    tertiary = Color(0xFF9AA5B4),
    background = Color(0xFF111214),
    surface = Color(0xFF1E1F22),
    surfaceVariant = Color(0xFF2B2D31),
)

@Composable
fun WorktimeTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    // darkTheme is the caller's choice; nothing here reads the system setting.
    MaterialTheme(colorScheme = if (darkTheme) DarkColors else LightColors, content = content)
}
