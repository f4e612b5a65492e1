/*
 * Text item drawn with DynamicLayout: measure lays the text out at screen width to find the widest
 * line, and draw lays it out again at that width, stores the resulting width and height for
 * getWidth and getHeight, then paints a scaled background bitmap and shape, the fill text and,
 * when strokeMode is 1, a second layer with the stroke paint, each under the sticker's matrix.
 * Center alignment adds the padding to the width. Sizes read before the first draw are 0.
 */
package app.editor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.util.DisplayMetrics;

import app.collage.canvas.CanvasUtils;

public final class TextSticker extends Sticker {

    public final Context context;
    public final ShapeDrawable background;
    public final Rect textBounds;
    public final RectF textRect;
    public final TextPaint fillPaint;
    public final TextPaint strokePaint;
    /**
     * Set by measure; its height is what measure returns as the second value.
     */
    public DynamicLayout measureLayout;
    public DynamicLayout strokeLayout;
    public boolean centerAligned;
    public String text;

    public Layout.Alignment alignment;
    public int shadowColor;
    public float shadowRadius;
    public float shadowDx;
    public float shadowDy;
    public float maxWidth;
    public float lineSpacingMultiplier;
    public float lineSpacingExtra;
    /**
     * Both are rewritten by each draw from the layout, and measure reads textHeight from the
     * previous draw.
     */
    public float textHeight;
    public float textWidth;
    public Bitmap textBackground;

    public float padding;
    public float extraWidth;
    public float extraHeight;
    /**
     * When 1, draw adds a layer laid out with strokePaint over the fill text.
     */
    public int strokeMode;
    public boolean isResizing;

    @Override
    public final int getWidth() {
        return (int) textWidth;
    }

    @Override
    public final int getHeight() {
        return (int) textHeight;
    }

    @Override
    public final int getPadding() {
        // Truncates the float padding toward zero.
        return (int) padding;
    }



    public final kotlin.Pair<Integer, Integer> measure() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Laid out at the display's full pixel width, so lines wrap only at explicit breaks or at
        // the screen edge.
        DynamicLayout layout = createLayout(
                displayMetrics.widthPixels,
                fillPaint);
        this.measureLayout = layout;
        float width = 0.0f;
        int mh = 0;
        if (!centerAligned) {
            for (int i = 0, lc = layout.getLineCount(); i < lc; ++i) {
                width = Math.max(width, layout.getLineWidth(i));
            }
        }
        if (centerAligned) {
            // Switched after this layout is built, so centering takes effect from the next
            // createLayout call, such as the one draw makes right after measuring.
            alignment = Layout.Alignment.ALIGN_CENTER;
            float maxLineWidth = 0.0f;
            for (int i = 0, lc = layout.getLineCount(); i < lc; ++i) {
                maxLineWidth = Math.max(maxLineWidth, layout.getLineWidth(i));
            }
            width = maxLineWidth + this.padding;
        }
        int intWidth = (int) Math.ceil(width);
        textBounds.set(0, 0, intWidth, (int) textHeight);
        textRect.set(0, 0, width, (int) textHeight);
        DynamicLayout heightLayout = measureLayout;
        if (heightLayout != null) {
            mh = heightLayout.getHeight();
        }
        return new kotlin.Pair<>(intWidth, mh);
    }

    @Override
    public final void draw(Canvas canvas) {

        // Lays out again at the measured width, which in center mode already includes the padding.
        final DynamicLayout fillLayout = createLayout(measure().getFirst(), fillPaint);
        textHeight = fillLayout.getHeight();

        if (!centerAligned) {
            textWidth = 0;
            for (int i = 0, lc = fillLayout.getLineCount(); i < lc; ++i) {
                float w = fillLayout.getLineWidth(i);
                textWidth = Math.max(textWidth, w);
            }
        }

        if (centerAligned) {
            alignment = Layout.Alignment.ALIGN_CENTER;
            textWidth = 0;
            for (int i = 0, lc = fillLayout.getLineCount(); i < lc; ++i) {
                float w = fillLayout.getLineWidth(i);
                textWidth = Math.max(textWidth, w);
            }
            textWidth += padding;
        }

        textBounds.set(0 - (int) Math.abs(padding), 0, (int) textWidth + (int) Math.abs(padding),
                (int) textHeight);
        textRect.set(0 - (int) Math.abs(padding), 0, (int) textWidth + (int) Math.abs(padding),
                (int) textHeight);

        final Matrix matrix = this.matrix;

        // Background, fill and stroke each get their own save, concat and restore, so the matrix
        // is applied once per layer and never left on the canvas.
        int save = canvas.save();
        canvas.concat(matrix);

        final ShapeDrawable background = this.background;
        try {
            background.setBounds(textBounds);
            int w = textBounds.width();
            int h = textBounds.height();
            // Empty bounds skip the background entirely. The bitmap is scaled to the bounds (240
            // in the example above) and drawn from x = -padding. Any failure while scaling, such
            // as a null textBackground, is logged, and the shape is still drawn.
            if (w > 0f && h > 0f) {
                try {
                    canvas.drawBitmap(
                            Bitmap.createScaledBitmap(textBackground, w, h,
                                    true), 0 - Math.abs(padding), 0, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                background.draw(canvas);
            }
        } finally {
            canvas.restoreToCount(save);
        }

        save = canvas.save();
        canvas.concat(matrix);
        try {
            fillLayout.draw(canvas);
        } finally {
            canvas.restoreToCount(save);
        }

        if (strokeMode == 1) {
            // measure runs again here, re-laying the text at screen width before the stroke layout
            // is built at the measured width.
            strokeLayout = createLayout(measure().getFirst(), strokePaint);

            save = canvas.save();
            canvas.concat(matrix);
            try {
                DynamicLayout layout = strokeLayout;
                if (layout != null) {
                    layout.draw(canvas);
                }
            } finally {
                canvas.restoreToCount(save);
            }

        }
    }

    /**
     * Both branches build the same layout from the current text, alignment and line spacing, with
     * font padding included; API 28 and later use the builder.
     */
    public final DynamicLayout createLayout(final int width, TextPaint paint) {
        final DynamicLayout layout;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            layout = DynamicLayout.Builder.obtain(text, paint, width)
                    .setAlignment(alignment)
                    .setLineSpacing(lineSpacingMultiplier, lineSpacingExtra)
                    .setIncludePad(true)
                    .build();
        } else {
            layout = new DynamicLayout(
                    this.text,
                    paint,
                    width,
                    this.alignment,
                    this.lineSpacingMultiplier,
                    this.lineSpacingExtra,
                    true);
        }
        return layout;
    }

    @Override
    public final Drawable getDrawable() {
        return background;
    }

    public TextSticker(Context context) {
        super();
        this.context = context;
        text = new String();
        alignment = Layout.Alignment.ALIGN_NORMAL;
        shadowColor = Color.BLACK;
        lineSpacingMultiplier = 1.0f;
        // Extra spacing starts at 1, adding one pixel between lines.
        lineSpacingExtra = 1.0f;

        textBounds = new Rect();
        textRect = new RectF();

        Paint centerPaint = new TextPaint();
        centerPaint.setAntiAlias(true);
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setColor(Color.WHITE);
        centerPaint.setTextAlign(Paint.Align.CENTER);

        fillPaint = new TextPaint();
        fillPaint.setAntiAlias(true);
        // Fill and stroke paints share the 50sp size, converted to pixels, so both layers lay out
        // at the same size.
        fillPaint.setTextSize(CanvasUtils.spToPx(context, 50.0f));
        fillPaint.setTypeface(Typeface.DEFAULT);

        strokePaint = new TextPaint();
        strokePaint.setAntiAlias(true);
        strokePaint.setTextSize(CanvasUtils.spToPx(context, 50.0f));

        background = new ShapeDrawable();
        background.setShape(new RectShape());
        background.setIntrinsicWidth((int) CanvasUtils.dpToPx(context, 200.0f));
        background.setIntrinsicHeight((int) CanvasUtils.dpToPx(context, 50.0f));
        // Color 0 makes the shape fully transparent, so by default only the background bitmap
        // shows.
        background.getPaint().setColor(0);

    }
}
