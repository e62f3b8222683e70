package app.spotlight;

import X9.a_2;

/**
 * Empty base so every tutorial action shares the a_2 type.
 */
public abstract class TutorialAction implements a_2 {
}
