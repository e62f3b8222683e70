/*
 * Replays one of two composables depending on which constructor built it: the first form calls
 * AvatarUtils.AvatarImage, the second calls LazyLayoutPinnableItem. Both forms share three Object
 * fields, so invoke casts them back to the types its kind expects, and a field holding another
 * type fails with ClassCastException.
 */
package app.ui.content2;

import ui.image.ImageWithInitialsModel;

import kotlin.jvm.functions.Function2;

import app.ui2.AvatarUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;

import kotlin.Unit;

public final class RowContentLambda implements Function2 {
		/**
		 * subject, style and shape are typed Object so that both forms can reuse them; their real
		 * types depend on kind.
		 */
		public final Object subject;
		public final Object style;
		public final Object shape;
		public final int changedFlags;
		public final int defaultFlags;
		// selects which composable invoke() renders
		public final int kind;

	public RowContentLambda(ImageWithInitialsModel subject, Modifier style, Shape shape, int changedFlags, int defaultFlags) {
		// In the kind 0 form, style holds a Modifier and shape holds a Shape.
		this.kind = 0;
		this.subject = subject;
		this.style = style;
		this.shape = shape;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	/**
	 * In this form, changedFlags holds the int passed as the second argument to LazyLayoutPinnableItem, and
	 * defaultFlags supplies the changed bits.
	 */
	public RowContentLambda(Object subject, int changedFlags, LazyLayoutPinnedItemList style, ComposableLambdaImpl shape, int defaultFlags) {
		// In the kind 1 form, style holds a LazyLayoutPinnedItemList and shape holds a
		// ComposableLambdaImpl, and subject goes to LazyLayoutPinnableItem as its key.
		this.kind = 1;
		this.subject = subject;
		this.changedFlags = changedFlags;
		this.style = style;
		this.shape = shape;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		// kind is final and only ever set to 0 or 1, so the switch always runs exactly one branch
		// before returning Unit.
		switch(kind) {
			case 0: {
				ImageWithInitialsModel subject = (ImageWithInitialsModel) this.subject;
				Modifier style = (Modifier) this.style;
				Shape shape = (Shape) this.shape;
				Composer $composer = (Composer) composerArg;
				((Number)changedArg).intValue();
				// changedFlags with bit 0 set feed updateChangedFlags, and defaultFlags is
				// forwarded to AvatarImage.
				int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				AvatarUtils.AvatarImage(subject, style, shape, $composer, $changed, this.defaultFlags);
			} break;
			case 1: {
				LazyLayoutPinnedItemList style = (LazyLayoutPinnedItemList) this.style;
				ComposableLambdaImpl shape = (ComposableLambdaImpl) this.shape;
				Composer $composer = (Composer) composerArg;
				((Number)changedArg).intValue();
				int $changed = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags | 1);
				// The ComposableLambdaImpl is passed as a Function2, the Java-side type
				// LazyLayoutPinnableItem takes for its content.
				LazyLayoutPinnableItemKt.LazyLayoutPinnableItem(this.subject, this.changedFlags, style, (kotlin.jvm.functions.Function2) shape, $composer, $changed);
			} break;
		}

		return Unit.INSTANCE;
	}
}
