/*
 * Shows a news list and a detail view for one item inside a single inflated layout. Set_NewsList
 * copies the items and waits for the first layout pass to measure the hidden detail row, then adds
 * one row per item at that size, tagged 100 plus its index, styled gray if Util reports its id as
 * read and red otherwise. SelectList marks an item read, swaps the list for the detail views and
 * fetches its text through API. SelectBack either returns to the list and restyles the rows
 * through reload, or releases everything and notifies the NoticeDelegate. While a fetch runs,
 * isLoading makes both ignore input.
 */
package jp.co.dravorio.NPK.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.dravorio.NPK.R;
import jp.co.dravorio.NPK.util.API;
import jp.co.dravorio.NPK.util.NewsData;
import jp.co.dravorio.NPK.util.StUtil;
import jp.co.dravorio.NPK.util.Util;

public class NoticeView extends LinearLayout implements HeaderDelegate,ListDelegate {

    public static String TAG_NOTICE = "NOTICE";
    private Context ctx;
    private View layout;

    private NoticeDelegate listener = null;
    private boolean isLoading = false;
    /**
     * True while the detail views are shown; SelectBack uses it to choose between returning to the
     * list and leaving the screen.
     */
    private boolean isDetail = false;

    /**
     * Index i here matches the row tagged 100+i and the Id that SelectList uses to index this
     * list.
     */
    private List<NewsData> newslst = new ArrayList<NewsData>();
    private List<String> readedlst = new ArrayList<String>();

    /**
     * Measured from the detail row; while both are zero the rows have not been built, so the
     * layout callback builds them at most once per view.
     */
    private int list_w = 0;
    private int list_h = 0;

    public void SetNoticeDelegateListener(NoticeDelegate listener){
        this.listener = listener;
    }

    public void RemoveListener(){
        this.listener = null;
    }

    public NoticeView(Context context) {
        super(context);
        init(context);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void SetDelegate(){
        ((Header)layout.findViewById(R.id.notice_header)).SetHeaderListener(this);
        ((Header)layout.findViewById(R.id.notice_header)).SetTitle(StUtil.getLocalizeText(StUtil.STRING_TOP_NEWS));
        ((TextView)layout.findViewById(R.id.detailtext)).setVisibility(INVISIBLE);
        ((ListButton)layout.findViewById(R.id.detaillist)).setVisibility(INVISIBLE);
    }

    public void Set_NewsList(List<NewsData> newslst){
        // Copied so that later changes to the caller's list cannot shift the indexes the rows and
        // tags rely on.
        this.newslst = new ArrayList<NewsData>(newslst);

        // The detail row's width and height are only known after layout, so it serves as the size
        // template for every list row.
        final ListButton listButton = (ListButton) layout.findViewById(R.id.detaillist);
        ViewTreeObserver observer = listButton.getViewTreeObserver();
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Once both sizes are set, later layout callbacks and later calls here add no
                // rows.
                if(list_w==0 && list_h==0){
                    list_w = listButton.getWidth();
                    list_h = listButton.getHeight();

                    readedlst = Util.getReadIds(ctx);
                    int newscount = 0;

                    for(int i=0;i<NoticeView.this.newslst.size();i++){
                        ListButton list = new ListButton(ctx);

                        // Read items get the gray background name; unread ones get the red one and
                        // are counted, e.g. 5 items with 2 read ids give a count of 3.
                        if(readedlst.contains(NoticeView.this.newslst.get(i).id)){
                            list.SetNews(i,NoticeView.this.newslst.get(i).title,NoticeView.this.newslst.get(i).date,"white_800x90_gray");
                        }
                        else{
                            list.SetNews(i,NoticeView.this.newslst.get(i).title,NoticeView.this.newslst.get(i).date,"white_800x90_red");
                            newscount++;
                        }
                        list.SetListListener(NoticeView.this);
                        // Row i is tagged 100+i (item 2 gets 102) so that reload can find it again
                        // without keeping references.
                        list.setTag(100+i);
                        ((LinearLayout)layout.findViewById(R.id.newslist)).addView(list, new LinearLayout.LayoutParams(list_w, list_h));
                    }
                    Setcount(newscount);
                }

                // The listener removes itself, so each call of Set_NewsList measures and builds at
                // most once.
                observer.removeOnGlobalLayoutListener(this);
            }
        };
        observer.addOnGlobalLayoutListener(listener);
    }

    /**
     * Drops the header listener, the rows, both lists and the context; it runs only before
     * SelectBack_Notice hands control away, and reload cannot work afterwards because ctx is null.
     */
    private void releaseObj(){
        ((Header)layout.findViewById(R.id.notice_header)).RemoveListener();
        ((LinearLayout)layout.findViewById(R.id.newslist)).removeAllViews();
        newslst.clear();
        readedlst.clear();
        ctx = null;
    }


    /**
     * Puts the count in place of "%s" in the localized template, e.g. 3 yields the text with "3";
     * zero or less uses the no-unread text instead.
     */
    private void Setcount(int count){
        if(count > 0){
            String mitoku = StUtil.getLocalizeText(StUtil.STRING_NOTI_MIDOKU).replace("%s",count+"");
            ((TextView)layout.findViewById(R.id.newscount)).setText(mitoku);
        }
        else{
            ((TextView)layout.findViewById(R.id.newscount)).setText(StUtil.getLocalizeText(StUtil.STRING_NEWS_MIDOKU_NON));
        }
    }



    private void init(Context ctx){
        this.ctx = ctx;
        // With this view as root, inflate attaches the layout to it and returns the root, so
        // layout is this view and the background is set on it.
        this.layout = LayoutInflater.from(ctx).inflate(R.layout.noticeview, this);
        this.layout.setBackgroundColor(Util.GetSettingColor(ctx));
    }

    @Override
    public void SelectBack() {
        // Back is ignored while a detail request is pending.
        if(isLoading){
            return;
        }
        if(!isDetail){
            releaseObj();
            listener.SelectBack_Notice();
        }
        else {
            ((LinearLayout)layout.findViewById(R.id.newslist)).setVisibility(View.VISIBLE);
            ((TextView)layout.findViewById(R.id.detailtext)).setVisibility(View.INVISIBLE);
            ((ListButton)layout.findViewById(R.id.detaillist)).setVisibility(View.INVISIBLE);
            ((TextView)layout.findViewById(R.id.newscount)).setVisibility(View.VISIBLE);

            // The opened item was marked read in SelectList, so reload turns it gray and lowers
            // the unread count.
            reload();

            isDetail = false;
        }
    }

    /**
     * Restyles the existing rows rather than creating new ones, so it relies on Set_NewsList
     * having built a row for every index in newslst.
     */
    private void reload(){
        readedlst = Util.getReadIds(ctx);
        int newscount = 0;
        for(int i=0;i<newslst.size();i++){
            ListButton list = (ListButton)(((LinearLayout)layout.findViewById(R.id.newslist)).findViewWithTag(100+i));
            if(readedlst.contains(newslst.get(i).id)){
                list.SetNews(i,newslst.get(i).title,newslst.get(i).date,"white_800x90_gray");
            }
            else{
                list.SetNews(i,newslst.get(i).title,newslst.get(i).date,"white_800x90_red");
                newscount++;
            }
        }
        Setcount(newscount);
    }

    @Override
    public void SelectHeaderClose() {

    }

    @Override
    public void SelectHeaderMenu() {

    }

    @Override
    public void SelectList(int Id) {
        if(isLoading)return;

        // Set before the request starts, so that a back press from here takes the detail branch of
        // SelectBack.
        isDetail = true;

        ((ListButton)layout.findViewById(R.id.detaillist)).SetNews(Id,newslst.get(Id).title, newslst.get(Id).date, "white_800x90_gray");

        // The detail text is filled in only when the response arrives; until then the detail view
        // shows whatever text it held before.
        GetNoticeData(newslst.get(Id).id);
        ((LinearLayout)layout.findViewById(R.id.newslist)).setVisibility(View.INVISIBLE);
        ((TextView)layout.findViewById(R.id.detailtext)).setVisibility(View.VISIBLE);
        ((ListButton)layout.findViewById(R.id.detaillist)).setVisibility(View.VISIBLE);
        ((TextView)layout.findViewById(R.id.newscount)).setVisibility(View.INVISIBLE);
        // Recording the id here makes the row gray once reload runs on the way back.
        Util.setReadId(ctx, newslst.get(Id).id);

    }


    /**
     * Only one request may run at a time, and isLoading also blocks back and further selections.
     * It is cleared when the response arrives, whatever it holds.
     */
    private void GetNoticeData(String Id){
        if(isLoading)return;
        isLoading = true;
        API api = new API();

        api.getDetailNews(Id, new API.ResponseListener() {
            @Override
            public void receivedata(boolean result, Object data, Object message) {
                isLoading = false;
                if (result) {
                    if (data != null) {
                        // Only a successful result with non-null data replaces the text; on any
                        // other response the detail view keeps its previous content.
                        String detailText = (String) data;
                        if (detailText != null) {
                            ((TextView) layout.findViewById(R.id.detailtext)).setText(detailText);
                        }
                    }
                }
            }
        });

    }


}
