/*
 * Continuation for a suspended call to ReminderSettingsViewModel.loadItems. When resumed, it
 * stores the resume value, sets the sign bit of label and calls loadItems again, passing itself.
 */
package app.flow3;

public final class SecondStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ReminderSettingsViewModel viewModel;
    public Object result;
    public int label;

    public SecondStepContinuation(ReminderSettingsViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed
        int bits = this.label;
        this.label = bits | Integer.MIN_VALUE;
        return viewModel.loadItems(this);
    }
}
