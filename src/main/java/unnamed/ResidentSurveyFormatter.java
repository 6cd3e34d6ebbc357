/*
 * Formats the resident survey's work group (kind 0) or create date (kind 1) for display, setting
 * the shared BooleanRef to true on every call. Unlike the formatters built on
 * CommonUtils.getHtmlString, it returns a plain String from the fragment's getString, which fills
 * the value into the resource's format arguments.
 */
package unnamed;

import app.ui.pages.ResidentSurveyFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import net.privilia.zhpg.df.R;

public final class ResidentSurveyFormatter extends Lambda<CharSequence> implements Function1<String, CharSequence> {

    public final Object extra;
    public final Object source;
    public final Object state;
    public final int kind;

    @Override
    public final CharSequence invoke(String value) {

        {

            if (kind != 0) {

                // Kinds other than 0 and 1 throw a NullPointerException through throw null.
                if (kind != 1) {

                    throw null;

                } else {

                    String text = (String) value;
                    Intrinsics.checkNotNullParameter(text, "it");
                    ((Ref.BooleanRef) this.state).element = true;
                    // Fragment.getString needs the fragment to be attached to a context, so this
                    // formatter must only be invoked while it is attached.
                    String result = ((ResidentSurveyFragment) this.source).getString(R.string.resident_survey_create_date, text);
                    Intrinsics.checkNotNullExpressionValue(result, "getString(R.string.resid\u2026t_survey_create_date, it)");
                    return result;
                }

            } else {

                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                ((Ref.BooleanRef) this.state).element = true;
                String result = ((ResidentSurveyFragment) this.source).getString(R.string.resident_survey_work_group, text);
                Intrinsics.checkNotNullExpressionValue(result, "getString(R.string.resident_survey_work_group, it)");
                return result;
            }
        }
    }

    public ResidentSurveyFormatter(int i, Object obj, Object obj2, Object obj3) {
        super(1);
        this.kind = i;
        this.state = obj;
        this.source = obj2;
        this.extra = obj3;
    }
}
