/*
 * Turns one text value into an HTML-styled line for the compensation page, using the owner format
 * for kind 0 and the address format for kind 1, both through CommonUtils.getHtmlString with the
 * page as owner. Before formatting it sets the shared BooleanRef flag to true, so the code holding
 * the same ref can check afterwards that this formatter ran.
 */
package unnamed;

import app.common.CommonUtils;
import app.ui.pages.CompensationPage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import net.privilia.zhpg.df.R;

public final class CompensationFormatter extends Lambda<CharSequence> implements Function1<String, CharSequence> {

    public final Object extra;
    public final Object owner;
    public final Object state;
    public final int kind;

    @Override
    public final CharSequence invoke(String value) {

        {

            // Kinds other than 0 and 1 fail only when invoked, as a NullPointerException from
            // throw null.
            if (kind != 0) {

                if (kind != 1) {

                    throw null;

                } else {

                    String text = (String) value;
                    Intrinsics.checkNotNullParameter(text, "it");
                    ((Ref.BooleanRef) this.state).element = true;
                    CharSequence result = CommonUtils.getHtmlString((CompensationPage) this.owner, R.string.compensation_address_format, text);
                    return result;
                }

            } else {

                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                ((Ref.BooleanRef) this.state).element = true;
                CharSequence result = CommonUtils.getHtmlString((CompensationPage) this.owner, R.string.compensation_owner_format, text);
                return result;
            }
        }
    }

    public CompensationFormatter(int i, Object obj, Object obj2, Object obj3) {
        // Arguments arrive as kind, flag, page, extra, and super(1) declares the single String
        // argument.
        super(1);
        this.kind = i;
        this.state = obj;
        this.owner = obj2;
        this.extra = obj3;
    }
}
