/*
 * Declares an abstract class with no fields or methods, so it can only be extended.
 */
package app.authentication;

public abstract class EmptyBase {}
