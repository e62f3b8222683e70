/*
 * Immutable value describing one rollout assignment as four strings and a version, with toString,
 * equals and hashCode defined over all five fields.
 */
package app.rollout;

import app.ui.text.HashUtils;

public final class RolloutAssignment extends RolloutAssignmentBase {
    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public final String toString() {
        // Writes the labelled rolloutId, variantId, parameterKey and parameterValue, then hands
        // the builder, the version and "}" to HashUtils.appendAndClose.
        StringBuilder sb = new StringBuilder("RolloutAssignment{rolloutId=");
        sb.append(this.rolloutId);
        sb.append(", variantId=");
        sb.append(this.variantId);
        sb.append(", parameterKey=");
        sb.append(this.parameterKey);
        sb.append(", parameterValue=");
        sb.append(this.parameterValue);
        sb.append(", templateVersion=");
        return HashUtils.appendAndClose(sb,  this.templateVersion,  "}");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // A RolloutAssignmentBase argument is cast to RolloutAssignment. Strings are compared with
        // equals and the version with ==, and a null string field in this object throws
        // NullPointerException.
        if (obj instanceof RolloutAssignmentBase) {
            RolloutAssignment rolloutAssignment = (RolloutAssignment) ((RolloutAssignmentBase) obj);
            return this.rolloutId.equals(rolloutAssignment.rolloutId) && this.variantId.equals(rolloutAssignment.variantId) && this.parameterKey.equals(rolloutAssignment.parameterKey) && this.parameterValue.equals(rolloutAssignment.parameterValue) && this.templateVersion == rolloutAssignment.templateVersion;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each string hash is mixed in by XOR and then multiplied by 1000003, with int overflow
        // wrapping; a null field throws here as well.
        int hashCode = (((((((this.rolloutId.hashCode() ^ 1000003) * 1000003) ^ this.variantId.hashCode()) * 1000003) ^ this.parameterKey.hashCode()) * 1000003) ^ this.parameterValue.hashCode()) * 1000003;
        long j = this.templateVersion;
        // The long version is folded to 32 bits by XORing its high and low halves, then XORed in
        // without a multiply. For 0x100000002, that contributes 1 ^ 2 = 3.
        return ((int) (j >>> 32)) ^ ((int) j) ^ hashCode;
    }
}
