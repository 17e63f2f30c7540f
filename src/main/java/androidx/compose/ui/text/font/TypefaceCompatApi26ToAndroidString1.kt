/*
 * Runs one of four bodies on its single argument, chosen by classId: 0 throws, 1 checks for a
 * hover node and returns true, 2 configures a Ktor call-validator config, and any other value
 * checks for a Default refiner and returns null.
 */
package androidx.compose.ui.text.font

import androidx.compose.ui.input.pointer.HoverIconModifierNode
import io.ktor.client.plugins.`DefaultResponseValidationKt$addDefaultResponseValidation$1$1`
import io.ktor.client.plugins.HttpCallValidator.Config
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner.Default
import com.torneno.pixelplay.presentation.screens.`DelimiterConfigScreenKt$$ExternalSyntheticOutline0`

// Shared lambda class; classId selects which body runs. The second constructor argument is ignored.
public class `TypefaceCompatApi26$toAndroidString$1`(@JvmField val classId: Int, capture: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
  public override fun invoke(p1: Any?): Any? {
    return when (classId) {
      // Throws whatever throwable m builds from the argument, so this branch never returns.
      0 -> throw `DelimiterConfigScreenKt$$ExternalSyntheticOutline0`.m(p1)
      1 -> {
        // A null or non-hover argument makes this cast throw instead of returning true.
        p1 as HoverIconModifierNode
        true
      }
      2 -> {
        val config = p1 as Config
        config.expectSuccess = false
        // Each call appends a new validator, so invoking twice on one config adds two.
        config.responseValidators.add(`DefaultResponseValidationKt$addDefaultResponseValidation$1$1`(2, null))
        Unit
      }
      else -> {
        // Only the cast's type check matters here; the result is null.
        p1 as Default
        null
      }
    }
  }
}
