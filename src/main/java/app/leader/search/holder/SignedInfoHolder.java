/*
 * Fills a signed-info statistics row from a SignedInfo: its index as text, the group name and info
 * joined through one format resource, and the leader through another.
 */
package app.leader.search.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.statistics.SignedInfo;

public final class SignedInfoHolder extends BaseHolder {
    @Override
    public void bind(int postion, Object data) {
        SignedInfo info = (SignedInfo)data;

        View itemView = this.itemView;
        Context context = itemView.getContext();
        TextView textView = (TextView)this.itemView.findViewById(R.id.index);
        // Converting to a String sends the value to setText(CharSequence); a bare number would
        // select setText(int) and be read as a string resource id.
        textView.setText(String.valueOf(info.getIndex()));
        textView = (TextView)this.itemView.findViewById(R.id.info);
        textView.setText(context.getString(R.string.statistics_signed_list_info_format, info.getGroupName(), info.getInfo()));
        textView = (TextView)this.itemView.findViewById(R.id.name);
        textView.setText(context.getString(R.string.statistics_signed_list_leader_format, info.getLeader()));
    }

    public SignedInfoHolder(ViewGroup container) {
        super(container, R.layout.item_statistics_signed_info);
    }

}
