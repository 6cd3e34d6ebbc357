/*
 * Shows SearchFieldCodeFragment as a child of a page fragment, feeds it three code groups and
 * checks the rows it builds. It then narrows the rows by a submitted query and taps a code, which
 * must reach the page's listener and close the dialog.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.FieldCode;
import net.privilia.zhpg.entity.FieldCodeGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The field-code picker: codes under their group headers, narrowed by a query, a tap hands the code to the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // App is not in the build yet
public class SearchFieldCodeFragmentTest {

    /** The page the picker is shown from, as the order search page receives the code. */
    public static final class Page extends Fragment implements SearchFieldCodeFragment.OnFieldCodeSelectedListener {
        /**
         * Last code the picker handed over; stays null until a tap.
         */
        String chosen;

        @Override
        public void onFieldCodeSelected(String fieldCode) {
            chosen = fieldCode;
        }
    }

    @Test
    public void codesAreGroupedNarrowedByTheQueryAndATapFillsThePage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        // The page is added with a tag only, so it has no view; its child fragment manager hosts
        // the picker, and commitNow attaches the page before show.
        activity.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        SearchFieldCodeFragment picker = new SearchFieldCodeFragment();
        // ensureArgs gives the arguments bundle that KEY_DATA is read from; group DF-03 has no
        // codes.
        picker.ensureArgs().putParcelableArrayList("KEY_DATA", new ArrayList<>(Arrays.asList(
                new FieldCodeGroup("DF-01", Arrays.asList(new FieldCode("DF-01-001"), new FieldCode("DF-01-002"))),
                new FieldCodeGroup("DF-02", Arrays.asList(new FieldCode("DF-02-001"))),
                new FieldCodeGroup("DF-03", new ArrayList<>()))));
        picker.show(page.getChildFragmentManager(), "F_TAG_DIALOG");
        // Idling the main looper runs the pending show transaction, so the content frame exists.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView results = picker.getContentFrame().findViewById(R.id.results);
        SearchFieldCodeFragment.FieldCodeAdapter adapter = (SearchFieldCodeFragment.FieldCodeAdapter) results.getAdapter();
        // Each header row is followed by its codes in order, and the empty group DF-03 gets no row
        // at all.
        assertEquals(Arrays.asList("DF-01", "DF-01-001", "DF-01-002", "DF-02", "DF-02-001"), texts(adapter));

        // Of the codes only DF-02-001 contains 02-0 (DF-01-002 does not), so it stays with its
        // header DF-02 and the rest go.
        picker.searchBar.listener.onQueryTextSubmit("02-0");
        assertEquals(Arrays.asList("DF-02", "DF-02-001"), texts(adapter));

        // A RecyclerView binds no view holders until it is measured and laid out, so the test does
        // both at 600 by 2000 pixels.
        results.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 600, 2000);
        // Position 1 is the code DF-02-001, since position 0 is its header.
        results.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tapped code reaches the page through its listener, and the dialog is dismissed,
        // leaving no fragment under its tag.
        assertEquals("DF-02-001", page.chosen);
        assertNull(page.getChildFragmentManager().findFragmentByTag("F_TAG_DIALOG"));
    }

    /**
     * Rows as their text, headers and codes alike, in adapter order.
     */
    private static ArrayList<String> texts(SearchFieldCodeFragment.FieldCodeAdapter adapter) {
        ArrayList<String> texts = new ArrayList<>();
        for (SearchFieldCodeFragment.FieldCodeItem item : adapter.items) texts.add(item.text);
        return texts;
    }
}
