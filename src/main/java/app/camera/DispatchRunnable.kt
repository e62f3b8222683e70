/*
 * Bundles many unrelated deferred actions into one Runnable. run switches on mType, covering codes
 * 0 to 28 with every other value falling to the strict-mode branch, and casts mResult and
 * mOldConfig to whatever that case needs. Both operands are fixed at construction and read only
 * inside run, so a type code paired with the wrong operand classes fails with ClassCastException.
 * The cases span camera shutdown, surface wiring for single and dual texture processors, observer
 * and mediator plumbing, task completion, barcode result delivery, token fetching and fragment
 * effect application. The secondary constructor always selects case 28, using the list and the
 * operation.
 */
package app.camera

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.graphics.YuvImage
import android.util.Log
import android.util.LongSparseArray
import android.view.Surface
import androidx.recyclerview.widget.RecyclerView
import app.barcode.BarcodeCallbackHolder
import app.barcode.ScanActivityHelper
import app.barcode.ScanResult
import app.camera.checks.Preconditions
import app.camera.core.CameraHandle
import app.camera.core.CameraRepository
import app.camera.core.CameraSource
import app.camera.core.Deferrable
import app.camera.core.ObserverWrapper
import app.camera.core.StateCallback
import app.camera.core.StateObserver
import app.camera.core.ValueHolder
import app.camera.dual.DualTextureProcessor
import app.camera.dual.TextureReleaseListener
import app.camera.listeners.ListenerAdapter
import app.camera.observable.LiveDataSource
import app.camera.processing.FrameListener
import app.camera.processing.OutputHolder
import app.camera.processing.TextureProcessor
import app.collection.LinkedEntry
import app.concurrent.Completer
import app.consumers.ValueConsumer
import app.compose.util.SwitchLambda
import app.fragment.effects.ContainerOperation
import app.fragment.effects.EffectsController
import app.fragment.strictmode.PolicyViolation
import app.livedata.FunctionObserver
import app.livedata.MediatorData
import app.messaging.IntentHandler
import app.messaging.TokenProvider
import app.preview.PreviewViewMeteringPointFactory
import app.preview.ViewHolderSource
import app.savedstate.StateContainer
import app.spec.SetHolder
import app.state.StateValue
import app.tasks.ExceptionHandler
import app.ui.ArrayHelper
import app.ui.ComposeLogUtils
import app.viewholder.DelegatingViewHolder
import camera2.control.ActionTask
import camera2.control.Task
import com.google.firebase.messaging.FirebaseMessaging
import coroutine.handler.HandlerHolder
import coroutine.start.ChannelHandler
import gun0912.tedimagepicker.TedImagePickerActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/** Runs one deferred action, chosen by [mType], on the two captured values. */
class DispatchRunnable(
    @JvmField val mType: Int,
    @JvmField val mResult: Any?,
    @JvmField val mOldConfig: Any?,
) : Runnable {

    constructor(list: List<*>, operation: ContainerOperation, controller: EffectsController) : this(28, list, operation)

    override fun run() {
        when (mType) {
            0 -> {
                val value = mResult as StateValue
                val observer = mOldConfig as StateObserver
                observer.onStateChanged(value)
            }
            1 -> {
                val runtime = mResult as CameraRuntime
                val completer = mOldConfig as Completer
                val factory = runtime.cameraFactory
                val registry = factory.stateRegistry
                // The registry collections are cleared and the available count zeroed under the
                // registry lock, so other code holding that lock never sees a half-cleared
                // registry.
                synchronized(registry.lock) {
                    registry.cameraStates.clear()
                    registry.openCameras.clear()
                    registry.pendingCameras.clear()
                    registry.closingCameras.clear()
                    registry.availableCameras = 0
                }
                factory.coordinator.shutdown()
                // The executor and scheduler thread are torn down only when a scheduler thread
                // exists. The pool is shut down under the executor's own lock, and that step is
                // skipped when it is already shut down.
                if (runtime.schedulerThread != null) {
                    val executor: Executor = runtime.cameraExecutor
                    if (executor is CameraExecutor) {
                        synchronized(executor.lock) {
                            if (!executor.threadPool.isShutdown) {
                                executor.threadPool.shutdown()
                            }
                        }
                    }
                    runtime.schedulerThread.quit()
                }
                // The completer is set last, so anyone waiting on it sees the registry cleared and
                // the threads stopped.
                completer.set(null)
            }
            2 -> {
                val session = mResult as ReleasableSession
                val other = mOldConfig as ReleasableSession?
                session.release()
                other?.release()
            }
            3 -> {
                val value = mResult as ObservedValue
                val observer = mOldConfig as StateObserver
                observer.onStateChanged(value)
            }
            4 -> (mResult as SurfaceRequestListener).onSurfaceRequested(mOldConfig as SurfaceRequest?)
            5 -> {
                val camera = mResult as CameraHandle
                val observer = mOldConfig as androidx.lifecycle.I_2?
                camera.getCameraInfo().getCameraState().i(observer)
            }
            6 -> {
                val source = mResult as CameraSource
                val callback = mOldConfig as StateCallback?
                source.getStateRegistry().register(callback)
            }
            7 -> {
                val repository = mResult as CameraRepository
                val camera = mOldConfig as CameraHandle?
                synchronized(repository.lock) {
                    repository.cameras.remove(camera)
                    if (repository.cameras.isEmpty()) {
                        repository.deinitCompleter!!.set(null)
                        repository.deinitCompleter = null
                        repository.deinitFuture = null
                    }
                }
            }
            8 -> {
                val deferred = mResult as Deferrable
                val stackTrace = mOldConfig as String?
                try {
                    // get blocks this thread until the termination future completes. On normal
                    // completion the active count is decremented once and logged with the total.
                    deferred.terminationFuture.get()
                    deferred.printGlobalDebugCounts("Surface terminated", Deferrable.activeCount.decrementAndGet(), Deferrable.totalCount.get())
                } catch (e: Exception) {
                    // Any Exception from the wait is logged with the stack trace string captured
                    // earlier and rethrown as IllegalArgumentException. The message reads closed
                    // and useCount while holding the surface's lock.
                    ComposeLogUtils.error("DeferrableSurface", "Unexpected surface termination for " + deferred + "\nStack Trace:\n" + stackTrace)
                    synchronized(deferred.lock) {
                        throw IllegalArgumentException(
                            String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                deferred, deferred.closed, deferred.useCount
                            ),
                            e
                        )
                    }
                }
            }
            9 -> {
                val source = mResult as LiveDataSource
                val wrapper = mOldConfig as ObserverWrapper?
                (source.liveData as androidx.lifecycle.H_2).i(wrapper)
            }
            10 -> {
                val observerWrapper = mResult as ObserverWrapper
                val holder = mOldConfig as ValueHolder?
                if (observerWrapper.active.get()) {
                    observerWrapper.observer.onChanged(holder!!.value)
                }
            }
            11 -> {
                val mediator = mResult as MediatorData
                val source = mOldConfig as androidx.lifecycle.F_2?
                val function = SwitchLambda(mediator, 10)
                val observer = FunctionObserver(function)
                // A null source throws before the entry list is touched.
                if (source == null) {
                    throw NullPointerException("source cannot be null")
                }
                val newSource = androidx.lifecycle.G_2(source, observer)
                // Registers the source unless it is already present, appending it to the linked entries
                val sources = mediator.sources
                // A source already present keeps its entry, and its stored wrapper becomes
                // previous. A new source is appended at the tail and size grows by one; in an
                // empty list the new entry becomes both head and tail.
                val entry = sources.getEntry(source)
                var previous: Any? = null
                if (entry != null) {
                    previous = entry.value
                } else {
                    val newEntry = LinkedEntry(source, newSource)
                    sources.size++
                    val tail = sources.tail
                    if (tail == null) {
                        sources.head = newEntry
                        sources.tail = newEntry
                    } else {
                        tail.next = newEntry
                        newEntry.previous = tail
                        sources.tail = newEntry
                    }
                }
                val existing = previous as androidx.lifecycle.G_2?
                if (existing != null && existing.X !== observer) {
                    throw IllegalArgumentException("This source was already added with the different observer")
                }
                // Only a newly added source reaches the e call, and only while the mediator's
                // activeCount is above zero.
                if (existing == null && mediator.activeCount > 0) {
                    source.e(newSource)
                }
            }
            12 -> {
                val task = mResult as Task?
                val latch = mOldConfig as CountDownLatch?
                try {
                    // The latch counts down in finally, so a thread awaiting it is released even
                    // when the task throws. A null task or latch throws NullPointerException.
                    task!!.run()
                } finally {
                    latch!!.countDown()
                }
            }
            13 -> {
                val recyclerView = mResult as RecyclerView
                val adapter = (mOldConfig as TedImagePickerActivity).selectedMediaAdapter
                val position = adapter.a()
                // Scrolling is skipped entirely while F0 is set. With no layout manager the
                // request is only logged.
                if (!recyclerView.F0) {
                    val layoutManager = recyclerView.v0
                    if (layoutManager == null) {
                        Log.e("RecyclerView", "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.")
                    } else {
                        layoutManager.G0(recyclerView, position)
                    }
                }
            }
            14 -> {
                val processor = mResult as TextureProcessor
                val output = mOldConfig as OutputHolder
                // The output's surface is obtained with a listener tied to this processor and
                // output, registered with the renderer, then recorded in outputSurfaces keyed by
                // the output.
                val surface = output.getSurface(processor.glExecutor, ListenerAdapter(1, processor, output))
                processor.renderer.registerOutputSurface(surface)
                processor.outputSurfaces.put(output, surface)
            }
            15 -> {
                val processor = mResult as TextureProcessor
                val request = mOldConfig as SurfaceRequest
                // The count rises before the renderer checks, so it is incremented even if the
                // initialized or GL-thread check throws.
                processor.inputSurfaceCount++
                val renderer = processor.renderer
                Preconditions.checkInitialized(renderer.initialized as AtomicBoolean, true)
                Preconditions.checkGlThread(renderer.glThread as Thread)
                val texture = SurfaceTexture(renderer.textureName)
                val size = request.resolution
                // The texture's buffers take the requested resolution; for example, a 1920x1080
                // request gives 1920x1080 buffers.
                texture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(texture)
                val executor = processor.glExecutor
                // The cancellation listener is attached before the surface is provided, and both
                // run on the GL executor.
                request.setCancellationListener(executor, ActionTask(6, processor, request))
                request.provideSurface(surface, executor, FrameListener(processor, request, texture, surface))
                // Frame-available callbacks reach the processor on its GL handler.
                texture.setOnFrameAvailableListener(processor, processor.glHandler)
            }
            16 -> {
                val output = mResult as OutputHolder?
                ((mOldConfig as AtomicReference<*>).get() as ValueConsumer).accept(SurfaceOutputEvent(output))
            }
            17 -> {
                val processor = mResult as DualTextureProcessor
                val request = mOldConfig as SurfaceRequest
                processor.inputSurfaceCount++
                val renderer = processor.renderer
                val primary = request.isPrimary
                val size = request.resolution
                Preconditions.checkInitialized(renderer.initialized as AtomicBoolean, true)
                Preconditions.checkGlThread(renderer.glThread as Thread)
                // The request's primary flag picks which renderer texture backs the new surface.
                val textureName = if (primary) renderer.primaryTextureName else renderer.secondaryTextureName
                val texture = SurfaceTexture(textureName)
                texture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(texture)
                request.provideSurface(surface, processor.glExecutor, TextureReleaseListener(processor, texture, surface))
                // Both textures are kept, but only the secondary one gets a frame listener, so
                // only its frames call the processor.
                if (primary) {
                    processor.primaryTexture = texture
                } else {
                    processor.secondaryTexture = texture
                    texture.setOnFrameAvailableListener(processor, processor.glHandler)
                }
            }
            18 -> {
                val processor = mResult as DualTextureProcessor
                val output = mOldConfig as OutputHolder
                val surface = output.getSurface(processor.glExecutor, ListenerAdapter(2, processor, output))
                processor.renderer.registerOutputSurface(surface)
                processor.outputSurfaces.put(output, surface)
            }
            19 -> {
                val callbackHolder = mResult as BarcodeCallbackHolder
                val result = mOldConfig as ScanResult
                val helper = callbackHolder.callback as ScanActivityHelper
                val activity = helper.activity
                var imagePath: String? = null
                // An image file is produced only when the helper asks for the path; otherwise
                // imagePath stays null.
                if (helper.returnBarcodeImagePath) {
                    val sourceData = result.sourceData
                    val rawImage = sourceData.rawImage
                    val rotation = sourceData.rotation
                    val rect = Rect(0, 0, rawImage.width, rawImage.height)
                    val image = YuvImage(rawImage.data, sourceData.imageFormat, rawImage.width, rawImage.height, null)
                    val stream = ByteArrayOutputStream()
                    // The full YUV frame is compressed to JPEG at quality 90, then decoded with
                    // inSampleSize 2, which halves each side: 1280x720 becomes 640x360.
                    image.compressToJpeg(rect, 90, stream)
                    val bytes = stream.toByteArray()
                    val options = BitmapFactory.Options()
                    options.inSampleSize = 2
                    var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                    // The bitmap is rotated only for a nonzero rotation, and createBitmap returns
                    // a new bitmap turned by that many degrees.
                    if (rotation != 0) {
                        val matrix = Matrix()
                        matrix.postRotate(rotation.toFloat())
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
                    }
                    try {
                        // The bitmap is written to a temp file in the cache dir at JPEG quality
                        // 100. On IOException a warning is logged and imagePath stays null, but
                        // the result is still delivered.
                        val file = File.createTempFile("barcodeimage", ".jpg", activity.cacheDir)
                        val fileOutputStream = FileOutputStream(file)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                        fileOutputStream.close()
                        imagePath = file.absolutePath
                    } catch (e: IOException) {
                        Log.w("i", "Unable to create temporary file and store bitmap! $e")
                    }
                }
                // -1 is Activity.RESULT_OK. The intent carries the scan result and the path, which
                // is null when no file was written.
                activity.setResult(-1, ScanActivityHelper.resultIntent(result, imagePath))
                helper.closeAndFinish()
            }
            20 -> (mResult as ChannelHandler).dispatch(mOldConfig as HandlerHolder?)
            21 -> {
                val setHolder = mResult as SetHolder?
                val configHolder = mOldConfig as SessionConfigHolder
                val set = HashSet<Any?>()
                if (setHolder != null) {
                    set.addAll(setHolder.items)
                }
                configHolder.sessionConfig as SessionConfig
            }
            22 -> {
                val viewHolder = mResult as DelegatingViewHolder
                val request = mOldConfig as SurfaceRequest?
                (viewHolder.target as ViewHolderSource).surfaceRequests.post(request)
            }
            23 -> {
                val factory = mResult as PreviewViewMeteringPointFactory
                val request = mOldConfig as SurfaceRequest?
                val surfaceRequest = factory.surfaceRequest
                // The stored request and resolution are cleared only when the finished request is
                // that same instance, so a newer request stays in place.
                if (surfaceRequest != null && surfaceRequest === request) {
                    factory.surfaceRequest = null
                    factory.surfaceResolution = null
                }
                // Any pending callback is cancelled and cleared whether or not the request
                // matched.
                val pendingCallback = factory.pendingCallback
                if (pendingCallback != null) {
                    pendingCallback.cancel()
                    factory.pendingCallback = null
                }
            }
            24 -> (mResult as IntentHandler).handleIntent(mOldConfig as Intent?)
            25 -> {
                val firebaseMessaging = mResult as FirebaseMessaging
                val completion = mOldConfig as ExceptionHandler
                FirebaseMessaging.k
                try {
                    // Any Exception from the fetch goes to setException, so the completion gets a
                    // result or an error.
                    completion.setResult(firebaseMessaging.a())
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
            26 -> {
                val provider = mResult as TokenProvider
                val completion = mOldConfig as ExceptionHandler
                try {
                    // Same pattern as case 25: a token or an Exception is handed to the
                    // completion.
                    completion.setResult(provider.fetchToken())
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
            27 -> ArrayHelper.restoreEntries(mResult as StateContainer?, mOldConfig as LongSparseArray<*>?)
            28 -> {
                @Suppress("UNCHECKED_CAST")
                val awaitingChanges = mResult as MutableList<Any?>
                val operation = mOldConfig as ContainerOperation
                // The operation is applied only while it is still awaiting. Because it is removed
                // first, a second run with the same operation does nothing.
                if (awaitingChanges.contains(operation)) {
                    awaitingChanges.remove(operation)
                    val view = operation.fragment.J0
                    val finalState = operation.finalState
                    finalState.applyState(view)
                }
            }
            else -> {
                val violatingName = mResult as String?
                val violation = mOldConfig as PolicyViolation
                // Type codes outside 0 to 28 land here: the violation is logged and rethrown out
                // of run.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + violatingName, violation)
                throw violation
            }
        }
    }
}
