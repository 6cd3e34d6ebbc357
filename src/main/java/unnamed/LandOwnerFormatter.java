/*
 * Formats the owner details of the land ownership survey as HTML-styled lines, the owner name for
 * kind 0 and the owner phone for kind 1. Each call rejects a null value, marks the shared
 * BooleanRef true and then delegates to CommonUtils.getHtmlString with the fragment.
 */
package unnamed;

import app.common.CommonUtils;
import app.ui.pages.LandOwnershipSurveyFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import net.privilia.zhpg.df.R;

public final class LandOwnerFormatter extends Lambda<CharSequence> implements Function1<String, CharSequence> {

    public final Object extra;
    public final Object source;
    public final Object state;
    public final int kind;

    @Override
    public final CharSequence invoke(String value) {

        {

            // Any kind beyond 0 and 1 throws a NullPointerException on invoke through throw null.
            if (kind != 0) {

                if (kind != 1) {

                    throw null;
                } else {

                    String text = (String) value;
                    Intrinsics.checkNotNullParameter(text, "it");
                    ((Ref.BooleanRef) this.state).element = true;
                    CharSequence result = CommonUtils.getHtmlString((LandOwnershipSurveyFragment) this.source, R.string.land_ownership_survey_owner_phone, text);
                    return result;
                }
            } else {

                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                ((Ref.BooleanRef) this.state).element = true;
                CharSequence result = CommonUtils.getHtmlString((LandOwnershipSurveyFragment) this.source, R.string.land_ownership_survey_owner_name, text);
                return result;
            }
        }
    }

    /**
     * The order is kind, flag, fragment, extra, which differs from LandOwnershipFormatter, where
     * the fragment comes second.
     */
    public LandOwnerFormatter(int i, Object obj, Object obj2, Object obj3) {
        super(1);
        this.kind = i;
        this.state = obj;
        this.source = obj2;
        this.extra = obj3;
    }
}
