/*
 * Wraps a land ownership survey form, which may be null, in a Box. The survey fragment maps its
 * network result with it, so a missing form can still travel through the Rx stream.
 */
package app.ui.pages;

import net.privilia.zhpg.entity.typg.LandOwnershipSurveyForm;

import app.common.Box;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WrapFormFunction extends Lambda<Box<LandOwnershipSurveyForm>> implements Function1<LandOwnershipSurveyForm, Box<LandOwnershipSurveyForm>> {
    public static final WrapFormFunction INSTANCE = new WrapFormFunction();

    @Override
    public final Box<LandOwnershipSurveyForm> invoke(LandOwnershipSurveyForm it) {
        return new Box<>(it);
    }

    public WrapFormFunction() {
        super(1);
    }
}
