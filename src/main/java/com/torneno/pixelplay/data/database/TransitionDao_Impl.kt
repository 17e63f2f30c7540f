package com.torneno.pixelplay.data.database

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement

import coil.network.HttpException

import com.google.android.gms.cast.zzbc
import com.google.common.math.IntMath
import com.torneno.pixelplay.data.model.Curve
import com.torneno.pixelplay.data.model.TransitionMode

import io.ktor.events.Events

@Suppress("ktlint:standard:chain-wrapping", "ktlint:standard:filename", "ktlint:standard:function-naming", "ktlint:standard:property-naming")
class TransitionDao_Impl(
    __db: RoomDatabase,
) {
    @JvmField
    val __db: RoomDatabase

    @JvmField
    val __upsertAdapterOfTransitionRuleEntity: zzbc<TransitionRuleEntity>

    init {
        this.__db = __db
        this.__upsertAdapterOfTransitionRuleEntity =
            zzbc<TransitionRuleEntity>(
                object : IntMath() {
                    // The column order here fixes the bind indices below. nullif turns an id of 0
                    // into NULL, so SQLite assigns a new rowid instead of writing row 0.
                    public override fun createQuery(): String =
                        "INSERT INTO `transition_rules` (`id`,`playlistId`,`fromTrackId`,`toTrackId`,`mode`,`durationMs`,`curveIn`,`curveOut`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

                    public override fun bind(
                        statement: SQLiteStatement,
                        entity: Any?,
                    ) {
                        // Any other type fails this cast with ClassCastException. Indices 1 to 8
                        // follow the column order in the query.
                        val entity: TransitionRuleEntity = entity as TransitionRuleEntity
                        statement.bindLong(1, entity.id)
                        statement.bindText(2, entity.playlistId)
                        // A null track id is stored as SQL NULL, not as text.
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
                        // Enums are stored by constant name, for example Curve.S_CURVE becomes
                        // "S_CURVE".
                        statement.bindText(5, __TransitionMode_enumToString(entity.settings.mode))
                        statement.bindLong(6, entity.settings.durationMs)
                        statement.bindText(7, __Curve_enumToString(entity.settings.curveIn))
                        statement.bindText(8, __Curve_enumToString(entity.settings.curveOut))
                    }
                },
                Events(12, this),
                11,
            )
    }

    /**
     * This when is exhaustive, so a new TransitionMode constant will not compile until it is
     * mapped here.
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

    companion object {
        /**
         * Stored text must match a constant name exactly. Renaming a constant makes existing rows
         * throw IllegalArgumentException on read.
         */
        @JvmStatic
        fun __TransitionMode_stringToEnum(_value: String): TransitionMode =
            when(_value) {
                "NONE" -> TransitionMode.NONE
                "SMOOTH" -> TransitionMode.SMOOTH
                "OVERLAP" -> TransitionMode.OVERLAP
                "FADE_IN_OUT" -> TransitionMode.FADE_IN_OUT
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
            }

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
