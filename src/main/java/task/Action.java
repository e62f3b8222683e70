package task;

import kotlinx.coroutines.flow.Flow;

/**
 * Implementations return the flow of updates one run gives.
 */
public interface Action {
    Flow<?> execute();
}
