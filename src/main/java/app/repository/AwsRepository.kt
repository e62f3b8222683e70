package app.repository

import android.net.Uri
import com.amazonaws.regions.Regions

/**
 * Uploads an image to the storage bucket and returns its link (ImageUploader): the uploader's
 * fallback link, "" or null when the upload fails.
 */
interface AwsRepository {
    suspend fun uploadImage(bucket: String, imageUri: Uri?, folder: String, region: Regions): String?
}
