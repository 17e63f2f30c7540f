/*
 * Provides small lambdas chosen by id: item keys, text labels for float values, slide offsets,
 * grid spans, and ContentTransform specs for AnimatedContent. Each branch casts its one argument
 * to the type it expects, such as Contributor, Song, Album, Artist, an Int size, a Float or an
 * animated-content scope, and some branches ignore the argument. Callers must pass the matching
 * type, or the cast throws. The key branches put album_, artist_, fav_ or album_song_ in front of
 * an id, so items of different kinds with the same id still get different keys.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import com.torneno.pixelplay.data.model.Album
import com.torneno.pixelplay.data.model.Artist
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.presentation.navigation.enterTransition
import com.torneno.pixelplay.presentation.navigation.popExitTransition

class TransitionSpecAction(
    val id: Int
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (id) {
            0 -> {
                val contributor = p0 as Contributor
                return contributor.name
            }
            1 -> {
                return popExitTransition()
            }
            2 -> {
                return enterTransition()
            }
            3 -> {
                // Unary minus applies before the division, and integer division truncates toward
                // zero, so 300 gives -100 and 301 also gives -100.
                return -(p0 as Int) / 3
            }
            4 -> {
                return -(p0 as Int) / 3
            }
            5 -> {
                val song = p0 as Song
                return "album_song_" + song.id
            }
            6 -> {
                return ContentTransform(
                        fadeIn(animationSpec = tween(220)),
                        fadeOut(animationSpec = tween(220))
                )
            }
            7 -> {
                val scope = p0 as AnimatedContentTransitionScopeImpl<*>
                // Slide in from the side matching the direction of the index change.
                if ((scope.targetState as Number).toInt() > (scope.initialState as Number).toInt()) {
                    // The lambda receives the full content width, so new content starts one width
                    // to the right while the old content slides one width left, each fading at the
                    // same time.
                    val enter = slideInHorizontally { it }
                            .plus(fadeIn())
                    val exit = slideOutHorizontally { -it }
                            .plus(fadeOut())
                    return ContentTransform(enter, exit)
                } else {
                    // Equal states also reach this branch, so when the index does not grow,
                    // content comes in from the left.
                    val enter = slideInHorizontally { -it }
                            .plus(fadeIn())
                    val exit = slideOutHorizontally { it }
                            .plus(fadeOut())
                    return ContentTransform(enter, exit)
                }
            }
            8 -> {
                return -(p0 as Int)
            }
            9 -> {
                return -(p0 as Int)
            }
            10 -> {
                // The cast binds before the division, so this is a sixth of the size, truncated:
                // 100 gives 16.
                return p0 as Int / 6
            }
            11 -> {
                return p0 as Int / 6
            }
            12 -> {
                return p0 as Int / 6
            }
            13 -> {
                return p0 as Int / 6
            }
            14 -> {
                // Content grows from 80% to full size while it fades in, and the old content
                // shrinks to 80% as it fades out. Only the fades use the 300 ms tween; the scales
                // use their default spec.
                return ContentTransform(
                        fadeIn(animationSpec = tween(300)).plus(scaleIn(initialScale = 0.8f)),
                        fadeOut(animationSpec = tween(300)).plus(scaleOut(targetScale = 0.8f))
                )
            }
            15 -> {
                // Converting to Int truncates toward zero, so 42.9 shows as 42 and -0.5 shows as
                // 0.
                return (p0 as Float).toInt().toString()
            }
            16 -> {
                return (p0 as Float).toInt().toString() + "%"
            }
            17 -> {
                return (p0 as Float).toInt().toString()
            }
            18 -> {
                // String.format uses the default locale, so the decimal separator can be a comma.
                // In an English locale, 0.456 shows as 0.46.
                return String.format("%.2f", p0 as Float)
            }
            19 -> {
                return (p0 as Float).toInt().toString() + "\u00b0"
            }
            20 -> {
                // Shows the value as a one-decimal multiplier, also formatted for the default
                // locale.
                return String.format("%.1fx", p0 as Float)
            }
            21 -> {
                return (p0 as Song).id
            }
            22 -> {
                return (p0 as Song).id
            }
            23 -> {
                return (p0 as SectionData.ArtistSection).id
            }
            24 -> {
                return -(p0 as Int)
            }
            25 -> {
                return ContentTransform(
                        slideInHorizontally { it }
                                .plus(fadeIn()),
                        slideOutHorizontally { -it }
                                .plus(fadeOut())
                )
            }
            26 -> {
                // The item spans the grid's maximum line span, so it takes a full row whatever the
                // column count.
                return GridItemSpan(LazyGridSpanLayoutProvider.LazyGridItemSpanScopeImpl.maxLineSpan)
            }
            27 -> {
                return "album_" + (p0 as Album).id
            }
            28 -> {
                return "artist_" + (p0 as Artist).id
            }
            else -> {
                // Every id outside 0..28 builds a favourite key, so an unmatched id still expects
                // a Song.
                return "fav_" + (p0 as Song).id
            }
        }
    }
}
