// Stand-in for Compose foundation's lazy lists (androidx.compose.foundation.lazy): the receiver of
// a lazy list item's content.
package androidx.compose.foundation.lazy

interface LazyItemScope
