/*
 * Formats one land area value for the property info page as an HTML-styled line, with kind 0 for
 * total area, 1 for certificated area and 2 for rest area. Each call rejects a null value and
 * returns CommonUtils.getHtmlString of the page, the chosen resource and the value, and no other
 * state is touched.
 */
package unnamed;

import app.common.CommonUtils;
import app.ui.pages.PropertyInfoPage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.privilia.zhpg.df.R;

public final class PropertyLandFormatter extends Lambda<CharSequence> implements Function1<String, CharSequence> {

    public final Object extra;
    public final Object owner;
    public final int kind;

    @Override
    public final CharSequence invoke(String value) {

        // Only kinds 0 to 2 are handled; kind 3 or higher throws a NullPointerException through
        // throw null on invoke.
        switch (kind) {

            case 0: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                CharSequence result = CommonUtils.getHtmlString((PropertyInfoPage) this.owner, R.string.property_info_land_total_area, text);
                return result;
            }
            case 1: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                CharSequence result = CommonUtils.getHtmlString((PropertyInfoPage) this.owner, R.string.property_info_land_certificated_area, text);
                return result;
            }
            case 2: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                CharSequence result = CommonUtils.getHtmlString((PropertyInfoPage) this.owner, R.string.property_info_land_rest_area, text);
                return result;
            }
            default:
                throw null;
        }
    }

    /**
     * Owner must be a PropertyInfoPage, or the cast in invoke fails.
     */
    public PropertyLandFormatter(int i, Object obj, Object obj2) {
        super(1);
        this.kind = i;
        this.owner = obj;
        this.extra = obj2;
    }
}
