/*
 * Shows one technique's explanation as a swipeable image pager, with a description under it,
 * prev/next buttons and a page indicator. A caller sets the id with setTechId and then calls
 * SetDelegate, which loads image names and descriptions from TechUtil and wires every control.
 * Swipes and button taps both change the pager's page, and its page-change callback updates
 * currentPage and redraws buttons and text through GetPage. The header's back action clears this
 * state and hands control to the TechViewDelegate.
 */
package jp.co.dravorio.NPK.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import jp.co.dravorio.NPK.R;
import jp.co.dravorio.NPK.util.TechUtil;
import jp.co.dravorio.NPK.util.Util;

//テクニック解説画面
public class TechView extends LinearLayout implements HeaderDelegate{
    public static String TAG_TECH = "TECH";
    private View layout;

    /**
     * SelectBack calls this without a null check, so it must be set before the header's back
     * action can fire.
     */
    private TechViewDelegate listener = null;

    /**
     * Zero-based page index used for both tech_imgs and descriptions, so the two lists must line
     * up page for page.
     */
    private int currentPage = 0;
    private Context ctx;

    /**
     * Picks the TechUtil row to load; releaseObj resets it to 0, so setTechId must be called again
     * before the next SetDelegate.
     */
    private int techId = 0;
    /**
     * Drawable names, one per page; its size is the page count for the pager, the indicator and
     * the last-page checks.
     */
    private List<String> tech_imgs = new ArrayList<>();
    private List<String> descriptions = new ArrayList<>();

    public TechView(Context context) {
        super(context);
        init(context);
    }

    public TechView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TechView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void SetTechViewDelegateListener(TechViewDelegate listener){
        this.listener = listener;
    }

    public void RemoveListener(){
        listener = null;
    }

    //技術解説IDをセット
    public void setTechId(int techId){
        this.techId = techId;
    }

    public void SetDelegate(){
        // releaseObj clears ctx, so a view set up again takes it back first.
        ctx = getContext();
        ((Header)layout.findViewById(R.id.tech_header)).SetHeaderListener(this);
        ((Header)layout.findViewById(R.id.tech_header)).SetTitle(TechUtil.GetTechName(techId));
        // Both lists are appended to, not replaced; they start empty only on a new view or after
        // releaseObj.
        int count = TechUtil.g_expImage[techId].length;
        for(int i = 0; i < count; i++){
            tech_imgs.add(TechUtil.g_expImage[techId][i]);
        }
        int desc_count = TechUtil.GetTechDescCount(techId);
        for(int i = 0; i < desc_count; i++){
            descriptions.add(TechUtil.GetTechDescString(techId, i));
        }
        currentPage = 0;
        ArrayList<CustomViewPagerItem> pagerItemArrayList= new ArrayList<>();
        String pkgName = ctx.getPackageName();
        for (int i = 0; i < tech_imgs.size(); i++) {
            // getIdentifier resolves the name at run time and returns 0 when no drawable has that
            // name.
            int imgId = this.getResources().getIdentifier(tech_imgs.get(i), "drawable", pkgName);
            pagerItemArrayList.add(new CustomViewPagerItem(imgId));
        }
        CustomViewPagerAdapter customViewPagerAdapter = new CustomViewPagerAdapter(ctx, pagerItemArrayList);
        ((ViewPager)layout.findViewById(R.id.tech_viewPager)).setAdapter(customViewPagerAdapter);
        ((ViewPager)layout.findViewById(R.id.tech_viewPager)).addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Page changes reach currentPage only here; the prev and next buttons just move
                // the pager and end up in this callback.
                currentPage = position;
                ((PageControlView)layout.findViewById(R.id.tech_page_control)).SetPosition(currentPage);
                GetPage();
            }
        });

        ((Button)layout.findViewById(R.id.tech_prev)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Select_Prev();
            }
        });

        ((Button)layout.findViewById(R.id.tech_next)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Select_Next();
            }
        });

        ((PageControlView)layout.findViewById(R.id.tech_page_control)).SetControll(tech_imgs.size());
        ((PageControlView)layout.findViewById(R.id.tech_page_control)).SetPosition(currentPage);
        float textSize;
        float fontScale = getResources().getConfiguration().fontScale;
        // Cancels enlargement from the system font setting: a 30px size with fontScale 1.5 becomes
        // 20px, while a scale of 1.0 or less keeps the size. Setting it in pixels stops it being
        // scaled again.
        if(fontScale > 1.0){
            textSize = ((TextView)layout.findViewById(R.id.tech_desc)).getTextSize() / fontScale;
        }
        else{
            textSize = ((TextView)layout.findViewById(R.id.tech_desc)).getTextSize();
        }
        ((TextView)layout.findViewById(R.id.tech_desc)).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // Syncs the buttons and description with page 0 before any swipe.
        GetPage();
    }

    //選択ページとボタン表示制御
    private void GetPage(){
        // With a single page, both this check and the last-page check match, so prev and next are
        // both hidden; each side swaps its on image for its off image along with the button.
        if(currentPage == 0){
            ((ImageView)layout.findViewById(R.id.prev_on)).setVisibility(INVISIBLE);
            ((ImageView)layout.findViewById(R.id.prev_off)).setVisibility(VISIBLE);
            ((Button)layout.findViewById(R.id.tech_prev)).setVisibility(INVISIBLE);
        }
        if(currentPage == tech_imgs.size() -1){
            ((ImageView)layout.findViewById(R.id.next_on)).setVisibility(INVISIBLE);
            ((ImageView)layout.findViewById(R.id.next_off)).setVisibility(VISIBLE);
            ((Button)layout.findViewById(R.id.tech_next)).setVisibility(INVISIBLE);
        }

        if(currentPage != 0) {
            ((ImageView) layout.findViewById(R.id.prev_on)).setVisibility(VISIBLE);
            ((ImageView) layout.findViewById(R.id.prev_off)).setVisibility(INVISIBLE);
            ((Button)layout.findViewById(R.id.tech_prev)).setVisibility(VISIBLE);
        }
        if(currentPage != tech_imgs.size() -1){
            ((ImageView) layout.findViewById(R.id.next_on)).setVisibility(VISIBLE);
            ((ImageView) layout.findViewById(R.id.next_off)).setVisibility(INVISIBLE);
            ((Button)layout.findViewById(R.id.tech_next)).setVisibility(VISIBLE);
        }
        ((TextView) layout.findViewById(R.id.tech_desc)).setText(descriptions.get(currentPage));
    }

    private void Select_Next(){
        // Stops at the last page; setCurrentItem fires onPageSelected, which updates currentPage
        // and the buttons.
        if(currentPage + 1 <= tech_imgs.size() - 1){
            ((ViewPager) layout.findViewById(R.id.tech_viewPager)).setCurrentItem(currentPage + 1);
        }
    }

    private void Select_Prev(){
        if(currentPage - 1 >= 0){
            ((ViewPager) layout.findViewById(R.id.tech_viewPager)).setCurrentItem(currentPage - 1);
        }
    }

    //戻るボタンタップ時
    @Override
    public void SelectBack() {
        //不要になったビューをクリーンアップ
        releaseObj();
        // The delegate is called after the view's listeners and page data are already cleared.
        listener.SelectBack_Tech();
    }

    @Override
    public void SelectHeaderClose() {

    }

    @Override
    public void SelectHeaderMenu() {

    }

    //不要になったビューを削除
    private void releaseObj(){
        ((Header)layout.findViewById(R.id.tech_header)).RemoveListener();
        ((ViewPager)layout.findViewById(R.id.tech_viewPager)).removeAllViews();
        ((ViewPager)layout.findViewById(R.id.tech_viewPager)).clearOnPageChangeListeners();
        ((Button)layout.findViewById(R.id.tech_prev)).setOnClickListener(null);
        ((Button)layout.findViewById(R.id.tech_next)).setOnClickListener(null);
        currentPage = 0;
        techId = 0;
        // Emptying both lists lets the next SetDelegate build the pages from scratch.
        tech_imgs.clear();
        descriptions.clear();
        ctx = null;
    }

    private void init(Context context){
        ctx = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // With this as root, inflate attaches the layout to this view and returns this view, so
        // the background color covers the whole screen.
        layout = inflater.inflate(R.layout.tech, this);
        layout.setBackgroundColor(Util.GetSettingColor(ctx));
    }
}
