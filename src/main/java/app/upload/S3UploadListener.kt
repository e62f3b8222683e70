/*
 * Bridges TransferUtility's callbacks to the coroutine suspended in ImageUploader.uploadImage. On
 * COMPLETED it builds the object's URL with getUrl, deletes the temp and compressed files, and
 * resumes with that URL, or with null if getUrl throws. On FAILED or onError it deletes the same
 * files and resumes with the fixed fallback link for the MessagesHolder.MESSAGES.value folder, or
 * with an empty string otherwise. Other states and progress updates are ignored.
 */
package app.upload

import android.util.Log
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.services.s3.AmazonS3Client
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.isActive

class S3UploadListener(
    private val s3Client: AmazonS3Client,
    private val bucket: String,
    private val key: String,
    private val tempFile: File,
    private val compressedFile: File,
    private val continuation: Continuation<String?>,
    private val folder: String
) : TransferListener {

    // Called when the transfer state changes
    override fun onStateChanged(id: Int, state: TransferState) {
        if (state == TransferState.COMPLETED) {
            val yourFileLink: String? = try {
                // getUrl builds the link from the client's endpoint, bucket and key, such as key
                // "photos/1000.jpeg". If it throws, the result is null rather than the fallback
                // value.
                s3Client.getUrl(bucket, key).toString()
            } catch (s3Exception: Exception) {
                null
            }

            try {
                if (tempFile.exists()) tempFile.delete()
                // The inequality check skips a second delete when compression failed and both
                // fields refer to the same file.
                if (compressedFile.exists() && compressedFile != tempFile) compressedFile.delete()
            } catch (e: Exception) {
                Log.w("AWSUpload", "Error deleting temp file: ${e.message}")
            }

            // The continuation is resumed unconditionally here, while the failure paths first
            // check that the coroutine context is still active.
            continuation.resume(yourFileLink)
            Log.d("AWSUpload", "onStateChanged: $yourFileLink")

        } else if (state == TransferState.FAILED) {
            try {
                if (tempFile.exists()) tempFile.delete()
                if (compressedFile.exists() && compressedFile != tempFile) compressedFile.delete()
            } catch (e: Exception) {
                Log.w("AWSUpload", "Error deleting temp file: ${e.message}")
            }

            // The fallback values match the uploader's own error paths, so callers see one failure
            // value per folder.
            if (folder == MessagesHolder.MESSAGES.value) {
                val value = "https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/broken-image.png?alt=media&token=STORAGE_TOKEN_PLACEHOLDER"
                if (continuation.context.isActive) continuation.resume(value)
            } else {
                val value = ""
                if (continuation.context.isActive) continuation.resume(value)
            }
        }
    }

    // Progress updates are ignored
    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
    }

    // Called when the transfer fails with an exception
    override fun onError(id: Int, exception: Exception?) {
        // onError runs the same cleanup and fallback as the FAILED state.
        try {
            if (tempFile.exists()) tempFile.delete()
            if (compressedFile.exists() && compressedFile != tempFile) compressedFile.delete()
        } catch (e: Exception) {
            Log.w("AWSUpload", "Error deleting temp file: ${e.message}")
        }

        if (folder == MessagesHolder.MESSAGES.value) {
            val value = "https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/broken-image.png?alt=media&token=STORAGE_TOKEN_PLACEHOLDER"
            if (continuation.context.isActive) continuation.resume(value)
        } else {
            val value = ""
            if (continuation.context.isActive) continuation.resume(value)
        }
    }
}
