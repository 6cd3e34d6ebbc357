/*
 * A Kotlin one-argument function object that turns a beneficiary string into display text by using
 * it as the format argument of a string resource resolved through the house-choice page.
 */
package app.ui.pages;

import app.common.CommonUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.typg.HouseChoiceForm;

public final class BeneficiaryFormatter extends Lambda<CharSequence> implements Function1<String, CharSequence> {
    public final HouseChoiceFragment page;

    public BeneficiaryFormatter(HouseChoiceFragment houseChoiceFragment, HouseChoiceForm houseChoiceForm) {
        // The arity 1 passed to the Kotlin Lambda base matches the single String parameter of
        // Function1.
        super(1);
        this.page = houseChoiceFragment;
    }

    @Override
    public CharSequence invoke(String s) {
        return CommonUtils.formatString(this.page, R.string.house_choice_basic_info_beneficiary, s);
    }
}
