package app.flow3

/**
 * The search field's cases moved out of ActionLambda (kind 1: a saveable entry's registration, kind 2: the
 * related field's focus toggle, any other kind: whether the recent searches show). The fields are cast back
 * according to kind, as in ActionLambda.
 */
class SearchFieldLambda(
    private val arg1: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val arg5: Any?,
    private val text: Any?,
    private val arg6: Any?,
    private val kind: Int
) : () -> Any? {

    /**
     * Key is stored in text and extra in arg5, matching the reads in branch 1.
     */
    constructor(
        obj: S0.a_2,
        mode: androidx.compose.runtime.saveable.Saver<*, *>,
        node: androidx.compose.runtime.saveable.SaveableStateRegistry,
        key: String?,
        extra: Any?,
        payload: Array<Any?>?
    ) : this(obj, mode, node, extra, key, payload, 1)

    constructor(
        relatedExpanded: androidx.compose.runtime.MutableState<Boolean>,
        relatedQuery: String?,
        onRelatedQueryChanged: (String) -> Unit,
        onSpeakerQueryChangedCb: (String) -> Unit,
        onRelatedFocusChanged: (Boolean) -> Unit,
        clearFocusAction: v1.L0_2?
    ) : this(
        relatedExpanded,
        onRelatedQueryChanged,
        onSpeakerQueryChangedCb,
        onRelatedFocusChanged,
        relatedQuery,
        clearFocusAction,
        2
    )

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
            1 -> {
                val obj = arg1 as S0.a_2
                val mode = arg3 as androidx.compose.runtime.saveable.Saver<*, *>
                val node = arg4 as androidx.compose.runtime.saveable.SaveableStateRegistry
                val key = text as String?
                val payload = arg6 as Array<Any?>?
                var changed = false

                // Node is compared by identity and key by equality; only these two decide whether
                // the entry is re-registered.
                if (obj.X !== node) {
                    obj.X = node
                    changed = true
                }
                if (obj.Y != key) {
                    obj.Y = key
                    changed = true
                }

                obj.c = mode
                obj.Z = arg5
                obj.j0 = payload
                // With no entry yet there is nothing to replace, so a change only updates the
                // fields.
                val sub = obj.k0
                // An outdated entry is dropped and registered again
                if (sub != null && changed) {
                    (sub as R0.k).M()
                    obj.k0 = null
                    obj.a()
                }
                return Unit
            }
            2 -> {
                val relatedExpanded = arg1 as androidx.compose.runtime.State<Boolean>
                val relatedQuery = text as String?
                val onRelatedQueryChanged = arg3 as (String) -> Unit
                val onSpeakerQueryChangedCb = arg4 as (String) -> Unit
                val onRelatedFocusChanged = arg5 as (Boolean) -> Unit
                val clearFocusAction = arg6 as v1.L0_2?
                if (relatedExpanded.value && relatedQuery != null && relatedQuery.length != 0) {
                    onRelatedQueryChanged.invoke("")
                    onSpeakerQueryChangedCb.invoke("")
                }
                // Passes the opposite of the expanded value, so focus toggles.
                onRelatedFocusChanged.invoke(!relatedExpanded.value)
                if (clearFocusAction != null) {
                    (clearFocusAction as v1.q0_2).b()
                }
                return Unit
            }
            else -> {
                // Any kind other than 0, 1 or 2 yields a Boolean. When related is expanded, the
                // speaker flag decides; otherwise the related recent-searches flag does. Both
                // cases also need recentSearches false and the matching list empty.
                val relatedExpanded = arg1 as androidx.compose.runtime.State<Boolean>
                val speakerExpanded = arg3 as androidx.compose.runtime.State<Boolean>
                val recentSearches = arg4 as androidx.compose.runtime.State<Boolean>
                val speakerRecentSearches = arg5 as androidx.compose.runtime.snapshots.SnapshotStateList<*>
                val relatedRecentSearches = text as androidx.compose.runtime.State<Boolean>
                val speakerRecentSearchesSecond = arg6 as androidx.compose.runtime.snapshots.SnapshotStateList<*>
                return if (relatedExpanded.value) {
                    speakerExpanded.value
                        && !recentSearches.value
                        && speakerRecentSearches.isEmpty()
                } else {
                    relatedRecentSearches.value
                        && !recentSearches.value
                        && speakerRecentSearchesSecond.isEmpty()
                }
            }
        }
    }

}
