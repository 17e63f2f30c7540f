/*
 * Stores and loads transition rules in the `transition_rules` table through a database handle
 * given at construction. Writes go through one upsert adapter that pairs an insert with a full-row
 * update keyed by id. `getAll` rebuilds each row into an entity, reassembling its nested settings
 * from the four flat columns. The two enum types travel as their constant names, written by the
 * private helpers and parsed back by the companion functions, so both directions must stay in
 * step.
 */
package com.torneno.pixelplay.data.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.torneno.pixelplay.data.model.Curve
import com.torneno.pixelplay.data.model.TransitionMode
import com.torneno.pixelplay.data.model.TransitionSettings

@Suppress("ktlint:standard:chain-wrapping", "ktlint:standard:filename", "ktlint:standard:function-naming", "ktlint:standard:property-naming")
class TransitionDao_Impl(
    __db: RoomDatabase,
) : TransitionDao {
    @JvmField
    val __db: RoomDatabase

    /**
     * Holds the insert and update halves used by `upsertRule`: the insert is tried first, and the
     * update runs when the insert hits a unique-constraint conflict.
     */
    @JvmField
    val __upsertAdapterOfTransitionRuleEntity: EntityUpsertAdapter<TransitionRuleEntity>

    init {
        this.__db = __db
        this.__upsertAdapterOfTransitionRuleEntity =
            EntityUpsertAdapter<TransitionRuleEntity>(
                object : EntityInsertAdapter<TransitionRuleEntity>() {
                    // `nullif(?, 0)` turns an id of 0 into NULL, so SQLite assigns a fresh rowid:
                    // an entity with the default id 0 becomes a new row, while id 5 targets row 5
                    // and conflicts if that row exists.
                    protected override fun createQuery(): String =
                        "INSERT INTO `transition_rules` (`id`,`playlistId`,`fromTrackId`,`toTrackId`,`mode`,`durationMs`,`curveIn`,`curveOut`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

                    protected override fun bind(
                        statement: SQLiteStatement,
                        entity: TransitionRuleEntity,
                    ) {
                        // Indices 1 to 8 follow the column order in the query.
                        statement.bindLong(1, entity.id)
                        statement.bindText(2, entity.playlistId)
                        // Nullable track ids are bound as SQL NULL rather than text, and `getAll`
                        // maps NULL back to null.
                        if (entity.fromTrackId == null) {
                            statement.bindNull(3)
                        } else {
                            statement.bindText(3, entity.fromTrackId)
                        }
                        if (entity.toTrackId == null) {
                            statement.bindNull(4)
                        } else {
                            statement.bindText(4, entity.toTrackId)
                        }
                        // Enums are stored as text names, so the column value matches the constant
                        // name exactly.
                        statement.bindText(5, __TransitionMode_enumToString(entity.settings.mode))
                        statement.bindLong(6, entity.settings.durationMs)
                        statement.bindText(7, __Curve_enumToString(entity.settings.curveIn))
                        statement.bindText(8, __Curve_enumToString(entity.settings.curveOut))
                    }
                },
                object : EntityDeleteOrUpdateAdapter<TransitionRuleEntity>() {
                    // The id is bound twice: as the new value (1) and in the WHERE clause (9).
                    protected override fun createQuery(): String =
                        "UPDATE `transition_rules` SET `id` = ?,`playlistId` = ?,`fromTrackId` = ?,`toTrackId` = ?,`mode` = ?,`durationMs` = ?,`curveIn` = ?,`curveOut` = ? WHERE `id` = ?"

                    protected override fun bind(
                        statement: SQLiteStatement,
                        entity: TransitionRuleEntity,
                    ) {
                        statement.bindLong(1, entity.id)
                        statement.bindText(2, entity.playlistId)
                        if (entity.fromTrackId == null) {
                            statement.bindNull(3)
                        } else {
                            statement.bindText(3, entity.fromTrackId)
                        }
                        if (entity.toTrackId == null) {
                            statement.bindNull(4)
                        } else {
                            statement.bindText(4, entity.toTrackId)
                        }
                        statement.bindText(5, __TransitionMode_enumToString(entity.settings.mode))
                        statement.bindLong(6, entity.settings.durationMs)
                        statement.bindText(7, __Curve_enumToString(entity.settings.curveIn))
                        statement.bindText(8, __Curve_enumToString(entity.settings.curveOut))
                        // If no row has this id, the update changes nothing.
                        statement.bindLong(9, entity.id)
                    }
                },
            )
    }

    /**
     * Opens a writable connection inside a transaction, so the insert attempt and any fallback
     * update happen together.
     */
    override suspend fun upsertRule(rule: TransitionRuleEntity): Unit =
        performSuspending(__db, false, true) { _connection ->
            __upsertAdapterOfTransitionRuleEntity.upsert(_connection, rule)
        }

    /**
     * Runs the interface's own `replaceAll` body inside one transaction, so all of its database
     * calls commit together or roll back together if any of them throws.
     */
    override suspend fun replaceAll(rules: List<TransitionRuleEntity>): Unit =
        performInTransactionSuspending(__db) {
            super@TransitionDao_Impl.replaceAll(rules)
        }

    override suspend fun getAll(): List<TransitionRuleEntity> {
        val _sql = "SELECT * FROM transition_rules"
        // Read-only access without a transaction, since this is a single SELECT.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Column positions are looked up once before stepping; a missing column throws
                // here instead of returning wrong fields.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
                val _columnIndexOfFromTrackId: Int = getColumnIndexOrThrow(_stmt, "fromTrackId")
                val _columnIndexOfToTrackId: Int = getColumnIndexOrThrow(_stmt, "toTrackId")
                val _columnIndexOfMode: Int = getColumnIndexOrThrow(_stmt, "mode")
                val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "durationMs")
                val _columnIndexOfCurveIn: Int = getColumnIndexOrThrow(_stmt, "curveIn")
                val _columnIndexOfCurveOut: Int = getColumnIndexOrThrow(_stmt, "curveOut")
                val _result: MutableList<TransitionRuleEntity> = mutableListOf()
                // Each successful step yields one row; an empty table leaves the loop at once and
                // returns an empty list.
                while (_stmt.step()) {
                    // Rebuilds the embedded settings from its four columns; any mode or curve text
                    // that is not a known constant name throws and aborts the whole read.
                    val _tmpSettings = TransitionSettings(
                        mode = __TransitionMode_stringToEnum(_stmt.getText(_columnIndexOfMode)),
                        durationMs = _stmt.getLong(_columnIndexOfDurationMs),
                        curveIn = __Curve_stringToEnum(_stmt.getText(_columnIndexOfCurveIn)),
                        curveOut = __Curve_stringToEnum(_stmt.getText(_columnIndexOfCurveOut)),
                    )
                    _result.add(
                        TransitionRuleEntity(
                            id = _stmt.getLong(_columnIndexOfId),
                            playlistId = _stmt.getText(_columnIndexOfPlaylistId),
                            fromTrackId = if (_stmt.isNull(_columnIndexOfFromTrackId)) null else _stmt.getText(_columnIndexOfFromTrackId),
                            toTrackId = if (_stmt.isNull(_columnIndexOfToTrackId)) null else _stmt.getText(_columnIndexOfToTrackId),
                            settings = _tmpSettings,
                        )
                    )
                }
                _result
            } finally {
                // Closing in `finally` releases the statement even when a lookup or conversion
                // throws mid-loop.
                _stmt.close()
            }
        }
    }

    override suspend fun deleteAll() {
        val _sql = "DELETE FROM transition_rules"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // A single step runs the DELETE, which removes every row in the table at once.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The `when` has to cover every constant, so a new `TransitionMode` will not compile until a
     * name is added here and in the matching parser below.
     */
    private fun __TransitionMode_enumToString(_value: TransitionMode): String =
        when(_value) {
            TransitionMode.NONE -> "NONE"
            TransitionMode.SMOOTH -> "SMOOTH"
            TransitionMode.OVERLAP -> "OVERLAP"
            TransitionMode.FADE_IN_OUT -> "FADE_IN_OUT"
        }

    private fun __Curve_enumToString(_value: Curve): String =
        when(_value) {
            Curve.LINEAR -> "LINEAR"
            Curve.S_CURVE -> "S_CURVE"
            Curve.EXP -> "EXP"
            Curve.LOG -> "LOG"
        }

    /**
     * Parsers for the stored names; renaming a constant makes rows written under the old name fail
     * to load.
     */
    companion object {
        @JvmStatic
        fun __TransitionMode_stringToEnum(_value: String): TransitionMode =
            when(_value) {
                "NONE" -> TransitionMode.NONE
                "SMOOTH" -> TransitionMode.SMOOTH
                "OVERLAP" -> TransitionMode.OVERLAP
                "FADE_IN_OUT" -> TransitionMode.FADE_IN_OUT
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
            }

        /**
         * For example, "EXP" maps to `Curve.EXP`, while "exp" or an empty string throws
         * `IllegalArgumentException`.
         */
        @JvmStatic
        fun __Curve_stringToEnum(_value: String): Curve =
            when(_value) {
                "LINEAR" -> Curve.LINEAR
                "S_CURVE" -> Curve.S_CURVE
                "EXP" -> Curve.EXP
                "LOG" -> Curve.LOG
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
            }
    }
}
