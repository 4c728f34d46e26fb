/*
 * Unit tests for a string node's hashing, ordering and priority, for merging a range of a node
 * map, and for DrawableWrapper forwarding state to the drawable it wraps. They run under
 * Robolectric because the wrapper test needs Android drawables.
 */
package db.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import drawable.DrawableWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Test
    public void stringNodeHashesOrdersAndChangesPriority() {
        // V1 hashes the raw string after "string:"; V2 puts it in quotes and escapes the inner
        // quote with a backslash.
        StringNode node = new StringNode(EmptyNode.e, "a\"b");
        assertEquals("string:a\"b", node.B(Node.HashVersion.V1));
        assertEquals("string:\"a\\\"b\"", node.B(Node.HashVersion.V2));
        // Attaching a priority prefixes the V1 hash with the priority's own hash but leaves
        // getValue unchanged.
        Node prioritised = node.v(new StringNode(EmptyNode.e, "p"));
        assertEquals("priority:string:p:string:a\"b", prioritised.B(Node.HashVersion.V1));
        assertEquals("a\"b", prioritised.getValue());
        // Ordering follows the strings, so "a" sorts before "b", and equal strings make equal
        // nodes.
        assertTrue(new StringNode(EmptyNode.e, "a").r(new StringNode(EmptyNode.e, "b")) < 0);
        assertEquals(new StringNode(EmptyNode.e, "x"), new StringNode(EmptyNode.e, "x"));
    }

    @Test
    public void rangeMergeKeepsSourceOutsideAndTakesTargetInside() {
        Node source = NodeUtilities.a(Map.of("a", 1, "ab", 5, "b", 2, "c", 3));
        RangeMerge merge = new RangeMerge(new t3.o_2(List.of("a"), List.of("b"), Map.of("b", 20)));
        // Worked example: "a" stays 1 and "c" stays 3 from the source, "b" becomes the target's
        // 20, and "ab", which sorts between "a" and "b" and is absent from the target, is dropped;
        // values come back as Long.
        Node merged = merge.a(new v3.k_2(""), source, merge.snap);
        assertEquals(Map.of("a", 1L, "b", 20L, "c", 3L), merged.getValue());
    }

    @Test
    public void drawableWrapperForwardsStateAndReissuesInvalidations() {
        List<Object> tints = new ArrayList<>();
        ColorDrawable inner = new ColorDrawable(Color.RED) {
            @Override
            public void setTintList(ColorStateList tint) {
                tints.add(tint);
            }
        };
        DrawableWrapper wrapper = new DrawableWrapper(inner);
        wrapper.setBounds(1, 2, 30, 40);
        // Bounds, level, alpha and state set on the wrapper reach the inner drawable, and the
        // state array is passed on as the same instance.
        assertEquals(new Rect(1, 2, 30, 40), inner.getBounds());
        wrapper.setLevel(7);
        assertEquals(7, inner.getLevel());
        wrapper.setAlpha(0);
        assertEquals(0, inner.getAlpha());
        int[] pressed = {android.R.attr.state_pressed};
        wrapper.setState(pressed);
        assertSame(pressed, inner.getState());
        // setTint arrives at the inner drawable as a ColorStateList whose default color is the
        // tint.
        wrapper.setTint(Color.BLUE);
        assertEquals(Color.BLUE, ((ColorStateList) tints.get(0)).getDefaultColor());
        List<Drawable> invalidated = new ArrayList<>();
        wrapper.setCallback(new Drawable.Callback() {
            public void invalidateDrawable(Drawable who) {
                invalidated.add(who);
            }

            public void scheduleDrawable(Drawable who, Runnable what, long when) {
            }

            public void unscheduleDrawable(Drawable who, Runnable what) {
            }
        });
        // An invalidation raised by the inner drawable reaches the wrapper's callback with the
        // wrapper, not the inner drawable, as its source.
        inner.invalidateSelf();
        assertEquals(List.of(wrapper), invalidated);
    }
}
