/*
 * Formats land ownership survey values as HTML-styled lines, with kind choosing land card (0),
 * usage (1), measured area (2) or boundary (3). Kinds 1 to 3 only return the formatted value. Kind
 * 0 also writes into the fragment's views: it fills the certificated area text from the form held
 * in data and makes that view visible before returning the card line. Kind 0 therefore must run
 * while the fragment's views exist, and data must be a LandOwnershipSurveyForm.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import app.common.CommonUtils;
import app.ui.pages.LandOwnershipSurveyFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.typg.LandOwnershipSurveyForm;

public final class LandOwnershipFormatter extends Lambda<CharSequence> implements Function1<String, CharSequence> {

    public final Object data;
    public final Object owner;
    public final int kind;

    @Override
    public final CharSequence invoke(String value) {

        {

            if (kind != 0) {

                if (kind != 1) {

                    // Kind is checked as 0, 1, 2 and 3 in turn; anything else throws a
                    // NullPointerException through throw null.
                    if (kind != 2) {

                        if (kind != 3) {

                            throw null;

                        } else {

                            String text = (String) value;
                            Intrinsics.checkNotNullParameter(text, "it");
                            CharSequence result = CommonUtils.getHtmlString((LandOwnershipSurveyFragment) this.owner, R.string.land_ownership_survey_land_boundary, text);
                            return result;
                        }
                    } else {

                        String text = (String) value;
                        Intrinsics.checkNotNullParameter(text, "it");
                        CharSequence result = CommonUtils.getHtmlString((LandOwnershipSurveyFragment) this.owner, R.string.land_ownership_survey_land_measured_area, text);
                        return result;
                    }
                } else {

                    String text = (String) value;
                    Intrinsics.checkNotNullParameter(text, "it");
                    CharSequence result = CommonUtils.getHtmlString((LandOwnershipSurveyFragment) this.owner, R.string.land_ownership_survey_land_usage, text);
                    return result;
                }

            } else {

                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                // The land card entry also reveals the certificated area line
                TextView areaText = (TextView) ((LandOwnershipSurveyFragment) this.owner).findChildView(R.id.certificated_area);
                // findChildView is called on each use, and a null result stops here before
                // setText.
                Intrinsics.checkNotNullExpressionValue(areaText, "certificated_area");
                areaText.setText(CommonUtils.getHtmlString((LandOwnershipSurveyFragment) this.owner, R.string.land_ownership_survey_land_certificated_area, ((LandOwnershipSurveyForm) this.data).getCertificatedArea()));
                View areaView = (TextView) ((LandOwnershipSurveyFragment) this.owner).findChildView(R.id.certificated_area);
                Intrinsics.checkNotNullExpressionValue(areaView, "certificated_area");
                // Nothing here hides the line again, so it stays
                // shown after the first land card value.
                areaView.setVisibility(View.VISIBLE);
                // The returned line is built from the text argument only; the area line was set as
                // a side effect.
                CharSequence result = CommonUtils.getHtmlString((LandOwnershipSurveyFragment) this.owner, R.string.land_ownership_survey_land_card, text);
                return result;
            }
        }
    }

    /**
     * Arguments arrive as kind, fragment, form; owner must be a LandOwnershipSurveyFragment for
     * every kind.
     */
    public LandOwnershipFormatter(int i, Object obj, Object obj2) {
        super(1);
        this.kind = i;
        this.owner = obj;
        this.data = obj2;
    }
}
