/*
 * Draws a text sticker. The text is laid out with DynamicLayout and sized from its widest line. It
 * is then painted through the sticker's matrix over an optional scaled background bitmap, a
 * transparent frame, an optional rounded background and an optional shadow layout. draw first
 * calls measureSize, which lays the text out at screen width, then lays it out again at the
 * measured width. Both methods write the shared textWidth, bounds and backgroundRect fields, and
 * getWidth and getHeight report the last values left there.
 */
package app.sticker;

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
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import app.collage.canvas.CanvasUtils;

public final class TextSticker extends Sticker {
    public final Context context;
    /**
     * Scaled again to the bounds on every draw call.
     */
    public Bitmap backgroundBitmap;
    /**
     * Screen-width layout kept by measureSize; its height is the second value measureSize returns.
     */
    public DynamicLayout measureLayout;
    public String text;
    public Layout.Alignment alignment;
    public int textColor;
    public float textScale;
    public float lineSpacingMultiplier;
    public float lineSpacingExtra;
    public final Rect bounds;
    public final RectF backgroundRect;
    public final TextPaint backgroundPaint;
    public final TextPaint textPaint;
    public final TextPaint shadowPaint;
    public DynamicLayout shadowLayout;
    /**
     * Flag: 1 makes draw add the shadowPaint layout after the text; any other value skips it.
     */
    public int shadowEnabled;
    /**
     * Widest laid-out line in pixels, plus padding when centered; both draw and measureSize write
     * it.
     */
    public float textWidth;
    public float textHeight;
    public final ShapeDrawable frameDrawable;
    /**
     * Flag: 1 fills backgroundRect with backgroundPaint as a rounded rectangle under the text.
     */
    public int backgroundStyle;
    public float lineOffset;
    /**
     * Extra horizontal space: draw widens bounds by its absolute value on each side and, when
     * centered, also adds it to textWidth.
     */
    public float padding;
    public float lineAdjust;
    /**
     * When true, textWidth includes padding and draw switches alignment to centered.
     */
    public boolean centered;
    public boolean bold;
    public boolean isResizing;

    public TextSticker(Context context) {
        this.context = context;
        this.text = new String();
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        this.textColor = Color.BLACK;
        this.lineSpacingMultiplier = 1.0F;
        this.lineSpacingExtra = 1.0F;
        this.bounds = new Rect();
        this.backgroundRect = new RectF();

        TextPaint backgroundPaint = new TextPaint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(Color.WHITE);

        this.backgroundPaint = backgroundPaint;

        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(CanvasUtils.spToPx(context, 50.0F));
        textPaint.setTypeface(Typeface.DEFAULT);

        this.textPaint = textPaint;

        this.shadowPaint = new TextPaint();
        this.shadowPaint.setAntiAlias(true);
        // Text and shadow both use 50 sp and the default typeface, so their layouts come out the
        // same size.
        this.shadowPaint.setTextSize(CanvasUtils.spToPx(context, 50.0F));

        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setShape(new RectShape());
        drawable.setIntrinsicWidth((int) CanvasUtils.dpToPx(context, 200.0F));
        drawable.setIntrinsicHeight((int) CanvasUtils.dpToPx(context, 50.0F));
        // Color 0 is fully transparent, so the frame covers the bounds without painting anything
        // visible.
        drawable.getPaint().setColor(0);

        this.frameDrawable = drawable;
    }

    @Override
    public final int getWidth() {
        return (int) textWidth;
    }

    @Override
    public final int getHeight() {
        return (int) textHeight;
    }

    @Override
    public final int getIntrinsicWidth() {
        return (int) padding;
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // The text is laid out twice. measureSize lays it out at screen width to find the widest
        // line, then it is laid out again at that width. For example, a widest line of 180.6 px
        // gives a layout width of 181.
        DynamicLayout staticLayout = createLayout(measureSize().getFirst().intValue(), this.textPaint);
        textHeight = staticLayout.getHeight();

        // getLineWidth gives each line's drawn width and the largest is kept; lines of 120.0 and
        // 180.6 px give 180.6.
        if(!centered) {
            textWidth = 0.0f;
            for (int i = 0; i < staticLayout.getLineCount(); i++)
                textWidth = Math.max(textWidth, staticLayout.getLineWidth(i));
        }
        // Alignment changes only after staticLayout was built, so centering first shows in the
        // shadow layout or on the next draw.
        if (centered) {
            alignment = Layout.Alignment.ALIGN_CENTER;

            textWidth = 0.0f;
            for (int i = 0; i < staticLayout.getLineCount(); i++)
                textWidth = Math.max(textWidth, staticLayout.getLineWidth(i));
            textWidth += padding;
        }
        Log.d("getWidth", "draw: " + textWidth);
        Log.d("getWidth", "getdraw: " + (int) textWidth);
        // Bounds extend |padding| past the text on both sides: textWidth 180.6 and padding 20 give
        // left -20, right 200, width 220. When centered, textWidth already holds 200.6, so right
        // is 220 and width 240.
        int left = 0 - (int) Math.abs(padding);
        int right = (int) textWidth + (int) Math.abs(padding);
        int bottom = (int) textHeight;
        bounds.set(left,(int) 0, right, bottom);
        backgroundRect.set( 0f - (int) Math.abs(padding),(float) 0, (float)((int) textWidth + (int) Math.abs(padding))  ,(float) (int)textHeight);

        Matrix matrix = this.matrix;

        // The matrix is applied between save and restoreToCount in a finally block, so the
        // transform is undone even if drawing throws.
        int saveCount = canvas.save(); // Save the current state of the canvas
        canvas.concat(matrix);

        final ShapeDrawable frameDrawable = this.frameDrawable;
        try {
            frameDrawable.setBounds(bounds);

            int width = (int) bounds.width();
            int height = (int) bounds.height();

            Log.d("stickerDimension", "onDraw: "+bounds.width()+" "+textWidth);

            // createScaledBitmap rejects a zero width or height, so empty bounds skip both the
            // bitmap and the frame.
            if (width > 0 && height > 0) {
                try {
                   // The bitmap fills the bounds, from their left edge. Any failure is only
                   // printed, and the text still draws.
                   canvas.drawBitmap(Bitmap.createScaledBitmap(backgroundBitmap, width, height, true), bounds.left, 0f,null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                frameDrawable.draw(canvas);
            }
        } finally {
            canvas.restoreToCount(saveCount); // Restore the original state of the canvas
        }
        saveCount = canvas.save();
        canvas.concat(matrix);
        try {
            // Drawn before the layout so the rounded rectangle, with 10 px corner radii, sits
            // behind the text.
            if (backgroundStyle == 1) {
                canvas.drawRoundRect(backgroundRect, 10f, 10f, backgroundPaint);
            }
            // The layout draws from x 0, so the padding shows as margin on both sides of the text.
            staticLayout.draw(canvas);
        } finally {
            canvas.restoreToCount(saveCount);
        }

        // The shadow is drawn last, on top of the text. The measureSize call here overwrites
        // textWidth, bounds and backgroundRect with its own values.
        if (shadowEnabled == 1) {
            shadowLayout = createLayout(measureSize().getFirst().intValue(), shadowPaint);
            saveCount = canvas.save();
            canvas.concat(matrix);
            try {
               if(shadowLayout!=null) shadowLayout.draw(canvas);
            } finally {
                canvas.restoreToCount(saveCount);
            }
        }
    }

    // Lays the text out at screen width and returns its width and height.
    public final kotlin.Pair<Integer, Integer> measureSize() {
        // Screen width is the widest a line may get here, so lines wrap only where the text is
        // wider than the display.
        DynamicLayout staticLayout = createLayout(Resources.getSystem().getDisplayMetrics().widthPixels, textPaint);
        measureLayout = staticLayout;

        if(!centered) {
            textWidth = 0.0f;
            for (int i = 0; i < staticLayout.getLineCount(); i++)
                textWidth = Math.max(textWidth, staticLayout.getLineWidth(i));
        }

        if (centered) {
            textWidth = 0.0f;
            for (int i = 0; i < staticLayout.getLineCount(); i++)
                textWidth = Math.max(textWidth, staticLayout.getLineWidth(i));
            textWidth += padding;
        }

        // textHeight is not recomputed here, so the height comes from the last draw and is zero
        // before any draw.
        bounds.set(0, 0, (int) textWidth, (int) textHeight);
        backgroundRect.set( 0f, 0f, textWidth,(float) (int)textHeight);

        return new kotlin.Pair<>( (int) Math.ceil(textWidth), measureLayout != null ? measureLayout.getHeight() : 0);
    }

    /**
     * Lays out the current text with this object's alignment and line spacing; width is the wrap
     * width in pixels, and both branches include font padding above and below.
     */
    public final DynamicLayout createLayout(int width, TextPaint paint) {
        DynamicLayout staticLayout;
        // DynamicLayout.Builder exists only from API 28; older releases use the constructor with
        // the same settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            staticLayout = DynamicLayout.Builder.obtain(text, paint,  width)
                    .setAlignment(alignment)
                    .setLineSpacing(lineSpacingMultiplier, lineSpacingExtra)
                    .setIncludePad(true)
                    .build();
            Intrinsics.checkNotNullExpressionValue(staticLayout, "{\n            DynamicLay\u2026(true).build()\n\n        }");
        } else {
            staticLayout = new DynamicLayout(text, paint, width, alignment, lineSpacingMultiplier, lineSpacingExtra, true);
        }
        return staticLayout;
    }

}
