// Adapter: ui-graphics' PathBuilder under the name and one-letter members R8 gave it
// (close, curveTo, horizontal and vertical lines, lineTo, moveTo, reflective curves, each absolute
// and relative), handing each on to the library's builder; `a` is its list of nodes.
package unnamed

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

class ct0(@Suppress("UNUSED_PARAMETER") unused: Int) {
    private val builder = PathBuilder()

    /** nodes (the builder's live list) */
    @JvmField
    val a: List<PathNode> = builder.nodes

    fun a() { builder.close() }
    fun b(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { builder.curveTo(x1, y1, x2, y2, x3, y3) }
    fun c(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    }
    fun e(x: Float) { builder.horizontalLineTo(x) }
    fun f(dx: Float) { builder.horizontalLineToRelative(dx) }
    fun g(x: Float, y: Float) { builder.lineTo(x, y) }
    fun h(dx: Float, dy: Float) { builder.lineToRelative(dx, dy) }
    fun i(x: Float, y: Float) { builder.moveTo(x, y) }
    fun j(x1: Float, y1: Float, x2: Float, y2: Float) { builder.reflectiveCurveTo(x1, y1, x2, y2) }
    fun k(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun l(y: Float) { builder.verticalLineTo(y) }
    fun m(dy: Float) { builder.verticalLineToRelative(dy) }

    companion object {
        /** A builder that starts with moveTo(x, y). */
        @JvmStatic
        fun moveTo(x: Float, y: Float): ct0 = ct0(1).also { it.i(x, y) }
    }
}
