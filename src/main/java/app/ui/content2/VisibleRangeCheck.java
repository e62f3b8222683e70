/*
 * Answers a boolean for one fixed index from three live values: two States and a Function0, each
 * read afresh on every call. Both constructors take the same four values, and only the position of
 * the int selects kind 0 or kind 1.
 */
package app.ui.content2;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class VisibleRangeCheck implements Function0 {
		// selects which of the two checks invoke() performs
		public final int kind;
		public final State countState;
		public final Function0 countProvider;
		public final int index;
		public final State sizeState;

		public VisibleRangeCheck(State countState, Function0 countProvider, int index, State sizeState) {
			this.kind = 0;
			this.countState = countState;
			this.countProvider = countProvider;
			this.index = index;
			this.sizeState = sizeState;
		}

		public VisibleRangeCheck(int index, State countState, Function0 countProvider, State sizeState) {
			this.kind = 1;
			this.index = index;
			this.countState = countState;
			this.countProvider = countProvider;
			this.sizeState = sizeState;
		}

		@Override
		public final Object invoke() {
			switch (kind) {
				case 0: {
					int currentCount = ((Number)this.countState.getValue()).intValue();
					int threshold = ((Number)this.countProvider.invoke()).intValue();
					boolean visible = true;
					// Unless the count has reached the provider value or the index is below 4, the
					// answer is true. Otherwise it is true only for the last index or, when the
					// count has reached the provider value, for an index in [provider + count,
					// size - provider + 1]. For example, with count 2, provider 2 and size 10,
					// index 5 is true and index 1 is false.
					if (currentCount >= threshold || index < 4) {
						int count = ((Number)this.countState.getValue()).intValue();
						int limit = ((Number)this.countProvider.invoke()).intValue();
						if (count >= limit) {
							int start = ((Number)this.countState.getValue()).intValue();
							if (index >= ((Number)this.countProvider.invoke()).intValue() + start
									&& index <= ((Number)this.sizeState.getValue()).intValue() - ((Number)this.countProvider.invoke()).intValue() + 1) {
								return visible;
							}
						}
						if (index != ((Number)this.sizeState.getValue()).intValue() - 1) {
							visible = false;
						}
					}
					return visible;
				}
				default: {
					int currentCount = ((Number)this.countState.getValue()).intValue();
					int limit = currentCount - ((Number)this.countProvider.invoke()).intValue();
					// && binds before ||, so index 0 is always true. Any other index needs index
					// <= count - provider, count > provider and index < size - 4; for example,
					// count 10, provider 3 and size 20 accept 7 but not 8.
					return index <= limit && ((Number)this.countState.getValue()).intValue() > ((Number)this.countProvider.invoke()).intValue()
							&& index < ((Number)this.sizeState.getValue()).intValue() - 4 || index == 0;
				}
			}
		}
	}
