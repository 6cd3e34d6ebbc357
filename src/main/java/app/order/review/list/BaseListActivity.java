/*
 * An activity base whose onCreate sets the subclass layout, then runs the optional setupViews
 * hook, then the required initViews.
 */
package app.order.review.list;

import android.os.Bundle;

public abstract class BaseListActivity extends androidx.appcompat.app.AppCompatActivity {
    public abstract int getLayoutResId();

    public void setupViews() {
    }

    public abstract void initViews();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        setupViews();
        initViews();
    }
}
