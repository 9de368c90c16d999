/*
 * Draws a circular progress ring. init reads colours, stroke widths, cap, text size, start angle
 * and direction from XML attributes, with defaults scaled by screen density where a size is
 * needed. setCurrentProgress clamps the value to 0..100 and invalidates the view. onDraw then
 * paints the full background circle, an arc whose sweep grows with progress, and the percentage
 * centred in the ring.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.progressbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R

/**
 * A ring that fills with the current progress out of 100, with the percentage written in its
 * middle. Colours, widths, text and start angle come from the CircularProgressIndicator
 * attributes.
 */
class CircularProgressIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** The progress shown, between 0 and 100. */
    var progress = 0.0
        /**
         * Written only through setCurrentProgress, so it stays between 0 and 100.
         */
        private set
    private val maxProgress = 100.0
    /**
     * Degrees as Canvas.drawArc takes them, measured from the positive x axis; 270 starts the arc
     * at the top.
     */
    private var startAngle = 270
    private var clockwise = true

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val circleBounds = RectF()

    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressIndicator)
        progressPaint.color = a.getColor(R.styleable.CircularProgressIndicator_progressColor, Color.parseColor("#2962FF"))
        progressPaint.strokeWidth = a.getDimension(R.styleable.CircularProgressIndicator_progressStrokeWidth, 8 * density)
        // Cap value 1, the default, gives rounded ends; any other value gives square ends.
        progressPaint.strokeCap = if (a.getInt(R.styleable.CircularProgressIndicator_progressCap, 1) == 1) Paint.Cap.ROUND else Paint.Cap.BUTT
        backgroundPaint.color = a.getColor(R.styleable.CircularProgressIndicator_progressBackgroundColor, Color.parseColor("#E0E0E0"))
        // Without its own width, the background ring uses the progress width.
        backgroundPaint.strokeWidth = a.getDimension(R.styleable.CircularProgressIndicator_progressBackgroundStrokeWidth, progressPaint.strokeWidth)
        textPaint.color = a.getColor(R.styleable.CircularProgressIndicator_textColor, Color.BLACK)
        textPaint.textSize = a.getDimension(R.styleable.CircularProgressIndicator_textSize, 24 * density)
        startAngle = a.getInt(R.styleable.CircularProgressIndicator_startAngle, 270)
        // Direction 0, the default, draws clockwise; any other value draws counter-clockwise.
        clockwise = a.getInt(R.styleable.CircularProgressIndicator_direction, 0) == 0
        a.recycle()
    }

    fun setCurrentProgress(currentProgress: Int) = setCurrentProgress(currentProgress.toDouble())

    fun setCurrentProgress(currentProgress: Float) = setCurrentProgress(currentProgress.toDouble())

    fun setCurrentProgress(currentProgress: Double) {
        progress = currentProgress.coerceIn(0.0, maxProgress)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The bounds are inset by half the wider stroke so the ring's outer edge stays inside the
        // padding instead of being clipped.
        val inset = maxOf(progressPaint.strokeWidth, backgroundPaint.strokeWidth) / 2
        circleBounds.set(
            paddingLeft + inset,
            paddingTop + inset,
            width - paddingRight - inset,
            height - paddingBottom - inset
        )
        canvas.drawOval(circleBounds, backgroundPaint)
        // E.g. progress 25 gives a 90-degree sweep; it is negated below for counter-clockwise.
        val sweep = (360 * progress / maxProgress).toFloat()
        canvas.drawArc(circleBounds, startAngle.toFloat(), if (clockwise) sweep else -sweep, false, progressPaint)
        // drawText's y is the baseline, so subtracting half of descent plus ascent centres the
        // text vertically.
        val textY = circleBounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
        // The percentage is truncated, so 99.9 shows as 99%.
        canvas.drawText("${progress.toInt()}%", circleBounds.centerX(), textY, textPaint)
    }
}
