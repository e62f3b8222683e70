package app.imagepicker.wiring

import app.imagepicker.picker.PickerModel
import gun0912.tedimagepicker.TedImagePickerActivity

internal class PickerAction internal constructor(
    private val activity: TedImagePickerActivity,
    private val kind: Int
) : () -> Any {
    /**
     * Kind 0 posts res() to recyclerOne's queue and returns Unit; every other kind builds a
     * PickerModel from the builder.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            activity.binding.contentBinding.recyclerOne.post {
                activity.res()
            }
            Unit
        }
        else -> PickerModel(activity.builder)
    }
}
