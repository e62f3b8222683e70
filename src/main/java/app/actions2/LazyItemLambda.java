/*
 * Renders one row of a lazy list for the item at the given index of the captured list, with kind
 * choosing the renderer. invoke dispatches to one of four renderers: switch rows, selectable
 * session days, timeline entries and dot indicators. Each renderer works in the same order: it
 * folds the item scope and index into the dirty flags, decides whether to run, reads
 * items.get(index), and emits its content inside a replaceable group. When it does not run, it
 * skips to the group end instead. payload has a different type for each kind and is cast on every
 * call.
 */
package app.actions2;

import androidx.compose.foundation.lazy.LazyItemScope;
import app.filter.model.IdentifiedItem;
import app.functions.Callback1;
import app.functions.Callback4;
import app.functions.NoArgAction;
import app.lazy.ActionDispatcher;
import app.lazy2.SessionDayClickLambda;
import app.session.SessionDayModel;
import app.ui.DotIndicators;
import app.ui.SwitchRowKt;
import app.ui2.ChatComponentsKt;
import app.ui2.TimelineComponentsKt;
import dimens.DimenUtils;
import event.EventItem;
import java.util.List;
import lang.Unit;
import modifiers.Modifier;
import modifiers.ModifierCompanion;
import runtime.ComposeState;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import timeline.TimeLineUiModel;

public final class LazyItemLambda implements Callback4 {
    /**
     * The element type must match kind: IdentifiedItem, SessionDayModel, TimeLineUiModel or
     * EventItem. The index must lie within the list, or get throws.
     */
    public final List items;
    /**
     * A Callback1 for kinds 0 to 2, and a ComposeState holding a Number on the dot indicator path.
     */
    public final Object payload;
    public final int kind;

    public LazyItemLambda(List $objectItemsList,
                          Object action2,
                          int kind) {
        this.kind = kind;
        this.items = $objectItemsList;
        this.payload = action2;
    }

    @Override
    public final Object invoke(Object item, Object index, Object composer, Object changed) {
        // Kinds 0, 1 and 2 pick their own renderer. Every other value, negatives included, falls
        // to the dot indicator.
        return switch (kind) {
            case 0 -> invokeSwitchRow(item, index, composer, changed);
            case 1 -> invokeSessionDay(item, index, composer, changed);
            case 2 -> invokeTimeline(item, index, composer, changed);
            default -> invokeDotIndicator(item, index, composer, changed);
        };
    }

    private Object invokeSwitchRow(Object item, Object index, Object composer, Object changed) {

        // The four arguments arrive untyped: the item scope, the index as a Number, the composer,
        // and the incoming change flags.
        LazyItemScope item2 = (LazyItemScope) item;
        int intIndex = ((Number) index).intValue();
        Composer $composer = (Composer) composer;
        int i = ((Number) changed).intValue();
        Callback1 action2 = (Callback1) this.payload;
        int $dirty = i;
        // When neither bit in mask 6 is set, the composer is asked whether the scope changed and
        // records 4 for changed or 2 for unchanged. The index check below does the same with mask
        // 48 and the values 32 or 16.
        if ((i & 6) == 0) {
            $dirty |= ((ComposerImpl) $composer).changed((Object) (item2)) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            $dirty |= ((ComposerImpl) $composer).changed((int) intIndex) ? 32 : 16;
        }
        // The body is skipped only when $dirty & 147 equals 146: the 1 bit clear, scope unchanged
        // (2), index unchanged (16) and bit 128 set. For example, 146 skips, while 148 (scope
        // changed) masks to 144 and runs.
        if (((ComposerImpl) $composer).shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
            IdentifiedItem filter = (IdentifiedItem) this.items.get((int) intIndex);
            ((ComposerImpl) $composer).startReplaceableGroup(-1219314298);
            Modifier modifier = androidx.compose.foundation.layout.a_2.m(
                    ModifierCompanion.INSTANCE,
                    8,
                    0.0f,
                    2);
            String title = filter.getTitle();
            boolean enabledChecked = filter.isChecked();
            boolean showShimmer = filter.getShowShimmer();


            ((ComposerImpl) $composer).startReplaceableGroup(-1633490746);
            // The non-short-circuit | makes changedInstance run even when changed has already
            // returned true.
            boolean invalid = ((ComposerImpl) $composer).changed(action2)
                    | ((ComposerImpl) $composer).changedInstance(filter);
            Object element = ((ComposerImpl) $composer).rememberedValue();
            // The dispatcher is rebuilt when the action or the filter instance has changed, or
            // when nothing is remembered yet. Otherwise the same ActionDispatcher is reused across
            // recompositions.
            if (invalid || element == ComposerEmpty.EMPTY) {
                element = new ActionDispatcher(1, action2, filter);
                ((ComposerImpl) $composer).updateRememberedValue(element);
            }
            Callback1 onToggle = (Callback1)element;
            ((ComposerImpl) $composer).endReplaceableGroup(false);


            // Title, checked state and shimmer flag come straight from the filter, and onToggle is
            // the remembered dispatcher.
            SwitchRowKt.SwitchRow(
                    title,
                    enabledChecked,
                    showShimmer,
                    onToggle,
                    modifier,
                    $composer,
                    0x6000,
                    0);
            ((ComposerImpl) $composer).endReplaceableGroup(false);
        } else {
            ((ComposerImpl) $composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private Object invokeSessionDay(Object object, Object object2, Object object3, Object object4) {
        LazyItemScope item = (LazyItemScope) object;
        int index = ((Number) object2).intValue();
        Composer $composer = (Composer) object3;
        int i = ((Number) object4).intValue();
        int $dirty = i;
        if ((i & 6) == 0) {
            $dirty |= ((ComposerImpl) $composer).changed((Object) (item)) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            $dirty |= ((ComposerImpl) $composer).changed((int) index) ? 32 : 16;
        }
        if (((ComposerImpl) $composer).shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
            SessionDayModel day = (SessionDayModel) this.items.get((int) index);
            ((ComposerImpl) $composer).startReplaceableGroup(1141188621);

            // Both values come from the same dimension, so startPadding and endPadding are always
            // equal.
            float startPadding = DimenUtils.dimenToDp(
                    (ComposerImpl) $composer,
                    2131099824);
            float endPadding = DimenUtils.dimenToDp(
                    (ComposerImpl) $composer,
                    2131099824);
            Modifier modifier = androidx.compose.foundation.layout.a_2.o(
                    ModifierCompanion.INSTANCE,
                    startPadding,
                    0.0f,
                    endPadding,
                    10,
                    2);

            String title = day.title;
            // A null title becomes an empty string, so SelectableItem always receives non-null
            // text.
            if (title == null) {
                title = "";
            }

            Object action2 = this.payload;
            boolean checked = day.checked;

            boolean today = day.isToday;


            ((ComposerImpl) $composer).startReplaceableGroup(-1633490746);
            // The action and the day instance are compared, so the click lambda is rebuilt when
            // either changes or nothing is remembered yet.
            boolean invalid = ((ComposerImpl) $composer).changed(action2)
                    | ((ComposerImpl) $composer).changedInstance(day);
            Object element = ((ComposerImpl) $composer).rememberedValue();
            if (invalid || element == ComposerEmpty.EMPTY) {
                element = new SessionDayClickLambda((Callback1)action2, day, 2);
                ((ComposerImpl) $composer).updateRememberedValue(element);
            }
            NoArgAction action3 = (NoArgAction)element;
            ((ComposerImpl) $composer).endReplaceableGroup(false);

            ChatComponentsKt.SelectableItem(
                    title,
                    checked,
                    today,
                    action3,
                    modifier,
                    $composer,
                    0);
            ((ComposerImpl) $composer).endReplaceableGroup(false);
        } else {
            ((ComposerImpl) $composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }


    private Object invokeTimeline(Object object, Object object2, Object object3, Object object4) {
        LazyItemScope item = (LazyItemScope) object;
        int index = ((Number) object2).intValue();
        Composer $composer = (Composer) object3;
        int i = ((Number) object4).intValue();
        int $dirty = i;
        if ((i & 6) == 0) {
            $dirty |= ((ComposerImpl) $composer).changed((Object) (item)) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            $dirty |= ((ComposerImpl) $composer).changed((int) index) ? 32 : 16;
        }
        if (((ComposerImpl) $composer).shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
            TimeLineUiModel timeLine = (TimeLineUiModel) this.items.get((int) index);
            ((ComposerImpl) $composer).startReplaceableGroup(2025004192);
            // The entry at index and the payload, cast to Callback1, go to TimelineItem with the
            // fixed value 6 as flags.
            TimelineComponentsKt.TimelineItem(timeLine, (Callback1)this.payload, $composer, 6);
            ((ComposerImpl) $composer).endReplaceableGroup(false);
        } else {
            ((ComposerImpl) $composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private Object invokeDotIndicator(Object object, Object object2, Object object3, Object object4) {
        LazyItemScope item = (LazyItemScope) object;
        int index = ((Number) object2).intValue();
        Composer $composer = (Composer) object3;
        int i1 = ((Number) object4).intValue();

        int $dirty = i1;
        if ((i1 & 6) == 0) {
            $dirty |= ((ComposerImpl) $composer).changed((Object) (item)) ? 4 : 2;
        }
        if ((i1 & 48) == 0) {
            $dirty |= ((ComposerImpl) $composer).changed((int) index) ? 32 : 16;
        }
        if (((ComposerImpl) $composer).shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
            EventItem eventItem = (EventItem) this.items.get((int) index);
            ((ComposerImpl) $composer).startReplaceableGroup(218921899);
            // An entry is selected when its index equals the int currently held by the payload
            // state. With state 2, only the item at index 2 is selected.
            boolean selected = index == ((Number)((ComposeState)this.payload).getValue()).intValue();
            DotIndicators.DotIndicator(selected, eventItem, $composer, 0);
            ((ComposerImpl) $composer).endReplaceableGroup(false);
        } else {
            ((ComposerImpl) $composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
