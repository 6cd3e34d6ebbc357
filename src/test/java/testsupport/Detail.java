package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.google.android.material.tabs.TabLayout;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.atomic.AtomicReference;
import app.network.api.OrderApi;
import net.privilia.zhpg.AppStartTest;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.typg.CollectionOrder;
import net.privilia.zhpg.ui.activity.OrderDetailActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens the order detail screen as the map's detail button does, with the order the server gives. */
public final class Detail {
    private Detail() {
    }

    /** The pages load their content afterwards: a caller waits for what it reads (TestServer.await). */
    public static OrderDetailActivity open(String username, String orderId) {
        TestServer.start();
        AppStartTest.logIn(username);
        AtomicReference<CollectionOrder> order = new AtomicReference<>();
        OrderApi.getOrderService().getOrderInfo(orderId).subscribeOn(Schedulers.io())
                .subscribe(r -> order.set(r.getData()), e -> { throw new AssertionError(e); });
        TestServer.await(() -> order.get() != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("KEY_ORDER", order.get());
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Selects the tab with the given title and returns the page view shown for it, before its reply. */
    public static View select(OrderDetailActivity activity, int title) {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        String text = activity.getString(title);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (text.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
                shadowOf(Looper.getMainLooper()).idle();
                return activity.getSupportFragmentManager().getFragments().get(i).getView();
            }
        }
        throw new AssertionError("no tab " + text);
    }
}
