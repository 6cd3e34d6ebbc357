/*
 * Formats one householder value of the resident survey as an HTML-styled line, with kind selecting
 * population (0), phone (1), house number (2) or address (3). Each call rejects a null value, then
 * returns CommonUtils.getHtmlString of the fragment, the chosen resource and the value. It sets no
 * flag and keeps no state beyond kind and the fragment.
 */
package unnamed;

import app.common.CommonUtils;
import app.ui.pages.ResidentSurveyFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.privilia.zhpg.df.R;

public final class ResidentHouseholderFormatter extends Lambda<CharSequence> implements Function1<String, CharSequence> {

    public final Object owner;
    public final int kind;

    @Override
    public final CharSequence invoke(String value) {

        // Kind is read on every invoke, but because it is final it always picks the same case;
        // other values fail as a NullPointerException from throw null.
        switch (kind) {

            case 0: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                CharSequence result = CommonUtils.getHtmlString((ResidentSurveyFragment) this.owner, R.string.resident_survey_householder_population, text);
                return result;
            }
            case 1: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                CharSequence result = CommonUtils.getHtmlString((ResidentSurveyFragment) this.owner, R.string.resident_survey_householder_phone, text);
                return result;
            }
            case 2: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                CharSequence result = CommonUtils.getHtmlString((ResidentSurveyFragment) this.owner, R.string.resident_survey_householder_house_number, text);
                return result;
            }
            case 3: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                CharSequence result = CommonUtils.getHtmlString((ResidentSurveyFragment) this.owner, R.string.resident_survey_householder_address, text);
                return result;
            }
            default:
                throw null;
        }
    }

    /**
     * This constructor takes only two arguments, kind and fragment; owner must be a
     * ResidentSurveyFragment for the cast in invoke to work.
     */
    public ResidentHouseholderFormatter(int i, Object obj) {
        super(1);
        this.kind = i;
        this.owner = obj;
    }
}
