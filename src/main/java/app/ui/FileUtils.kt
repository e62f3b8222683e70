package app.ui

import java.io.FileNotFoundException
import java.io.IOException
import okio.FileSystem
import okio.Path
import app.compose.components.ToggleContentSource
import app.tutorial.model.UserModel

// ----------------------------------------------------------------------------
// Utility for recursively deleting the contents of a directory.
// ----------------------------------------------------------------------------

/**
 * Delete everything under [dir]; [dir] itself is kept. No-op (not an error) if [dir] does not exist.
 *
 * Throws [IOException] only if at least one entry could not be deleted; the
 * traversal continues past individual failures so as much of the tree as possible is
 * removed in one pass.
 */
fun deleteRecursively(fileSystem: FileSystem, dir: Path) {
    // Only a missing directory counts as nothing to delete; any other list failure propagates.
    val children = try {
        fileSystem.list(dir)
    } catch (e: FileNotFoundException) {
        return // nothing to delete
    }

    var firstError: IOException? = null
    for (child in children) {
        try {
            // A directory is emptied before its delete, because okio fails to delete a non-empty
            // directory.
            if (fileSystem.metadata(child).isDirectory) {
                deleteRecursively(fileSystem, child)
            }
            fileSystem.delete(child)
        } catch (e: IOException) {
            // Only the first failure is kept. Later ones are dropped, and the loop goes on.
            if (firstError == null) firstError = e
        }
    }
    // Thrown only after every child has been tried.
    firstError?.let { throw it }
}

fun ToggleContentSource.toItem(): UserModel {
    // image, company, website and isAdmin are always null and linkedInLink is always empty,
    // whatever the source holds.
    val s = UserModel(
        uniqueId = uniqueId,
        name = name,
        email = email,
        image = null,
        about = about,
        company = null,
        country = country,
        linkedInLink = emptyList(),
        isAdmin = null,
        isEmailVerified = isEmailVerified,
        isActive = isActive,
        isVerified = isVerified,
        isPublic = isPublic,
        facebookLink = facebookLink,
        website = null,
    )
    return s
}
