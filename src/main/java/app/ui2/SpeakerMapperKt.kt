package app.ui2

import android.text.format.DateUtils
import app.session.SessionDayModel
import app.model4.SessionDayDomainModel
import app.schedule.MeetingRecord
import app.model.DateFormatType
import com.selderia.techne_summit.modules.session_speakers.data.model.SpeakerDataModel
import java.text.ParseException
import java.util.Calendar

// --- SpeakerMapper ---

fun SpeakerDataModel.toSpeaker(): MeetingRecord = MeetingRecord(
    id = id,
    name = name,
    photo = image ?: "",
    job = title ?: "",
    ticketPass = ticketPass,
    company = companyName,
    email = email,
    interests = interests,
    isSelected = isAddedToFavourites,
    allowScanning = canChat,
    recommendationScore = recommendationScore,
)
