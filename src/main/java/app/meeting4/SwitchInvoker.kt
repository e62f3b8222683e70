/*
 * Turns an integer index into one of thirty unrelated actions, most of which cast the single
 * receiver to the type that case expects and build a navigation event, a pager or a result value,
 * or change UI state. A receiver of the wrong type for its index throws ClassCastException. Any
 * index outside 0 to 28, negative ones included, reaches the notification branch. Case 10 is by
 * far the largest: it lists class-path roots, pairing each file URL with the system file system
 * and each jar holding a manifest with a zip file system built by reading the archive's central
 * directory.
 */
package app.meeting4

import app.actions3.ActionHolder
import app.agenda.AgendaPagingApi
import app.agenda.query.AgendaPagingQuery
import app.agenda.ui2.DateSelectionViewModel
import app.agenda3.AgendaDismissed
import app.agenda3.DateSelected
import app.agenda3.NavigateBackWithResult as AgendaNavigateBack
import app.authentication.OpenPasswordScreen
import app.password.PasswordFlow
import app.data.lambdas.AnnotatedText
import app.details.OpenDetails
import app.details.OpenDetailsClicked
import app.list.ListHolder
import app.list.RangeIterator
import app.list.source.ListSource
import app.meeting.pending.OpenMeetingDetails
import app.meeting.pending.OpenMeetingRequest
import meeting.ui.model.MeetingMemberUiModel
import app.meeting5.MeetingInfo
import app.meetings.ZentaDorReasonUiModel
import app.notifications.NotificationActionHolder
import notifications2.NotificationUIModel
import app.pager.MeetingsPagingApi
import app.pager.MeetingsPagingQuery
import app.pager.PagerSource
import app.pagestate.ListItem
import app.pagestate.PagingState
import app.paging4.PageSource
import app.paging4.PagingController
import app.telrara.TelraRaIdResponseModel
import app.search.SearchPagingApi
import app.search.query.SearchPagingQuery
import app.size.PackedSize
import app.size.SizeProvider
import app.state.StateValue
import app.toggle.ToggleHolder
import app.zennevik.RetryAction
import app.ui.action.RequestMeetingMate
import app.ui.action.RequestMeetingUser
import app.ui.event.OpenRequestMeeting
import app.ui.toDetailModel
import app.ui2.PagerFactory
import app.user2.UserUiModel
import app.welcome.CompleteTicketClicked
import app.welcome.OpenCompleteTicketLink
import app.welcome.OpenLogin
import app.welcome.WelcomeViewState
import auth.AuthenticationResult
import com.selderia.techne_summit.modules.zennevik.presentation.ZenneVikActivity
import navigation.NavigationResultWrapper
import navigation2.NavigateBackWithResult
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import okio.buffer
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import java.util.UUID

// Function object that runs one of several small lambdas, selected by [caseIndex].
class SwitchInvoker(
    val receiver: Any?, val caseIndex: Int
) : () -> Any? {
    /**
     * Every branch yields a value, so branches that only change state end with an explicit Unit.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            val item = receiver as OpenMeetingDetails
            OpenMeetingRequest(item.meetingId)
        }

        1 -> {
            val userModel = receiver as UserUiModel
            // Comparing with true sends a null flag to CREATE_PASSWORD, the same as false.
            val flow = if (userModel.isRegistrationCompleted == true) {
                PasswordFlow.TEMP_PASSWORD
            } else {
                PasswordFlow.CREATE_PASSWORD
            }
            val destination = OpenPasswordScreen(flow)
            NavigationResultWrapper(AuthenticationResult(destination))
        }

        // Cases 2 to 4 differ only in their casts and literal arguments: the search pager passes
        // 100 and 20 and sets the second flag, while the agenda pager sets the first flag.
        2 -> {
            val provider = receiver as PagerSource
            PagerFactory.createPager(
                provider.api as MeetingsPagingApi,
                20,
                PageSource(provider.query as MeetingsPagingQuery),
                false,
                false,
                3
            )
        }

        3 -> {
            val provider = receiver as PagerSource
            PagerFactory.createPager(
                provider.api as SearchPagingApi,
                100,
                PageSource(provider.query as SearchPagingQuery),
                false,
                true,
                20
            )
        }

        4 -> {
            val provider = receiver as PagerSource
            PagerFactory.createPager(
                provider.api as AgendaPagingApi,
                20,
                PageSource(provider.query as MeetingsPagingQuery),
                true,
                false,
                3
            )
        }

        // The retry of the no-connection screen.
        5 -> RetryAction(receiver as ZenneVikActivity).invoke()

        // This NavigateBackWithResult comes from navigation2, unlike case 16, which uses the
        // agenda3 type through its alias.
        6 -> {
            val response = receiver as ZentaDorReasonUiModel
            NavigateBackWithResult(response)
        }

        7 -> {
            val viewState = receiver as WelcomeViewState
            // Calling this again keeps the flag at true, so repeated invocations are harmless.
            viewState.isStartAnimation.value = true
            Unit
        }

        8 -> {
            val model = receiver as CompleteTicketClicked
            OpenCompleteTicketLink(model.url)
        }

        9 -> {
            // The nullable cast lets a null receiver through, giving OpenLogin(null).
            val responseModel = receiver as TelraRaIdResponseModel?
            OpenLogin(responseModel?.email)
        }

        10 -> {
            val resourceFileSystem = receiver as ok.i_2
            val loader = resourceFileSystem.c
            val systemFileSystem = resourceFileSystem.X
            val roots = ArrayList<Pair<FileSystem, Path>>()
            // Only URLs with the file protocol become roots; any other protocol yields null and is
            // skipped.
            for (url in Collections.list(loader.getResources(""))) {
                val root = if (url.protocol != "file") {
                    null
                } else {
                    Pair(systemFileSystem, File(url.toURI()).toOkioPath())
                }
                if (root != null) {
                    roots.add(root)
                }
            }
            val jarRoots = ArrayList<Pair<FileSystem, Path>>()
            // Only manifest URLs starting with "jar:file:" and containing "!" produce a root;
            // every other URL leaves root null.
            for (url in Collections.list(loader.getResources("META-INF/MANIFEST.MF"))) {
                val urlString = url.toString()
                var root: Pair<FileSystem, Path>? = null
                if (urlString.startsWith("jar:file:")) {
                    // Example: "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" gives the substring from
                    // index 4 up to "!", which is "file:/a/b.jar".
                    val separatorIndex = urlString.lastIndexOf("!")
                    if (separatorIndex != -1) {
                        // Dropping "jar:" leaves the file URI of the archive
                        val uri = URI.create(urlString.substring(4, separatorIndex))
                        val path = File(uri).toOkioPath()
                        // The handle is closed on both the success and the failure paths below.
                        val fileHandle = systemFileSystem.openReadOnly(path)
                        val zipFileSystem = try {
                            // A file shorter than 22 bytes is rejected at once. For a 1000-byte
                            // file the scan starts at 978, and stopOffset becomes max(978 - 65536,
                            // 0) = 0.
                            var scanOffset = fileHandle.size() - 22
                            if (scanOffset < 0L) {
                                throw IOException("not a zip: size=" + fileHandle.size())
                            }
                            // The window of 65536 bytes covers the largest comment length that the
                            // unsigned 16-bit read below can report.
                            val stopOffset = maxOf(scanOffset - 65536L, 0L)
                            var commentByteCount = 0
                            lateinit var record: ok.g_2
                            // Scan backwards for the end of central directory record
                            while (true) {
                                // Each candidate offset opens a fresh buffered source, which the
                                // finally block closes before the next step.
                                val source = fileHandle.source(scanOffset).buffer()
                                try {
                                    if (source.readIntLe() == 101010256) {
                                        // Masking with 0xffff reads the shorts as unsigned, so a
                                        // raw -1 becomes 65535.
                                        val diskNumber = source.readShortLe().toInt() and 0xffff
                                        val diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                                        val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                        // The two 16-bit entry counts must match and both disk
                                        // numbers must be zero; otherwise the archive is rejected
                                        // as spanned.
                                        if (entryCount != (source.readShortLe().toInt() and 0xffff).toLong() ||
                                            diskNumber != 0 || diskWithCentralDir != 0
                                        ) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        // Skips the four bytes that sit before the offset field
                                        // read next.
                                        source.skip(4L)
                                        // Masking to 32 unsigned bits turns a raw -1 into
                                        // 4294967295 rather than a negative offset.
                                        val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                        commentByteCount = source.readShortLe().toInt() and 0xffff
                                        record = ok.g_2(commentByteCount, entryCount, centralDirectoryOffset)
                                        // The comment bytes are consumed and discarded; only their
                                        // count is kept.
                                        source.readUtf8(commentByteCount.toLong())
                                        break
                                    }
                                } finally {
                                    source.close()
                                }
                                // With no match, the scan steps back one byte, and it fails once
                                // it passes stopOffset.
                                scanOffset--
                                if (scanOffset < stopOffset) {
                                    throw IOException("not a zip: end of central directory signature not found")
                                }
                            }
                            // A zip64 locator just before the record overrides its counts and offsets
                            val zip64LocatorOffset = scanOffset - 20
                            // The locator check runs only when at least 20 bytes precede the
                            // record.
                            if (zip64LocatorOffset > 0L) {
                                fileHandle.source(zip64LocatorOffset).buffer().use { locatorSource ->
                                    if (locatorSource.readIntLe() == 117853008) {
                                        val diskWithCentralDir = locatorSource.readIntLe()
                                        val zip64RecordOffset = locatorSource.readLongLe()
                                        // The int after the 64-bit offset must equal 1 and the
                                        // disk field must be 0; otherwise the archive is treated
                                        // as spanned.
                                        if (locatorSource.readIntLe() != 1 || diskWithCentralDir != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        fileHandle.source(zip64RecordOffset).buffer().use { zip64Source ->
                                            val signature = zip64Source.readIntLe()
                                            // The error message shows the expected and actual
                                            // values, each formatted by ok.b_2.e.
                                            if (signature != 101075792) {
                                                throw IOException(
                                                    "bad zip: expected " + ok.b_2.e(101075792) +
                                                        " but was " + ok.b_2.e(signature)
                                                )
                                            }
                                            // Skips 12 bytes before the disk fields.
                                            zip64Source.skip(12L)
                                            val diskNumber = zip64Source.readIntLe()
                                            val diskWithCentralDirStart = zip64Source.readIntLe()
                                            val entryCount = zip64Source.readLongLe()
                                            if (entryCount != zip64Source.readLongLe() ||
                                                diskNumber != 0 || diskWithCentralDirStart != 0
                                            ) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            // Skips 8 bytes before the 64-bit offset.
                                            zip64Source.skip(8L)
                                            val centralDirectoryOffset = zip64Source.readLongLe()
                                            // The comment count from the first record is kept,
                                            // while the count and offset are replaced by their
                                            // 64-bit values.
                                            record = ok.g_2(commentByteCount, entryCount, centralDirectoryOffset)
                                        }
                                    }
                                }
                            }
                            val entries = ArrayList<ok.k>()
                            // The source is positioned at record.b, and ok.b_2.f is called
                            // record.a times in sequence.
                            fileHandle.source(record.b).buffer().use { source ->
                                for (index in 0L until record.a) {
                                    val entry = ok.b_2.f(source)
                                    // A single entry whose h field is not below record.b makes the
                                    // whole archive fail.
                                    if (entry.h >= record.b) {
                                        throw IOException("bad zip: local file header offset >= central directory offset")
                                    }
                                    // Entries rejected by keepPath are dropped silently.
                                    if (MeetingsPagingQuery.keepPath(entry.a)) {
                                        entries.add(entry)
                                    }
                                }
                            }
                            // This value becomes the try's result, built from the archive path,
                            // the system file system and the kept entries passed through ok.b_2.b.
                            bytes.S_2(path, systemFileSystem, ok.b_2.b(entries))
                        } catch (e: Throwable) {
                            try {
                                fileHandle.close()
                            } catch (closeError: Throwable) {
                                e.addSuppressed(closeError)
                            }
                            throw e
                        }
                        // On success, an error from closing the handle is ignored.
                        try {
                            fileHandle.close()
                        } catch (ignored: Throwable) {
                        }
                        root = Pair(zipFileSystem, ok.i_2.Z)
                    }
                }
                if (root != null) {
                    jarRoots.add(root)
                }
            }
            // File roots come before jar roots in the returned list.
            roots + jarRoots
        }

        // Cases 11 to 14 each cast the receiver to an OkHttp type and return the result of one
        // static call on it.
        11 -> {
            val handshake = receiver as Handshake
            ConnectPlan.b(handshake)
        }

        12 -> {
            val connection = receiver as Http2Connection
            Http2Connection.t(connection)
        }

        13 -> {
            val websocket = receiver as RealWebSocket
            RealWebSocket.a(websocket)
        }

        14 -> {
            val writer = receiver as WebSocketWriter
            RealWebSocket.b(writer)
        }

        15 -> {
            val viewModel = receiver as DateSelectionViewModel
            // Dispatches the event to the view model and returns Unit.
            viewModel.onEvent(AgendaDismissed)
            Unit
        }

        16 -> {
            val response = receiver as DateSelected
            // Uses the aliased agenda3 type, carrying only the selected date.
            AgendaNavigateBack(response.date)
        }

        17 -> {
            val member = receiver as MeetingMemberUiModel
            OpenRequestMeeting(member)
        }

        18 -> {
            val event = receiver as RequestMeetingUser
            RequestMeetingMate(event.user.toDetailModel())
        }

        // Returns the receiver itself once the cast succeeds; a null receiver throws, because the
        // target type is non-null.
        19 -> receiver as StateValue
        20 -> {
            val defaultHolder = receiver as ToggleHolder
            // Passes the negation of the current checked value; whether it changes is left to
            // onToggle.
            defaultHolder.onToggle(!defaultHolder.checked)
            Unit
        }

        21 -> {
            // Ignores the receiver and returns a new random UUID string on every call.
            UUID.randomUUID().toString()
        }

        22 -> {
            // The current paging state must be a PagingState; only ListItem rows are kept, and
            // each one's data must be a MeetingInfo or the cast throws.
            val pagingController = receiver as PagingController<*>
            (pagingController.stateAdapter.state.value as PagingState<*>).list
                .filterIsInstance<ListItem<*>>()
                .map {
                    it.item.data as MeetingInfo
                }
        }

        23 -> {
            val text = receiver as AnnotatedText
            // Returns the receiver unchanged; as in case 19, a null receiver throws.
            text
        }

        24 -> {
            val source = receiver as ListSource
            // The holder always starts at 0f.
            ListHolder(source, 0f)
        }

        25 -> {
            val range = receiver as RangeIterator
            range.currentValue()
        }

        26 -> {
            val sizeProvider = receiver as SizeProvider
            // Wraps the provider's packed value without unpacking it.
            PackedSize(sizeProvider.packedValue())
        }

        27 -> {
            val clicked = receiver as OpenDetailsClicked
            OpenDetails(clicked.id)
        }

        28 -> {
            // Uses the same literal arguments as the agenda pager in case 4, but takes api and
            // query from the holder without casts.
            val pagerSource = receiver as ActionHolder
            PagerFactory.createPager(
                pagerSource.api,
                20,
                PageSource(pagerSource.query),
                true,
                false,
                3
            )
        }

        else -> {
            val model = receiver as NotificationUIModel
            // A null actionId is replaced by an empty string.
            NotificationActionHolder(model.actionId ?: "")
        }
    }
}
