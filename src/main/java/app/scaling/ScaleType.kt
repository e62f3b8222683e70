package app.scaling

/** How an image is scaled to the screen: to cover it (FILL) or to fit inside it (FIT); see scaleFactor. */
enum class ScaleType { FILL, FIT }
