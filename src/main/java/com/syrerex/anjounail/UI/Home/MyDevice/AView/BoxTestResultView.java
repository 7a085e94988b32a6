/*
 * Draws a result grid of columns × rows cells (32 × 75) from a flat list passed to setData: entry
 * i sits at column i % columns, row i / columns. A zero entry is filled with one of four colours
 * chosen by which quarter of the row its column falls in; any other value shows its index i as
 * text. onSizeChanged derives integer cell sizes, and each onDraw rebuilds the cell Regions and
 * then strokes the grid lines on top; with no data set nothing is drawn, lines included.
 */
package com.syrerex.anjounail.UI.Home.MyDevice.AView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.syrerex.anjounail.R;

import java.util.ArrayList;
import java.util.List;

public class BoxTestResultView extends View {
    private int columns = 32; // 列数
    private int rows = 75; // 行数
    private int cellHeight;
    /**
     * 单元格宽度
     */
    private int cellWidth;

    /**
     * 宽度 px
     */
    private int width;

    /**
     * 高度 px
     */
    private int height;
    // 文字画笔
    protected Paint textPaint = new Paint();
    // 填充画笔
    protected Paint fillPaint = new Paint();
    // 线框画笔
    protected Paint strokePaint = new Paint();
    /**
     * One Region per drawn cell, rebuilt in list order on every draw so index i matches values
     * index i.
     */
    private List<Region> regions = new ArrayList<>();
    private List<Integer> values;
    private int textSize;
    /**
     * Each row splits into this many colour bands for zero cells.
     */
    private int segmentCount = 4;

    public BoxTestResultView(Context context) {
        super(context);
        initPaints(context);
    }

    public BoxTestResultView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);

    }

    public BoxTestResultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    private int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 4 dp at density 2.625 is 10.5,
        // plus 0.5 gives 11.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Bands use integer division on the column: with 32 columns and 4 segments the cut points are
     * 8, 16 and 24, so columns 0–7, 8–15, 16–23 and 24–31 get the four colours.
     */
    private void drawCell(Canvas canvas, Rect rect, int i) {
        // 第一块区域颜色
        // 如果当前值为0，使用色块颜色填充
        if (i % columns < columns / segmentCount) {
            fillPaint.setColor(getResources().getColor(R.color.color_29DEB0));
        } else if (i % columns >= columns / segmentCount && i % columns < columns * 2 / segmentCount) {
            fillPaint.setColor(getResources().getColor(R.color.color_FF7F7F));
        } else if (i % columns >= columns * 2 / segmentCount && i % columns < columns * 3 / segmentCount) {
            fillPaint.setColor(getResources().getColor(R.color.color_03BFFE));
        } else {
            fillPaint.setColor(getResources().getColor(R.color.color_A2A7B2));
        }
        canvas.drawRect(rect, fillPaint);
    }

    private void drawGrid(Canvas canvas) {
        // Only interior lines are drawn, from 1 to columns−1 and 1 to rows−1, so the outer border
        // is not stroked.
        for (int i = 1; i < columns; i++) {
            // 竖线
            canvas.drawLine(cellWidth * i, 0, cellWidth * i, cellHeight * rows, strokePaint);
        }
        for (int i = 1; i < rows; i++) {
            // 横线
            canvas.drawLine(0, cellHeight * i, cellWidth * columns, cellHeight * i, strokePaint);
        }
    }

    private void drawCells(Canvas canvas) {
        regions.clear();
        if (values == null) {
            return;
        }

        for (int i = 0; i < values.size(); i++) {
            int col = i % columns;
            int row = i / columns;
            int value = values.get(i);

            Region region = new Region();
            // Cell i covers column i % columns and row i / columns; with 32 columns, i = 33 is
            // column 1, row 1.
            region.set(col * cellWidth, row * cellHeight, col * cellWidth + cellWidth, row * cellHeight + cellHeight);
            regions.add(region);

            if (value == 0) {
                drawCell(canvas, region.getBounds(), i);
            } else {
                drawIndexText(canvas, region.getBounds(), i);
            }
        }

        drawGrid(canvas);
    }

    private void drawIndexText(Canvas canvas, Rect rect, int i) {
        // The paint's CENTER alignment centres the text horizontally; adding a quarter of the text
        // size to the baseline shifts it down toward the cell's vertical centre.
        canvas.drawText(String.valueOf(i), rect.centerX(), rect.centerY() + textSize / 4, textPaint);
    }

    private void initPaints(Context context) {
        textSize = dpToPx(context, 4);
        // 设置字体的参数
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        textPaint.setColor(getResources().getColor(R.color.color_000000));

        // 设置填充画笔的参数
        fillPaint.setColor(getResources().getColor(R.color.color_29DEB0));
        fillPaint.setStyle(Paint.Style.FILL);

        // 设置网格线的参数
        strokePaint.setColor(getResources().getColor(R.color.color_000000));
        strokePaint.setStrokeWidth(1);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 绘制Cell
        drawCells(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.width = w;
        this.height = h;
        // Integer division drops the remainder: a 1000 px wide view gives 31 px cells, so the grid
        // spans 992 px and leaves 8 px unused at the right.
        this.cellWidth = w / columns;
        this.cellHeight = h / rows;
    }

    /**
     * Copies the entries into this view's own list and redraws; elements must be Integers, since
     * they are unboxed when drawn, and a null list throws at addAll.
     */
    public void setData(List list) {
        if (values == null) {
            values = new ArrayList<>();
        } else {
            values.clear();
        }
        values.addAll(list);
        invalidate();
    }
}
