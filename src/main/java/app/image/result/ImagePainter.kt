package app.image.result

/** The image request's painter the subcompose image's content sees (coil's). */
typealias ImagePainter = coil.compose.AsyncImagePainter
