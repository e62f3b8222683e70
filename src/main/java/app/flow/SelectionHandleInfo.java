/*
 * Value object describing one selection handle: which handle it is, its packed position, its
 * anchor side, and whether it is shown. equals compares the position with OffsetValue.equalsValue
 * and the other fields directly. hashCode and toString use the same four fields in declaration
 * order.
 */
package app.flow;

import geometry.OffsetValue;

import app.camera.ReflectionHelpers;

import textfield.HandleType;

import app.ui.text.HashUtils;

public final class SelectionHandleInfo {
    public final HandleType handle;
    public final long position;
    public final SelectionAnchor anchor;
    public final boolean visible;

    public SelectionHandleInfo(HandleType handleType, long j, SelectionAnchor selectionAnchor, boolean z) {
        this.handle = handleType;
        this.position = j;
        this.anchor = selectionAnchor;
        this.visible = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionHandleInfo)) {
            return false;
        }
        SelectionHandleInfo selectionHandleInfo = (SelectionHandleInfo) obj;
        // Any single differing field, such as the same handle and position with a different
        // anchor, makes the objects unequal.
        if (this.handle != selectionHandleInfo.handle || !OffsetValue.equalsValue(this.position, selectionHandleInfo.position) || this.anchor != selectionHandleInfo.anchor || this.visible != selectionHandleInfo.visible) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Follows a 31-multiplier chain: the handle hash first, then the position long through
        // addLongHash, then the anchor, and finally visible added last.
        return Boolean.hashCode(this.visible) + ((this.anchor.hashCode() + HashUtils.addLongHash((this.handle.hashCode() + 0) * 31, this.position, 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectionHandleInfo(handle=");
        sb.append(this.handle);
        sb.append(", position=");
        sb.append((Object) OffsetValue.describe(this.position));
        sb.append(", anchor=");
        sb.append(this.anchor);
        sb.append(", visible=");
        return ReflectionHelpers.appendBoolToString(sb, this.visible, ')');
    }
}
