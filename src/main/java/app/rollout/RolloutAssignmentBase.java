/*
 * Base type for rollout assignments; its static initializer registers their encoder.
 */
package app.rollout;

import app.encoding.EncoderRegistry;

public abstract class RolloutAssignmentBase {
    public static final int typeTag;

    static {
        typeTag = 0;
        // The same RolloutAssignmentEncoder instance is registered for both the base class and
        // RolloutAssignment.
        EncoderRegistry treeMap = new EncoderRegistry();
        treeMap.registerEncoder(RolloutAssignmentBase.class, RolloutAssignmentEncoder.INSTANCE);
        treeMap.registerEncoder(RolloutAssignment.class, RolloutAssignmentEncoder.INSTANCE);
    }
}
