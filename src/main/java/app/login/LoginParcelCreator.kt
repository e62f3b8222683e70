/*
 * Rebuilds objects from a Parcel for many unrelated model classes, and the constructor's integer
 * type decides which class a given instance produces. createFromParcel reads fields in the fixed
 * order each case expects. Cases 4 to 7 instead read framed objects through ParcelFieldReader: a
 * loop over field headers that runs up to the object's end position. Nullable values are written
 * as a presence int followed by the value, and singleton cases consume one int and return the
 * shared instance. newArray follows the same type mapping to give a correctly typed array.
 */
package app.login

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import attachment.Attachment
import com.selderia.techne_summit.modules.session_speakers.data.model.SpeakerDataModel
import com.selderia.techne_summit.modules.session_speakers.data.model.SpeakerDetailsDataModel
import com.selderia.techne_summit.modules.sessions.data.model.SessionDataModel
import com.selderia.techne_summit.modules.sessions.data.model.SessionDetailsDataModel
import counts.ItemCount
import decoder.ParcelDecoder
import directory.Exhibitor
import directory.PendingByMe
import directory.PendingByOther
import directory.SessionSpeaker
import directory.User
import flags.ParcelFlag
import items.ImageItem
import items.ItemBundle
import items.StringListItem
import items.ValueItem
import app.model.kind.EmptyParcelable
import layout.ListHost
import layout.ListHostState
import layout.WorkerHolder
import matching.MatchMaking
import media.ImageInfo
import media.MetaInfo
import app.meetings.ZentaDorReasonUiModel
import rejection.Cancelled
import app.rejection.ReasonSelected
import result.IntentResult
import result.NodeWrapper
import app.session.SessionDayModel
import support.ParcelFieldReader
import timeline.DateSelected
import viewstate.ParcelableItem
import wrapper.ParcelWrapper

// Shared creator; [type] selects which class is read from the parcel.
class LoginParcelCreator(
  val type: Int,
) : Parcelable.Creator<Any?> {

  /**
   * Reads must follow the writer's order exactly, because one extra or missing read shifts every
   * later field; a type outside 0 to 28, including a negative one, falls to the MatchMaking
   * branch.
   */
  override fun createFromParcel(parcel: Parcel): Any {
    return when (type) {
      // The string is the constant's name, as LoginScreenMode.writeToParcel writes it; a null
      // string fails the !! check, and an unknown name makes valueOf throw.
      0 -> LoginScreenMode.valueOf(parcel.readString()!!)
      1 -> {
        val result = parcel.readInt()
        // A presence int of 0 means no Intent follows; any other value means an Intent is stored
        // inline right after it.
        val intent = if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel)
        IntentResult(intent, result)
      }
      // The IntentSender must be present (!!), the Intent may be null, and then two ints follow in
      // constructor order.
      2 -> NodeWrapper(
        parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!,
        parcel.readParcelable<Intent>(Intent::class.java.classLoader),
        parcel.readInt(),
        parcel.readInt(),
      )
      // ParcelableItem's constructor gets the parcel before the apply block runs, so whatever it
      // reads comes before the fields below.
      3 -> ParcelableItem(parcel).apply {
        ref = parcel.readString()
        uri = parcel.readFloat()
        // Only 1 gives true; any other int gives false.
        width = parcel.readInt() == 1
        topicName = parcel.readString()
        cornerRadius = parcel.readInt()
        diskCacheBehaviour = parcel.readInt()
      }
      4 -> parcel.run {
        // The returned position bounds the field loop, so fields can arrive in any order.
        val endOfObject = ParcelFieldReader.validateObjectHeader(this)
        var intent: Intent? = null
        var sourceWidth: Int = 0
        var sourceHeight: Int = 0
        while (dataPosition() < endOfObject) {
          val header = readInt()
          // the low 16 bits of a field header hold the field id
          when (header and 0xFFFF) {
            // If the same id appears twice, the later value wins; fields that never appear keep
            // the defaults above (0 or null).
            1 -> sourceWidth = ParcelFieldReader.readInt(this, header)
            2 -> sourceHeight = ParcelFieldReader.readInt(this, header)
            3 -> intent = ParcelFieldReader.createParcelable(this, header, Intent.CREATOR)
            else -> ParcelFieldReader.skipUnknownField(this, header)
          }
        }
        // This runs once the loop has consumed every field up to the end position.
        ParcelFieldReader.ensureAtEnd(this, endOfObject)
        ValueItem(
          sourceWidth,
          sourceHeight,
          intent,
        )
      }
      5 -> parcel.run {
        val endOfObject = ParcelFieldReader.validateObjectHeader(this)
        var itemName: String? = null
        var avatar: ArrayList<String>? = null
        while (dataPosition() < endOfObject) {
          val header = readInt()
          when (header and 0xFFFF) {
            1 -> {
              // Example: if the field starts at position 40 with size 24, the list is read and the
              // position is then set to 64. That lands on the next header whatever number of bytes
              // createStringArrayList actually used.
              val innerFieldSize = ParcelFieldReader.readSize(this, header)
              val startOffset = dataPosition()
              // A size of 0 leaves avatar null and reads nothing.
              avatar = if (innerFieldSize == 0) {
                null
              } else {
                val endOffset = startOffset + innerFieldSize
                createStringArrayList().also { setDataPosition(endOffset) }
              }
            }
            2 -> itemName = ParcelFieldReader.createString(this, header)
            else -> ParcelFieldReader.skipUnknownField(this, header)
          }
        }
        ParcelFieldReader.ensureAtEnd(this, endOfObject)
        StringListItem(
          itemName,
          avatar,
        )
      }
      6 -> parcel.run {
        val endOfObject = ParcelFieldReader.validateObjectHeader(this)
        var ref: ImageInfo? = null
        var id: Int = 0
        while (dataPosition() < endOfObject) {
          val header = readInt()
          when (header and 0xFFFF) {
            // An absent field 1 leaves id at 0 and ref at null.
            1 -> id = ParcelFieldReader.readInt(this, header)
            2 -> ref = ParcelFieldReader.createParcelable(this, header, ImageInfo.CREATOR)
            else -> ParcelFieldReader.skipUnknownField(this, header)
          }
        }
        ParcelFieldReader.ensureAtEnd(this, endOfObject)
        ImageItem(
          id,
          ref,
        )
      }
      7 -> parcel.run {
        val endOfObject = ParcelFieldReader.validateObjectHeader(this)
        var ref: MetaInfo? = null
        var uri: Attachment? = null
        var width: Int = 0
        while (dataPosition() < endOfObject) {
          val header = readInt()
          when (header and 0xFFFF) {
            // Ids map 1 to width, 2 to uri and 3 to ref.
            1 -> width = ParcelFieldReader.readInt(this, header)
            2 -> uri = ParcelFieldReader.createParcelable(this, header, Attachment.CREATOR)
            3 -> ref = ParcelFieldReader.createParcelable(this, header, MetaInfo.CREATOR)
            else -> ParcelFieldReader.skipUnknownField(this, header)
          }
        }
        ParcelFieldReader.ensureAtEnd(this, endOfObject)
        ItemBundle(
          width,
          uri,
          ref,
        )
      }
      8 -> {
        // A nullable Boolean takes two ints, a presence flag and then the value: 1,0 gives false,
        // while a lone 0 gives null and uses only one int.
        SpeakerDataModel(
          parcel.readInt(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.createStringArrayList(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcel.readInt() != 0,
          if (parcel.readInt() == 0) null else parcel.readInt() != 0,
          if (parcel.readInt() == 0) null else parcel.readInt(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcel.readDouble(),
        )
      }
      9 -> {
        SpeakerDetailsDataModel(
          if (parcel.readInt() == 0) null else mutableListOf<SpeakerDetailsDataModel?>().apply {
            repeat(parcel.readInt()) {
              add(parcel.readParcelable(SpeakerDetailsDataModel::class.java.classLoader))
            }
          },
          if (parcel.readInt() == 0) null else parcel.readInt() != 0,
          if (parcel.readInt() == 0) null else parcel.readInt() != 0,
          if (parcel.readInt() == 0) null else parcel.readInt() != 0,
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcel.readInt(),
          parcel.readString(),
          parcel.createStringArrayList(),
        )
      }
      // These constructors read from the parcel themselves.
      10 -> ParcelDecoder(parcel)
      11 -> ParcelWrapper(parcel)
      12 -> ParcelFlag(parcel).apply {
        // Any non-zero byte gives true.
        flag = parcel.readByte() != 0.toByte()
      }
      13 -> Cancelled.instance.also {
        // The int is read and discarded only to step past it; the returned object is always the
        // same shared instance.
        parcel.readInt()
      }
      14 -> ReasonSelected(
        parcel.readValue(ReasonSelected::class.java.classLoader) as ZentaDorReasonUiModel?,
      )
      15 -> ItemCount(parcel).apply {
        id = parcel.readValue(ItemCount::class.java.classLoader) as Int?
      }
      // Cases 16 to 21 follow the same pattern as 13: discard one int and return the singleton.
      16 -> EmptyParcelable.also {
        parcel.readInt()
      }
      17 -> PendingByMe.PENDING_BY_ME.also {
        parcel.readInt()
      }
      18 -> PendingByOther.PENDING_BY_OTHER.also {
        parcel.readInt()
      }
      19 -> Exhibitor.also {
        parcel.readInt()
      }
      20 -> SessionSpeaker.also {
        parcel.readInt()
      }
      21 -> User.also {
        parcel.readInt()
      }
      22 -> WorkerHolder().apply {
        jobTitle = parcel.readInt()
        instructions = parcel.readInt()
        // Only 1 sets retryPending.
        retryPending = parcel.readInt() == 1
      }
      23 -> ListHost().apply {
        jobTitle = parcel.readInt()
        progress = parcel.readInt()
        smoothScroll = parcel.readInt() == 1

        // A count of 0 or less reads no array, and heroes keeps its default. Example: a count of 3
        // reads three ints into a new array.
        val sizeHeroes = parcel.readInt()
        if (sizeHeroes > 0) {
          heroes = IntArray(sizeHeroes).also {
            // Parcel.readIntArray reads its own length prefix and throws if it differs from the
            // array's size, so the stream holds the count twice.
            parcel.readIntArray(it)
          }
        }
      }
      24 -> ListHostState().apply {
        jobTitle = parcel.readInt()
        numberDelegates = parcel.readInt()
        val sizeS = parcel.readInt()
        // sSize keeps the read count even when no array is built.
        sSize = sizeS
        if (sizeS > 0) {
          s = IntArray(sizeS).also {
            parcel.readIntArray(it)
          }
        }
        val sizeInfos = parcel.readInt()
        infosSize = sizeInfos
        if (sizeInfos > 0) {
          infos = IntArray(sizeInfos).also {
            parcel.readIntArray(it)
          }
        }
        numberS = parcel.readInt() == 1
        numberL = parcel.readInt() == 1
        numberM = parcel.readInt() == 1
        // Elements are read with ListHost's class loader, and a list written as null comes back
        // null.
        numberHAntialiasing = parcel.readArrayList(ListHost::class.java.classLoader) as java.util.ArrayList<ListHost>?
      }
      // This object is timeline.Cancelled, which is separate from the rejection Cancelled in case
      // 13.
      25 -> timeline.Cancelled.also {
        parcel.readInt()
      }
      26 -> DateSelected(
        SessionDayModel.CREATOR.createFromParcel(parcel),
      )
      27 -> SessionDataModel(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
      )
      28 -> SessionDetailsDataModel(
        if (parcel.readInt() == 0) null else mutableListOf<SessionDetailsDataModel?>().apply {
          repeat(parcel.readInt()) {
            add(parcel.readParcelable(SessionDetailsDataModel::class.java.classLoader))
          }
        },
      )
      else -> MatchMaking.also {
        // This is the default branch, so it consumes one int just like the named singleton cases.
        parcel.readInt()
      }
    }
  }

  /**
   * The type mapping must match createFromParcel's. The element class is the specific type, so
   * storing any other object in the array throws ArrayStoreException despite the Array<Any?> cast.
   */
  override fun newArray(size: Int): Array<Any?> {
    @Suppress("UNCHECKED_CAST")
    return when (type) {
      0 -> arrayOfNulls<LoginScreenMode>(size)
      1 -> arrayOfNulls<IntentResult>(size)
      2 -> arrayOfNulls<NodeWrapper>(size)
      3 -> arrayOfNulls<ParcelableItem>(size)
      4 -> arrayOfNulls<ValueItem>(size)
      5 -> arrayOfNulls<StringListItem>(size)
      6 -> arrayOfNulls<ImageItem>(size)
      7 -> arrayOfNulls<ItemBundle>(size)
      8 -> arrayOfNulls<SpeakerDataModel>(size)
      9 -> arrayOfNulls<SpeakerDetailsDataModel>(size)
      10 -> arrayOfNulls<ParcelDecoder>(size)
      11 -> arrayOfNulls<ParcelWrapper>(size)
      12 -> arrayOfNulls<ParcelFlag>(size)
      13 -> arrayOfNulls<Cancelled>(size)
      14 -> arrayOfNulls<ReasonSelected>(size)
      15 -> arrayOfNulls<ItemCount>(size)
      16 -> arrayOfNulls<EmptyParcelable>(size)
      17 -> arrayOfNulls<PendingByMe>(size)
      18 -> arrayOfNulls<PendingByOther>(size)
      19 -> arrayOfNulls<Exhibitor>(size)
      20 -> arrayOfNulls<SessionSpeaker>(size)
      21 -> arrayOfNulls<User>(size)
      22 -> arrayOfNulls<WorkerHolder>(size)
      23 -> arrayOfNulls<ListHost>(size)
      24 -> arrayOfNulls<ListHostState>(size)
      25 -> arrayOfNulls<timeline.Cancelled>(size)
      26 -> arrayOfNulls<DateSelected>(size)
      27 -> arrayOfNulls<SessionDataModel>(size)
      28 -> arrayOfNulls<SessionDetailsDataModel>(size)
      else -> arrayOfNulls<MatchMaking>(size)
    } as Array<Any?>
  }
}
