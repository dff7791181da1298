/*
 * Feeds QuestData items to a list view as square cells. Each cell shows the quest number, a
 * percent label and a clear star. getView re-inflates rows under the conditions below and sizes
 * each cell from the parent's width.
 */
package jp.co.dravorio.NPK.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import jp.co.dravorio.NPK.R;
import jp.co.dravorio.NPK.util.QuestData;

public class QuestListAdapter extends BaseAdapter {

    private int mResource = 0;
    private List<QuestData> mItems = null;
    private LayoutInflater mInflater = null;

    public QuestListAdapter(Context context, int resource, List<QuestData> items) {
        this.mResource = resource;
        this.mItems = items;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;

        // A new row is inflated when there is no view to reuse, the list is empty, the resource id
        // is not positive, or the recycled row carries tag 100; every row inflated here is tagged
        // 100, so a recycled row from this adapter is inflated again rather than reused.
        if (row == null || this.mItems.size() <= 0 || this.mResource <= 0 || ((Integer)row.getTag()).intValue() == 100) {
            row = mInflater.inflate(mResource, null);
            row.setTag(100);

            // Cells are square, one fifth of the parent's width, e.g. a 500-pixel-wide parent
            // gives 100 by 100 cells.
            int width = parent.getWidth() / 5;
            row.setLayoutParams(new AbsListView.LayoutParams(width, width));
        }

        QuestData item = this.mItems.get(position);
        ((TextView)row.findViewById(R.id.quest_num)).setText("" + item.number);

        // Percent appears only when positive, e.g. 40 shows "40%"; 0 or less shows blank.
        if (item.percent > 0) {
            ((TextView)row.findViewById(R.id.percent)).setText("" + item.percent + "%");
        } else {
            ((TextView)row.findViewById(R.id.percent)).setText("");
        }

        // The star shows for cleared quests; otherwise it keeps its space in the layout but is
        // invisible.
        if (item.isclear) {
            ((ImageView)row.findViewById(R.id.quest_star)).setVisibility(View.VISIBLE);
        } else {
            ((ImageView)row.findViewById(R.id.quest_star)).setVisibility(View.INVISIBLE);
        }

        return row;
    }// getView
}
