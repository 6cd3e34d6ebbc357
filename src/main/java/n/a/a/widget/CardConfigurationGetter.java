package n.a.a.widget;

import android.content.res.Configuration;
import android.content.res.Resources;

import net.privilia.zhpg.widget.SquareCardView;

public final class CardConfigurationGetter extends j0.p.b.j implements j0.p.a.a<Configuration> {

    public final SquareCardView cardView;

    @Override
    public Configuration c() {
        // The configuration is read from the card view's resources on each call, so the value is
        // current rather than one captured at construction.
        Resources resources = this.cardView.getResources();
        j0.p.b.i.d(resources, "resources");
        return resources.getConfiguration();
    }

    public CardConfigurationGetter(SquareCardView squareCardView) {
        super(0);
        this.cardView = squareCardView;
    }
}
