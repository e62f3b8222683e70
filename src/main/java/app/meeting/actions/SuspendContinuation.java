package app.meeting.actions;

/**
 * The continuation used when loadMeetingModel suspends. It keeps the resumed value and a flags
 * word on the object.
 */
public final class SuspendContinuation extends Aj.c_2 {
    public Object result;
    public int flags;
    public final AgendaViewModel owner;

    public SuspendContinuation(AgendaViewModel viewModel, Aj.c_2 completion) {
        super(completion);
        owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        result = state;
        // Sets the top bit of flags before passing this same continuation back into
        // loadMeetingModel.
        flags |= Integer.MIN_VALUE;
        return AgendaViewModel.loadMeetingModel(owner, this);
    }
}
