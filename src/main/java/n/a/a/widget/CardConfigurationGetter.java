/*
 * Zero-argument function that returns the card view's current Configuration, read from its
 * Resources each time it is invoked, so it reflects the latest resources.
 */
package n.a.a.widget;

import android.content.res.Configuration;
import android.content.res.Resources;

import net.privilia.zhpg.widget.SquareCardView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardConfigurationGetter extends Lambda<Configuration> implements Function0<Configuration> {

    public final SquareCardView cardView;

    @Override
    public Configuration invoke() {
        Resources resources = this.cardView.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        return resources.getConfiguration();
    }

    public CardConfigurationGetter(SquareCardView squareCardView) {
        // Declares a function arity of 0.
        super(0);
        this.cardView = squareCardView;
    }
}
