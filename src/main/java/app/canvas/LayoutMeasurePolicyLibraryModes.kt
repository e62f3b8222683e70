// Moved verbatim out of app/canvas/LayoutMeasurePolicy.kt (which joined for its mode 0, the spotlight
// tooltip's placement): its modes 1 and else are copies of Compose's own measure policies (the
// popup's and the text's inline content), which the app's code does not call.
            1 -> {
                val parentLayoutSize: LayoutDirection = capturedB as LayoutDirection
                (capturedA as PopupLayout).parentLayoutDirection = parentLayoutSize
                measureContext.layout(0, 0) {}
            }
            else -> {
                // Children whose parentData is not a TextRangeLayoutModifier are matched to bounds by index, so the bounds
                // list must not be longer than this list.
                val textMeasurables: ArrayList<Any?> = ArrayList(list.size)
                for (i in 0 until list.size) {
                    val measurable: Any? = list[i]
                    if ((measurable as Measurable).parentData !is TextRangeLayoutModifier) {
                        textMeasurables.add(measurable)
                    }
                }
                val convertToScreenCoordinates: List<*>? = (capturedB as () -> Any?).invoke() as List<*>?
                val screenBounds: ArrayList<Pair<Placeable, IntOffset>>?
                if (convertToScreenCoordinates != null) {
                    screenBounds = ArrayList(convertToScreenCoordinates.size)
                    for (i in 0 until convertToScreenCoordinates.size) {
                        val bridgeBounds3: Rect? = convertToScreenCoordinates[i] as Rect?
                        val firstOrNull: Pair<Placeable, IntOffset>? = if (bridgeBounds3 == null) {
                            null
                        } else {
                            val height: Float = bridgeBounds3.top
                            val kotlinShape: Float = bridgeBounds3.left
                            // The size is floor(right - left) by floor(bottom - top). For example, 10.2 to 25.9
                            // gives 15.
                            val left: Int = Math.floor((bridgeBounds3.right - kotlinShape).toDouble()).toFloat().toInt()
                            val measuredPlaceable: Int = Math.floor((bridgeBounds3.bottom - height).toDouble()).toFloat().toInt()
                            val kotlinTypefaces: Placeable = (textMeasurables[i] as Measurable).measure(Constraints(maxWidth = left, maxHeight = measuredPlaceable))
                            val top: Int = Math.round(kotlinShape)
                            // x in the high half, y in the low half.
                            val packedOffset: Long = (Math.round(height).toLong() and 0xffffffffL) or (top.toLong() shl 32)
                            val offset: IntOffset = IntOffset((packedOffset shr 32).toInt(), packedOffset.toInt())
                            Pair(kotlinTypefaces, offset)
                        }
                        // A null bound skips its child but keeps the index alignment, because i
                        // still advances.
                        if (firstOrNull != null) {
                            screenBounds.add(firstOrNull)
                        }
                    }
                } else {
                    screenBounds = null
                }
                val listOfNotNull: ArrayList<Any?> = ArrayList(list.size)
                for (i in 0 until list.size) {
                    val bridgeBoundsArray: Any? = list[i]
                    if ((bridgeBoundsArray as Measurable).parentData is TextRangeLayoutModifier) {
                        listOfNotNull.add(bridgeBoundsArray)
                    }
                }
                val placement = N_2.l(listOfNotNull, capturedA as () -> Boolean)
                // The size comes from l, whatever the children measured.
                val width: Int = l.maxWidth
                val height: Int = l.maxHeight
                measureContext.layout(width, height, emptyMap(), U_2(4, screenBounds, placement))
            }
