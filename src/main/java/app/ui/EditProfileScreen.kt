package app.ui

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.navigation.LocalNavController
import profile.ProfileViewModel
import profile2.ChangeProfilePhoto
import profile2.CloseScreen
import profile2.EditProfileViewStates
import profile2.ProfilePhotoSelected
import profile2.SaveProfile

/**
 * The edit profile screen (ScreenRoute.EditProfileScreen): name, about and photo. A null
 * [viewModel] is taken from the nearest view-model owner.
 */
@Composable
fun ViewModelScreen(viewModel: ProfileViewModel? = null) {
    val viewModel = viewModel ?: hiltViewModel<ProfileViewModel>()
    ViewModelStateHandler(viewModel)
    val navController = LocalNavController.current
    val context = LocalContext.current
    // Reuse the view model's saved states if there are any, otherwise start fresh
    val viewStates = remember { viewModel.loadingState ?: EditProfileViewStates() }
    // Each field is read from viewStates only once, and later recompositions keep the object
    // picked on the first composition.
    val profileImage = remember { viewStates.profileImage }
    val fullName = remember { viewStates.fullName }
    val isUpdating = remember { viewStates.isRefreshing }
    val email = remember { viewStates.email }
    val about = remember { viewStates.about }
    val user = remember { viewStates.user }
    // The lambdas are remembered so the same instances reach ProfileEditScreen on every
    // recomposition.
    val onSave = remember { { viewModel.handleEvent(SaveProfile) } }
    // The picked photo's URI is kept by the view model and uploaded on save.
    val imageLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { result ->
        if (result != null) viewModel.handleEvent(ProfilePhotoSelected(result.toString()))
    }
    val onPickImage = remember { { viewModel.handleEvent(ChangeProfilePhoto(profileImage.value.orEmpty())) } }
    val onClose = remember { { viewModel.handleEvent(CloseScreen) } }
    // System back goes to the view model instead of the default back handling.
    BackHandler { viewModel.handleEvent(CloseScreen) }
    ProfileEditScreen(Modifier, user, fullName, profileImage, email, about, onClose, onPickImage, onSave)
    ProfileEventsEffect(viewModel) { event -> handleProfileEvent(context, navController, event) { imageLauncher.launch("image/*") } }
    ProfileMessages(viewModel, remember { { } })
}
