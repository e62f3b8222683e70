/*
 * Packs up to three captured objects and a flags int so that one Callback2 type can stand in for
 * many composable calls. invoke(composer, revision) switches on kind, casts first, second and
 * third to the types that branch expects, and forwards them with the composer to one rendering
 * function. Objects whose types do not match the chosen kind's casts raise ClassCastException only
 * when invoke runs. Every branch returns Unit.INSTANCE, and kinds outside 0 to 16 fall to a branch
 * that attaches a scope through ContentHelper.
 */
package app.compose.util;

import app.agenda.ui.AgendaState;
import app.animation.AnimationBox;
import app.animation.AnimationContent;
import app.animation.AnimationState;
import app.camera.ComposeFlowHelpers;
import app.compose.lambda.ComposableLambda;
import app.compose.runtime.ComposeState;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerUtils;
import app.compose.runtime.StateProvider;
import app.compose.ui.DaoHolder;
import app.compose.ui.Modifier2;
import app.content.ContentHelper;
import app.content.DefaultContent;
import app.dialog.DialogScope;
import app.flow.ScaleProvider;
import app.flow.core.Flow;
import app.functions.Callback1;
import app.functions.Callback2;
import app.functions.Callback3;
import app.functions.NoArgAction;
import app.graphics.Color2;
import app.kotlin.Unit;
import app.locale.ScopeOwner;
import app.paging4.PagingController;
import app.resource.Closable;
import app.state.StateParams;
import app.style.StyleBase;
import app.style.StyleComposables;
import app.transition.TransitionHost;
import app.ui.AgendaContent;
import app.ui.LayoutHelpers;
import app.ui.ScaleComposables;
import app.ui.ScreenComposables2;
import app.ui2.ItemList;
import app.ui2.ThemedDrawables;
import coroutine.start.CoroutineScope;
import com.google.android.gms.internal.measurement.F1_2;
import com.selderia.techne_summit.modules.authentication.presentation.AuthenticationActivity;
import com.selderia.techne_summit.modules.home.presentation.HomeActivity;

import java.util.List;

public final class ComposableWrapper implements Callback2 {
  /**
   * Usually the content callback; invoke reads it as value and casts it per kind, and kind 11
   * passes it on as plain data.
   */
  public final Object first;
  /**
   * Selects the invoke branch; four constructors fix it at 0, 5, 8 or 11, and the other two take
   * it from the caller.
   */
  public final int kind;
  /**
   * Changed bits of the wrapped call, ORed with 1 before updateChangedFlags in most branches;
   * kinds 8 and 11 pass it as a separate argument instead.
   */
  public final int flags;
  public final Object second;
  public final Object third;

  /**
   * Kind 5: invoke calls content with transitionHost and targetState as its first two arguments,
   * then the composer and the computed flags.
   */
  public ComposableWrapper(
      final ComposableLambda content,
      final Object transitionHost,
      final Object targetState,
      final int changed
  ) {
    this.kind = 5;
    this.first = content;
    this.second = transitionHost;
    this.third = targetState;
    this.flags = changed;
  }

  /**
   * Kind 0: invoke hands root, onClick and modifier to ComposeFlowHelpers.composeWithRemembered.
   */
  public ComposableWrapper(
      final Modifier2 root,
      final StateProvider onClick,
      final ComposableLambda modifier,
      final int flags
  ) {
    this.kind = 0;
    final ComposableLambda
        typeless = DefaultContent.INSTANCE;
    this.second = root;
    this.third = onClick;
    this.first = modifier;
    this.flags = flags;
  }

  /**
   * Kind 8: flags takes the final argument, and case 8 forwards it untouched after the computed
   * changed bits.
   */
  public ComposableWrapper(
      final Modifier2 modifier,
      final StyleBase style,
      final Callback1 content,
      final int changed,
      final int flags
  ) {
    this.kind = 8;
    this.second = modifier;
    this.third = style;
    this.first = content;
    this.flags = flags;
  }

  /**
   * Caller-chosen kind with value in third, modifier in second and content in first; kind 3, for
   * example, reads them as AgendaState, Modifier2 and Callback3.
   */
  public ComposableWrapper(
      final Object value,
      final Modifier2 modifier,
      final Callback3 content,
      final int flags,
      final int kind
  ) {
    this.kind = kind;
    this.third = value;
    this.second = modifier;
    this.first = content;
    this.flags = flags;
  }

  /**
   * Most general form: receiver goes to second, bits to third and renderContent to first, so any
   * kind whose casts match these slots can use it.
   */
  public ComposableWrapper(
      final Object receiver,
      final Object bits,
      final Object renderContent,
      final int changed,
      final int kind
  ) {
    this.kind = kind;
    this.second = receiver;
    this.third = bits;
    this.first = renderContent;
    this.flags = changed;
  }

  /**
   * Kind 11: changed becomes flags and value becomes first, and case 11 passes both to
   * renderAnimation as data rather than as changed bits.
   */
  public ComposableWrapper(
      final AnimationState animationState,
      final Object configureState,
      final int changed,
      final Object value,
      final int flags
  ) {
    this.kind = 5 + 6;
    this.second = animationState;
    this.third = configureState;
    this.flags = changed;
    this.first = value;
  }

  /**
   * Called with a Composer and an Integer; the revision value is never read, but each branch casts
   * it, so a null or non-Integer revision throws before any rendering.
   */
  public final Object invoke(final Object composerInstance, final Object revision) {
    final int kind = this.kind;
    final int flags = this.flags;
    final Object value = this.first;
    final Object renderContent = this.third;
    final Unit unit = Unit.INSTANCE;
    final Object contentClickListener = this.second;
    // In every branch second is read as contentClickListener, third as renderContent and first as
    // value.
    switch (kind) {
      case 0: {
        final Modifier2 modifier = (Modifier2) contentClickListener;
        final StateProvider onClick = (StateProvider) renderContent;
        final ComposableLambda
            typeless = DefaultContent.INSTANCE;
        final ComposableLambda content = (ComposableLambda) value;
        final Composer composer = (Composer) composerInstance;
        ((Integer) revision).getClass();
        // With flags 6, updateChangedFlags receives 7; every branch that ORs before the call sets
        // bit 0 this way.
        final int composed = ComposerUtils.updateChangedFlags(flags | 1);
        ComposeFlowHelpers.composeWithRemembered(modifier, onClick, content, composer, composed);
        return unit;
      }
      // Kind 1 passes the ScaleProvider, DaoHolder and content lambda to
      // ScaleComposables.renderScale.
      case 1: {
        final ScaleProvider scaleProvider = (ScaleProvider) contentClickListener;
        final DaoHolder itemGroups = (DaoHolder) renderContent;
        final ComposableLambda content = (ComposableLambda) value;
        final Composer composer = (Composer) composerInstance;
        ((Integer) revision).getClass();
        final int composed = ComposerUtils.updateChangedFlags(flags | 1);
        ScaleComposables.renderScale(scaleProvider, itemGroups, content, composer, composed);
        return unit;
      }
      // Kinds 2 and 4 call renderSlot on the activity stored in second, with the String from third
      // and the ScopeOwner from first.
      case 2: {
        final HomeActivity activity = (HomeActivity) contentClickListener;
        final String title = (String) renderContent;
        final ScopeOwner owner = (ScopeOwner) value;
        final Composer composer = (Composer) composerInstance;
        ((Integer) revision).intValue();
        final int defaultFlags = HomeActivity.stableFlag;
        activity.renderSlot(title, owner, composer, ComposerUtils.updateChangedFlags(flags | 1));
        return unit;
      }
      case 3: {
        final AgendaState agendaState = (AgendaState) renderContent;
        final Modifier2 modifier = (Modifier2) contentClickListener;
        final Callback3 onClick = (Callback3) value;
        final Composer composer = (Composer) composerInstance;
        ((Integer) revision).getClass();
        final int composed = ComposerUtils.updateChangedFlags(flags | 1);
        AgendaContent.renderAgenda(agendaState, modifier, onClick, composer, composed);
        return unit;
      }
      case 4: {
        final AuthenticationActivity activity = (AuthenticationActivity) contentClickListener;
        final String title = (String) renderContent;
        final ScopeOwner owner = (ScopeOwner) value;
        final Composer composer = (Composer) composerInstance;
        ((Integer) revision).intValue();
        final int defaultFlags = AuthenticationActivity.DEFAULT_FLAGS;
        activity.renderSlot(title, owner, composer, ComposerUtils.updateChangedFlags(flags | 1));
        return unit;
      }
      // Unlike the other branches, kind 5 ORs 1 after updateChangedFlags rather than before: flags
      // 6 gives updateChangedFlags(6) | 1.
      case 5: {
        final ComposableLambda content = (ComposableLambda) value;
        final Composer composer = (Composer) composerInstance;
        ((Integer) revision).intValue();
        final int composed = ComposerUtils.updateChangedFlags(flags);
        content.invoke(contentClickListener, renderContent, composer, composed | 1);
        return unit;
      }
      // Kind 6 calls show on the DialogScope with the third object as its untyped argument and the
      // content lambda.
      case 6: {
        final DialogScope dialogScope = (DialogScope) contentClickListener;
        final ComposableLambda content = (ComposableLambda) value;
        final Composer composer = (Composer) composerInstance;
        ((Integer) revision).getClass();
        final int composed = ComposerUtils.updateChangedFlags(flags | 1);
        dialogScope.show(renderContent, content, composer, composed);
        return unit;
      }
      // Kind 7 passes two NoArgActions, the dismissal one first, to ScreenComposables2.TimedDialog
      // along with the content.
      case 7: {
        final NoArgAction onDismiss = (NoArgAction) contentClickListener;
        final NoArgAction setContainerPadding = (NoArgAction) renderContent;
        final ComposableLambda content = (ComposableLambda) value;
        final Composer composer = (Composer) composerInstance;
        ((Integer) revision).getClass();
        final int composed = ComposerUtils.updateChangedFlags(flags | 1);
        ScreenComposables2.TimedDialog(onDismiss, setContainerPadding, content, composer, composed);
        return unit;
      }
      // Kind 8 always computes updateChangedFlags(1) and forwards the stored flags as a separate
      // final argument.
      case 8: {
        final Modifier2 modifier = (Modifier2) contentClickListener;
        final StyleBase renderContent2 = (StyleBase) renderContent;
        final Callback1 emptyBlock = (Callback1) value;
        final Composer composer = (Composer) composerInstance;
        ((Integer) revision).getClass();
        final int composed = ComposerUtils.updateChangedFlags(1 << 0);
        StyleComposables.renderStyledContent(modifier, renderContent2, emptyBlock, composer, composed, flags);
        return unit;
      }
      // Kind 9 renders the StyleBase from third around the content lambda in first.
      case 9: {
        final StyleBase styleBase = (StyleBase) renderContent;
        final Modifier2 modifier = (Modifier2) contentClickListener;
        final ComposableLambda renderContent2 = (ComposableLambda) value;
        final Composer composer = (Composer) composerInstance;
        ((Integer) revision).getClass();
        final int composed = ComposerUtils.updateChangedFlags(flags | 1);
        StyleComposables.renderStyle(styleBase, modifier, renderContent2, composer, composed);
        return unit;
      }
      // Kind 10 passes the List from third and the NoArgAction in first to ItemList.renderItems.
      case 10: {
        final Modifier2 modifier = (Modifier2) contentClickListener;
        final List items = (List) renderContent;
        final NoArgAction defaultValue = (NoArgAction) value;
        final Composer composer = (Composer) composerInstance;
        ((Integer) revision).getClass();
        final int composed = ComposerUtils.updateChangedFlags(flags | 1);
        ItemList.renderItems(modifier, items, defaultValue, composer, composed);
        return unit;
      }
      // Kind 11 reads third and first directly as untyped data and passes flags between them; its
      // changed bits are always updateChangedFlags(1).
      case 11: {
        final AnimationState animationState = (AnimationState) contentClickListener;
        final Composer composer = (Composer) composerInstance;
        ((Integer) revision).getClass();
        final int defaultFlags = ComposerUtils.updateChangedFlags(1 << 0);
        AnimationContent.renderAnimation(animationState, third, flags, first, composer, defaultFlags);
        return unit;
      }
      // Kind 12 passes the third object and the lambda to the AnimationBox held in second.
      case 12: {
        final AnimationBox animationBox = (AnimationBox) contentClickListener;
        final ComposableLambda lambda = (ComposableLambda) value;
        final Composer composer = (Composer) composerInstance;
        ((Integer) revision).getClass();
        final int composed = ComposerUtils.updateChangedFlags(flags | 1);
        animationBox.renderAnimated(renderContent, lambda, composer, composed);
        return unit;
      }
      // Kind 13 hands the LifecycleOwner, Flow and PagingController to
      // ThemedDrawables.ObserveLastIndex.
      case 13: {
        final androidx.lifecycle.LifecycleOwner lifecycleOwner = (androidx.lifecycle.LifecycleOwner) contentClickListener;
        final Flow flow = (Flow) renderContent;
        final PagingController lazyPagingController = (PagingController) value;
        final Composer composer = (Composer) composerInstance;
        ((Integer) revision).intValue();
        ThemedDrawables.ObserveLastIndex(lifecycleOwner, flow, lazyPagingController, composer, ComposerUtils.updateChangedFlags(flags | 1));
        return unit;
      }
      case 14: {
        final StateParams param = (StateParams) contentClickListener;
        final Color2 icon = (Color2) renderContent;
        final CoroutineScope scope = (CoroutineScope) value;
        final Composer composer = (Composer) composerInstance;
        ((Integer) revision).getClass();
        final int composerWithFlags = ComposerUtils.updateChangedFlags(1 | flags);
        F1_2.a(param, icon, scope, composer, composerWithFlags);
        return unit;
      }
      // Kind 15 passes the Object array from third and the Callback1 from first to the
      // TransitionHost in second.
      case 15: {
        final TransitionHost transitionHost = (TransitionHost) contentClickListener;
        final Object[] values = (Object[]) renderContent;
        final Callback1 content = (Callback1) value;
        final Composer composer = (Composer) composerInstance;
        ((Integer) revision).intValue();
        transitionHost.renderTransition(values, content, composer, ComposerUtils.updateChangedFlags(flags | 1));
        return unit;
      }
      // Kind 16 builds an ItemCard from two ComposeState values, second before third, with a click
      // action from first.
      case 16: {
        final ComposeState state1 = (ComposeState) contentClickListener;
        final ComposeState state = (ComposeState) renderContent;
        final NoArgAction onClick = (NoArgAction) value;
        final Composer composer = (Composer) composerInstance;
        ((Integer) revision).getClass();
        final int composed = ComposerUtils.updateChangedFlags(flags | 1);
        LayoutHelpers.ItemCard(state1, state, onClick, composer, composed);
        return unit;
      }
      // Any kind not listed, such as a caller-chosen 17, expects a Closable in second, a
      // LayoutHost in third and a NoArgAction in first, all passed to ContentHelper.attachScope.
      default: {
        final Closable title = (Closable) contentClickListener;
        final LayoutHost lifecycleOwner = (LayoutHost) renderContent;
        final NoArgAction scope = (NoArgAction) value;
        final Composer composer = (Composer) composerInstance;
        ((Integer) revision).intValue();
        final int composed = ComposerUtils.updateChangedFlags(flags | 1);
        ContentHelper.attachScope(title, lifecycleOwner, scope, composer, composed);
        return unit;
      }
    }
  }
}
