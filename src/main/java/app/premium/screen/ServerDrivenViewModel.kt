/*
 * Builds the premium screen's UI state by merging the content model's output with the current
 * server-driven layout. Construction reads the screen type and source from saved state, picks a
 * theme from the night-mode setting and creates the screen model. uiState starts eagerly, so
 * loading begins as soon as the view model exists, and a null layout turns into FinishState.
 */
package app.premium.screen

import android.app.Application
import android.content.res.Configuration
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telriro.premiumhelper.e_2
import kf.s_2
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import layout.LayoutWithVariables
import layouts.LayoutManager
import logging.AppLogger
import premium.PremiumScreenConfig
import premium.PremiumScreenModel
import premium.PremiumScreenType
import resources.ResourceLoader
import sdu.LayoutKind
import sdu.ResourceProvider
import sources.LayoutSource
import theme.ThemeMode

class ServerDrivenViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
    layoutManager: LayoutManager
) : ViewModel() {

    private val resourceLoader = ResourceLoader(
        application,
        ResourceProvider(application),
        e_2.a_2.a().i
    )

    private val coordinator = e_2.a_2.a().I
    /**
     * A missing "premium_screen_type" defaults to RELAUNCH and "source" may be null. The theme is
     * DARK only when the night bits equal UI_MODE_NIGHT_YES, so an undefined night mode gives
     * LIGHT.
     */
    private val screenModel = PremiumScreenModel(
        viewModelScope,
        PremiumScreenConfig(
            savedStateHandle.get<PremiumScreenType>("premium_screen_type") ?: PremiumScreenType.RELAUNCH,
            savedStateHandle.get<String>("source")
        ),
        e_2.a_2.a(),
        LayoutKind.SDUI,
        // Trims the resolved layout path at '/' on both ends of the lookup
        LayoutSource(e_2.a_2.a().i).resolve(application).path.let { path ->
            s_2.i0('/', path, path).let { segment -> s_2.f0('/', segment, segment) }
        },
        if ((application.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) ThemeMode.DARK else ThemeMode.LIGHT
    )
    /**
     * Read once at construction and shared by every ClearStateAction built below.
     */
    private val isStartLikePro = screenModel.screenType == PremiumScreenType.START_LIKE_PRO

    private val screenTypeName by lazy { screenModel.screenType.name }

    init {
        AppLogger.info("[SERVER_DRIVEN] init, ${hashCode()}")
    }

    /**
     * Declared after the fields its lambda reads, because SharingStarted.Eagerly starts collecting
     * during construction. combine emits only after both flows have produced a value, so
     * LoadingState holds until then; each later emission builds new action objects and a new
     * LayoutWithVariables.
     */
    val uiState: StateFlow<ScreenState> = combine(
        screenModel.contentState.onStart { screenModel.load() },
        layoutManager.layouts
    ) { contentState, layout ->
        if (layout == null) {
            ScreenState.FinishState
        } else {
            ScreenState.PremiumJsonViewState(
                LayoutWithVariables(layout, resourceLoader),
                contentState.priceText,
                ClearStateAction(coordinator, isStartLikePro),
                ShowOfferAction(coordinator, screenModel)
            )
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        ScreenState.LoadingState
    )
}
