/*
 * Applies the decoding step lazily: each collect wraps the downstream collector in a fresh
 * UserPreferencesRepositoryMapCollector with the same classId and collects upstream through it, so
 * nothing runs until collection.
 */
package com.torneno.pixelplay.data.preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesRepositoryMapFlow(
    private val upstream: Flow<Any?>,
    private val repository: UserPreferencesRepository,
    private val classId: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        this.upstream.collect(
            UserPreferencesRepositoryMapCollector(
                collector = collector,
                repository = this.repository,
                classId = this.classId
            )
        )
    }
}
