/*
 * Measures a set of children by delegating to layoutNode.computeSize, and returns a MeasureResult
 * whose placement is done by a ChainLayoutBlock. Every measure pass creates a fresh LinkedHashMap
 * and hands it first to computeSize and then to the block, so both see the same per-pass map.
 * computeSize returns both sizes packed in one long, which measure splits into its upper and lower
 * 32 bits for MeasureContext.layout. variant does not change these steps; it only picks the
 * integer tag given to ChainLayoutBlock, which is the case number for 0 to 27 and 28 for
 * everything else.
 */
package ui.constraints;

import app.compose.MutableState;

import app.layout.FocusRequester;
import app.layout.Modifiers;

import app.measure.MeasureContext;
import app.measure.MeasurePolicy;
import app.measure.MeasureResult;

import java.util.LinkedHashMap;
import java.util.List;

public final class MeasurePolicyImpl implements MeasurePolicy {
    /**
     * Source of the ChainLayoutBlock tag. Values 0 to 27 pass through as the same number, and any
     * other value, such as 28, 35 or -1, becomes 28.
     */
    public final int variant;
    /**
     * Read with getValue() on every pass just before computeSize. The value read does not feed the
     * size or the block.
     */
    public final MutableState densityState;
    /**
     * Receives the constraints, layout direction, scope, child list and per-pass map in
     * computeSize. It is also handed to ChainLayoutBlock for placement.
     */
    public final FocusRequester layoutNode;
    public final Modifiers scope;
    /**
     * Read with getValue() on every pass, after computeSize and before the result is built. The
     * order within a pass is densityState, then computeSize, then insetsState.
     */
    public final MutableState insetsState;

    /**
     * The last parameter becomes variant. Nothing checks its range, so out-of-range values fall
     * into the default case.
     */
    public MeasurePolicyImpl(MutableState mutableState, FocusRequester focusRequester, Modifiers modifiers, MutableState mutableState2, int i) {
        this.variant = i;
        this.densityState = mutableState;
        this.layoutNode = focusRequester;
        this.scope = modifiers;
        this.insetsState = mutableState2;
    }

    @Override // app.measure.MeasurePolicy
    public final MeasureResult measure(MeasureContext measureContext, List list, long constraints) {
        // Every case runs the same four steps and returns. The cases differ only in the last
        // ChainLayoutBlock argument.
        switch (this.variant) {
            case 0:
                // A new map per pass means entries stored during an earlier measure are never seen
                // by a later block. LinkedHashMap also keeps insertion order when the block
                // iterates it.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                this.densityState.getValue();
                // The same map object passed here is reused in the block below, so whatever
                // computeSize writes into it is what the block reads.
                long size = this.layoutNode.computeSize(constraints, measureContext.getLayoutDirection(), this.scope, list, linkedHashMap);
                this.insetsState.getValue();
                // The upper 32 bits give the first size and the lower 32 bits the second: size =
                // (300L << 32) | 500 passes 300 and 500. The lower part is masked and then cast,
                // so a lower word of 0xFFFFFFFF turns into -1.
                return MeasureContext.layout(measureContext, (int) (size >> 32), (int) (size & 4294967295L), new ChainLayoutBlock(this.layoutNode, list, linkedHashMap, 0));
            // Same as case 0 except that the block gets tag 1. The map passed to computeSize here
            // is linkedHashMap2, and the block receives that same map.
            case 1:
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                this.densityState.getValue();
                long size2 = this.layoutNode.computeSize(constraints, measureContext.getLayoutDirection(), this.scope, list, linkedHashMap2);
                this.insetsState.getValue();
                // Example: size2 = (1080L << 32) | 1920 yields layout sizes 1080 and 1920, and the
                // block is tagged 1.
                return MeasureContext.layout(measureContext, (int) (size2 >> 32), (int) (size2 & 4294967295L), new ChainLayoutBlock(this.layoutNode, list, linkedHashMap2, 1));
            case 2:
                LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                this.densityState.getValue();
                long size3 = this.layoutNode.computeSize(constraints, measureContext.getLayoutDirection(), this.scope, list, linkedHashMap3);
                this.insetsState.getValue();
                return MeasureContext.layout(measureContext, (int) (size3 >> 32), (int) (size3 & 4294967295L), new ChainLayoutBlock(this.layoutNode, list, linkedHashMap3, 2));
            case 3:
                LinkedHashMap linkedHashMap4 = new LinkedHashMap();
                this.densityState.getValue();
                long size4 = this.layoutNode.computeSize(constraints, measureContext.getLayoutDirection(), this.scope, list, linkedHashMap4);
                this.insetsState.getValue();
                return MeasureContext.layout(measureContext, (int) (size4 >> 32), (int) (size4 & 4294967295L), new ChainLayoutBlock(this.layoutNode, list, linkedHashMap4, 3));
            // Tag 4. The child list is given to computeSize and then, unchanged, to the block that
            // places the children.
            case 4:
                LinkedHashMap linkedHashMap5 = new LinkedHashMap();
                this.densityState.getValue();
                long size5 = this.layoutNode.computeSize(constraints, measureContext.getLayoutDirection(), this.scope, list, linkedHashMap5);
                this.insetsState.getValue();
                return MeasureContext.layout(measureContext, (int) (size5 >> 32), (int) (size5 & 4294967295L), new ChainLayoutBlock(this.layoutNode, list, linkedHashMap5, 4));
            case 5:
                LinkedHashMap linkedHashMap6 = new LinkedHashMap();
                this.densityState.getValue();
                long size6 = this.layoutNode.computeSize(constraints, measureContext.getLayoutDirection(), this.scope, list, linkedHashMap6);
                this.insetsState.getValue();
                // With size6 = 0L both sizes are 0. The block still receives layoutNode, list and
                // the map, tagged 5.
                return MeasureContext.layout(measureContext, (int) (size6 >> 32), (int) (size6 & 4294967295L), new ChainLayoutBlock(this.layoutNode, list, linkedHashMap6, 5));
            case 6:
                LinkedHashMap linkedHashMap7 = new LinkedHashMap();
                this.densityState.getValue();
                long size7 = this.layoutNode.computeSize(constraints, measureContext.getLayoutDirection(), this.scope, list, linkedHashMap7);
                this.insetsState.getValue();
                return MeasureContext.layout(measureContext, (int) (size7 >> 32), (int) (size7 & 4294967295L), new ChainLayoutBlock(this.layoutNode, list, linkedHashMap7, 6));
            // An upper word with its top bit set comes out negative from the arithmetic shift:
            // size8 = 0xFFFFFFFF00000010L gives -1 and 16.
            case 7:
                LinkedHashMap linkedHashMap8 = new LinkedHashMap();
                this.densityState.getValue();
                long size8 = this.layoutNode.computeSize(constraints, measureContext.getLayoutDirection(), this.scope, list, linkedHashMap8);
                this.insetsState.getValue();
                return MeasureContext.layout(measureContext, (int) (size8 >> 32), (int) (size8 & 4294967295L), new ChainLayoutBlock(this.layoutNode, list, linkedHashMap8, 7));
            // Example with the lower word at the largest positive int: size9 = (10L << 32) |
            // 0x7FFFFFFFL gives sizes 10 and 2147483647, with tag 8.
            case 8:
                LinkedHashMap linkedHashMap9 = new LinkedHashMap();
                this.densityState.getValue();
                long size9 = this.layoutNode.computeSize(constraints, measureContext.getLayoutDirection(), this.scope, list, linkedHashMap9);
                this.insetsState.getValue();
                return MeasureContext.layout(measureContext, (int) (size9 >> 32), (int) (size9 & 4294967295L), new ChainLayoutBlock(this.layoutNode, list, linkedHashMap9, 8));
            case 9:
                LinkedHashMap linkedHashMap10 = new LinkedHashMap();
                this.densityState.getValue();
                long size10 = this.layoutNode.computeSize(constraints, measureContext.getLayoutDirection(), this.scope, list, linkedHashMap10);
                this.insetsState.getValue();
                return MeasureContext.layout(measureContext, (int) (size10 >> 32), (int) (size10 & 4294967295L), new ChainLayoutBlock(this.layoutNode, list, linkedHashMap10, 9));
            // Tag 10. The tag equals the case number for every case from 0 through 27.
            case 10:
                LinkedHashMap linkedHashMap11 = new LinkedHashMap();
                this.densityState.getValue();
                long size11 = this.layoutNode.computeSize(constraints, measureContext.getLayoutDirection(), this.scope, list, linkedHashMap11);
                this.insetsState.getValue();
                return MeasureContext.layout(measureContext, (int) (size11 >> 32), (int) (size11 & 4294967295L), new ChainLayoutBlock(this.layoutNode, list, linkedHashMap11, 10));
            case 11:
                LinkedHashMap linkedHashMap12 = new LinkedHashMap();
                this.densityState.getValue();
                long size12 = this.layoutNode.computeSize(constraints, measureContext.getLayoutDirection(), this.scope, list, linkedHashMap12);
                this.insetsState.getValue();
                return MeasureContext.layout(measureContext, (int) (size12 >> 32), (int) (size12 & 4294967295L), new ChainLayoutBlock(this.layoutNode, list, linkedHashMap12, 11));
            // Tag 12. The constraints argument goes only to computeSize, never to the block.
            case 12:
                LinkedHashMap linkedHashMap13 = new LinkedHashMap();
                this.densityState.getValue();
                long size13 = this.layoutNode.computeSize(constraints, measureContext.getLayoutDirection(), this.scope, list, linkedHashMap13);
                this.insetsState.getValue();
                return MeasureContext.layout(measureContext, (int) (size13 >> 32), (int) (size13 & 4294967295L), new ChainLayoutBlock(this.layoutNode, list, linkedHashMap13, 12));
            case 13:
                LinkedHashMap linkedHashMap14 = new LinkedHashMap();
                this.densityState.getValue();
                long size14 = this.layoutNode.computeSize(constraints, measureContext.getLayoutDirection(), this.scope, list, linkedHashMap14);
                this.insetsState.getValue();
                return MeasureContext.layout(measureContext, (int) (size14 >> 32), (int) (size14 & 4294967295L), new ChainLayoutBlock(this.layoutNode, list, linkedHashMap14, 13));
            // Tag 14. measureContext is used twice: for its layout direction before sizing, and as
            // the first argument to layout afterwards.
            case 14:
                LinkedHashMap linkedHashMap15 = new LinkedHashMap();
                this.densityState.getValue();
                long size15 = this.layoutNode.computeSize(constraints, measureContext.getLayoutDirection(), this.scope, list, linkedHashMap15);
                this.insetsState.getValue();
                return MeasureContext.layout(measureContext, (int) (size15 >> 32), (int) (size15 & 4294967295L), new ChainLayoutBlock(this.layoutNode, list, linkedHashMap15, 14));
            case 15:
                LinkedHashMap linkedHashMap16 = new LinkedHashMap();
                this.densityState.getValue();
                long size16 = this.layoutNode.computeSize(constraints, measureContext.getLayoutDirection(), this.scope, list, linkedHashMap16);
                this.insetsState.getValue();
                return MeasureContext.layout(measureContext, (int) (size16 >> 32), (int) (size16 & 4294967295L), new ChainLayoutBlock(this.layoutNode, list, linkedHashMap16, 15));
            // Example: size17 = (48L << 32) | 96 lays out at 48 and 96, with the block tagged 16.
            case 16:
                LinkedHashMap linkedHashMap17 = new LinkedHashMap();
                this.densityState.getValue();
                long size17 = this.layoutNode.computeSize(constraints, measureContext.getLayoutDirection(), this.scope, list, linkedHashMap17);
                this.insetsState.getValue();
                return MeasureContext.layout(measureContext, (int) (size17 >> 32), (int) (size17 & 4294967295L), new ChainLayoutBlock(this.layoutNode, list, linkedHashMap17, 16));
            case 17:
                LinkedHashMap linkedHashMap18 = new LinkedHashMap();
                this.densityState.getValue();
                long size18 = this.layoutNode.computeSize(constraints, measureContext.getLayoutDirection(), this.scope, list, linkedHashMap18);
                this.insetsState.getValue();
                return MeasureContext.layout(measureContext, (int) (size18 >> 32), (int) (size18 & 4294967295L), new ChainLayoutBlock(this.layoutNode, list, linkedHashMap18, 17));
            // Example: size19 = (1L << 32) | 1 gives sizes 1 and 1, with the block tagged 18.
            case 18:
                LinkedHashMap linkedHashMap19 = new LinkedHashMap();
                this.densityState.getValue();
                long size19 = this.layoutNode.computeSize(constraints, measureContext.getLayoutDirection(), this.scope, list, linkedHashMap19);
                this.insetsState.getValue();
                return MeasureContext.layout(measureContext, (int) (size19 >> 32), (int) (size19 & 4294967295L), new ChainLayoutBlock(this.layoutNode, list, linkedHashMap19, 18));
            case 19:
                LinkedHashMap linkedHashMap20 = new LinkedHashMap();
                this.densityState.getValue();
                long size20 = this.layoutNode.computeSize(constraints, measureContext.getLayoutDirection(), this.scope, list, linkedHashMap20);
                this.insetsState.getValue();
                return MeasureContext.layout(measureContext, (int) (size20 >> 32), (int) (size20 & 4294967295L), new ChainLayoutBlock(this.layoutNode, list, linkedHashMap20, 19));
            // Tag 20. The map given to the block is empty unless computeSize added entries to it.
            case 20:
                LinkedHashMap linkedHashMap21 = new LinkedHashMap();
                this.densityState.getValue();
                long size21 = this.layoutNode.computeSize(constraints, measureContext.getLayoutDirection(), this.scope, list, linkedHashMap21);
                this.insetsState.getValue();
                return MeasureContext.layout(measureContext, (int) (size21 >> 32), (int) (size21 & 4294967295L), new ChainLayoutBlock(this.layoutNode, list, linkedHashMap21, 20));
            case 21:
                LinkedHashMap linkedHashMap22 = new LinkedHashMap();
                this.densityState.getValue();
                long size22 = this.layoutNode.computeSize(constraints, measureContext.getLayoutDirection(), this.scope, list, linkedHashMap22);
                this.insetsState.getValue();
                return MeasureContext.layout(measureContext, (int) (size22 >> 32), (int) (size22 & 4294967295L), new ChainLayoutBlock(this.layoutNode, list, linkedHashMap22, 21));
            // Tag 22. The same layoutNode object is used for computeSize and given to the block.
            case 22:
                LinkedHashMap linkedHashMap23 = new LinkedHashMap();
                this.densityState.getValue();
                long size23 = this.layoutNode.computeSize(constraints, measureContext.getLayoutDirection(), this.scope, list, linkedHashMap23);
                this.insetsState.getValue();
                return MeasureContext.layout(measureContext, (int) (size23 >> 32), (int) (size23 & 4294967295L), new ChainLayoutBlock(this.layoutNode, list, linkedHashMap23, 22));
            case 23:
                LinkedHashMap linkedHashMap24 = new LinkedHashMap();
                this.densityState.getValue();
                long size24 = this.layoutNode.computeSize(constraints, measureContext.getLayoutDirection(), this.scope, list, linkedHashMap24);
                this.insetsState.getValue();
                return MeasureContext.layout(measureContext, (int) (size24 >> 32), (int) (size24 & 4294967295L), new ChainLayoutBlock(this.layoutNode, list, linkedHashMap24, 23));
            case 24:
                LinkedHashMap linkedHashMap25 = new LinkedHashMap();
                this.densityState.getValue();
                long size25 = this.layoutNode.computeSize(constraints, measureContext.getLayoutDirection(), this.scope, list, linkedHashMap25);
                this.insetsState.getValue();
                return MeasureContext.layout(measureContext, (int) (size25 >> 32), (int) (size25 & 4294967295L), new ChainLayoutBlock(this.layoutNode, list, linkedHashMap25, 24));
            // Example: size26 = (200L << 32) | 0 gives 200 and 0, and the block is tagged 25.
            case 25:
                LinkedHashMap linkedHashMap26 = new LinkedHashMap();
                this.densityState.getValue();
                long size26 = this.layoutNode.computeSize(constraints, measureContext.getLayoutDirection(), this.scope, list, linkedHashMap26);
                this.insetsState.getValue();
                return MeasureContext.layout(measureContext, (int) (size26 >> 32), (int) (size26 & 4294967295L), new ChainLayoutBlock(this.layoutNode, list, linkedHashMap26, 25));
            case 26:
                LinkedHashMap linkedHashMap27 = new LinkedHashMap();
                this.densityState.getValue();
                long size27 = this.layoutNode.computeSize(constraints, measureContext.getLayoutDirection(), this.scope, list, linkedHashMap27);
                this.insetsState.getValue();
                return MeasureContext.layout(measureContext, (int) (size27 >> 32), (int) (size27 & 4294967295L), new ChainLayoutBlock(this.layoutNode, list, linkedHashMap27, 26));
            // This is the last explicit case. Tag 27 is the highest tag any case passes apart from
            // the default's 28.
            case 27:
                LinkedHashMap linkedHashMap28 = new LinkedHashMap();
                this.densityState.getValue();
                long size28 = this.layoutNode.computeSize(constraints, measureContext.getLayoutDirection(), this.scope, list, linkedHashMap28);
                this.insetsState.getValue();
                return MeasureContext.layout(measureContext, (int) (size28 >> 32), (int) (size28 & 4294967295L), new ChainLayoutBlock(this.layoutNode, list, linkedHashMap28, 27));
            // Catches variant 28 and every value outside 0 to 27, for example 29 or -5. The block
            // is always tagged 28, so the block cannot tell these values apart.
            default:
                LinkedHashMap linkedHashMap29 = new LinkedHashMap();
                this.densityState.getValue();
                long size29 = this.layoutNode.computeSize(constraints, measureContext.getLayoutDirection(), this.scope, list, linkedHashMap29);
                this.insetsState.getValue();
                // For size29 = (640L << 32) | 480, the result is laid out at 640 and 480 with tag
                // 28.
                return MeasureContext.layout(measureContext, (int) (size29 >> 32), (int) (size29 & 4294967295L), new ChainLayoutBlock(this.layoutNode, list, linkedHashMap29, 28));
        }
    }
}
