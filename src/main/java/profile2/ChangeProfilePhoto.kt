/*
 * Edit-profile action that carries the new profile image as a string.
 */
package profile2

public data class ChangeProfilePhoto(internal val image: String) : EditProfileAction()
