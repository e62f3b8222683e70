package app.ui.content2;

import ui.image.ImageWithInitialsModel;

import Ij.p_2;

import app.ui2.AvatarUtils;

import J0.o_2;
import J0.b_2;

import V0.t_2;

import c1.S_2;
import R0.c_2;

import o0.A_2;
import o0.D_2;

import wj.B_2;

/**
 * The fields are typed Object because their real types depend on kind, which the constructor sets.
 */
public final class RowContentLambda implements p_2 {
		public final Object subject;
		public final Object style;
		public final Object shape;
		public final int changedFlags;
		public final int defaultFlags;
		// selects which composable invoke() renders
		public final int kind;

	public RowContentLambda(ImageWithInitialsModel subject, t_2 style, S_2 shape, int changedFlags, int defaultFlags) {
		this.kind = 0;
		this.subject = subject;
		this.style = style;
		this.shape = shape;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	/**
	 * In this form, changedFlags holds the int passed as the second argument to A_2.b, and
	 * defaultFlags supplies the changed bits.
	 */
	public RowContentLambda(Object subject, int changedFlags, D_2 style, c_2 shape, int defaultFlags) {
		this.kind = 1;
		this.subject = subject;
		this.changedFlags = changedFlags;
		this.style = style;
		this.shape = shape;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		switch(kind) {
			case 0: {
				// These casts hold only because kind 0 is set by the constructor that takes these
				// exact types.
				ImageWithInitialsModel subject = (ImageWithInitialsModel) this.subject;
				t_2 style = (t_2) this.style;
				S_2 shape = (S_2) this.shape;
				o_2 $composer = (o_2) composerArg;
				((Number)changedArg).intValue();
				int $changed = b_2.C(this.changedFlags | 1);
				AvatarUtils.AvatarImage(subject, style, shape, $composer, $changed, this.defaultFlags);
			} break;
			case 1: {
				D_2 style = (D_2) this.style;
				c_2 shape = (c_2) this.shape;
				o_2 $composer = (o_2) composerArg;
				((Number)changedArg).intValue();
				// Here the changed bits come from defaultFlags, not changedFlags.
				int $changed = b_2.C(this.defaultFlags | 1);
				A_2.b(this.subject, this.changedFlags, style, shape, $composer, $changed);
			} break;
		}

		return B_2.a;
	}
}
