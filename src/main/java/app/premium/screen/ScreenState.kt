/*
 * Models what the premium screen shows: a spinner while loading, an exit when no layout exists, or
 * a rendered layout with its price text and button actions.
 */
package app.premium.screen

import layout.LayoutWithVariables

sealed interface ScreenState {

    object LoadingState : ScreenState

    object FinishState : ScreenState

    data class PremiumJsonViewState(
        val layoutWithVariables: LayoutWithVariables,
        val priceText: String,
        val onCloseButtonClick: ClearStateAction,
        val onCtaButtonClick: ShowOfferAction
    ) : ScreenState
}
