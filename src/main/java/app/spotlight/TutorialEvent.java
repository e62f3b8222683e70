package app.spotlight;

import X9.b_2;

/**
 * Empty base so every tutorial event shares the b_2 type.
 */
public abstract class TutorialEvent implements b_2 {
}
