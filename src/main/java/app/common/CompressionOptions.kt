package app.common

/** How an image is re-encoded before it is uploaded: JPEG at [quality] (0 to 100). */
class CompressionOptions(val quality: Int)
