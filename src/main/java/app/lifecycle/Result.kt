package app.lifecycle

/** A navigation result as the result callbacks receive it (SingletonHolder: no value). */
interface Result
