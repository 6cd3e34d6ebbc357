/*
 * A Function0 singleton that the lazy in TbsStatus calls to construct the shared status holder.
 */
package login.session;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TbsStatusFactory extends Lambda<TbsStatus> implements Function0<TbsStatus> {
    public static final TbsStatusFactory INSTANCE = new TbsStatusFactory();

    @Override // kotlin.jvm.functions.Function0
    public TbsStatus invoke() {
        return new TbsStatus();
    }

    public TbsStatusFactory() {
        // Arity 0, matching Function0.
        super(0);
    }
}
