/*
 * Drives CityActivity for a talent: a city list in pinyin order with letter headers, a second
 * level of districts, a letter bar that scrolls the list, and a search filter. Picking a district
 * finishes the screen and posts a SelectCityConfigEvent on the default EventBus, which Picked
 * records. Rows are read from laid-out children, so only rows on screen count. passTime advances
 * time so that the screen's delayed work runs before checks.
 */
package com.altedex.office.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altedex.office.R;
import com.altedex.office.event.SelectCityConfigEvent;
import com.altedex.office.ui.user.CityActivity;
import com.altedex.office.ui.user.CityAdapter;
import com.altedex.office.weight.SideBar;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The two-level city picker, its pinyin order with letter headers, the letter bar and the search. */
public class CityPickerTest extends ResumeTestBase {

    /**
     * Records the last picked event. Its handler is public, as EventBus requires of subscriber
     * methods.
     */
    public static class Picked {
        SelectCityConfigEvent event;

        @Subscribe
        public void onEvent(SelectCityConfigEvent event) {
            this.event = event;
        }
    }

    /** The shown rows: "B 北京市" for a row under its letter header, "上海市" for one without. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView catalog = list.getChildAt(i).findViewById(R.id.catalog);
            String name = ((TextView) list.getChildAt(i).findViewById(R.id.tv_city_name)).getText().toString();
            // The catalog header is visible only on a letter's first row, so only that row gets
            // the letter prefix.
            rows.add(catalog.getVisibility() == View.VISIBLE ? catalog.getText() + " " + name : name);
        }
        return rows;
    }

    @Test
    public void pickCityThenDistrict() {
        talent();
        Picked picked = new Picked();
        // Registered before launch and unregistered in finally, so a failing assertion cannot
        // leave the subscriber on the shared bus.
        EventBus.getDefault().register(picked);
        try {
            CityActivity a = launch(CityActivity.class, null);
            passTime(Duration.ofMillis(100));
            RecyclerView list = a.findViewById(R.id.recycler_city);
            // 长沙市 shares C with 成都市, the row above it, so it has no header of its own.
            assertEquals(List.of("B 北京市", "C 成都市", "长沙市", "G 广州市", "H 杭州市"), rows(list));   // as far as the screen shows
            withText(list, "成都市").performClick();
            settle();
            passTime(Duration.ofMillis(100));
            // The same list now holds the chosen city's districts, again with a header for each
            // letter.
            assertEquals(List.of("J 锦江区", "Q 青羊区", "W 武侯区"), rows(list));
            withText(list, "锦江区").performClick();
            settle();
            assertTrue(a.isFinishing());
            assertEquals("成都市", picked.event.getCityName());      // the resume keeps the city
            assertEquals("锦江区", picked.event.getCity().getName());
        } finally {
            EventBus.getDefault().unregister(picked);
        }
    }

    private void touchLetter(SideBar bar, int index) {
        // The bar is split into 27 equal slots, and the touch lands in the middle of one. On a 270
        // px bar, index 18 gives y = 270 × 18.5 / 27 = 185.
        float y = bar.getHeight() * (index + 0.5f) / 27;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
        // Waits so that any scroll the touch posts has taken effect before positions are read.
        passTime(Duration.ofMillis(100));
    }

    /** On a short screen, a letter with cities scrolls to its first one; a letter without any leaves the list. */
    @Test
    @Config(qualifiers = "w320dp-h260dp")
    public void letterBarJumpsAndSearchFilters() {
        talent();
        CityActivity a = launch(CityActivity.class, null);
        passTime(Duration.ofMillis(100));
        RecyclerView list = a.findViewById(R.id.recycler_city);
        LinearLayoutManager lm = (LinearLayoutManager) list.getLayoutManager();
        SideBar bar = a.findViewById(R.id.sidebar);
        touchLetter(bar, 18);                                                 // S: 上海市 comes into view
        // On this short screen, S scrolls until position 5 is the last fully visible row, which
        // moves the first visible row past 0.
        assertEquals(5, lm.findLastCompletelyVisibleItemPosition());
        int first = lm.findFirstVisibleItemPosition();
        assertTrue(first > 0);
        touchLetter(bar, 0);
        // The first slot's letter has no city, so touching it leaves the first visible position
        // unchanged.
        assertEquals(first, lm.findFirstVisibleItemPosition());

        TextView search = a.findViewById(R.id.edit_search);
        search.setText("沙");
        // Filtering is awaited. One row matches and the empty view stays hidden, while a name with
        // no match shows the empty view.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, a.findViewById(R.id.ll_null).getVisibility());
        search.setText("纽约");
        waitFor(() -> a.findViewById(R.id.ll_null).getVisibility() == View.VISIBLE);
    }

    /** Typing a search or touching the letter bar before the list has arrived does nothing; the list then shows. */
    @Test
    public void searchAndLetterBarBeforeTheListArrives() {
        talent();
        TestScheduler held = new TestScheduler();           // the list's request waits until released
        // Every io scheduler request now gets the held scheduler, so the list request is created
        // but not run. The handler is reset in finally so that later code gets the real io
        // scheduler.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> held);
        CityActivity a;
        try {
            // Built directly rather than through launch, so the search text and the letter touch
            // happen while the list is still empty.
            a = Robolectric.buildActivity(CityActivity.class).setup().get();
            ((TextView) a.findViewById(R.id.edit_search)).setText("成");
            touchLetter(a.findViewById(R.id.sidebar), 2);
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // Releasing the held work delivers the list. Its first row is still the unfiltered first
        // city, so the earlier search had no effect on it.
        held.triggerActions();
        passTime(Duration.ofMillis(100));
        assertEquals("B 北京市", rows(a.findViewById(R.id.recycler_city)).get(0));
    }

    /** A search's rows take their letters and letter jumps from the rows shown. */
    @Test
    public void searchRowsIndexByTheirOwnLetters() {
        talent();
        CityActivity a = launch(CityActivity.class, null);
        CityAdapter adapter = (CityAdapter) ((RecyclerView) a.findViewById(R.id.recycler_city)).getAdapter();
        ((TextView) a.findViewById(R.id.edit_search)).setText("州");
        // Two cities match, and position 1 maps to H while H maps back to 1, so sections come from
        // the filtered rows rather than the full list.
        waitFor(() -> adapter.getItemCount() == 2);
        assertEquals('H', adapter.getSectionForPosition(1));
        assertEquals(1, adapter.getPositionForSection('H'));
    }
}
