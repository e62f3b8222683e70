package app.imagepicker.wiring

import android.view.View
import androidx.core.os.bundleOf
import app.drawer.DrawerUtils
import app.picker.MediaPickerFragment
import gun0912.tedimagepicker.TedImagePickerActivity

internal class PickerClickListener internal constructor(
    private val activity: TedImagePickerActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val drawerLayout = activity.binding.drawerLayout
                // Acts as a toggle: an open drawer is closed, otherwise the start drawer is
                // opened.
                if (DrawerUtils.isOpen(drawerLayout)) {
                    DrawerUtils.close(drawerLayout)
                } else if (!DrawerUtils.isOpen(drawerLayout)) {
                    // 8388611 is the start gravity; openDrawer throws IllegalArgumentException
                    // "No drawer view found with gravity ..." when there is no such drawer.
                    drawerLayout.openDrawer(8388611)
                }
            }
            // Kinds 1 and 2 run the same action.
            1 -> activity.v()
            2 -> activity.v()
            // The drawer-open flag is set only while the binding is not empty.
            3 -> activity.binding.setDrawerOpen(!activity.binding.isEmpty)
            else -> {
                val mediaType = activity.builder.mediaType
                val fragment = MediaPickerFragment()
                // The key "ARGUMENT_MEDIA_TYPE" must match the one MediaPickerFragment reads its
                // media type from.
                fragment.arguments = bundleOf("ARGUMENT_MEDIA_TYPE" to mediaType)
                val fragmentManager = activity.supportFragmentManager
                // show the dialog: mark it as shown and commit an add transaction
                // Added under MediaPickerFragment.TAG, so the shown picker can be found again by
                // that tag.
                fragment.show(fragmentManager, MediaPickerFragment.TAG)
            }
        }
    }
}
