/*
 * Handles view clicks for navigation and gallery screens with one listener, where kind picks the
 * action. The two untyped slots, instance and other, are cast to the types that action needs only
 * at click time. A listener built with objects of the wrong type therefore fails only when the
 * view is clicked. Both gallery branches read the clicked holder's adapter position and ignore the
 * click when it is -1.
 */
package app.gallery

import android.app.ActivityOptions
import android.content.Intent
import android.net.Uri
import android.view.View
import app.binding.MediaSelectionBinding
import app.media.model.MediaItem2
import app.picker.GalleryItemHolder
import app.picker.GalleryPicker
import app.picker.ImageGalleryScreen
import app.picker.PositionProvider
import gun0912.tedimagepicker.zoom.TedImageZoomActivity

// kind 0 forwards the click and then notifies the navigator, 1 opens the zoomed image, any other kind reports the clicked uri
class ImageZoomClickListener(
    val kind: Int,
    val instance: Any?,
    val other: Any?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val navigator = instance as NavigatorBase
                val listener = other as View.OnClickListener
                // The forwarded listener runs before the navigator pops, so it still sees the
                // current navigation state.
                listener.onClick(view)
                navigator.popUntil(1)
            }
            1 -> {
                val screen = instance as ImageGalleryScreen
                val viewHolder = other as GalleryItemHolder
                // A position of -1 is treated as no position, so nothing opens.
                val position = viewHolder.adapterPosition().takeIf { it != -1 }
                if (position != null) {
                    val media = screen.getItem(position) as MediaItem2
                    val activity = viewHolder.screen.activity
                    // The thumbnail is the shared transition element, and the media uri string is
                    // its transition name.
                    val options = ActivityOptions.makeSceneTransitionAnimation(
                        activity,
                        (viewHolder.binding as MediaSelectionBinding).thumbnail,
                        media.uri.toString()
                    )
                    val bundle = options.toBundle()
                    val uri = media.uri
                    val intent = Intent(activity, TedImageZoomActivity::class.java)
                    intent.putExtra("EXTRA_URI", uri)
                    activity.startActivity(intent, bundle)
                }
            }
            else -> {
                val picker = instance as GalleryPicker
                val viewHolder = (other as PositionProvider).adapterPosition().takeIf { it != -1 }
                if (viewHolder != null) {
                    // The item may be null and is passed on as is; if no onMediaClick callback is
                    // set, the click does nothing.
                    val item = picker.getItem(viewHolder) as Uri?
                    picker.onMediaClick?.invoke(item)
                }
            }
        }
    }
}
