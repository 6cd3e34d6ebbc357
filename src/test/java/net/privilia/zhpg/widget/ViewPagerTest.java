package net.privilia.zhpg.widget;

import static org.junit.Assert.assertFalse;

import android.util.AttributeSet;
import net.privilia.zhpg.df.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** app:swipeEnabled="false" in XML turns swiping off: the attribute has the id the code reads (0x7f04028f). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // App is not in the build yet
public class ViewPagerTest {
    @Test
    public void swipeEnabledFalseFromXmlTurnsSwipingOff() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.swipeEnabled, "false")
                .build();
        ViewPager pager = new ViewPager(RuntimeEnvironment.getApplication(), attrs);

        assertFalse(pager.swipeEnabled);
    }
}
