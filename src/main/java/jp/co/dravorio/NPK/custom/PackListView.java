/*
 * Shows the pack list for one difficulty. After SetQuestInfo supplies the quest, SetDelegate wires
 * the dialog, header and four menu buttons back to this view, titles the header with the
 * difficulty name, and calls GetData to build one row per pack from saved progress. Taps on rows,
 * menu buttons and the header back button go to the PackListViewDelegate. Selecting a pack, going
 * back, or opening settings, how-to or the tech list first runs releaseObj to detach every
 * listener. The isLoading flag blocks taps while the list is being built, and the lock dialog is
 * shown and hidden through DialogView callbacks.
 */
package jp.co.dravorio.NPK.custom;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import jp.co.dravorio.NPK.R;
import jp.co.dravorio.NPK.util.PackData;
import jp.co.dravorio.NPK.util.QuestInfo;
import jp.co.dravorio.NPK.util.StUtil;
import jp.co.dravorio.NPK.util.Util;

public class PackListView extends LinearLayout implements HeaderDelegate, CustomButtonDelegate, DialogViewDelegate {

    /**
     * Dialog id passed to DialogView and handed back to SelectDialog, so the handler can tell the
     * lock dialog apart from any other.
     */
    public static int DL_LOCK = 7001;

    public static String TAG_PACKLIST = "PACKLIST";

    private Context ctx;
    private View layout;

    /**
     * Receives all navigation requests; it is called without a null check, so it must be set
     * before the user can tap anything.
     */
    private PackListViewDelegate listener = null;
    public void SetPackListViewDelegateListener(PackListViewDelegate delegate) {
        listener = delegate;
    }
    public void RemoveListener() {
        listener=null;
    }

    /**
     * True only while GetData builds the list; SelectItem and row taps return early while it is
     * set.
     */
    private boolean isLoading = false;

    private QuestInfo questInfo = null;
    /**
     * Display name of the difficulty, filled in SetDelegate before GetData passes it into each
     * PackData.
     */
    private String diff_Name = "";
    /**
     * Rows in pack order; a row's ListView position indexes this list directly.
     */
    private List<PackData> packList = new ArrayList<PackData>();

    public PackListView(Context context) {
        super(context);
        init(context);
    }
    public PackListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public PackListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Detaches every listener and adapter that SetDelegate attached and drops the context, so the
     * view leaves no callbacks into this object; after it runs, GetData can no longer read
     * preferences because ctx is null.
     */
    private void releaseObj()
    {
        ((DialogView)this.layout.findViewById(R.id.dialog)).RemoveListener();

        ((Header)this.layout.findViewById(R.id.packlist_header)).RemoveListener();

        ((CustomButton)this.layout.findViewById(R.id.other)).RemoveListener();
        ((CustomButton)this.layout.findViewById(R.id.setting)).RemoveListener();
        ((CustomButton)this.layout.findViewById(R.id.howto)).RemoveListener();
        ((CustomButton)this.layout.findViewById(R.id.techlist)).RemoveListener();

        ((ListView)this.layout.findViewById(R.id.pack_listview)).setAdapter(null);
        ((ListView)this.layout.findViewById(R.id.pack_listview)).setOnItemClickListener(null);

        ((Button)this.layout.findViewById(R.id.down_button)).setOnClickListener(null);
        ((Button)this.layout.findViewById(R.id.up_button)).setOnClickListener(null);

        this.ctx = null;
    }

    private void init(Context context)
    {
        this.ctx=context;

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout's views under this LinearLayout, and the
        // returned root is this view itself.
        this.layout = inflater.inflate(R.layout.packlistview, this);
        this.layout.setBackgroundColor(Util.GetSettingColor(this.ctx));
    }
    public void ShowDialog(int dialog)
    {
        ((DialogView)this.layout.findViewById(R.id.dialog)).setVisibility(View.VISIBLE);

        // Only the lock dialog gets text; for any other id the dialog is made visible with
        // whatever content it already had.
        if (dialog == DL_LOCK) {
            ((DialogView)this.layout.findViewById(R.id.dialog)).SetValue(
                    DialogView.DIALOG_TYPE_B,
                    StUtil.getLocalizeText(StUtil.STRING_PACK_INFO),
                    dialog
            );
        }
    }
    /**
     * Must follow SetQuestInfo because it reads questInfo.diff; the name lookup uses diff - 1, so
     * difficulty 1 reads name index 0. The button indices set here (2 other, 5 setting, 6 howto, 7
     * techlist) are the values SelectItem later receives.
     */
    public void SetDelegate()
    {
        ((DialogView)this.layout.findViewById(R.id.dialog)).SetDelegate();
        ((DialogView)this.layout.findViewById(R.id.dialog)).SetDialogViewDelegateListener(this);

        this.diff_Name = Util.GetDiffName(this.questInfo.diff - 1);

        ((Header)this.layout.findViewById(R.id.packlist_header)).SetHeaderListener(this);
        ((Header)this.layout.findViewById(R.id.packlist_header)).SetTitle(this.diff_Name);

        ((CustomButton)this.layout.findViewById(R.id.other)).SetIndex(2);
        ((CustomButton)this.layout.findViewById(R.id.other)).SetCustomButtonListener(this);
        ((CustomButton)this.layout.findViewById(R.id.setting)).SetIndex(5);
        ((CustomButton)this.layout.findViewById(R.id.setting)).SetCustomButtonListener(this);
        ((CustomButton)this.layout.findViewById(R.id.howto)).SetIndex(6);
        ((CustomButton)this.layout.findViewById(R.id.howto)).SetCustomButtonListener(this);
        ((CustomButton)this.layout.findViewById(R.id.techlist)).SetIndex(7);
        ((CustomButton)this.layout.findViewById(R.id.techlist)).SetCustomButtonListener(this);

        // Scroll buttons start hidden with their off images shown; GetData switches them on only
        // when there are more than 10 packs.
        this.layout.findViewById(R.id.up_off).setVisibility(View.VISIBLE);
        this.layout.findViewById(R.id.up_on).setVisibility(View.INVISIBLE);
        this.layout.findViewById(R.id.down_off).setVisibility(View.VISIBLE);
        this.layout.findViewById(R.id.down_on).setVisibility(View.INVISIBLE);
        this.layout.findViewById(R.id.down_button).setVisibility(View.INVISIBLE);
        this.layout.findViewById(R.id.up_button).setVisibility(View.INVISIBLE);

        ((ListView)this.layout.findViewById(R.id.pack_listview)).setOnItemClickListener(this.onItemClickListener);

        ((Button)this.layout.findViewById(R.id.down_button)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size check avoids setSelection(-1) on an empty list; otherwise it jumps to
                // the last row, e.g. 12 packs selects position 11.
                if (PackListView.this.packList.size() > 0) {
                    ListView listView = (ListView)PackListView.this.layout.findViewById(R.id.pack_listview);
                    listView.setSelection(PackListView.this.packList.size() - 1);
                }
            }
        });
        ((Button)this.layout.findViewById(R.id.up_button)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps back to the first row when the list has any entries.
                if (PackListView.this.packList.size() > 0) {
                    ListView listView = (ListView)PackListView.this.layout.findViewById(R.id.pack_listview);
                    listView.setSelection(0);
                }
            }
        });

        this.GetData();
    }
    public void SetQuestInfo(QuestInfo quest)
    {
        this.questInfo=quest;
    }

    public void GetData()
    {
        this.isLoading=true;

        // Packs are numbered from 1, so loop index i stands for pack i + 1.
        int pack_max = Util.GetPackListCount(this.questInfo.diff);

        SharedPreferences prefs = ctx.getSharedPreferences(Util.KEY_PREFERENCES, Context.MODE_PRIVATE);

        boolean isNoClear = true;
        for (int i = 0; i < pack_max; i++) {
            int pack = i + 1;
            int quest_max = Util.GetPackMaxCount(this.questInfo.diff, pack);

            // The progress key is the difficulty and the pack number, each zero-padded to two
            // digits, e.g. diff 3 and pack 12 give "03_12"; a missing key yields the empty string.
            String pack_data = prefs.getString(String.format("%02d", this.questInfo.diff) + "_" +
                    String.format("%02d", pack), "");

            int count = 0;

            // Character j-1 of the saved string is 's' when quest j is cleared; strings of length
            // 0 or 1 count nothing. E.g. "ssas" with quest_max 4 gives count 3.
            for (int j = 1; j < quest_max + 1; j++) {
                if (pack_data.length() > 1) {
                    String key = String.valueOf(pack_data.charAt(j - 1));

                    if (key.equals("s")) {
                        count++;
                    }
                }
            }

            // A fully cleared pack (count equals quest_max) sets isNoClear, and the first
            // incomplete pack after it clears the flag; each branch adds the pack with the same
            // arguments and the locked flag false.
            if (count == quest_max) {
                PackData data = new PackData();
                data=data.init(this.diff_Name, count, pack, false, quest_max);

                this.packList.add(data);

                isNoClear = true;
            } else {
                if (isNoClear)
                {
                    PackData data = new PackData();
                    data=data.init(this.diff_Name, count, pack, false, quest_max);

                    this.packList.add(data);

                    isNoClear = false;
                } else {
                    PackData data = new PackData();
                    data=data.init(this.diff_Name, count, pack, false, quest_max);

                    this.packList.add(data);
                }
            }
        }

        // Cleared before the adapter is set, which re-enables taps.
        this.isLoading=false;

        PackListAdapter adapter = new PackListAdapter(this.ctx, R.layout.packlistcell, this.packList);
        ((ListView)this.layout.findViewById(R.id.pack_listview)).setAdapter(adapter);

        // Scroll shortcuts appear only for lists longer than 10 packs.
        if (this.packList.size() > 10) {
            this.layout.findViewById(R.id.up_off).setVisibility(View.INVISIBLE);
            this.layout.findViewById(R.id.up_on).setVisibility(View.VISIBLE);
            this.layout.findViewById(R.id.down_off).setVisibility(View.INVISIBLE);
            this.layout.findViewById(R.id.down_on).setVisibility(View.VISIBLE);
            this.layout.findViewById(R.id.down_button).setVisibility(View.VISIBLE);
            this.layout.findViewById(R.id.up_button).setVisibility(View.VISIBLE);
        }
    }

    // pack list tap
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener(){
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Ignores taps while GetData is still building the list.
            if (PackListView.this.isLoading == true) {
                return;
            }

            // An unlocked pack tears down the listeners and hands the zero-based row position to
            // the delegate; a locked pack shows the lock dialog instead.
            if (PackListView.this.packList.get(position).islock == false) {
                PackListView.this.releaseObj();
                PackListView.this.listener.Select_Pack(position);
            } else {
                PackListView.this.ShowDialog(PackListView.DL_LOCK);
            }
        }
    };

    /**
     * Header menu and close taps do nothing on this screen.
     */
    @Override
    public void SelectHeaderMenu() {
    }

    @Override
    public void SelectHeaderClose() {
    }

    @Override
    public void SelectBack() {
        // Release runs first so this view is detached before control passes to the delegate.
        this.releaseObj();

        this.listener.SelectBack_PackList();
    }

    @Override
    public void SelectItem(int index) {
        if (this.isLoading == true) {
            return;
        }

        // Index 2 opens the apps URL without releasing, so this view stays live; 5, 6 and 7
        // release and navigate; any other index is ignored.
        if (index == 2) {
            this.listener.OpenWeb_From_PackList(Util.URL_APPS);
        } else if (index == 5) {
            this.releaseObj();

            this.listener.Go_Setting_From_PackList();
        } else if (index == 6) {
            this.releaseObj();

            this.listener.Go_HowTo_From_PackList();
        } else if (index == 7) {
            this.releaseObj();

            this.listener.Go_TechList_From_PackList();
        }
    }

    @Override
    public void SelectDialog(int button, int dialog) {

        // Only button 1 on the lock dialog hides it; other buttons or dialog ids leave it visible.
        if (dialog == DL_LOCK && button == 1) {

            ((DialogView)this.layout.findViewById(R.id.dialog)).setVisibility(View.INVISIBLE);
        }
    }
}
