package task;

import app.flow.core.ExecutionResult;

/**
 * Implementations return the outcome of one run as an ExecutionResult.
 */
public interface Action {
    ExecutionResult execute();
}
