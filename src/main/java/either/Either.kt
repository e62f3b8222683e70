package either

/** A result that is either a left (failure) or a right (value): [EitherLeft] or EitherRight. */
sealed class Either
