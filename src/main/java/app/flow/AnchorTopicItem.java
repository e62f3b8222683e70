/*
 * Turns a text offset into a packed text range. Kind 0 returns the paragraph that holds the
 * offset, taken from the raw input text. Any other kind returns the layout's word boundary. The
 * two shared instances cover both kinds, and the four AdjustmentItem constants are only stored
 * here.
 */
package app.flow;

import strategies.AdjustmentItem;

import textfield.ParagraphBounds;

import textlayout.TextLayout;
import textlayout.TextRanges;

public final class AnchorTopicItem implements TopicItem {
    public static final AnchorTopicItem TEXT_POSITION = new AnchorTopicItem(0);
    public static final AnchorTopicItem LAYOUT_POSITION = new AnchorTopicItem(1);
    public final int kind;
    public static final AdjustmentItem SOURCE_2 = new AdjustmentItem(2);
    public static final AdjustmentItem SOURCE_3 = new AdjustmentItem(3);
    public static final AdjustmentItem SOURCE_4 = new AdjustmentItem(4);
    public static final AdjustmentItem SOURCE_5 = new AdjustmentItem(5);

    public AnchorTopicItem(int i) {
        this.kind = i;
    }

    @Override
    public long offsetFor(int i, LayoutHolder layoutHolder) {
        switch (this.kind) {
            case 0:
                String str = ((TextLayout) layoutHolder.layout).input.text.value;
                // The paragraph's start and end are found in the same string and then packed into
                // one long by TextRanges.pack.
                return TextRanges.pack(ParagraphBounds.start(str, i), ParagraphBounds.end(str, i));
            default:
                return ((TextLayout) layoutHolder.layout).wordBoundary(i);
        }
    }
}
