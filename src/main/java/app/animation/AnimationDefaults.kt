/*
 * Turns a target value into an animated state held by the composer. animateDp and animateFloat
 * choose a spec and a label from bits of i2, repack bits of i, and call animateValue. animateValue
 * remembers a label override, a ValueState, a spec state and a channel. A side effect sends each
 * new target into the channel, and a launched AnimationFlowCollector reads it and animates the
 * ValueState. The override state is returned when it is set, and otherwise the ValueState's state.
 */
package app.animation

import app.channelfactory.ChannelFactory
import app.channels.ValueChannel
import app.ui.ComposeState
import app.ui.Composer
import app.ui.ComposerEmpty
import app.ui.ComposerImpl
import app.ui.ComposerUtils
import app.ui.MutableState
import app.animation.AnimatedFloatValue

/**
 * Value animations driven by the composer.
 */
object AnimationDefaults {
    val defaultSpring: SpringSpec = ScopeOwner.spring(7, null)
    val floatSpring: SpringSpec

    init {
        ThresholdTable.table
        floatSpring = ScopeOwner.spring(3, AnimatedFloatValue(0.1f))
        0.5f.toRawBits()
        0.5f.toRawBits()
        0.5f.toRawBits()
        0.5f.toRawBits()
    }

    fun animateDp(
        initialValue: Float,
        animationSpec: FiniteSpec?,
        composer: Composer,
        i: Int,
        i2: Int
    ): ComposeState {
        // Bit 2 of i2 selects floatSpring over the given spec, and bit 4 selects the label.
        val spec: AnimationSpec? = if ((i2 and 2) != 0) floatSpring else animationSpec
        val label = if ((i2 and 4) != 0) "DpAnimation" else "animatedYOffset"
        // Bits 4–6 of i move to bits 7–9, and bits 7–9 move to bits 13–15; for i = 0x70 the packed
        // value is 0x380. The i2 of 8 makes animateValue drop the threshold.
        return animateValue(
            AnimatedFloatValue(initialValue),
            ScopeOwner.dpConverter,
            spec,
            null,
            label,
            composer,
            (i shl 3 and 0x380) or (i shl 6 and 0xe000),
            8
        )
    }

    fun animateFloat(
        targetValue: Float,
        animationSpec: AnimationSpec?,
        label: String?,
        composer: Composer,
        i: Int,
        i2: Int
    ): ComposeState {
        var spec = animationSpec
        if ((i2 and 2) != 0) {
            spec = defaultSpring
        }
        val resolvedLabel = if ((i2 and 8) != 0) "FloatAnimation" else label
        val resolvedSpec: AnimationSpec?
        if (spec === defaultSpring) {
            // Both branches open a group with its own key, so the remembered spring lives only in
            // the defaultSpring branch's group.
            val composerImpl = composer as ComposerImpl
            composerImpl.startGroup(1144108831)
            val thresholdChanged = composerImpl.changedFloat(0.01f)
            var remembered = composerImpl.rememberedValue()
            if (thresholdChanged || remembered === ComposerEmpty.marker) {
                remembered = ScopeOwner.spring(3, 0.01f)
                composerImpl.updateRememberedValue(remembered)
            }
            val thresholdSpring = remembered as SpringSpec
            composerImpl.endGroup(false)
            resolvedSpec = thresholdSpring
        } else {
            val composerImpl = composer as ComposerImpl
            composerImpl.startGroup(1144218757)
            composerImpl.endGroup(false)
            resolvedSpec = spec
        }
        // Bits 10–12 of i move to bits 13–15, so i = 0x1C00 gives 0xE000; 0.01f is passed on as
        // the threshold.
        return animateValue(
            targetValue,
            ScopeOwner.floatConverter,
            resolvedSpec,
            0.01f,
            resolvedLabel,
            composer,
            i shl 3 and 0xe000,
            0
        )
    }

    fun animateValue(
        targetValue: Any?,
        typeConverter: ReleasableHolder,
        animationSpec: AnimationSpec?,
        visibilityThreshold: Float?,
        label: String?,
        composer: Composer,
        i: Int,
        i2: Int
    ): ComposeState {
        var threshold = visibilityThreshold
        var spec = animationSpec
        // Bit 8 of i2 discards the threshold, so no spring is rewritten below.
        if ((i2 and 8) != 0) {
            threshold = null
        }
        val composerImpl = composer as ComposerImpl
        val empty = ComposerEmpty.marker

        var rememberedLabel = composerImpl.rememberedValue()
        // ComposerEmpty.marker means nothing is stored yet, so each remembered object is created
        // on the first pass and read back on later ones.
        if (rememberedLabel === empty) {
            rememberedLabel = ComposerUtils.mutableStateOf(null)
            composerImpl.updateRememberedValue(rememberedLabel)
        }
        val overrideState = rememberedLabel as MutableState

        var rememberedHolder = composerImpl.rememberedValue()
        if (rememberedHolder === empty) {
            rememberedHolder = ValueState(targetValue, typeConverter, threshold)
            composerImpl.updateRememberedValue(rememberedHolder)
        }
        val stateHolder = rememberedHolder as ValueState

        val callbackState = ComposerUtils.rememberUpdatedState(null, composerImpl)
        // A spring whose threshold differs from the given one is replaced by a copy with the same
        // damping and stiffness and the given threshold; an equal threshold keeps the same
        // instance.
        if (threshold != null && spec is SpringSpec) {
            if (spec.threshold != threshold) {
                spec = SpringSpec(spec.damping, spec.stiffness, threshold)
            }
        }
        val animationSpecState = ComposerUtils.rememberUpdatedState(spec, composerImpl)

        var activeFlow = composerImpl.rememberedValue()
        if (activeFlow === empty) {
            activeFlow = ChannelFactory.create(-1, 6, null)
            composerImpl.updateRememberedValue(activeFlow)
        }
        val channel = activeFlow as ValueChannel

        // A new send task is made when the channel or target instance changes; the side effect
        // then runs TaskInvoker case 0, which calls trySend with the target.
        val sendChanged = composerImpl.changedInstance(channel) or composerImpl.changedInstance(targetValue)
        var valueOfBlock = composerImpl.rememberedValue()
        if (sendChanged || valueOfBlock === empty) {
            valueOfBlock = TaskInvoker(0, channel, targetValue)
            composerImpl.updateRememberedValue(valueOfBlock)
        }
        ComposerUtils.sideEffect(valueOfBlock as () -> Unit, composerImpl)

        // The collector is rebuilt when the channel, ValueState, spec state or callback state
        // changes, and it is launched as an effect keyed on the channel.
        val collectChanged = composerImpl.changedInstance(channel) or
            composerImpl.changedInstance(stateHolder) or
            composerImpl.changed(animationSpecState) or
            composerImpl.changed(callbackState)
        var newValue = composerImpl.rememberedValue()
        if (collectChanged || newValue === empty) {
            val collector = AnimationFlowCollector(channel, stateHolder, animationSpecState, callbackState)
            composerImpl.updateRememberedValue(collector)
            newValue = collector
        }
        ComposerUtils.launchedEffect(newValue as AnimationFlowCollector, composerImpl, channel)

        val finalValue = overrideState.value as ComposeState?
        return finalValue ?: stateHolder.state
    }
}
