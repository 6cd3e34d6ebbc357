/*
 * Final-field value pairing a CollectionOrder with a State<String>, usable wherever a ClientParam
 * is expected. The constructor rejects null for both fields. equals, hashCode and toString all use
 * both fields, so two instances built from equal parts compare and hash alike in sets and maps.
 */
package app.model.form;

import app.model.ClientParam;

import kotlin.jvm.internal.Intrinsics;

import net.privilia.zhpg.entity.State;
import net.privilia.zhpg.entity.typg.CollectionOrder;

public final class ClientCollectionOrder implements ClientParam {
    public final CollectionOrder core;
    public final State<String> state;

    public ClientCollectionOrder(CollectionOrder core, State<String> state) {
        Intrinsics.checkNotNullParameter(core, "core");
        Intrinsics.checkNotNullParameter(state, "state");
        this.core = core;
        this.state = state;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ClientCollectionOrder) {
                ClientCollectionOrder clientCollectionOrder = (ClientCollectionOrder) obj;
                // Equal only when both core and state are equal; areEqual also counts two nulls as
                // equal.
                if (!Intrinsics.areEqual(this.core, clientCollectionOrder.core) || !Intrinsics.areEqual(this.state, clientCollectionOrder.state)) {
                    return false;
                }
                return true;
            }
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        CollectionOrder collectionOrder = this.core;
        int stateHash = 0;
        // core's hash times 31 plus state's hash: with hashes 2 and 5 the result is 2*31+5 = 67.
        // The null branches keep the formula defined even though the constructor already rejects
        // null.
        int hashCode = (collectionOrder != null ? collectionOrder.hashCode() : 0) * 31;
        State<String> state = this.state;
        if (state != null) {
            stateHash = state.hashCode();
        }
        return hashCode + stateHash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ClientCollectionOrder(core=");
        sb.append(this.core);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(")");
        return sb.toString();
    }
}
