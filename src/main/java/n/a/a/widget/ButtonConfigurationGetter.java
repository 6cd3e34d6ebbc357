/*
 * Zero-argument function that returns the button's current Configuration, read from its Resources
 * on each call rather than captured once.
 */
package n.a.a.widget;

import android.content.res.Configuration;
import android.content.res.Resources;

import net.privilia.zhpg.widget.SquareButton;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ButtonConfigurationGetter extends Lambda<Configuration> implements Function0<Configuration> {

    public final SquareButton button;

    @Override
    public Configuration invoke() {
        Resources resources = this.button.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        return resources.getConfiguration();
    }

    public ButtonConfigurationGetter(SquareButton button) {
        // Declares a function arity of 0.
        super(0);
        this.button = button;
    }
}
