/*
 * Composable helpers that keep values across recompositions in the composer's remembered slots.
 * collectEvents remembers a LifecycleCollector and passes it to a launched effect.
 * composeWithRemembered remembers a state holder, gets a delegate from rememberDelegate and
 * provides it through a local to the wrapped content. Each function opens a restart group and
 * skips its body when its change bits show nothing new. Slots are read in a fixed order, so
 * reordering rememberedValue calls changes which stored value each call gets back.
 */
package app.camera

import androidx.lifecycle.LifecycleOwner
import app.agenda.flow.LifecycleCollector
import app.composition.Composer
import app.composition.ComposerImpl
import app.composition.ComposerMarkers
import app.composition.ComposerUtils
import app.composition.MutableState
import app.composition.ProvidableLocal
import app.composition.RuntimeSingleton
import app.composition.SnapshotState
import app.composition.lambda.ComposableLambda
import app.composition.lambda.ComposableLambdas
import app.composition.locals.LocalLifecycle
import app.composition.restart.RestartLambda
import app.content.ContentLambda
import app.content.ContentRestartLambda
import app.compose.util.RememberedState
import app.compose.util.SwitchLambda
import app.defaults.DefaultContent
import app.flow.core.Flow
import app.functions.Callback1
import app.functions.Callback2
import app.ui.modifier.Modifier

/** Collects [flow] within the current lifecycle owner and passes each event to [onEvent]. */
fun collectEvents(flow: Flow, onEvent: Callback2, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-216298790)
    // Each argument has its own bit field: flow adds 4 if changed and 2 if not, onEvent adds 256
    // or 128, and 0x30 is always set. Masked with 0x93, the value is 146 when, for example, flow
    // and onEvent both report unchanged and bit 0 of changed is clear. Only then, and only if
    // shouldSkip agrees, is the body skipped.
    if ((((if (composerImpl.changedInstance(flow)) 4 else 2) or changed or 0x30 or (if (composerImpl.changedInstance(onEvent)) 256 else 128)) and 0x93) == 146 && composerImpl.shouldSkip()) {
        composerImpl.skipToGroupEnd()
    } else {
        val lifecycleOwner = composerImpl.consume(LocalLifecycle.local) as LifecycleOwner
        composerImpl.startReplaceGroup(-175692702)
        // A new collector is built when the lifecycle owner, flow or callback is a different
        // instance, or on first composition while the slot still holds EMPTY.
        val invalid = composerImpl.changedInstance(lifecycleOwner) or composerImpl.changedInstance(flow) or composerImpl.changedInstance(onEvent)
        var remembered = composerImpl.rememberedValue()
        if (invalid || remembered === ComposerMarkers.EMPTY) {
            remembered = LifecycleCollector(lifecycleOwner, flow, onEvent, null)
            composerImpl.updateRememberedValue(remembered)
        }
        val collector = remembered as Callback2
        // Closes the replace group opened before the remembered read, so the two calls must stay
        // paired.
        composerImpl.endGroup(false)
        ComposerUtils.launchEffect(flow, lifecycleOwner, null, collector, composerImpl)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // A null scope gets no restart block; otherwise the block captures the same flow, onEvent
        // and changed values.
        scope.updateBlock = RestartLambda(changed, 26, flow, onEvent)
    }
}

/** Provides a remembered state holder through [local] to the content. */
fun composeWithRemembered(modifier: Modifier, local: ProvidableLocal, content: ComposableLambda, composer: Composer, changed: Int) {
    val placeholder = DefaultContent.placeholder
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-714464401)
    // A field left 0 by the caller means unknown, so that argument is compared here. modifier
    // fills bits 0x6, local 0x30, placeholder 0x180 and content 0xc00. Each takes the higher value
    // (4, 32, 256, 2048) when changed and the lower (2, 16, 128, 1024) when unchanged.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(local)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(placeholder)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(content)) 2048 else 1024)
    }
    // 0x493 keeps bit 0 and the low bit of each pair. With all four unchanged, 2+16+128+1024 =
    // 1170, so the second argument is false.
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        var remembered = composerImpl.rememberedValue()
        // The state is created only on the first pass, with a null value and the default policy,
        // and is reused after that.
        if (remembered === ComposerMarkers.EMPTY) {
            val policy = RuntimeSingleton.DEFAULT_POLICY
            val snapshotState = SnapshotState(null, policy)
            composerImpl.updateRememberedValue(snapshotState)
            remembered = snapshotState
        }
        val state = remembered as MutableState
        // Shifting right by 6 moves the placeholder's pair into the low field that
        // rememberDelegate reads: 256 becomes 4 and 128 becomes 2.
        val delegate = rememberDelegate(placeholder, composerImpl, (dirty shr 6) and 0xe)
        ComposerUtils.provideLocals(
            local.provides(delegate),
            ComposableLambdas.rememberLambda(274270255, composerImpl, ContentLambda(modifier, state, content, delegate, 0)),
            composerImpl,
            56
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ContentRestartLambda(modifier, local, content, changed)
    }
}

/** Remembers a [RememberedState] for [state] and ties it to a disposable effect. */
fun rememberDelegate(state: ComposableLambda, composer: Composer, changed: Int): RememberedState {
    // state is compared only when the low field is unknown or has bit 3 set. For changed 0, 0 xor
    // 6 = 6 > 4, so it compares. For 2 the result is 4 and for 6 it is 0, so neither compares nor
    // invalidates. For 4, the second test (4 and 6) == 4 marks it invalid with no comparison.
    val invalid = ((changed and 0xe) xor 6) > 4 && (composer as ComposerImpl).changed(state) || (changed and 6) == 4
    val composerImpl = composer as ComposerImpl
    var remembered = composerImpl.rememberedValue()
    val empty = ComposerMarkers.EMPTY
    if (invalid || remembered === empty) {
        remembered = RememberedState(state)
        composerImpl.updateRememberedValue(remembered)
    }
    val delegate = remembered as RememberedState
    // This read uses the slot after the delegate's. The effect lambda is rebuilt only when the
    // delegate instance differs from the last pass, so it always refers to the current delegate.
    val delegateChanged = composerImpl.changed(delegate)
    var effect = composerImpl.rememberedValue()
    if (delegateChanged || effect === empty) {
        effect = SwitchLambda(delegate, 0)
        composerImpl.updateRememberedValue(effect)
    }
    ComposerUtils.disposableEffect(delegate, effect as Callback1, composerImpl)
    return delegate
}
