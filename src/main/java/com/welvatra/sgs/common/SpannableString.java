/*
 * Builds styled text for Android views by wrapping one SpannableStringBuilder and attaching one
 * span per call, returning this so calls chain. Text edits (append, insert) and styling calls act
 * on the same builder, so span offsets refer to the text as it stands when each span is set. The
 * nested classes paint what the platform spans don't: a gradient shader, a bordered rounded box
 * around text, and an image that can be vertically centred. makeText hands back the live builder
 * rather than a snapshot.
 */
package com.welvatra.sgs.common;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;
import android.text.style.UpdateAppearance;
import android.view.View;

import java.lang.ref.WeakReference;

public final class SpannableString {
    /**
     * Holds all text and spans; every public method mutates it in place.
     */
    private SpannableStringBuilder _stringBuilder;

    private SpannableString(SpannableStringBuilder stringBuilder) {
        _stringBuilder = stringBuilder;
    }

    /**
     * 创建SpannableString
     *
     * @param text 文字信息
     * @return 实例
     */
    public static SpannableString create(String text) {
        // Null or empty input becomes an empty builder, so later calls never see a null.
        if (TextUtils.isEmpty(text)) {
            text = "";
        }

        return new SpannableString(new SpannableStringBuilder(text));
    }

    /**
     * 添加文字
     *
     * @param text 内容
     * @return 实例
     */
    public SpannableString append(String text) {
        // Null or empty text is ignored and the chain continues unchanged.
        if (!TextUtils.isEmpty(text)) {
            _stringBuilder.append(text);
        }

        return this;
    }

    /**
     * 插入字符串
     *
     * @param text     内容
     * @param position 插入位置
     * @return 实例
     */
    public SpannableString insert(String text, int position) {
        if (!TextUtils.isEmpty(text)) {
            // Any position at or past the end appends, so inserting "x" at 99 into "abc" gives
            // "abcx"; a negative position is passed through to insert.
            if (position >= _stringBuilder.length()) {
                _stringBuilder.append(text);
            } else {
                _stringBuilder.insert(position, text);
            }
        }

        return this;
    }

    /**
     * 文本前景颜色
     *
     * @param color 颜色
     * @param start 开始位置
     * @param end   结束位置
     * @return 实例
     */
    public SpannableString setTextForegroundColor(int color, int start, int end) {
        // SPAN_EXCLUSIVE_EXCLUSIVE means text typed at either edge later does not pick up the
        // span; every setter here uses the same flag.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        _stringBuilder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * 文本背景颜色
     *
     * @param color 颜色
     * @param start 开始位置
     * @param end   结束位置
     * @return 实例
     */
    public SpannableString setTextBackgroundColor(int color, int start, int end) {
        BackgroundColorSpan colorSpan = new BackgroundColorSpan(color);
        _stringBuilder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * 文字描边背景
     *
     * @param bColor 边框颜色
     * @param size   边框线宽
     * @param tColor 文字颜色
     * @param radius 背景圆角
     * @param start  开始处
     * @param end    结束处
     * @return 实例
     */
    public SpannableString setTextStrokeBackground(int bColor, int size, int tColor,
                                                   int radius, int start, int end) {
        // The span measures and draws its whole range itself, so the characters are replaced by a
        // box rather than styled in place.
        InnerReplacementSpan span = new InnerReplacementSpan(bColor, size, tColor, radius);
        _stringBuilder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * 文本尺寸
     *
     * @param proportion 尺寸与当前大小的比例
     * @param start      开始位置
     * @param end        结束位置
     * @return 实例
     */
    public SpannableString setTextSize(float proportion, int start, int end) {
        // The proportion multiplies the current size, e.g. 1.5 on 20px text draws 30px.
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(proportion);
        _stringBuilder.setSpan(sizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * 删除线
     *
     * @param start 开始处
     * @param end   结束处
     * @return 实例
     */
    public SpannableString setStrikeThrough(int start, int end) {
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        _stringBuilder.setSpan(strikethroughSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * 下划线
     *
     * @param start 开始处
     * @param end   结束处
     * @return 实例
     */
    public SpannableString setUnderLine(int start, int end) {
        UnderlineSpan span = new UnderlineSpan();
        _stringBuilder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * 上标
     *
     * @param start 开始处
     * @param end   结束处
     * @return 实例
     */
    public SpannableString setSuperscript(int start, int end) {
        SuperscriptSpan superscriptSpan = new SuperscriptSpan();
        _stringBuilder.setSpan(superscriptSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * 下标
     *
     * @param start 开始处
     * @param end   结束处
     * @return 实例
     */
    public SpannableString setSubscript(int start, int end) {
        SubscriptSpan subscript = new SubscriptSpan();
        _stringBuilder.setSpan(subscript, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * 字体加粗
     *
     * @param start 开始处
     * @param end   结束处
     * @return 实例
     */
    public SpannableString setBold(int start, int end) {
        StyleSpan style = new StyleSpan(Typeface.BOLD);
        _stringBuilder.setSpan(style, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * 字体不加粗不斜
     *
     * @param start 开始处
     * @param end   结束处
     * @return 实例
     */
    public SpannableString setNormal(int start, int end) {
        StyleSpan style = new StyleSpan(Typeface.NORMAL);
        _stringBuilder.setSpan(style, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * 字体倾斜
     *
     * @param start 开始处
     * @param end   结束处
     * @return 实例
     */
    public SpannableString setItalic(int start, int end) {
        StyleSpan style = new StyleSpan(Typeface.ITALIC);
        _stringBuilder.setSpan(style, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * 字体加粗倾斜
     *
     * @param start 开始处
     * @param end   结束位置
     * @return 实例
     */
    public SpannableString setBoldItalic(int start, int end) {
        StyleSpan style = new StyleSpan(Typeface.BOLD_ITALIC);
        _stringBuilder.setSpan(style, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * 图片
     *
     * @param drawable 图片
     * @param height   图片高度(像素)
     * @param start    开始处
     * @param end      结束处
     * @param view     支持AnimationDrawable
     * @return 实例
     */
    public SpannableString setImage(Drawable drawable, int height, int start, int end, final View view) {
        // A null drawable or a non-positive height adds no span and returns silently.
        if (drawable != null && height > 0) {
            if ((drawable instanceof AnimationDrawable) && view != null) {
                // AnimationDrawable advances frames through its callback, so without one bound to
                // the view the image would stay on its first frame inside the text.
                final Drawable.Callback callback = new Drawable.Callback() {
                    // Frames are posted on the looper of the thread that calls setImage.
                    Handler handler = new Handler(Looper.myLooper());

                    @Override
                    public void invalidateDrawable(Drawable who) {
                        view.invalidate();
                    }

                    @Override
                    public void scheduleDrawable(Drawable who,
                                                 Runnable what, long when) {
                        // The drawable gives an absolute uptime; it is turned into a delay,
                        // clamped to zero for times already past.
                        long delay = when - SystemClock.uptimeMillis();

                        if (delay <= 0) {
                            delay = 0;
                        }

                        handler.postDelayed(what, delay);
                    }

                    @Override
                    public void unscheduleDrawable(Drawable who,
                                                   Runnable what) {
                        // Clears every pending post on this handler, not only the given runnable.
                        handler.removeCallbacksAndMessages(null);
                    }
                };

                // The drawable keeps its callback only through a weak reference, so it is also
                // stored as the view's tag to stay reachable while the view lives.
                drawable.setCallback(callback);

                view.setTag(callback);
            }

            // Width keeps the intrinsic aspect ratio: a 100x50 drawable at height 30 gets width
            // 100*30/50 = 60.
            int width = (int) (drawable.getIntrinsicWidth() * 1.0f * height / drawable.getIntrinsicHeight());
            drawable.setBounds(0, 0, width, height);
            InnerImageSpan span = new InnerImageSpan(drawable);
            _stringBuilder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return this;
    }

    /**
     * 点击事件
     *
     * @param span  ClickableSpan
     * @param start 开始处
     * @param end   结束处
     * @return 实例
     */
    public SpannableString setClickable(ClickableSpan span, int start, int end) {
        // Any exception from setSpan, such as an out-of-range offset, is discarded and the chain
        // continues without the span.
        try {
            _stringBuilder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Throwable e) {

        }

        return this;
    }

    /**
     * 渐变色
     *
     * @param colors 多种颜色渐变
     * @param mode   重复模式
     * @param start  开始处
     * @param end    结束处
     * @param width  渐变宽度
     * @return 实例
     */
    public SpannableString setGradient(int[] colors, Shader.TileMode mode, int start, int
            end, int width) {
        // The gradient runs horizontally from x = 0 to width; mode decides how colours repeat past
        // it.
        InnerCharacterStyle span = new InnerCharacterStyle(colors, width, mode);
        _stringBuilder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * 支持动画
     *
     * @param style InnerCharacterStyle
     * @param start 开始处
     * @param end   结束处
     * @return 实例
     */
    public SpannableString setGradient(InnerCharacterStyle style, int start, int end) {
        // Lets a caller keep the style instance and later shift it with setOffset to animate the
        // gradient.
        _stringBuilder.setSpan(style, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * 生成SpannableStringBuilder
     *
     * @return SpannableStringBuilder
     */
    public SpannableStringBuilder makeText() {
        // Returns the same builder the chain has been editing, so further chain calls still change
        // it.
        return _stringBuilder;
    }

    /**
     * Implementing UpdateAppearance marks this as a span that changes appearance only, so redraws
     * pick up a moved shader.
     */
    private static class InnerCharacterStyle extends CharacterStyle implements UpdateAppearance {
        private int[] _colors;
        private int _width;
        private Shader _shader;
        private Shader.TileMode _tileMode;
        private Matrix _matrix;

        public InnerCharacterStyle(int[] colors, int width, Shader.TileMode tileMode) {
            _colors = colors;
            _width = width;
            _tileMode = tileMode;
            _matrix = new Matrix();
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            if (_colors != null && _colors.length > 0) {
                // The shader is built once, on first draw, and reused; until then setOffset has
                // nothing to move.
                if (_shader == null) {
                    _shader = new LinearGradient(0, 0, _width, 0, _colors, null, _tileMode);
                }

                tp.setShader(_shader);
            }
        }

        /**
         * 偏移变换
         *
         * @param offset 偏移量，按渐变宽度的倍数平移
         */
        public void setOffset(float offset) {
            // Negative offsets are ignored, so the gradient can only be shifted to the right.
            if (offset < 0) {
                return;
            }

            if (_shader == null) {
                return;
            }

            _matrix.reset();
            // Offset is in multiples of the gradient width: 0.5 with width 200 shifts it 100px.
            _matrix.setTranslate(offset * _width, 0);
            _shader.setLocalMatrix(_matrix);
        }
    }

    /**
     * Draws its text inside a rounded stroked rectangle with a fixed 5px margin on each side.
     */
    private static class InnerReplacementSpan extends ReplacementSpan {
        private int _bColor;
        private int _strokeWidth;
        private int _textColor;
        /**
         * Written by getSize and read by draw, so layout must measure the span before it is drawn.
         */
        private int _textWidth;
        private int _corner;

        public InnerReplacementSpan(int borderColor, int size, int tColor, int corner) {
            _bColor = borderColor;
            _strokeWidth = size;
            _textColor = tColor;
            _corner = corner;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // Only colour and stroke width are saved; the paint is left in FILL style after
            // drawing.
            final int oldColor = paint.getColor();

            final float lineWidth = paint.getStrokeWidth();

            paint.setColor(_bColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(_strokeWidth);
            paint.setAntiAlias(true);
            //draw rect
            RectF rectF = new RectF(x + 5 + _strokeWidth / 2.0f, y + _strokeWidth / 2.0f + paint.ascent(),
                    x + _textWidth + 5, y + paint.descent());
            // The box spans from the left margin to the measured width, inset by half the stroke,
            // and from baseline+ascent to baseline+descent of the current paint.
            canvas.drawRoundRect(rectF, _corner, _corner, paint);

            //draw text
            paint.setColor(_textColor);
            paint.setStyle(Paint.Style.FILL);
            // Stroke width is restored before the text so the text isn't drawn with the border
            // width.
            paint.setStrokeWidth(lineWidth);
            // The text starts after the 5px margin and the corner radius, matching the padding
            // added in getSize.
            canvas.drawText(text, start, end, x + 5 + _corner, y, paint);

            // Restores the caller's colour so text after the span isn't tinted.
            paint.setColor(oldColor);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Adds the corner radius on both sides so rounded corners don't cut into the glyphs;
            // 40px of text with corner 6 gives 52.
            _textWidth = (int) (paint.measureText(text, start, end) + _corner * 2);
            // The two 5px margins give the full advance, 62 in the example above.
            return 5 + _textWidth + 5;
        }
    }

    /**
     * 重写ImageSpan，增加顶部对齐与垂直居中
     */
    private static class InnerImageSpan extends ImageSpan {
        /**
         * Chosen outside ALIGN_BOTTOM (0) and ALIGN_BASELINE (1) so the checks below can tell them
         * apart.
         */
        public static final int ALIGN_TOP = 3;
        public static final int ALIGN_CENTER = 4;
        private WeakReference<Drawable> cachedDrawable;

        public InnerImageSpan(Drawable b) {
            // Images from setImage are always centred on the text.
            this(b, ALIGN_CENTER);
        }

        public InnerImageSpan(Drawable drawable, int verticalAlignment) {
            super(drawable, verticalAlignment);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Bounds were set by setImage, so height and right edge give the image size.
            Rect rect = getCachedDrawable().getBounds();

            if (fm != null) {
                Paint.FontMetrics fmPaint = paint.getFontMetrics();

                // The gaps between top/ascent and bottom/descent are kept so the line keeps its
                // usual leading around the image.
                float extraTop = fmPaint.top - fmPaint.ascent;
                float extraBottom = fmPaint.bottom - fmPaint.descent;
                // Used only for bottom alignment: the image ends at the descent line, so its top
                // sits height above it.
                float lowerHeight = fmPaint.descent - rect.height();

                // Baseline: the image stands on the baseline, so the ascent grows to its full
                // height.
                if (mVerticalAlignment == ALIGN_BASELINE) {
                    fm.ascent = -rect.height();
                    fm.top = (int) (fm.ascent + extraTop);
                } else if (mVerticalAlignment == ALIGN_TOP) {
                    // Top: the image starts at the text ascent, so the descent grows to reach its
                    // bottom.
                    float bottomHeight = rect.height() + fmPaint.ascent;
                    fm.descent = (int) bottomHeight;
                    fm.bottom = (int) (bottomHeight + extraBottom);
                } else if (mVerticalAlignment == ALIGN_CENTER) {
                    // Centre: with ascent -28, descent 7 and a 20px image, the text centre is
                    // -10.5, so ascent becomes (int)-20.5 = -20 and descent (int)-0.5 = 0.
                    float textHeight = fmPaint.descent - fmPaint.ascent;
                    float textCenterHeight = (fmPaint.descent - textHeight / 2f);
                    // rect.height() / 2 is integer division, so an odd height loses half a pixel.
                    float imageTop = textCenterHeight - rect.height() / 2;
                    float imageBottom = textCenterHeight + rect.height() / 2;
                    fm.ascent = (int) imageTop;
                    fm.top = (int) (imageTop + extraTop);

                    fm.descent = (int) imageBottom;
                    fm.bottom = (int) (imageBottom + extraBottom);
                } else {
                    fm.ascent = (int) (lowerHeight);
                    fm.top = (int) (lowerHeight + extraTop);
                }
            }

            // Bounds start at x = 0, so right is the image width and becomes the span's advance.
            return rect.right;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable b = getDrawable();
            Rect rect = b.getBounds();
            float curY;

            // Each branch picks the image's top edge within the line box given by top, baseline y
            // and bottom.
            if (mVerticalAlignment == ALIGN_BASELINE) {
                curY = y - rect.height();
            } else if (mVerticalAlignment == ALIGN_TOP) {
                curY = top;
            } else if (mVerticalAlignment == ALIGN_CENTER) {
                // Integer arithmetic: a 40px line with a 20px image puts the top 10px below the
                // line top.
                curY = (bottom - top - rect.height()) / 2 + top;
            } else {
                curY = bottom - rect.height();
            }

            canvas.save();
            canvas.translate(x, curY);
            b.draw(canvas);
            canvas.restore();
        }

        /**
         * Keeps the drawable weakly and fetches it again from getDrawable whenever the reference
         * has been cleared.
         */
        private Drawable getCachedDrawable() {
            Drawable drawable = null;

            if (cachedDrawable != null) {
                drawable = cachedDrawable.get();
            }

            if (drawable == null) {
                drawable = getDrawable();
                cachedDrawable = new WeakReference<>(drawable);
            }

            return drawable;
        }
    }
}
