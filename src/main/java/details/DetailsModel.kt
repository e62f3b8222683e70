package details

/** A directory member's domain form (the item the favourites toggle takes). */
typealias DetailsModel = app.model.NamedFlag
