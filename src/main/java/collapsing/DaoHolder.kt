package collapsing

/** Parent data of a toolbar child that stays in place while the toolbar collapses (ModifierNodeFactory ids other than 0). */
class DaoHolder
