/*
 * Reads or updates a single MutableState in a way chosen by kind, so one NoArgAction class serves
 * many call sites. Kinds 0 and 15 and the default require a non-null LayoutNode, and they log and
 * throw ErrorHolder(17) otherwise. Kinds 3, 6 and 7 write the state and return Unit, and the rest
 * return a value cast or derived from it.
 */
package app.compose.util;

import app.animation.AnimationState;
import app.compose.runtime.ComposeState;
import app.compose.runtime.MutableState;
import directory.DirectoryDetails;
import app.error.ErrorHolder;
import app.filter.FilterPredicate;
import app.functions.Callback1;
import app.functions.NoArgAction;
import app.kotlin.Unit;
import app.layout.LayoutNode;
import app.log.Logger;
import app.meeting5.MeetingInfo;

import com.selderia.techne_summit.modules.meeting.presentation.models.MeetingUiModel;

import java.util.List;

public final class StateValueProvider implements NoArgAction {
  public final MutableState source;
  public final int kind;

  public StateValueProvider(final MutableState source, final int kind) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object invoke() {
    final MutableState observable = source;
    switch (kind) {
      case 0: {
        final Object node = (LayoutNode) observable.getValue();
        if ((node == null)) {
          Logger.logError("Required value was null.");
          throw new ErrorHolder(17);
        }
        return node;
      }
      // Kinds 1, 9, 10 and 13 only cast or wrap: 9 builds a LazyListScope around the stored
      // callback, and 10 invokes the stored action and casts its result.
      case 1:
        return (FilterPredicate) observable.getValue();
      // Kinds 2, 4 and 12 pick one of two fixed int constants: a true flag takes the first, and
      // for kind 12 an empty text takes the first.
      case 2: {
        return ((Boolean) observable.getValue()).booleanValue() ? 2131165538 : 2131165483;
      }
      case 3: {
        final MutableState state = observable;
        // Flips the stored Boolean; a null value throws NullPointerException on unboxing.
        state.setValue(!((Boolean) state.getValue()));
        return Unit.INSTANCE;
      }
      case 4: {
        return ((Boolean) observable.getValue()).booleanValue() ? 2131165459 : 2131165531;
      }
      case 5: {
        // Kinds 5 and 14 return the Boolean itself but throw NullPointerException first if it is
        // null.
        final Boolean flag = (Boolean) observable.getValue();
        flag.getClass();
        return flag;
      }
      case 6: {
        observable.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
      }
      case 7: {
        observable.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
      }
      case 8: {
        // A null source or a null model both yield null instead of the meeting issuer.
        final ComposeState value = observable;
        if (value != null) {
          final MeetingUiModel meeting = (MeetingUiModel) value.getValue();
          if (meeting != null) {
            return meeting.getMeetingIssuer();
          }
        }
        return null;
      }
      case 9:
        return new app.lazy.LazyListScope((Callback1) observable.getValue());
      case 10:
        return (AnimationState) ((NoArgAction) observable.getValue()).invoke();
      case 11: {
        final MeetingInfo info = (DirectoryDetails) observable.getValue();
        // A null DirectoryDetails gives null rather than false.
        return info != null ? Boolean.valueOf(info.isActive()) : null;
      }
      case 12: {
        final CharSequence v = (CharSequence) observable.getValue();
        return (v.length() == 0 ? 2131820709 : 2131820721);
      }
      case 13: {
        final ComposeState state = observable;
        return state != null ? (List) state.getValue() : null;
      }
      case 14: {
        final Boolean flag = (Boolean) observable.getValue();
        flag.booleanValue();
        return flag;
      }
      case 15: {
        final Object node = (LayoutNode) observable.getValue();
        if ((node == null)) {
          Logger.logError("Required value was null.");
          throw new ErrorHolder(17);
        }
        return node;
      }
      default: {
        final Object node = (LayoutNode) observable.getValue();
        if ((node == null)) {
          Logger.logError("Required value was null.");
          throw new ErrorHolder(17);
        }
        return node;
      }
    }
  }
}
