/*
 * Final-field value pairing a text value with a State<Integer>, usable as a ClientParam. Both
 * fields must be non-null. equality, hash and string form all depend on both fields.
 */
package app.model.form;

import app.model.ClientParam;

import kotlin.jvm.internal.Intrinsics;

import net.privilia.zhpg.entity.State;

public final class CollectionFormName implements ClientParam {
    public final String value;
    public final State<Integer> state;
    
    public CollectionFormName(String str, State<Integer> state) {
        Intrinsics.checkNotNullParameter(str, "value");
        Intrinsics.checkNotNullParameter(state, "state");
        this.value = str;
        this.state = state;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CollectionFormName) {
                CollectionFormName collectionFormName = (CollectionFormName) obj;
                // Equal only when value and state are both equal.
                if (!Intrinsics.areEqual(this.value, collectionFormName.value) || !Intrinsics.areEqual(this.state, collectionFormName.state)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.value;
        int stateHash = 0;
        // value's hash times 31 plus state's hash. For example, "ab" hashes to 97*31+98 = 3105, so
        // with a state hash of 4 the result is 3105*31+4 = 96259.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        State<Integer> state = this.state;
        if (state != null) {
            stateHash = state.hashCode();
        }
        return hashCode + stateHash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CollectionFormName(value=");
        sb.append(this.value);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(")");
        return sb.toString();
    }
}
