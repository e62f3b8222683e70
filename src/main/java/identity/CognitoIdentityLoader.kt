/*
 * Forwards an image upload to the repository and returns the string it yields, turning a null or
 * empty result into an IOException.
 */
package identity

import android.net.Uri
import app.repository.AwsRepository
import java.io.IOException
import com.amazonaws.regions.Regions

class CognitoIdentityLoader (private val awsRepository: AwsRepository) {

    suspend fun fetchIdentityId(identityPoolId: String, imageUri: Uri?, addImageUrlToBack:String, region:Regions): String {

        // orEmpty maps null to an empty string, so one emptiness check covers both.
        val identityId: String = awsRepository.uploadImage(identityPoolId, imageUri, addImageUrlToBack, region).orEmpty()

        if (identityId.isEmpty()) {
            throw IOException("")
        }

        return identityId
    }
}
