package app.core

/** Something that holds a resource until it is released. */
interface Disposable

/** Holds nothing. */
class EmptyDisposable : Disposable

/** Holds several disposables as one. */
class CompositeDisposable(val disposables: List<Disposable>) : Disposable
