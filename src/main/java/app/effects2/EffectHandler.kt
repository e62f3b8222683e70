package app.effects2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.favourites.MviViewModel
import app.mvi.BaseMviState

/** Collects a view model's one-shot updates (its state flow) while the screen is shown. */
@Composable
fun EffectHandler(viewModel: MviViewModel, onEffect: (BaseMviState) -> Unit) {
    LaunchedEffect(viewModel) {
        viewModel.state.collect { effect -> effect?.let(onEffect) }
    }
}
