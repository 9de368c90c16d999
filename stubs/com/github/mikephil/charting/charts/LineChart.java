// Stand-in for MPAndroidChart (com.github.mikephil.charting.charts.LineChart): a view (inflated from XML) that draws
// each data set of the LineData it is given as a polyline, scaled so all points fill the view. A touch picks the
// nearest point and, when a marker is set, draws the marker above it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.MarkerView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class LineChart extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private MarkerView marker;
    private Entry highlighted;
    private float minX, maxX, minY, maxY;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        linePaint.setColor(Color.rgb(140, 234, 255));
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /**
     * A tap highlights only when a marker is set, and every event is consumed without dragging or
     * zooming; the library highlights tapped values by default with or without a marker.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || marker == null || !computeBounds()) {
            return super.onTouchEvent(event);
        }
        float touchX = minX + (event.getX() - left()) / width() * spanX();
        Entry nearest = null;
        int nearestSet = 0;
        for (int i = 0; i < data.getDataSets().size(); i++) {
            for (Entry e : data.getDataSets().get(i).getEntries()) {
                if (nearest == null || Math.abs(e.getX() - touchX) < Math.abs(nearest.getX() - touchX)) {
                    nearest = e;
                    nearestSet = i;
                }
            }
        }
        highlighted = nearest;
        marker.refreshContent(nearest, new Highlight(nearest.getX(), nearest.getY(), nearestSet));
        invalidate();
        return true;
    }

    /** Sets minX..maxY from the data; false when there are no points. */
    private boolean computeBounds() {
        minX = Float.MAX_VALUE;
        maxX = -Float.MAX_VALUE;
        minY = Float.MAX_VALUE;
        maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        return minX <= maxX;
    }

    private float left() {
        return getPaddingLeft() + linePaint.getStrokeWidth();
    }

    private float top() {
        return getPaddingTop() + linePaint.getStrokeWidth();
    }

    private float width() {
        return getWidth() - getPaddingRight() - linePaint.getStrokeWidth() - left();
    }

    private float height() {
        return getHeight() - getPaddingBottom() - linePaint.getStrokeWidth() - top();
    }

    private float spanX() {
        return maxX > minX ? maxX - minX : 1f;
    }

    private float spanY() {
        return maxY > minY ? maxY - minY : 1f;
    }

    private float pixelX(Entry e) {
        return left() + (e.getX() - minX) / spanX() * width();
    }

    private float pixelY(Entry e) {
        return top() + height() - (e.getY() - minY) / spanY() * height();
    }

    /**
     * Only the polylines and the marker are drawn; the library's LineChart also draws axes, grid
     * lines, point circles, a legend and a description.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || !computeBounds()) {
            return;
        }
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            boolean first = true;
            for (Entry e : set.getEntries()) {
                if (first) {
                    path.moveTo(pixelX(e), pixelY(e));
                    first = false;
                } else {
                    path.lineTo(pixelX(e), pixelY(e));
                }
            }
            canvas.drawPath(path, linePaint);
        }
        if (marker != null && highlighted != null) {
            canvas.save();
            canvas.translate(pixelX(highlighted) - marker.getWidth() / 2f, pixelY(highlighted) - marker.getHeight());
            marker.draw(canvas);
            canvas.restore();
        }
    }
}
