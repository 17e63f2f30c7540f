/*
 * Writes an incoming event value into one captured state, with classId choosing the argument type
 * it expects. Most codes store the cast argument unchanged. A few derive the value instead: a
 * loading flag from an image painter state, a toggle on each Offset event, and the storage-manager
 * permission after an activity result. Code 17 reads from the state and returns an element rather
 * than writing.
 */
package com.torneno.pixelplay.presentation.screens

import android.os.Environment
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import coil.compose.AsyncImagePainter
import com.torneno.pixelplay.data.model.PlaylistShapeType

// Each classId writes the incoming value (or a value derived from it) into the captured state.
class StateValueSetter(private val state: MutableState<Any?>, private val classId: Int) : (Any?) -> Any? {

    /**
     * Each branch casts its argument and throws ClassCastException on any other type, so whoever
     * owns a state must pair it with the code for that state's type.
     */
    override fun invoke(o: Any?): Any? {
        when (classId) {
            0 -> {
                val s = o as String
                state.value = s
                return Unit
            }
            1 -> {
                val integer = o as Int
                state.value = integer
                return Unit
            }
            2 -> {
                val s = o as String
                state.value = s
                return Unit
            }
            3 -> {
                val type = o as PlaylistShapeType
                state.value = type
                return Unit
            }
            4 -> {
                val s = o as String
                state.value = s
                return Unit
            }
            5 -> {
                val integer = o as Int
                state.value = integer
                return Unit
            }
            6 -> {
                val b = o as Boolean
                state.value = b
                return Unit
            }
            7 -> {
                // Rebuilds the Offset from its packed long, so the stored value equals the
                // incoming one.
                val packedValue = (o as Offset).packedValue
                state.value = Offset(packedValue)
                return Unit
            }
            8 -> {
                val s = o as String
                state.value = s
                return Unit
            }
            9 -> {
                val s = o as String
                state.value = s
                return Unit
            }
            10 -> {
                val type = o as PlaylistShapeType
                state.value = type
                return Unit
            }
            11 -> {
                val integer = o as Int
                state.value = integer
                return Unit
            }
            12 -> {
                val b = o as Boolean
                state.value = b
                return Unit
            }
            13 -> {
                val packedValue = (o as Offset).packedValue
                state.value = Offset(packedValue)
                return Unit
            }
            14 -> {
                val integer = o as Int
                state.value = integer
                return Unit
            }
            15 -> {
                val state1 = o as AsyncImagePainter.State
                // Stores true only while the image is loading; the empty, success and error states
                // all store false.
                state.value = state1 is AsyncImagePainter.State.Loading
                return Unit
            }
            16 -> {
                val offset = o as Offset
                // The offset is ignored; each event flips the stored Boolean, so false becomes
                // true on the first event and false again on the second.
                state.value = !(state.value as Boolean)
                return Unit
            }
            17 -> {
                val intValue = o as Int
                // Returns the list element at the given index instead of Unit and leaves state
                // unchanged; an index outside the list throws IndexOutOfBoundsException.
                return (state.value as List<*>)[intValue]
            }
            18 -> {
                o as ActivityResult
                // The result's contents are ignored; the permission is read again from
                // Environment, whose isExternalStorageManager exists from API 30.
                state.value = Environment.isExternalStorageManager()
                return Unit
            }
            19 -> {
                val s = o as String
                state.value = s
                return Unit
            }
            20 -> {
                val s = o as String
                state.value = s
                return Unit
            }
            21 -> {
                val s = o as String
                state.value = s
                return Unit
            }
            22 -> {
                val metric = o as TimelineMetric
                state.value = metric
                return Unit
            }
            else -> {
                // Every code above 22, and any negative code, expects a CategoryDimension here.
                val dimension = o as CategoryDimension
                state.value = dimension
                return Unit
            }
        }
    }
}
