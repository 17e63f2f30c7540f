/*
 * Wraps PlayerViewModel.generateAiPlaylist as a three-argument callback whose untyped arguments
 * are cast to a prompt string and two integer lengths; classId, fixed at construction, chooses the
 * last flag passed along.
 */
package com.torneno.pixelplay.presentation.screens

import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel

class GenerateAiPlaylistAction(model: PlayerViewModel, classId: Int) : Function3<Any?, Any?, Any?, Unit> {

    // Captured model
    val model: PlayerViewModel
    val classId: Int

    init {
        this.model = model
        this.classId = classId
    }

    override fun invoke(promptArg: Any?, minArg: Any?, maxArg: Any?): Unit {
        // classId 0 passes true as the final argument and any other value passes false; a null or
        // mistyped argument makes the cast throw before the model is called.
        when (classId) {
            0 -> {
                val prompt: String = promptArg as String
                val minLength = minArg as Int
                val maxLength = maxArg as Int

                model.generateAiPlaylist(prompt, minLength, maxLength, true)
                return Unit
            }
            else -> {
                val prompt: String = promptArg as String
                val minLength = minArg as Int
                val maxLength = maxArg as Int

                model.generateAiPlaylist(prompt, minLength, maxLength, false)
                return Unit
            }
        }
    }
}
