/*
 * Extends ShimmerConfig with a meeting's text fields, boxed and primitive flags, a NamedFlag
 * settings object and callback getters; withOptions takes visible, required and locked flags and
 * returns a MeetingInfo.
 */
package app.meeting5;

import app.functions.Callback1;
import app.functions.Callback2;
import app.model.NamedFlag;
import app.shimmer2.ShimmerConfig;

public interface MeetingInfo extends ShimmerConfig {

    Boolean getRequired();

    Boolean getChecked();

    MeetingInfo withOptions(boolean visible, boolean required, boolean locked);

    boolean isActive();

    NamedFlag getSettings();

    boolean isReadOnly();

    String getName();

    String getTitle();

    String getEmail();

    String getDescription();

    Boolean getSelected();

    boolean isLocked();

    Callback1 getCancelAction();

    Callback2 getStartAction();

    Callback1 getPresenter();

    Callback1 getPrimaryAction();

    Callback1 getEndAction();
}
