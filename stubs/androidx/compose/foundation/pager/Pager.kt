// Stand-in for Compose foundation's pager (androidx.compose.foundation.pager): the state holds
// the current page, and the pager composes that page alone; scrolls jump without animation.
package androidx.compose.foundation.pager

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Box

abstract class PagerState(currentPage: Int) {
    private val currentPageState = mutableStateOf(currentPage)

    val currentPage: Int get() = currentPageState.value

    abstract val pageCount: Int

    suspend fun scrollToPage(page: Int) {
        currentPageState.value = page.coerceIn(0, (pageCount - 1).coerceAtLeast(0))
    }

    /**
     * Jumps at once, where Compose animates the scroll over frames.
     */
    suspend fun animateScrollToPage(page: Int) = scrollToPage(page)
}

class DefaultPagerState(currentPage: Int, var pageCountProvider: () -> Int) : PagerState(currentPage) {
    override val pageCount: Int get() = pageCountProvider()
}

interface PagerScope

private object PagerScopeImpl : PagerScope

fun rememberPagerState(initialPage: Int = 0, pageCount: () -> Int): DefaultPagerState =
    remember { DefaultPagerState(initialPage, pageCount) }.apply { pageCountProvider = pageCount }

fun HorizontalPager(state: PagerState, modifier: Modifier = Modifier, pageContent: PagerScope.(page: Int) -> Unit) =
    Box(modifier) {
        // Only the current page is composed, while Compose's pager composes every page in view
        // during a swipe.
        val page = state.currentPage
        val composer = currentComposer
        composer.startGroup(page)
        PagerScopeImpl.pageContent(page)
        composer.endGroup()
    }
