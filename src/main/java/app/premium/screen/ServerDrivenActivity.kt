/*
 * Renders each ScreenState case as Compose UI: a centered spinner, closing the host activity, or
 * the JSON-driven premium view fed from the state's fields.
 */
package app.premium.screen

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import components.PremiumJsonView
import logging.AppLogger

@Composable
fun ContentView(screen: ScreenState) {
    when (screen) {
        ScreenState.LoadingState -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }

        ScreenState.FinishState -> {
            val context = LocalActivity.current
            // The effect is keyed on the host activity, so it runs once per activity rather than
            // on every recomposition, and finish() is not called from composition itself; if no
            // activity is in scope, run is skipped and nothing happens.
            LaunchedEffect(context){
                context?.run {
                    AppLogger.error("[SERVER_DRIVEN] No layout found for SDU, finishing")
                    finish()
                }
            }
        }

        is ScreenState.PremiumJsonViewState -> {
            // with(screen) exposes the state's four fields unqualified, passed to PremiumJsonView
            // in the order it takes them.
            with(screen) {
                PremiumJsonView(
                    layoutWithVariables,
                    priceText,
                    onCloseButtonClick,
                    onCtaButtonClick
                )
            }
        }
    }
}
