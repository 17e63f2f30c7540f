// Stand-in for Material 3's components (androidx.compose.material3): texts, icons, buttons and
// the scaffold add nodes that hold their text, description or click handler.
package androidx.compose.material3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.font.FontWeight

private fun leaf(composer: ComposerImpl, kind: String, modifier: Modifier?, setup: LayoutNode.() -> Unit) =
    composer.emit(LayoutNode(kind).apply { this.modifier = modifier ?: Modifier; setup() })

/**
 * Only the text is kept; colour, weight, style, overflow and maxLines are ignored, unlike Compose.
 */
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    style: TextStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) = leaf(currentComposer, "Text", modifier) { this.text = text }

/**
 * Draws nothing: the vector and tint are dropped and only the description is kept.
 */
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    leaf(currentComposer, "Icon", modifier) { this.contentDescription = contentDescription }

private fun control(kind: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean, content: () -> Unit) =
    currentComposer.emit(LayoutNode(kind).also {
        it.modifier = modifier
        it.onClick = onClick
        it.enabled = enabled
    }, content)

fun Button(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: RowScope.() -> Unit) =
    control("Button", onClick, modifier, enabled) { Row(content = content) }

fun IconButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: () -> Unit) =
    control("IconButton", onClick, modifier, enabled, content)

fun FloatingActionButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: () -> Unit) =
    control("FloatingActionButton", onClick, modifier, true, content)

fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: () -> Unit = {},
    bottomBar: () -> Unit = {},
    floatingActionButton: () -> Unit = {},
    content: (PaddingValues) -> Unit,
) = Column(modifier) {
    topBar()
    // Content always gets zero padding, while Compose passes the space the bars take.
    content(PaddingValues())
    // The button is stacked after the content here, while Compose floats it over the content.
    floatingActionButton()
    bottomBar()
}

/** The compiled names of Text and Icon. */
object TextKt {
    @JvmStatic
    fun Text_Nvy7gAk(
        text: String, modifier: Modifier?, color: Any?, fontSize: Any?, fontWeight: FontWeight?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = leaf(composer as ComposerImpl, "Text", modifier) { this.text = text }
}

object IconKt {
    @JvmStatic
    fun Icon_ww6aTOc(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer, changed: Int, default: Int,
    ) = leaf(composer as ComposerImpl, "Icon", modifier) { this.contentDescription = contentDescription }
}
