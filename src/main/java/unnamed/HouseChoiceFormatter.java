/*
 * Formats one value of the house choice screen as an HTML-styled line, with kind selecting the
 * resource: 0 selectable area, 1 selected area, 2 total house price, 3 total storefront price.
 * Every case first rejects a null value, then sets the shared BooleanRef to true and hands the
 * fragment, resource and value to CommonUtils.getHtmlString. The flag is the only state written,
 * so the code holding the same ref can read it after the call to learn that this formatter ran.
 */
package unnamed;

import app.common.CommonUtils;
import app.ui.pages.HouseChoiceFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import net.privilia.zhpg.df.R;

public final class HouseChoiceFormatter extends Lambda<CharSequence> implements Function1<String, CharSequence> {

    public final Object extra;
    public final Object source;
    public final Object state;
    public final int kind;

    @Override
    public final CharSequence invoke(String value) {

        switch (kind) {

            case 0: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                ((Ref.BooleanRef) this.state).element = true;
                CharSequence result = CommonUtils.getHtmlString((HouseChoiceFragment) this.source, R.string.house_choice_resettlement_compare_selectable_area, text);
                return result;
            }
            case 1: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                ((Ref.BooleanRef) this.state).element = true;
                CharSequence result = CommonUtils.getHtmlString((HouseChoiceFragment) this.source, R.string.house_choice_resettlement_compare_selected_area, text);
                return result;
            }
            case 2: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                ((Ref.BooleanRef) this.state).element = true;
                CharSequence result = CommonUtils.getHtmlString((HouseChoiceFragment) this.source, R.string.house_choice_total_price_house, text);
                return result;
            }
            case 3: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                ((Ref.BooleanRef) this.state).element = true;
                CharSequence result = CommonUtils.getHtmlString((HouseChoiceFragment) this.source, R.string.house_choice_total_price_storefront, text);
                return result;
            }
            default:
                throw null;
        }
    }

    /**
     * Arguments arrive as kind, flag, fragment, extra; source must be a HouseChoiceFragment and
     * state a BooleanRef, or the casts in invoke fail.
     */
    public HouseChoiceFormatter(int i, Object obj, Object obj2, Object obj3) {
        super(1);
        this.kind = i;
        this.state = obj;
        this.source = obj2;
        this.extra = obj3;
    }
}
