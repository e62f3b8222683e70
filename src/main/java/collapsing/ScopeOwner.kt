package collapsing

/** Parent data of a toolbar child that moves with the collapse at half speed (ModifierNodeFactory id 0). */
class ScopeOwner
