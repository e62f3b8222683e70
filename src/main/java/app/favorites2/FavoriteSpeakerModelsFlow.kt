package app.favorites2

import app.schedule.MeetingRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import settings2.RemoteSettingsRecord

/**
 * Emits each list of favorites_techne_speakers_table rows of [flow] as speaker records (was
 * SelectorFlow kind 16, which collects through ListMapper kind 1).
 */
class FavoriteSpeakerModelsFlow(val flow: Flow<Any?>) : Flow<List<MeetingRecord>> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<List<MeetingRecord>>) {
        flow.collect { value ->
            collector.emit(
                (value as List<RemoteSettingsRecord>).map { it.toModel() }
            )
        }
    }
}
