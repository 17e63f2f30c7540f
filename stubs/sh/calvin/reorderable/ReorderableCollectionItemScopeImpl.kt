// Stand-in for the reorderable library (sh.calvin.reorderable): the receiver of a reorderable
// item's content.
package sh.calvin.reorderable

class ReorderableCollectionItemScopeImpl
