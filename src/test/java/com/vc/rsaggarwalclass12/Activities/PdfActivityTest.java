/*
 * Tests that open PdfActivity the way the app does: they tap a row on a set-up ChapterActivity,
 * capture the intent it starts, and build the PDF screen from that intent. They check each
 * screen's title, document and banner, and the ways to close it.
 */
package com.vc.rsaggarwalclass12.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxAdView;
import com.vc.rsaggarwalclass12.Models.chapter;
import com.vc.rsaggarwalclass12.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PdfActivityTest {

    private final ChapterActivity chapters = Robolectric.buildActivity(ChapterActivity.class).setup().get();

    /** Taps the row at position on the chapter list and starts the PDF screen that it asks for. */
    private PdfActivity open(int position) {
        ListView list = chapters.findViewById(R.id.chptrs);
        // A null view is enough for the click listener here; the row's position doubles as its id.
        list.performItemClick(null, position, position);
        // Robolectric records the started intent instead of launching it, so the test must build
        // the target screen itself.
        Intent intent = shadowOf(chapters).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PdfActivity.class, intent).setup().get();
    }

    @Test
    public void everyRowOpensItsTitleAndItsDocument() {
        ListView list = chapters.findViewById(R.id.chptrs);
        for (int position = 0; position < 33; position++) {
            PdfActivity pdf = open(position);
            assertEquals(((chapter) list.getItemAtPosition(position)).getChp(), pdf.getSupportActionBar().getTitle());
            // The viewer shows its asset's name and throws on a missing asset, so this also proves
            // each file exists; position 4 maps to b1ch5.pdf.
            assertEquals("b1ch" + (position + 1) + ".pdf", ((TextView) pdf.findViewById(R.id.v_pdf)).getText());
            LinearLayout banner = pdf.findViewById(R.id.banner_container);
            assertTrue(banner.getChildAt(0) instanceof MaxAdView);
        }
    }

    @Test
    public void backTwiceOrUpClosesTheScreen() {
        PdfActivity pdf = open(4);
        // The first back only warns, and the second closes the screen.
        pdf.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(pdf.isFinishing());
        pdf.onBackPressed();
        assertTrue(pdf.isFinishing());

        PdfActivity up = open(0);
        // The up arrow closes the screen at once, with no warning press.
        shadowOf(up).clickMenuItem(android.R.id.home);
        assertTrue(up.isFinishing());
    }
}
