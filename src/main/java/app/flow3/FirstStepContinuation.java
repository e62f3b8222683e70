/*
 * Continuation for a suspended call to ReminderSettingsViewModel.loadSlots. When resumed, it
 * records the resume value, sets the sign bit of stateBits and calls loadSlots again, passing
 * itself.
 */
package app.flow3;

public final class FirstStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ReminderSettingsViewModel viewModel;
    public Object result;
    public int stateBits;
    /**
     * A list slot held across the suspension. Nothing in this class reads or writes it.
     */
    public androidx.compose.runtime.snapshots.SnapshotStateList items;

    public FirstStepContinuation(ReminderSettingsViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed
        int bits = this.stateBits;
        this.stateBits = bits | Integer.MIN_VALUE;
        return viewModel.loadSlots(this);
    }
}
