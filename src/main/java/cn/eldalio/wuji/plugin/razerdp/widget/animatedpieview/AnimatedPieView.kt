/*
 * Draws the pie from its AnimatedPieViewConfig on every onDraw, scaling each slice's sweep by
 * progress. start animates progress from 0 to 1 and invalidates on each frame, while applyConfig
 * only swaps the config and redraws. Paint, rect and path are reused across draws.
 */
package cn.eldalio.wuji.plugin.razerdp.widget.animatedpieview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Pie chart view: the slices of its config, grown from the start angle over the configured
 * duration; with drawText each labelled slice gets a guide line and its label in its colour.
 */
class AnimatedPieView(context: Context) : View(context) {
    private var config = AnimatedPieViewConfig()
    /**
     * Starts at 1, so the chart is drawn whole until start is called.
     */
    private var progress = 1f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val path = Path()

    fun applyConfig(config: AnimatedPieViewConfig) {
        this.config = config
        invalidate()
    }

    fun start() {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = config.duration
            addUpdateListener { progress = it.animatedValue as Float; invalidate() }
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        val c = config
        val total = c.data.sumOf { it.value.toDouble() }.toFloat()
        if (total <= 0f) return
        val guide = c.guideLineMarginStart + c.textSize * 1.5f
        // Room for guide lines and labels comes off the radius. With textSize 24 and
        // guideLineMarginStart 8, guide is 8 + 36 = 44, so a 400 by 400 view gets r = 200 − 44 −
        // 72 = 84.
        val r = min(width, height) / 2f - if (c.drawText) guide + c.textSize * 3 else 0f
        if (r <= 0f) return
        val cx = width / 2f
        val cy = height / 2f
        rect.set(cx - r, cy - r, cx + r, cy + r)
        paint.textSize = c.textSize
        paint.strokeWidth = c.guideLineWidth.toFloat()
        var angle = c.startAngle
        for (info in c.data) {
            // Each slice's share of the full turn, scaled by progress: values 1 and 3 give 90 and
            // 270 degrees once progress reaches 1.
            val sweep = info.value / total * 360f * progress
            paint.color = info.color
            paint.style = Paint.Style.FILL
            canvas.drawArc(rect, angle, sweep, true, paint)
            // Labels appear only after the animation ends, and only for slices with a desc.
            if (c.drawText && info.desc.isNotEmpty() && progress >= 1f) {
                val mid = Math.toRadians((angle + sweep / 2).toDouble())
                val dx = cos(mid).toFloat()
                val dy = sin(mid).toFloat()
                // The guide starts guideLineMarginStart outside the arc along the slice's middle
                // direction, bends at distance r + guide, then runs textSize horizontally away
                // from the centre.
                val sx = cx + (r + c.guideLineMarginStart) * dx
                val sy = cy + (r + c.guideLineMarginStart) * dy
                val bx = cx + (r + guide) * dx
                val by = cy + (r + guide) * dy
                val ex = bx + if (dx >= 0) c.textSize else -c.textSize
                path.reset()
                path.moveTo(sx, sy)
                if (c.cubicGuide) path.quadTo(bx, by, ex, by) else { path.lineTo(bx, by); path.lineTo(ex, by) }
                paint.style = Paint.Style.STROKE
                canvas.drawPath(path, paint)
                paint.style = Paint.Style.FILL
                paint.textAlign = if (dx >= 0) Paint.Align.LEFT else Paint.Align.RIGHT
                // Sets the label's baseline relative to the horizontal guide; the default case
                // moves it down by a third of the text size.
                val ty = when (c.textGravity) {
                    AnimatedPieViewConfig.ABOVE -> by - c.textMargin
                    AnimatedPieViewConfig.BELOW -> by + c.textMargin + c.textSize
                    else -> by + c.textSize / 3
                }
                canvas.drawText(info.desc, bx, ty, paint)
            }
            angle += sweep
        }
    }
}
