/*
 * Uploads an image given by a content URI to an S3 bucket and suspends until the transfer ends,
 * returning the object's URL. The URI content is copied into a temp file in the cache directory
 * and may be compressed on the IO dispatcher. The file is then handed to TransferUtility, whose
 * S3UploadListener resumes the suspended call with the link and deletes the temp files. Each
 * failure caught here returns a fixed fallback link when folder equals
 * MessagesHolder.MESSAGES.value, and an empty string otherwise.
 */
package app.upload

import android.app.Application
import android.net.Uri
import android.util.Log
import app.aws.AwsCredentialsApi
import app.common.CompressionOptions
import app.compression.CompressionTask
import app.repository.AwsRepository
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.RegionUtils
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.amazonaws.services.s3.model.CannedAccessControlList
import com.selderia.techne_summit.commons.data.models.aws.AWSCredentialsDataModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageUploader(
    private val application: Application,
    private val awsService: AwsCredentialsApi
) : AwsRepository {
    /**
     * Only the credentials part of the service response is returned, and errors from the service
     * are not caught here.
     */
    private suspend fun fetchCredentials(): AWSCredentialsDataModel {
        return awsService.fetchAwsCredentials().credentials
    }

    override suspend fun uploadImage(bucket: String, imageUri: Uri?, folder: String, region: Regions): String? {
        // Credentials are fetched before the try block, so a failure here reaches the caller
        // instead of the fallback return.
        val credentials = fetchCredentials()
        try {
            val basicAWSCredentials = BasicAWSCredentials(credentials.accessKey, credentials.secretAccessKey)
            // A new client is built on every call, with the region resolved from the enum's name.
            val s3Client = AmazonS3Client(basicAWSCredentials, RegionUtils.getRegion(region.getName()))
            // The "techne.s3.endpoint" setting points the client at another S3 endpoint (a local one in tests).
            System.getProperty("techne.s3.endpoint")?.let {
                s3Client.setEndpoint(it)
                // Path-style access puts the bucket name in the request path rather than the host
                // name, so the overridden endpoint needs no per-bucket host names.
                s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build())
            }
            // The key is the folder plus the current time in milliseconds. For example, folder
            // "photos" at 1000 ms gives "photos/1000.jpeg", so two uploads to one folder in the
            // same millisecond share a key.
            val key = "$folder/${System.currentTimeMillis()}.jpeg"
            
            // A null URI skips the upload entirely and returns the fallback value.
            if (imageUri == null) {
                if (folder == MessagesHolder.MESSAGES.value) {
                    return "https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/broken-image.png?alt=media&token=STORAGE_TOKEN_PLACEHOLDER"
                } else {
                    return ""
                }
            }
            
            val builder = TransferUtility.builder()
            builder.context(application.applicationContext)
            builder.s3Client(s3Client)
            val transferUtility = builder.build()
            val contentResolver = application.contentResolver

            val inputStream = contentResolver.openInputStream(imageUri)
            // A null stream ends the call with the same fallback as a null URI.
            if (inputStream == null) {
                Log.e("AWSUpload", "Could not open input stream for URI: $imageUri")
                if (folder == MessagesHolder.MESSAGES.value) {
                    return "https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/broken-image.png?alt=media&token=STORAGE_TOKEN_PLACEHOLDER"
                } else {
                    return ""
                }
            }
            Log.d("AWSUpload", "Uploading file with URI: $imageUri")
            
            // Create a temporary file in the app's cache directory
            val tempFile = try {
                File.createTempFile("aws_upload_", ".tmp", application.cacheDir)
            } catch (e: Exception) {
                inputStream.close()
                throw e
            }
            // deleteOnExit acts only when the JVM exits, while the listener deletes the file as
            // soon as the transfer ends.
            tempFile.deleteOnExit()
            
            // Copy the URI content to the temporary file
            try {
                try {
                    // use closes the output stream even when copyTo throws.
                    FileOutputStream(tempFile).use { outputStream ->
                        inputStream.copyTo(outputStream)
                    }
                    
                    Log.d("AWSUpload", "Created temp file: ${tempFile.name} with size: ${tempFile.length() / 1024} KB")
                    
                } catch (e: IOException) {
                    Log.e("AWSUpload", "Error creating temp file: ${e.message}")
                    inputStream.close()
                    if (folder == MessagesHolder.MESSAGES.value) {
                        return "https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/broken-image.png?alt=media&token=STORAGE_TOKEN_PLACEHOLDER"
                    } else {
                        return ""
                    }
                }
            } finally {
                // The finally block closes the input stream on every exit from the copy, including
                // the early returns.
                inputStream.close()
            }

            // Compress on the IO dispatcher, falling back to the original temp file
            var compressedFile = tempFile
            try {
                // CompressionTask runs as the withContext block on Dispatchers.IO, and the file it
                // returns becomes the upload source.
                compressedFile = withContext(
                    Dispatchers.IO,
                    CompressionTask(CompressionOptions(22), application, tempFile)
                )
            } catch (e: Exception) {
                Log.w("AWSUpload", "Compression failed, uploading original temp file: ${e.message}")
            }

            // suspendCoroutine suspends until S3UploadListener resumes the continuation, with the
            // link or a fallback. If the listener never resumes it, this call stays suspended.
            val yourFileLink = suspendCoroutine { continuation ->
                val transferObserver = transferUtility.upload(bucket, key, compressedFile, CannedAccessControlList.PublicRead)
                transferObserver.setTransferListener(
                    S3UploadListener(
                        s3Client, bucket, key,
                        tempFile, compressedFile, continuation, folder
                    )
                )
            }
            return yourFileLink
        } catch (e: Exception) {
            Log.d("AWSUpload", "Exception: ${e.message}")
            if (folder == MessagesHolder.MESSAGES.value) {
                return "https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/broken-image.png?alt=media&token=STORAGE_TOKEN_PLACEHOLDER"
            } else {
                return ""
            }
        }
    }
}
