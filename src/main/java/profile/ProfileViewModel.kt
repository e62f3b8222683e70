/*
 * Loads the current user into the edit-profile state on creation, then reacts to navigation
 * events. On save, it trims the full name and picks an image location. If a new photo was picked,
 * it passes the photo's Uri to awsFileUseCase.fetchIdentityId and uses the result. Otherwise it
 * keeps the stored image value. It then builds an UpdateUserDomainModel, hands it to
 * updateUserUseCase and dispatches CloseScreen. The loadingState fields and the hasChanges flag
 * link the events, so ProfilePhotoSelected must come before SaveProfile for the upload path to
 * run.
 */
package profile

import android.net.Uri
import app.favourites.UserUpdatesViewModel
import app.tutorial.model.UpdateUserDomainModel
import app.ui.fetchFcmToken
import app.user2.toUserUiModel
import app.upload.MessagesHolder
import com.amazonaws.regions.Regions
import domain.user.CreateUserUseCase
import domain.user.FindUserUseCase
import domain.user.GetUserUseCase
import identity.CognitoIdentityLoader
import kotlin.coroutines.EmptyCoroutineContext
import profile2.ChangeProfilePhoto
import profile2.CloseScreen
import profile2.EditProfileViewStates
import profile2.NavigationMarker
import profile2.ProfilePhotoSelected
import profile2.SaveProfile
import profile2.SideEffects

class ProfileViewModel(
    private val getUserUseCase: GetUserUseCase,
    private val updateUserUseCase: FindUserUseCase,
    private val awsFileUseCase: CognitoIdentityLoader,
    private val deviceId: String,
    getUserUpdatesUseCase: CreateUserUseCase,
) : UserUpdatesViewModel<EditProfileViewStates, NavigationMarker>(getUserUpdatesUseCase) {

    // Set once a new photo has been picked; the photo is then uploaded on save.
    private var hasChanges = false

    init {
        launchCoroutine(EmptyCoroutineContext) {
            getUserUseCase.execute()
                .toUserUiModel()
                .apply {
                    // Null strings become empty strings, so the text fields never receive null
                    // from this load.
                    loadingState?.user?.value = this
                    loadingState?.email?.text?.value = email ?: ""
                    loadingState?.about?.text?.value = about ?: ""
                    loadingState?.fullName?.text?.value = name ?: ""
                    loadingState?.profileImage?.value = image
                }
        }
    }

    override fun getSecondaryState() = EditProfileViewStates()

    override fun handleEvent(event: NavigationMarker) {
        when (event) {
            // Only a missing name value skips the save; a name that trims to empty text still
            // saves.
            SaveProfile -> loadingState?.fullName?.text?.value?.trim()?.let {
                launchCoroutine(EmptyCoroutineContext) {
                    dismissError()
                    val imageLocation = when (hasChanges) {
                        false -> loadingState?.profileImage?.value
                        // The stored image string is parsed into a Uri; a null image passes null.
                        true -> awsFileUseCase.fetchIdentityId(
                            "app-production-uploads",
                            loadingState?.profileImage?.value?.let { Uri.parse(it) },
                            MessagesHolder.USERS.value,
                            Regions.US_EAST_1,
                        )
                    }
                    val updateUserModel = UpdateUserDomainModel(
                        name = it.toString(),
                        image = imageLocation,
                        fcmToken = fetchFcmToken(),
                        about = loadingState?.about?.text?.value?.trim()?.toString(),
                        deviceId = deviceId,
                    )
                    updateUserUseCase.execute(updateUserModel)
                    // Dispatching CloseScreen goes back through handleEvent, which emits
                    // NavigateBack.
                    retry()
                    dispatchEvent(CloseScreen)
                }
            }
            CloseScreen -> sendSideEffect { SideEffects.NavigateBack }
            is ChangeProfilePhoto -> sendSideEffect { SideEffects.OpenPhotoPicker }
            is ProfilePhotoSelected -> {
                loadingState?.profileImage?.value = event.image
                // Marks the photo for the upload branch in SaveProfile.
                hasChanges = true
            }
        }
    }
}
