package com.brivolin.androidParents.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;

/**
 * A pad to sign on with a finger; while disabled it only shows what it holds. A restored
 * signature shows with its date in the lower right corner.
 */
public class SignatureView extends View {

    private final Path path = new Path();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint datePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap restored;
    /** The restored signature's date as shown, formatted once when it is restored. */
    private String signedAt;
    private boolean drawn;

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(3 * density);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        datePaint.setColor(Color.GRAY);
        datePaint.setTextSize(12 * density);
        datePaint.setTextAlign(Paint.Align.RIGHT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;

        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The pad keeps the finger even inside a scrolling list.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                path.moveTo(x, y);
                path.lineTo(x, y);
                drawn = true;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                break;
            default:
                return true;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (restored != null) {
            canvas.drawBitmap(restored, null, fitInside(restored.getWidth(), restored.getHeight()), null);
        }
        canvas.drawPath(path, strokePaint);
        if (signedAt != null) {
            canvas.drawText(signedAt, getWidth() - getPaddingRight(), getHeight() - getPaddingBottom() - datePaint.descent(), datePaint);
        }
    }

    /** The largest rectangle of the image's proportions, centred in the view. */
    private Rect fitInside(int width, int height) {
        float scale = Math.min(getWidth() / (float) width, getHeight() / (float) height);
        int w = Math.round(width * scale);
        int h = Math.round(height * scale);
        int left = (getWidth() - w) / 2;
        int top = (getHeight() - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }

    /**
     * Saves what the pad shows as a PNG in the cache folder and returns the file's path; null
     * when nothing is signed or the file can't be written.
     */
    public String getSignature() {
        if ((!drawn && restored == null) || getWidth() == 0 || getHeight() == 0) return null;

        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        try {
            File file = File.createTempFile("signature_", ".png", getContext().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            bitmap.recycle();
        }
    }

    public void clearSignature() {
        path.reset();
        restored = null;
        signedAt = null;
        drawn = false;
        invalidate();
    }

    /**
     * Shows a saved signature: the path of an image file (as getSignature gives) or an image in
     * Base64, with or without a "data:image/...;base64," prefix. Text that is neither shows no
     * image. The date, when given, is shown too.
     */
    public void restoreSignature(String signature, Date date) {
        clearSignature();
        signedAt = date == null ? null : DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
        if (signature != null && !signature.isEmpty()) {
            if (new File(signature).isFile()) {
                restored = BitmapFactory.decodeFile(signature);
            } else {
                try {
                    byte[] bytes = Base64.decode(signature.substring(signature.indexOf(',') + 1), Base64.DEFAULT);
                    restored = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                } catch (IllegalArgumentException e) {
                    restored = null;
                }
            }
        }
        invalidate();
    }
}
