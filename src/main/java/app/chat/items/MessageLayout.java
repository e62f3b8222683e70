/*
 * Holds three distinct field-less instances, LEFT, RIGHT and CENTER, which can only be told apart
 * by reference identity.
 */
package app.chat.items;

public final class MessageLayout {

    public static final MessageLayout LEFT = new MessageLayout();
    public static final MessageLayout RIGHT = new MessageLayout();
    public static final MessageLayout CENTER = new MessageLayout();
}
