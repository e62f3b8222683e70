package app.canvas

import app.ui.text.HashUtils

class SelectionOverlayDrawer(
    private val color: Long,
    private val selectionState: J0.g1_2<b1.d_2?>,
    private val positionState: J0.g1_2<b1.a_2>,
    private val radiusState: J0.g1_2<*>,
    private val visibleState: J0.g1_2<Boolean>
) : (e1.d_2) -> Any {
    override fun invoke(drawScope: e1.d_2): Any {
        val radiusPx = (radiusState.getValue() as Number).toFloat()
        val paint = c1.m_2.a()
        // With no selection the geometry step is skipped and the paint is used as created.
        val snapshot = selectionState.getValue()

        snapshot?.let {
            val offset = positionState.getValue().a
            // The long holds x in the high 32 bits and y in the low 32, each as raw float bits.
            val offsetX = Float.fromBits((offset shr 32).toInt())
            val offsetY = Float.fromBits((offset and 0xFFFFFFFFL).toInt())
            // Same x/y packed again into one long, used for every corner
            val corner = (offsetX.toRawBits().toLong() shl 32) or
                (offsetY.toRawBits().toLong() and 0xFFFFFFFFL)
            val geometry = b1.e_2(
                it.a,
                it.b,
                it.c,
                it.d,
                corner,
                corner,
                corner,
                corner
            )
            c1.i_2.b(paint, geometry)
        }

        val drawContext = drawScope.d0()
        // Size is captured before the layer opens so it can be put back on both exits; the catch
        // restores it and rethrows.
        val size = drawContext.v()
        drawContext.t().g()

        try {
            val canvas = ((drawContext.X as b9.a_2).X as R0.k).t()
            canvas.i(paint, 0)

            val brush = c1.U_2(c1.t_2.b(c1.t_2.b, radiusPx, 14))
            e1.d_2.U(drawScope, brush, 0L, 0L, 0.0f, null, 126)
        } catch (e: Throwable) {
            HashUtils.restore(drawContext, size)
            throw e
        }
        drawContext.t().t()
        drawContext.G(size)

        if (visibleState.getValue()) {
            val selection = selectionState.getValue()
            val offset = positionState.getValue().a

            selection?.let { selection ->
                val top = selection.b
                val right = selection.c
                // Half the rect width: a=10 and c=50 give a radius of 20.
                val radius = (right - selection.a) / 2f
                val center = selection.b()
                val strokeWidthPx = drawScope.a0(1.5f)
                val strokeStyle = e1.g_2(strokeWidthPx, 0.0f, 0, 0, null, 30)
                e1.d_2.m0(drawScope, color, radius, center, strokeStyle, 104)

                val selectionCenterX = Float.fromBits((offset shr 32).toInt())
                val selectionCenterY =
                    Float.fromBits((offset and 0xFFFFFFFFL).toInt())
                // The handle sits a quarter of the offset in from the right and top. With right
                // 50, top 10 and offset (8, 12), it lands at (48, 13).
                val currentHandleX = right - selectionCenterX / 4
                val currentHandleY = selectionCenterY / 4 + top
                val currentHandleOffsetX = currentHandleX.toRawBits().toLong() shl 32
                val currentHandleOffsetY =
                    currentHandleY.toRawBits().toLong() and 0xFFFFFFFFL
                val currentHandleCenter = currentHandleOffsetX or currentHandleOffsetY
                e1.d_2.m0(drawScope, color, drawScope.a0(5f), currentHandleCenter, null, 120)

                // This is the same point as the handle, so the outline ring is drawn over the
                // filled dot at the same radius.
                val currentHandleCheckChar =
                    right - selectionCenterX / 4
                val currentHandleCheckCharCenterY =
                    selectionCenterY / 4 + top
                val currentHandleCheckCenterX =
                    currentHandleCheckChar.toRawBits().toLong() shl 32
                val currentHandleCheckCenterY =
                    currentHandleCheckCharCenterY.toRawBits().toLong() and 0xFFFFFFFFL
                val currentHandleCheckCenter =
                    currentHandleCheckCenterX or currentHandleCheckCenterY

                val outlineColor =
                    c1.t_2.f
                e1.d_2.m0(
                    drawScope,
                    outlineColor,
                    drawScope.a0(5f),
                    currentHandleCheckCenter,
                    e1.g_2(drawScope.a0(1f), 0.0f, 0, 0, null, 30),
                    104
                )
            }
        }
        return Unit
    }
}
