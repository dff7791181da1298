/*
 * Covers the news screen against the local test server, whose feed the tests expect to hold three
 * items. Unread counts appear as a badge on the top screen's news button and as text on the list.
 * A row's background drawable tells read from unread, and read ids are stored in preferences. Two
 * tests drive the main looper themselves to check timing. One leaves the top screen while the news
 * request is still out, and one points the detail request at a port where it cannot succeed.
 */
package jp.co.dravorio.NPK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import jp.co.dravorio.NPK.activity.MainActivity;
import jp.co.dravorio.NPK.custom.NoticeView;
import jp.co.dravorio.NPK.custom.TopView;
import jp.co.dravorio.NPK.util.Util;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Job 4: news — unread badge, list, detail from the server, read marks. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    @Before public void server() { AppHost.startServer(); }
    @After public void stop() { AppHost.server.stop(); }


    /**
     * Compares the resource id that the ImageView's drawable was created from, so checks can name
     * drawables such as num3_circle instead of looking at pixels.
     */
    private static int image(View v, int id) { return shadowOf(((ImageView) v.findViewById(id)).getDrawable()).getCreatedFromResId(); }

    private static ViewGroup rows(MainActivity a) {
        ViewGroup list = AppHost.current(a).findViewById(R.id.newslist);
        AppHost.idleUntil(() -> list.getChildCount() > 0);   // rows are built after the first layout pass
        return list;
    }

    private static void back(MainActivity a) { AppHost.press(AppHost.current(a).findViewById(R.id.notice_header), R.id.back); }

    @Test
    public void badgeListDetailAndReadMarks() {
        MainActivity a = AppHost.launchTop();
        // With nothing read yet, all three items count as unread and the badge is the "3" circle.
        assertEquals(R.drawable.num3_circle, image(AppHost.current(a).findViewById(R.id.news), R.id.batch));

        AppHost.press(AppHost.current(a), R.id.news);
        ViewGroup list = rows(a);
        assertEquals(3, list.getChildCount());
        assertTrue(AppHost.text(AppHost.current(a), R.id.newscount).startsWith("You have 3 unread"));
        View first = list.getChildAt(0);
        assertEquals("New puzzles added", AppHost.text(first, R.id.news_label));
        // A red row background marks unread news; once read, the same row turns gray.
        assertEquals(R.drawable.white_800x90_red, image(first, R.id.list_bg));

        AppHost.press(first, R.id.list_button);
        TextView detail = AppHost.current(a).findViewById(R.id.detailtext);
        // The detail text comes from the server asynchronously, so the test idles until it is
        // non-empty.
        AppHost.idleUntil(() -> detail.getText().length() > 0);
        assertEquals("Sixteen new packs are waiting in every difficulty.\nEnjoy!", detail.getText().toString());
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals(View.INVISIBLE, list.getVisibility());
        // Opening the detail stores that item's id, "3" for the first row, as read.
        assertEquals(Arrays.asList("3"), Util.getReadIds(a));

        back(a);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(R.drawable.white_800x90_gray, image(first, R.id.list_bg));
        assertEquals(R.drawable.white_800x90_red, image(list.getChildAt(1), R.id.list_bg));
        assertTrue(AppHost.text(AppHost.current(a), R.id.newscount).startsWith("You have 2 unread"));

        back(a);
        assertTrue(AppHost.current(a) instanceof TopView);
        // A new top screen is shown after back, and its badge has dropped to "2" after one item
        // was read.
        assertEquals(R.drawable.num2_circle, image(AppHost.current(a).findViewById(R.id.news), R.id.batch));
    }

    /** News that arrives after the top screen was left is dropped without harm; the next top screen loads it again. */
    @Test
    public void newsArrivingAfterLeavingTheTop() throws InterruptedException {
        MainActivity a = AppHost.launch().get();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Task by task until the start-up sync is done and the news request is out; then leave at once.
        while (!a.CheckFirstLoad()) {
            if (main.isIdle()) Thread.sleep(5);
            else main.runOneTask();
        }
        // Going to a pack list and straight back replaces the top view; the late reply for the old
        // one must not break this, and the new one loads the news again and shows three unread.
        AppHost.press(AppHost.current(a), R.id.diff01);
        AppHost.press(AppHost.current(a).findViewById(R.id.packlist_header), R.id.back);
        View top = AppHost.current(a);
        AppHost.idleUntil(() -> top.findViewById(R.id.news).findViewById(R.id.batch).getVisibility() == View.VISIBLE);
        assertEquals(R.drawable.num3_circle, image(top.findViewById(R.id.news), R.id.batch));
    }

    @Test
    public void allReadNoBadgeAndFailedDetailLeavesBackWorking() {
        // All three ids are marked read before launch, so no badge ever appears to wait on.
        RuntimeEnvironment.getApplication().getSharedPreferences(Util.KEY_PREFERENCES, 0).edit()
                .putString(Util.KEY_READED_NEWS_IDS, "[\"1\",\"2\",\"3\"]").commit();
        MainActivity a = AppHost.launch().get();
        // Without a badge to wait for, press news until the load has finished and the list opens.
        AppHost.idleUntil(() -> {
            // Each idle round presses news again while the top screen is still showing, until a
            // NoticeView takes its place.
            if (AppHost.current(a) instanceof TopView) AppHost.press(AppHost.current(a), R.id.news);
            return AppHost.current(a) instanceof NoticeView;
        });
        ViewGroup list = rows(a);
        assertEquals("There are no unread announcements.", AppHost.text(AppHost.current(a), R.id.newscount));
        for (int i = 0; i < 3; i++) assertEquals(R.drawable.white_800x90_gray, image(list.getChildAt(i), R.id.list_bg));

        // The detail request fails: the text stays empty and back still returns to the list.
        AppHost.pointAt("http://127.0.0.1:1");
        AppHost.press(list.getChildAt(1), R.id.list_button);
        // Back is pressed on every idle round until the list is visible again.
        AppHost.idleUntil(() -> {
            back(a);
            return list.getVisibility() == View.VISIBLE;
        });
        assertEquals("", AppHost.text(AppHost.current(a), R.id.detailtext));
        // Item 2 was already among the stored ids, so opening it again leaves the count at 3.
        assertEquals("a read id is not stored twice", 3, Util.getReadIds(a).size());
    }
}
