/*
 * Checks view and model rules that need no server. These are PointProgress dot drawing in each
 * state, the LineData text round trip, and single selection in the two list adapters. The dots
 * helper draws into a Canvas that only counts circles by colour. bind creates and binds one holder
 * per row, so clicks are performed on real item views.
 */
package com.garlenix.caravelle.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.garlenix.caravelle.tv.domain.Line;
import com.garlenix.caravelle.tv.domain.LineData;
import com.garlenix.caravelle.tv.domain.PackData;
import com.garlenix.caravelle.tv.ui.adapter.DestinationAdapter;
import com.garlenix.caravelle.tv.ui.adapter.PackAdapter;
import com.garlenix.caravelle.tv.widget.connect.PointProgress;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScreenRulesTest extends AppTest {

    /** Draws the view and counts its grey [0] and focus [1] dots. */
    private static int[] dots(PointProgress p) {
        // Index 0 counts circles painted grey, and index 1 counts circles of any other colour.
        int[] n = new int[2];
        p.draw(new Canvas() {
            @Override
            public void drawCircle(float x, float y, float r, Paint paint) {
                n[paint.getColor() == Color.parseColor("#ADADAD") ? 0 : 1]++;
            }
        });
        return n;
    }

    @Test
    public void pointProgressCountsDotsAndSteps() throws Exception {
        PointProgress p = new PointProgress(app(), null);
        // A 130 by 20 layout holds nine dots. Each state below is read by redrawing the view.
        p.layout(0, 0, 130, 20);
        assertEquals(9, dots(p)[0]);
        assertEquals(0, dots(p)[1]);
        p.connectComplete();
        assertEquals(9, dots(p)[1]);
        p.disconnectComplete();
        assertEquals(0, dots(p)[1]);
        p.startAnim();
        // Once the animation runs, six dots are highlighted. The sleep then confirms the count
        // stays at six rather than growing over time.
        assertTrue(waitFor(() -> dots(p)[1] == 6));
        Thread.sleep(1200);
        assertEquals(6, dots(p)[1]);
        p.stopAnim();
        assertTrue(waitFor(() -> dots(p)[1] == 0));
        // The single-argument constructor, used when the view is built in code, must lay out the
        // same nine grey dots.
        PointProgress inCode = new PointProgress(app());
        inCode.layout(0, 0, 130, 20);
        assertEquals(9, dots(inCode)[0]);
    }

    @Test
    public void lineDataRoundTripAndEmptyText() throws Exception {
        LineData d = new LineData();
        d.sort = 1;
        d.lineName = "VIP线路";
        d.lineList = Arrays.asList(Line.create("localhost", 8389));
        LineData back = LineData.deSerialization(LineData.serialize(d));
        assertEquals(1, back.sort);
        assertFalse(back.isFree);
        assertEquals("VIP线路", back.lineName);
        assertEquals("localhost", back.lineList.get(0).ip);
        assertEquals(8389, back.lineList.get(0).port);
        // An empty string cannot be read back, so it raises IOException instead of yielding an
        // empty LineData.
        assertThrows(IOException.class, () -> LineData.deSerialization(""));
    }

    private static <H extends RecyclerView.ViewHolder> List<View> bind(RecyclerView.Adapter<H> a, int n) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // A plain FrameLayout serves as the parent and view type 0 as the row kind.
            H holder = a.onCreateViewHolder(new FrameLayout(app()), 0);
            a.onBindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    @Test
    public void adaptersKeepOneRowSelected() {
        List<LineData> lines = Arrays.asList(new LineData(), new LineData(), new LineData());
        lines.get(0).isSelected = true;
        DestinationAdapter da = new DestinationAdapter(lines);
        da.update(lines, 0);
        Object[] picked = new Object[1];
        da.setItemHolderClick(m -> picked[0] = m);
        List<View> rows = bind(da, 3);
        // Clicking row 1 twice checks that reselecting the current row keeps it the only selected
        // one.
        for (int i : new int[]{2, 1, 1}) {
            rows.get(i).performClick();
            assertSame(lines.get(i), picked[0]);
            for (int k = 0; k < 3; k++) {
                assertEquals(k == i, lines.get(k).isSelected);
            }
        }

        List<PackData> packs = Arrays.asList(new PackData(), new PackData());
        PackAdapter pa = new PackAdapter(packs);
        pa.update(packs, 0);
        pa.setItemHolderClick(m -> picked[0] = m);
        rows = bind(pa, 2);
        for (int i : new int[]{1, 0}) {
            rows.get(i).performClick();
            assertSame(packs.get(i), picked[0]);
            assertTrue(packs.get(i).isSelected);
            assertFalse(packs.get(1 - i).isSelected);
        }
        // The no-argument update clears the selection in every pack.
        pa.update();
        assertFalse(packs.get(0).isSelected || packs.get(1).isSelected);
    }
}
