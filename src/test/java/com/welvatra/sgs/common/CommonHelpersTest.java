/*
 * Tests the common helpers. Toast skips empty text, shows one toast at a time and hands calls from
 * other threads to the main looper. SpannableString clamps insert positions, scales images to a
 * given height and builds a stroke box around text. ResourceManager returns fallbacks for names it
 * cannot find. SharedPrefs refuses a second instance that uses the same name.
 */
package com.welvatra.sgs.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommonHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void toastShowsOneNonEmptyTextAtATimeOnTheMainThread() throws Exception {
        Toast toast = new Toast(context);
        // Empty text must show nothing at all.
        toast.toast("");
        assertEquals(0, ShadowToast.shownToastCount());

        toast.toast("first");
        android.widget.Toast first = ShadowToast.getLatestToast();
        // This call comes from another thread, so the second toast appears only once the main
        // looper runs, and the count stays at 1 until idle().
        Thread other = new Thread(() -> toast.toast("second"));
        other.start();
        other.join();
        assertEquals(1, ShadowToast.shownToastCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowToast.shownToastCount());
        // Showing the second toast must cancel the first, so only one is on screen.
        assertTrue(shadowOf(first).isCancelled());
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.sgs_toast_common_content);
        assertEquals("second", text.getText().toString());
    }

    @Test
    public void spannableStringAppendsPastTheEndAndSizesImagesByHeight() {
        // Position 9 lies past the end of "ac", so X is appended to give "acX"; b then goes in at
        // 1, giving "abcX".
        assertEquals("abcX", SpannableString.create("ac").insert("X", 9).insert("b", 1).makeText().toString());
        ShapeDrawable image = new ShapeDrawable();
        image.setIntrinsicWidth(100);
        image.setIntrinsicHeight(50);
        // The drawable is 100 by 50, and scaling it to height 40 keeps its 2:1 ratio, so its
        // bounds become 80 by 40.
        SpannableStringBuilder text = SpannableString.create("ab").setImage(image, 40, 0, 1, null).makeText();
        assertEquals(80, image.getBounds().width());
        assertEquals(40, image.getBounds().height());
        assertEquals(1, text.getSpans(0, 2, ImageSpan.class).length);
        // A drawable with no intrinsic size, given height 0, gets no ImageSpan at all.
        Drawable flat = new ShapeDrawable();
        assertEquals(0, SpannableString.create("ab").setImage(flat, 0, 0, 1, null).makeText()
                .getSpans(0, 2, ImageSpan.class).length);
    }

    @Test
    public void strokeBoxDrawsItsTextInsideTheBox() {
        SpannableStringBuilder text = SpannableString.create("abc").setTextStrokeBackground(Color.RED, 2, Color.BLACK, 4, 0, 3).makeText();
        ReplacementSpan box = text.getSpans(0, 3, ReplacementSpan.class)[0];
        Paint paint = new Paint();
        float[] drawn = new float[3];
        // getSize is called before draw, as a TextView does when it lays out text.
        box.getSize(paint, text, 0, 3, null);
        box.draw(new Canvas() {
            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint p) {
                drawn[0] = rect.left;
                drawn[1] = rect.right;
            }

            @Override
            public void drawText(CharSequence t, int start, int end, float x, float y, Paint p) {
                drawn[2] = x;
            }
        }, text, 0, 3, 10, 0, 20, 30, paint);
        // The text must start right of the box's left edge and end before its right edge, so the
        // padding surrounds it on both sides.
        assertTrue("text starts at " + drawn[2] + ", box at " + drawn[0], drawn[2] > drawn[0]);
        assertTrue(drawn[2] + paint.measureText("abc") < drawn[1]);
    }

    @Test
    public void resourceManagerFallsBackForMissingNames() {
        ResourceManager resources = new ResourceManager(context);
        // Missing names give an empty string, 0 or the given default instead of throwing, and
        // getDrawable still returns a non-null drawable.
        assertEquals("", resources.getString("missing"));
        assertEquals("default", resources.getString("missing", "default"));
        assertEquals("", resources.getString("missing", 1, 2));
        assertEquals("default", ResourceManager.getString(context, "missing", "default"));
        assertEquals(0, resources.getDimen("missing"));
        assertEquals(7, resources.getInteger("missing", 7));
        assertNotNull(resources.getDrawable("missing"));
        assertEquals(0, resources.getStyleableInts("styleable", "missing").length);
        assertFalse(resources.getBoolean("missing", false));
        // Names that exist still resolve, and the full description must embed the privacy policy
        // phrase.
        assertTrue(resources.getString("sgs_privacy_policy_desc").contains(resources.getString("sgs_privacy_policy_desc_privacy_policy")));
    }

    @Test
    public void sharedPrefsNameCanBeTakenOnce() {
        class Prefs extends SharedPrefs {
            Prefs() {
                super(context, 0);
            }

            @Override
            protected String getSharedPrefsName() {
                return "repeat";
            }
        }
        // The first instance claims the name "repeat", so a second construction with the same name
        // throws, naming it in the message.
        new Prefs().put("k", 1, true);
        RuntimeException repeat = assertThrows(RuntimeException.class, Prefs::new);
        assertEquals("shared prefs repeat name: repeat", repeat.getMessage());
    }
}
