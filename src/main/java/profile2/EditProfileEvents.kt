package profile2

import app.mvi.BaseMviState

/** The edit profile screen's events (ProfileViewModel.handleEvent). */
abstract class EditProfileAction : app.mvi.NavigationMarker

typealias NavigationMarker = EditProfileAction

/** Save the name, about and photo. */
object SaveProfile : EditProfileAction()

/** Leave the screen. */
object CloseScreen : EditProfileAction()

/** A photo was picked: [image] is its URI, uploaded on save. */
data class ProfilePhotoSelected(val image: String) : EditProfileAction()

/** The edit profile screen's one-shot updates. */
sealed class SideEffects : BaseMviState {
    object NavigateBack : SideEffects()

    object OpenPhotoPicker : SideEffects()
}
