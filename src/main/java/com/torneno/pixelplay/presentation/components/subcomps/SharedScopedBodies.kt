/*
 * Supplies composable bodies for buttons and dialogs from one class. Each of the nine companion
 * instances fixes a classId, and its content lambda switches on that id every time it is composed,
 * so an instance always draws the same branch. The ComposableSingletons objects pass these lambdas
 * as values to composableLambdaInstance rather than calling them.
 */
package com.torneno.pixelplay.presentation.components.subcomps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CloudUpload
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.torneno.pixelplay.R

/**
 * Shared scoped composable bodies (button rows and lazy list items); [classId] selects which one is drawn.
 */
internal class SharedScopedBodies(
    private val classId: Int
) {
    /**
     * Instances are created once with the companion and then shared. Ids 0 through 8 are used, and
     * instance8 has no branch of its own, so it falls through to the else case.
     */
    companion object {
        val instance0 = SharedScopedBodies(0)
        val instance1 = SharedScopedBodies(1)
        val instance2 = SharedScopedBodies(2)
        val instance3 = SharedScopedBodies(3)
        val instance4 = SharedScopedBodies(4)
        val instance5 = SharedScopedBodies(5)
        val instance6 = SharedScopedBodies(6)
        val instance7 = SharedScopedBodies(7)
        val instance8 = SharedScopedBodies(8)
    }

    /**
     * The Any receiver is never read, so the same lambda can serve as content under whatever
     * receiver scope the caller supplies.
     */
    val content: @Composable Any.() -> Unit = {
        when (classId) {
            // Unlike ids 1 and 2, this case builds its own Row with 8 dp gaps and vertical
            // centering, so the icon and label line up whatever layout encloses them.
            0 -> {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.rounded_upload_file_24),
                        contentDescription = "Import M3U",
                        modifier = Modifier.size(20.dp)
                    )
                    Text(
                        "Import",
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.labelLarge
                    )
                }
            }

            // The icon, spacer and text are emitted as loose siblings, so their arrangement comes
            // from the caller's layout; the 8 dp Spacer gives the same gap that case 0 gets from
            // spacedBy.
            1 -> {
                Icon(imageVector = Icons.Rounded.Search, contentDescription = null, modifier = Modifier.size(20.dp))
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = stringResource(id = R.string.search))
            }

            2 -> {
                Icon(imageVector = Icons.Rounded.CloudUpload, contentDescription = null, modifier = Modifier.size(20.dp))
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = stringResource(id = R.string.import_file))
            }

            3 -> {
                Text(stringResource(id = R.string.cancel))
            }

            4 -> {
                ProviderText(stringResource(id = R.string.lyrics_provided_by), stringResource(id = R.string.lrclib_uri), modifier = Modifier.fillMaxWidth().padding(
                    top = 16.dp, bottom = 8.dp
                ), textAlign = TextAlign.Center)
            }

            // Draws the same Cancel text as case 3, but through a separate instance that a
            // different wrapper key uses.
            5 -> {
                Text(stringResource(id = R.string.cancel))
            }

            6 -> {
                Text(stringResource(id = R.string.ok))
            }

            // Case 7 and the else branch are identical 12 dp spacers; else also catches instance8
            // and any id outside 0 to 7.
            7 -> {
                Spacer(modifier = Modifier.width(12.dp))
            }

            else -> {
                Spacer(modifier = Modifier.width(12.dp))
            }
        }
    }
}
