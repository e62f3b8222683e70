package app.tallezo

/**
 * Derived-state calculation for [TalleZoViewState].
 * 0-4: the link field differs from the user's stored value,
 * 5: every link field is valid,
 * else: some link changed and every link field is valid.
 */
class LinkChangeCheck(
    private val state: TalleZoViewState,
    private val index: Int,
) : () -> Any {
    /**
     * Returns Any so one class serves every index; readers cast the results to Boolean, so each
     * index must yield a Boolean.
     */
    override fun invoke(): Any = when (index) {
        // A missing user or missing link compares as "", so an empty field counts as unchanged.
        0 -> state.linkedIn.urlState.text.value    != (state.user.value?.linkedInLink  ?: "")
        1 -> state.behance.urlState.text.value     != (state.user.value?.behanceLink   ?: "")
        2 -> state.facebook.urlState.text.value    != (state.user.value?.facebookLink  ?: "")
        3 -> state.instagram.urlState.text.value   != (state.user.value?.instagramLink ?: "")
        4 -> state.x.urlState.text.value           != (state.user.value?.xLink         ?: "")
        5 -> state.linkedIn.urlState.isValid.value && state.behance.urlState.isValid.value &&
             state.facebook.urlState.isValid.value && state.instagram.urlState.isValid.value &&
             state.x.urlState.isValid.value
        else -> ((state.linkedInChanged.value as Boolean) || (state.behanceChanged.value as Boolean) ||
            (state.facebookChanged.value as Boolean) || (state.instagramChanged.value as Boolean) ||
            (state.xChanged.value as Boolean)) &&
            (state.allChanged.value as Boolean)
    }
}
