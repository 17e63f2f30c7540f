/*
 * Stores the arguments of one DelimiterSettingsTopBar_CFmXzc4 call, so that invoking it with a
 * composer makes that same call again with identical values.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import coil.size._Sizes

class DelimiterSettingsTopBarRecomposeLambda(
    private val startPadding: Float,
    private val endPadding: Float,
    private val onBackClick: () -> Unit,
    private val onSaveClick: () -> Unit,
    private val title: String,
    private val topPadding: Float,
    private val bottomPadding: Float,
    private val value: Int,
    defaults: Int
) : Function2<Composer?, Int, Unit> {

    /**
     * The incoming changed value is ignored and a fixed value from updateChangedFlags is passed;
     * the composer must be a ComposerImpl or the cast throws.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        _Sizes.DelimiterSettingsTopBar_CFmXzc4(
            startPadding,
            endPadding,
            onBackClick,
            onSaveClick,
            title,
            topPadding,
            bottomPadding,
            value,
            composer as ComposerImpl,
            AnchoredGroupPath.updateChangedFlags(1)
        )
    }
}
