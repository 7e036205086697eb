// Replacement of the floating-hearts view library (outside code that can't be had): a FrameLayout from whose bottom small hearts float up and fade.
package de.donmanfred;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.widget.FrameLayout;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Random;

public class HeartLayoutWrapper extends ViewWrapper<FrameLayout> {
    private static final long DURATION_MS = 2500;
    private final Random random = new Random();

    @Override
    protected FrameLayout createView(Context context) {
        return new FrameLayout(context);
    }

    /** Adds a heart of that colour at the bottom centre; it floats up swaying, fades out and is removed. */
    public void addHeart(int color) {
        final FrameLayout layout = getObject();
        float density = layout.getResources().getDisplayMetrics().density;
        final int size = Math.round(32 * density);
        final HeartView heart = new HeartView(layout.getContext(), color);
        layout.addView(heart, new FrameLayout.LayoutParams(size, size));
        final float startX = (layout.getWidth() - size) / 2f;
        final float startY = layout.getHeight() - size;
        final float sway = size * (0.5f + random.nextFloat()) * (random.nextBoolean() ? 1 : -1);
        heart.setTranslationX(startX);
        heart.setTranslationY(startY);
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        anim.setDuration(DURATION_MS);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator a) {
                float t = (Float) a.getAnimatedValue();
                heart.setTranslationY(startY * (1 - t));
                heart.setTranslationX(startX + sway * (float) Math.sin(t * Math.PI * 2));
                float scale = Math.min(1f, 0.4f + t * 3);
                heart.setScaleX(scale);
                heart.setScaleY(scale);
                heart.setAlpha(1 - t);
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                layout.removeView(heart);
            }
        });
        anim.start();
    }

    /** A filled heart drawn with two curves. */
    private static class HeartView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        HeartView(Context context, int color) {
            super(context);
            paint.setColor(color);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth(), h = getHeight();
            path.reset();
            path.moveTo(w / 2, h * 0.9f);
            path.cubicTo(-w * 0.2f, h * 0.45f, w * 0.15f, -h * 0.15f, w / 2, h * 0.25f);
            path.cubicTo(w * 0.85f, -h * 0.15f, w * 1.2f, h * 0.45f, w / 2, h * 0.9f);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
