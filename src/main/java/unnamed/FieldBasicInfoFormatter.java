/*
 * Formats one basic-info value of the field survey screen as an HTML-styled line, where kind picks
 * the string resource: 0 file code, 1 house card, 2 land card, 3 usage. Each case rejects a null
 * value, then passes the fragment, the resource and the value to CommonUtils.getHtmlString and
 * returns its result unchanged.
 */
package unnamed;

import app.common.CommonUtils;
import app.ui.pages.FieldSurveyFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.privilia.zhpg.df.R;

public final class FieldBasicInfoFormatter extends Lambda<CharSequence> implements Function1<String, CharSequence> {

    public final Object extra;
    public final Object owner;
    public final int kind;

    @Override
    public final CharSequence invoke(String value) {

        // Kind is fixed at construction, so one instance always uses the same resource; any other
        // kind fails on invoke as a NullPointerException from throw null.
        switch (kind) {

            case 0: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                CharSequence result = CommonUtils.getHtmlString((FieldSurveyFragment) this.owner, R.string.field_survey_basic_info_file_code, text);
                return result;
            }
            case 1: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                CharSequence result = CommonUtils.getHtmlString((FieldSurveyFragment) this.owner, R.string.field_survey_basic_info_house_card, text);
                return result;
            }
            case 2: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                CharSequence result = CommonUtils.getHtmlString((FieldSurveyFragment) this.owner, R.string.field_survey_basic_info_land_card, text);
                return result;
            }
            case 3: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                CharSequence result = CommonUtils.getHtmlString((FieldSurveyFragment) this.owner, R.string.field_survey_basic_info_usage, text);
                return result;
            }
            default:
                throw null;
        }
    }

    /**
     * Super(1) declares one argument to the Kotlin lambda base; owner must be a
     * FieldSurveyFragment, or every invoke fails on the cast.
     */
    public FieldBasicInfoFormatter(int i, Object obj, Object obj2) {
        super(1);
        this.kind = i;
        this.owner = obj;
        this.extra = obj2;
    }
}
