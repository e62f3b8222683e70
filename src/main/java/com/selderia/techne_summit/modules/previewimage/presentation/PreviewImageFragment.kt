/*
 * Shows an image preview for the URL passed in the image_url argument, and pops the navigation
 * back stack on back press.
 */
package com.selderia.techne_summit.modules.previewimage.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import base.EmptyViewModel
import previewimageui.PreviewImageScreen

class PreviewImageFragment : BaseFragment<EmptyViewModel>() {
    /**
     * A missing argument gives an empty URL.
     */
    private val imageUrl by lazy {
        arguments?.getString("image_url") ?: ""
    }

    @Composable
    override fun Content() {
        PreviewImageScreen(
            imageUrl,
            onBackPressed = {
                findNavController().popBackStack()
            })
    }

    override fun onInitialize() {

    }
}
