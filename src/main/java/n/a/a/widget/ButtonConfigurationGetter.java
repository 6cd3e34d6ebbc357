package n.a.a.widget;

import android.content.res.Configuration;
import android.content.res.Resources;

import net.privilia.zhpg.widget.SquareButton;

public final class ButtonConfigurationGetter extends j0.p.b.j implements j0.p.a.a<Configuration> {

    public final SquareButton button;

    @Override
    public Configuration c() {
        // The configuration is read from the button's resources on each call, so the value is
        // current rather than one captured at construction.
        Resources resources = this.button.getResources();
        j0.p.b.i.d(resources, "resources");
        return resources.getConfiguration();
    }

    public ButtonConfigurationGetter(SquareButton button) {
        super(0);
        this.button = button;
    }
}
