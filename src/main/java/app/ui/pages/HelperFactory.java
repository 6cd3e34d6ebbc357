/*
 * Stateless singleton supplier that builds a new FadeController, used to initialize
 * ProtocolFragment's lazy button helper.
 */
package app.ui.pages;

import n.a.a.widget.FadeController;
import kotlin.jvm.functions.Function0;

public final class HelperFactory implements Function0<FadeController> {

    @Override
    public FadeController invoke() {
        return new FadeController();
    }

    public HelperFactory() {
    }

    public static final HelperFactory INSTANCE = new HelperFactory();
}
