package camera2.control

/**
 * What the pending meetings view model is given to navigate with. Its navigation goes to the screen
 * as one-shot updates, which the screen carries out, so it reads nothing from here.
 */
class Navigator
