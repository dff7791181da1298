/*
 * Shows a month calendar of daily puzzles in a 42-cell grid and launches the chosen day through a
 * delegate. Each day of the shown month is marked as cleared, in progress or playable. The host
 * constructs the view, sets the delegate and display width, then calls SetDelegate, which loads
 * saved progress, works out the playable date range and builds the grid cells, either at once or
 * after the first layout pass. SetCalendar then fills the cells, the month buttons, the play
 * button, the clear label and the emblem from the shared fields current, selectdate, startDate and
 * endDate. The month changes through the buttons, a fling, or a horizontal drag longer than 60% of
 * the display width. Tapping a cell sets the selection. Play or back calls releaseObj before
 * notifying the delegate, and the view cannot redraw after that.
 */
package jp.co.dravorio.NPK.custom;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import jp.co.dravorio.NPK.R;
import jp.co.dravorio.NPK.quest.DailyChallenge;
import jp.co.dravorio.NPK.util.CalendarData;
import jp.co.dravorio.NPK.util.PrefsUtil;
import jp.co.dravorio.NPK.util.QuestInfo;
import jp.co.dravorio.NPK.util.QuestPlayData;
import jp.co.dravorio.NPK.util.StUtil;
import jp.co.dravorio.NPK.util.Util;

/**
 * Grid view that also serves as its own header delegate, cell-tap delegate and gesture listener,
 * so every user input comes back to this class.
 */
public class DailyChallengeView extends LinearLayout implements HeaderDelegate, DailyChallengeViewCellDelegate, GestureDetector.OnGestureListener {
    public static String TAG_DAILY = "DAILY";

    /**
     * Called by SelectGame and SelectBack without a null check, so it must be set before the play
     * or back button is used.
     */
    private DailyChallengeDelegate listener = null;
    private Context ctx = null;
    private  View layout = null;
    private PrefsUtil prefsUtil;
    /**
     * True only while SetCalendar runs; doNext and doPrev ignore requests during that time.
     */
    private boolean isLoading = false;
    private String packName;
    /**
     * Any moment inside the month being shown; the label, the grid and the button states are all
     * derived from it.
     */
    private Date current;
    /**
     * The highlighted day, or null when another month is shown and no cell has been tapped; the
     * play button depends on it.
     */
    private Date selectdate;
    /**
     * Midnight of the first puzzle day; every day offset and index into daily_alldata is counted
     * from here.
     */
    private Date startDate;
    /**
     * Last puzzle day: startDate plus the number of daily entries minus one.
     */
    private Date endDate;
    /**
     * One entry per grid cell in the same order as dairyView's children, so cell position n maps
     * to index n - 1.
     */
    private List<CalendarData> CurrentList = new ArrayList<>();
    private GridLayout dairyView;
    /**
     * Saved progress string with one character per day since startDate; an "s" at a day's offset
     * counts that day as cleared.
     */
    private String daily_alldata;
    private GestureDetector gestureDetector;
    /**
     * Set by onScroll during a drag and read on ACTION_UP, then reset.
     */
    private boolean scrollFlg = false;
    /**
     * Direction of a drag that has passed the width threshold; SCROLL_NONE also lets onFling act.
     */
    private int slideLimitFlg = 0;
    private final static int SCROLL_NONE = 0;
    private final static int SCROLL_RIGHT = 1;
    private final static int SCROLL_LEFT = 2;
    /**
     * Side length of a square cell, the grid width divided by seven; it stays zero until the first
     * global layout measures the grid.
     */
    private int cell_size;
    /**
     * Basis for the drag threshold; while it is zero, onScroll returns early and drag paging is
     * off.
     */
    private int displayWidth = 0;

    /**
     * Each constructor only inflates the layout and wires the buttons through init; the calendar
     * is built later by SetDelegate.
     */
    public DailyChallengeView(Context context) {
        super(context);
        init(context);
    }

    public DailyChallengeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DailyChallengeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void SetDailyDelegateListener(DailyChallengeDelegate listener){
        this.listener = listener;
    }

    public void setDisplayWidth(int width){
        displayWidth = width;
    }

    public void RemoveListener(){
        this.listener = null;
    }

    /**
     * diffDay is a zero-based offset from startDate and becomes the one-based puzzle number. For
     * example, offset 0 gives puzzle 1 of pack 1, and the difficulty is parsed from
     * Util.GetDailyChallengeData for that pack and number.
     */
    private QuestInfo GetDailyData(int diffDay){
        diffDay++;
        int nowPack = 1;

        int nowQuest = Integer.parseInt(Util.GetDailyChallengeData(nowPack, diffDay, 2));

        QuestInfo info = new QuestInfo().init();
        info.isDaily = true;
        info.diff = nowQuest;
        info.pack = nowPack;
        info.number = diffDay;

        return info;
    }

    /**
     * Converts the selected date into a puzzle offset and releases the view's state before handing
     * the puzzle to the delegate.
     */
    private void SelectGame(){
        if(selectdate != null){
            // The selected date may carry the current time of day while startDate is midnight; the
            // whole-day division in getdiffDays drops that remainder.
            int diffDay = getdiffDays(selectdate, startDate);
            QuestInfo info = GetDailyData(diffDay);
            releaseObj();
            listener.Select_DailyGame(info);
        }
    }

    /**
     * Moves one month forward, resets the selection to today or to none, then redraws.
     */
    private void doNext(){
        if(isLoading) return;
        current = ChangeMonth(current, 1);
        SetSelectDate();
        SetCalendar();
    }

    private void doPrev(){
        if(isLoading) return;
        current = ChangeMonth(current, -1);
        SetSelectDate();
        SetCalendar();
    }

    /**
     * Year and month are both compared, so today is preselected only in the current calendar
     * month, not in the same month of another year.
     */
    private void SetSelectDate(){
        if(GetYear(current) == GetYear(new Date()) && GetMonth(current) == GetMonth(new Date())){
            selectdate = new Date();
        }else{
            selectdate = null;
        }
    }

    private boolean isPlayable(Date date){
        // compareTo returns only -1, 0 or 1 here, so "< 1" means on or before endDate and the
        // current moment.
        if(date.compareTo(startDate) >= 0 && date.compareTo(endDate) < 1 && date.compareTo(new Date()) < 1) return true;
        return false ;
    }


    /**
     * Works out the playable range, creates the 42 cells and installs the swipe handling;
     * SetDelegate runs it once.
     */
    private void SetCalendarButton(){

        startDate = getFormatterDate(Util.DAILY_START_DATE);
        current = new Date();
        SetSelectDate();

        // The daily table holds three values per day, so for example 30 entries give 10 days and
        // an endDate of startDate plus 9.
        int countday = DailyChallenge.DailyChallenge_1.length / 3;
        endDate = ChangeDay(startDate, countday - 1);

        CurrentList = new ArrayList<>();

        dairyView = layout.findViewById(R.id.dailylist_view);
        // With no measured cell size yet, cell creation and the first SetCalendar wait for the
        // global layout listener.
        if(cell_size == 0){
            final ViewTreeObserver vto = dairyView.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new MyGlobalLayoutListener(vto));
        }else{
            // Six rows of seven days, which covers any month whatever weekday it starts on.
            for(int i = 0; i < 42; i++) {
                DailyChallengeViewCell cell = new DailyChallengeViewCell(ctx);
                cell.SetDailyCellListener(this);
                dairyView.addView(cell, new LinearLayout.LayoutParams(cell_size, cell_size));
            }
            SetCalendar();
        }

        // Every event goes to the gesture detector first, so onScroll and onFling have already
        // updated the flags when ACTION_UP is handled below.
        layout.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (scrollFlg) {

                        // SCROLL_LEFT means the finger moved left and shows the next month.
                        // Checking the button's visibility keeps a drag from paging past the
                        // playable range.
                        switch (slideLimitFlg) {
                            case SCROLL_LEFT:
                                if(layout.findViewById(R.id.daily_next).getVisibility() == View.VISIBLE){
                                    doNext();
                                }
                                break;
                            case SCROLL_RIGHT:
                                if(layout.findViewById(R.id.daily_prev).getVisibility() == View.VISIBLE){
                                    doPrev();
                                }
                                break;
                        }
                    }
                    // Each gesture starts afresh, so a later tap does not change the month again.
                    scrollFlg = false;
                    slideLimitFlg = SCROLL_NONE;
                }
                // Consuming the event keeps the rest of the gesture, including ACTION_UP, coming
                // to this listener.
                return true;
            }
        });
    }

    /**
     * Rebuilds the date from year, month and day alone, which gives local midnight of the same
     * day.
     */
    public Date truncate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        GregorianCalendar truncated = new GregorianCalendar(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        return truncated.getTime();
    }

    /**
     * Both neighbour months are reduced to their last day at midnight, because createDate keeps
     * the current time of day and startDate and endDate are midnight values.
     */
    private void SetMoveButton() {
        Date moveDatePrev = ChangeMonth(current, -1);
        Date moveDateNext = ChangeMonth(current, 1);
        Date lastDatePrev = getLastDate(createDate(GetYear(moveDatePrev), GetMonth(moveDatePrev),1));
        Date lastDateNext = getLastDate(createDate(GetYear(moveDateNext), GetMonth(moveDateNext),1));
        Date localPrev = truncate(lastDatePrev);
        Date localNext = truncate(lastDateNext);

        // The previous-month button hides when that month's last day is on or before startDate.
        if(localPrev.compareTo(startDate) < 1){
            layout.findViewById(R.id.daily_prev).setVisibility(INVISIBLE);
            ((ImageView)layout.findViewById(R.id.prev_on)).setVisibility(INVISIBLE);
            ((ImageView)layout.findViewById(R.id.prev_off)).setVisibility(VISIBLE);

        }else{
            layout.findViewById(R.id.daily_prev).setVisibility(VISIBLE);
            ((ImageView)layout.findViewById(R.id.prev_on)).setVisibility(VISIBLE);
            ((ImageView)layout.findViewById(R.id.prev_off)).setVisibility(INVISIBLE);
        }

        // The next-month button hides whenever the next month's last day falls after endDate, so
        // it shows only when the whole next month is within the range.
        if(localNext.compareTo(endDate) >= 1){
            layout.findViewById(R.id.daily_next).setVisibility(INVISIBLE);
            ((ImageView)layout.findViewById(R.id.next_on)).setVisibility(INVISIBLE);
            ((ImageView)layout.findViewById(R.id.next_off)).setVisibility(VISIBLE);
        }else{
            layout.findViewById(R.id.daily_next).setVisibility(VISIBLE);
            ((ImageView)layout.findViewById(R.id.next_on)).setVisibility(VISIBLE);
            ((ImageView)layout.findViewById(R.id.next_off)).setVisibility(INVISIBLE);
        }
    }

    /**
     * maxDay is the length of the shown month, so the emblem appears only when every day is
     * cleared, for example 30 of 30.
     */
    private void SetClearLabel(int count){
        int maxDay = getLastDayCount(current);
        ((TextView )layout.findViewById(R.id.clear_label)).setText(StUtil.getLocalizeText(StUtil.STRING_LEVEL_CLEAR) + ": " + count + " / " + maxDay);

        if(count == maxDay){
            SetEmblem(true);
        }else{
            SetEmblem(false);
        }
    }

    /**
     * Builds a drawable name from a prefix chosen by the year and month range, plus the month
     * padded to two digits, so month 3 gives "03". The cleared and uncleared names differ by
     * suffix, and one uncleared range uses a single name for all months.
     */
    private void SetEmblem(boolean isClear){
        int month = GetMonth(current);
        int year = GetYear(current);
        String tmpMonth = String.format("%02d", month);
        String tmp = "";
        int resId = 0;

        if(isClear){
            if (year == 2019 || year == 2020 || (year == 2021 && month < 2)){
                tmp = "dairy" + tmpMonth + "_ac";
            }else if((year == 2021 && month >= 2) || (year == 2022 && month < 2)){
                tmp = "r2_dairy" + tmpMonth + "_ac";
            }else if((year == 2022 && month >= 2) || (year == 2023 && month < 2)){
                tmp = "r3_dairy" + tmpMonth + "_ac";
            }else{
                tmp = "r4_dairy" + tmpMonth + "_ac";
            }

            // The resource is looked up by name at run time in this package, so the drawable must
            // exist under exactly this name.
            resId = (getResources().getIdentifier(tmp, "drawable", packName));
            ((ImageView )layout.findViewById(R.id.embrem)).setImageResource(resId);
            StartAnime();
        }else{
            if (year == 2019 || year == 2020 || (year == 2021 && month < 2)){
                tmp = "dairy" + tmpMonth + "_nc";
            }else if((year == 2021 && month >= 2) || (year == 2022 && month < 2)){
                tmp = "r2_nc";
            }else if((year == 2022 && month >= 2) || (year == 2023 && month < 2)){
                tmp = "r3_dairy" + tmpMonth + "_nc";
            }else{
                tmp = "r4_dairy" + tmpMonth + "_nc";
            }

            resId = (getResources().getIdentifier( tmp, "drawable", packName));
            ((ImageView )layout.findViewById(R.id.embrem)).setImageResource(resId);
            StopAnime();
        }
    }
    /**
     * Keeps StartAnime from launching a second loop and tells the loop whether to continue after
     * each cycle.
     */
    private boolean isAnimate = false;

    private void StartAnime(){
        if(isAnimate) return;

        findViewById(R.id.kirakira).setVisibility(VISIBLE);
        isAnimate = true;
        DoAnimete();
    }

    /**
     * Runs when fadein ends; the loop continues only while isAnimate is still set.
     */
    private void DoAnimate02(){
        if(isAnimate) DoAnimete();
    }

    /**
     * Running animations are not cancelled; the loop ends at its next cycle end, when DoAnimate02
     * sees the flag cleared.
     */
    private void StopAnime(){
        isAnimate = false;
        findViewById(R.id.kirakira).setVisibility(INVISIBLE);
    }

    private void DoAnimete(){
        fadeout();
    }

    /**
     * Half of the loop: k02, k04, k06 and k08 go from transparent to opaque while k01, k03, k05,
     * k07 and k09 go the other way, each over 2000 ms.
     */
    private void fadeout() {
        //0→1、Durationは指定できる
        AlphaAnimation out = new AlphaAnimation(0, 1);
        out.setDuration(2000);  // アニメーションの時間を指定
        out.setFillAfter(true); // アニメーション後にビューを元に戻さない

        ((ImageView)findViewById(R.id.k02)).startAnimation(out);
        ((ImageView)findViewById(R.id.k04)).startAnimation(out);
        ((ImageView)findViewById(R.id.k06)).startAnimation(out);
        ((ImageView)findViewById(R.id.k08)).startAnimation(out);

        AlphaAnimation in = new AlphaAnimation(1, 0);
        in.setDuration(2000);  // アニメーションの時間を指定
        in.setFillAfter(true); // アニメーション後にビューを元に戻さない

        ((ImageView)findViewById(R.id.k01)).startAnimation(in);
        ((ImageView)findViewById(R.id.k03)).startAnimation(in);
        ((ImageView)findViewById(R.id.k05)).startAnimation(in);
        ((ImageView)findViewById(R.id.k07)).startAnimation(in);

        // Only the animation object also given to k09 has a listener, and its end hands control to
        // fadein.
        in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                fadein();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ((ImageView)findViewById(R.id.k09)).startAnimation(in);
    }

    /**
     * Reverses fadeout, so one full cycle of the loop takes 4000 ms.
     */
    private void fadein() {
        //1→0、Durationは指定できる
        AlphaAnimation out = new AlphaAnimation(1, 0);
        out.setDuration(2000);  // アニメーションの時間を指定
        out.setFillAfter(true); // アニメーション後にビューを元に戻さない

        ((ImageView)findViewById(R.id.k02)).startAnimation(out);
        ((ImageView)findViewById(R.id.k04)).startAnimation(out);
        ((ImageView)findViewById(R.id.k06)).startAnimation(out);
        ((ImageView)findViewById(R.id.k08)).startAnimation(out);

        AlphaAnimation in = new AlphaAnimation(0, 1);
        in.setDuration(2000);  // アニメーションの時間を指定
        in.setFillAfter(true); // アニメーション後にビューを元に戻さない

        ((ImageView)findViewById(R.id.k01)).startAnimation(in);
        ((ImageView)findViewById(R.id.k03)).startAnimation(in);
        ((ImageView)findViewById(R.id.k05)).startAnimation(in);
        ((ImageView)findViewById(R.id.k07)).startAnimation(in);
        // The end of this half calls DoAnimate02, which closes the loop back to fadeout.
        in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                DoAnimate02();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ((ImageView)findViewById(R.id.k09)).startAnimation(in);

    }
    /**
     * Play is shown only when a day is selected and that day lies within the start, end and today
     * bounds.
     */
    private void SetPlayButton(){
        if(selectdate == null){
            layout.findViewById(R.id.play_button).setVisibility(INVISIBLE);
        }else if(isPlayable(selectdate)){
            layout.findViewById(R.id.play_button).setVisibility(VISIBLE);
        }else{
            layout.findViewById(R.id.play_button).setVisibility(INVISIBLE);
        }
    }

    /**
     * Entry point the host calls after construction. The progress string, gesture detector and
     * prefs must exist before SetCalendarButton, because SetCalendar reads all of them.
     */
    public void SetDelegate(){
        ((Header)layout.findViewById(R.id.daily_header)).SetHeaderListener(this);
        ((Header)layout.findViewById(R.id.daily_header)).SetTitle(StUtil.getLocalizeText(StUtil.STRING_DAILY_CHALLENGE));
        ((Button)layout.findViewById(R.id.play_button)).setText(StUtil.getLocalizeText(StUtil.STRING_SELECT_PLAY));
        // SetCalendar reads this string by day offset, so it needs a character for every day of
        // each month shown.
        daily_alldata = ctx.getSharedPreferences(Util.KEY_PREFERENCES, ctx.MODE_PRIVATE).getString(Util.NEW_DAILYDATA_KEY, "");
        gestureDetector = new GestureDetector(ctx, this);
        prefsUtil = new PrefsUtil(ctx);
        SetCalendarButton();
    }

    /**
     * Fills the 42 cells in order: leading days of the previous month, the days of the shown
     * month, then trailing days of the next month. It then refreshes the buttons, the label and
     * the emblem.
     */
    private void SetCalendar(){

        this.isLoading = true;

        ((TextView )layout.findViewById(R.id.month_label)).setText(GetYear(current) + " / " + String.format("%02d", GetMonth(current)));

        Date firstDate = getFirstDate(current);

        Date nextMonth = ChangeMonth(current, 1);
        Date prevMonth = ChangeMonth(current, -1);

        // Sunday counts as 0 here, so weekNo leading cells are needed. For a month starting on
        // Wednesday after a 30-day month, weekNo is 3 and prevDay is 30 - 3 + 1 = 28, giving cells
        // 28, 29, 30, then day 1.
        int lastDay = getLastDayCount(getLastDate(prevMonth));
        int weekNo = dayOfweek(firstDate);
        int prevDay = lastDay - weekNo +1;


        int nextDay = 1;
        int currentMonthLastDay = getLastDayCount( createDate(GetYear(current), GetMonth(current),1));
        int weekDayCount = 42;
        int currentDay = 1;
        int clearCount = 0;

        CurrentList = new ArrayList<>();

        int firstMonthdecDay = 0;

        for(int i = 0; i < weekDayCount; i++) {

            if (i + 1 <= weekNo) {
                Date Day = createDate(GetYear(prevMonth), GetMonth(prevMonth), prevDay);

                // If the built date has rolled into the shown month, the cell is filled as a day
                // of the shown month, in the same way as the branch further down.
                if(GetMonth(prevMonth) == GetMonth(Day)){
                    //prevMonth

                    CalendarData data = new CalendarData().init(false, getFormatterDateString(Day), 0 , prevDay, false, false, false);
                    CurrentList.add(data);

                    prevDay++;
                }else{

                    Day = createDate(GetYear(current), GetMonth(current),currentDay);

                    if(currentDay == 1){
                        // The offset of day 1 from startDate is computed once and then increases
                        // by one per day. For example, if day 1 is offset 40, day 31 reads index
                        // 70 of daily_alldata and puzzle 71.
                        firstMonthdecDay = getdiffDays(Day, startDate);
                    }

                    boolean isClear;

                    if(String.valueOf(daily_alldata.charAt(firstMonthdecDay)).equals("s")){
                        isClear = true;
                        clearCount++;
                    }else{
                        isClear = false;
                    }

                    QuestInfo info = GetDailyData(firstMonthdecDay);
                    // The progress percent comes from the saved play record for that puzzle and
                    // stays 0 when no record exists.
                    String keyname = Util.GetQuestKey(info.diff, info.pack, info.number, true, Util.SAVE_QUESTPLAY);
                    int per = 0;
                    if(prefsUtil.get(keyname, QuestPlayData.class) != null){
                        per = prefsUtil.get(keyname, QuestPlayData.class).per;
                    }

                    // Shown-month cells pass true where neighbour-month cells pass false, and also
                    // carry the cleared flag, the progress and playability.
                    CalendarData data = new CalendarData().init(isClear, getFormatterDateString(Day),per, currentDay, true, false, isPlayable(Day));
                    CurrentList.add(data);

                    currentDay++;
                    firstMonthdecDay++;
                }
            }else{
                // Once the shown month's days run out, the remaining cells count up from day 1 of
                // the next month.
                if(currentDay > currentMonthLastDay) {
                    Date Day = createDate(GetYear(nextMonth), GetMonth(nextMonth), nextDay);

                    CalendarData data = new CalendarData().init(false, getFormatterDateString(Day), 0, nextDay, false, false, false);
                    CurrentList.add(data);

                    nextDay++;
                }else{

                    Date Day = createDate(GetYear(current), GetMonth(current),currentDay);

                    if(currentDay == 1){
                        firstMonthdecDay = getdiffDays(Day, startDate);
                    }
                    boolean isClear;

                    if(String.valueOf(daily_alldata.charAt(firstMonthdecDay)).equals("s")){
                        isClear = true;
                        clearCount++;
                    }else{
                        isClear = false;
                    }

                    QuestInfo info = GetDailyData(firstMonthdecDay);
                    String keyname = Util.GetQuestKey(info.diff, info.pack, info.number, true, Util.SAVE_QUESTPLAY);
                    int per = 0;
                    if(prefsUtil.get(keyname, QuestPlayData.class) != null){
                        per = prefsUtil.get(keyname, QuestPlayData.class).per;
                    }

                    CalendarData data = new CalendarData().init(isClear, getFormatterDateString(Day), per, currentDay, true, false, isPlayable(Day));
                    CurrentList.add(data);

                    currentDay++;
                    firstMonthdecDay++;
                }
            }
        }

        // Assumes all 42 cells already exist as children of dairyView; each cell gets its
        // one-based position, the range and the selection.
        for(int cnt = 0; cnt < weekDayCount; cnt++) {
            DailyChallengeViewCell child = (DailyChallengeViewCell)dairyView.getChildAt(cnt);
            child.setDefine(cnt + 1, startDate, endDate, current, selectdate);
            child.setData(CurrentList.get(cnt));
        }

        SetMoveButton();
        SetPlayButton();
        SetClearLabel(clearCount);

        this.isLoading = false;
    }

    /**
     * Detaches the listeners and clears the dates, the list and the cells, and drops the context.
     * Afterwards SetCalendar cannot run, so this is called only just before leaving through the
     * delegate.
     */
    private void releaseObj(){
        ((Header) layout.findViewById(R.id.daily_header)).RemoveListener();
        layout.setOnTouchListener(null);
        gestureDetector = null;
        ((Button)layout.findViewById(R.id.play_button)).setOnClickListener(null);
        ((Button)layout.findViewById(R.id.daily_next)).setOnClickListener(null);
        ((Button)layout.findViewById(R.id.daily_prev)).setOnClickListener(null);
        CurrentList.clear();
        current = null;
        selectdate = null;
        startDate = null;
        endDate = null;
        dairyView.removeAllViews();
        ctx = null;
    }

    /**
     * Inflates the layout into this view and wires the three buttons. packName is kept for the
     * drawable lookup by name in SetEmblem.
     */
    private void init(Context context){
        ctx = context;

        layout = LayoutInflater.from(context).inflate(R.layout.dailychallengeview, this);
        layout.setBackgroundColor(Util.GetSettingColor(ctx));
        packName = ctx.getPackageName();

        ((Button)layout.findViewById(R.id.play_button)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectGame();
            }
        });

        ((Button)layout.findViewById(R.id.daily_next)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                doNext();
            }
        });

        ((Button)layout.findViewById(R.id.daily_prev)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                doPrev();
            }
        });
    }

    /**
     * The header's back action releases state first and then tells the delegate, in the same order
     * as SelectGame.
     */
    @Override
    public void SelectBack() {
        releaseObj();
        listener.SelectBack_DailyChallenge();
    }

    @Override
    public void SelectHeaderMenu() {

    }

    @Override
    public void SelectHeaderClose() {

    }


    /**
     * Calendar.add clamps the day to the target month's length, so the 31st plus one month in a
     * 30-day month lands on the 30th and stays in the intended month.
     */
    private Date ChangeMonth(Date date, int month){
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MONTH, month);
        return cal.getTime();
    }

    private Date ChangeDay(Date date, int day){
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, day);
        return cal.getTime();
    }

    /**
     * Year, month and day are read by formatting and parsing. Month is 1 to 12, unlike the
     * zero-based Calendar.MONTH.
     */
    private int GetYear(Date date){
        return Integer.parseInt((String) DateFormat.format("yyyy",date));
    }

    private int GetMonth(Date date){
        return Integer.parseInt((String) DateFormat.format("MM",date));
    }

    private int GetDay(Date date){
        return Integer.parseInt((String) DateFormat.format("dd",date));
    }

    /**
     * Moves to the month's final day and keeps the time of day of the input.
     */
    private Date getLastDate(Date date){
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
        return cal.getTime();
    }

    /**
     * Only year, month and day are set, so the time of day of the input remains.
     */
    private Date getFirstDate(Date date){
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1);
        return cal.getTime();
    }

    /**
     * month is one-based and converted to Calendar's zero-based form. The time of day is that of
     * the current moment, and an out-of-range day rolls over into the next month.
     */
    private Date createDate(int year, int month, int day){
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DATE, day );

        return cal.getTime();
    }

    /**
     * The digits in the pattern are literal text, so the input needs the " 00:00:00" suffix that
     * getFormatterDateString writes. If parsing fails, the current moment is returned.
     */
    private Date getFormatterDate(String date){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd 00:00:00");
        Date dateTo = new Date();
        try {
            dateTo = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateTo;
    }

    /**
     * Number of days in the date's month, from 28 to 31.
     */
    private int getLastDayCount(Date date){
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        return cal.getActualMaximum(Calendar.DATE);
    }

    /**
     * Converts Calendar's Sunday-first 1 to 7 into 0 to 6, which is the count of leading
     * previous-month cells.
     */
    private int dayOfweek(Date date){
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        return cal.get(Calendar.DAY_OF_WEEK) - 1;
    }

    private String getFormatterDateString(Date date){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd 00:00:00");
        return sdf.format(date);
    }

    /**
     * Integer division by 86,400,000 ms truncates toward zero, so 2.5 days gives 2 and part of a
     * day gives 0.
     */
    private int getdiffDays(Date d1, Date d2){
        return (int)((d1.getTime() - d2.getTime()) / (1000 * 60 * 60 * 24));
    }

    /**
     * num is the one-based cell position. The tapped cell's date becomes both the selection and
     * current, so tapping a neighbour-month cell switches the shown month to that month.
     */
    @Override
    public void SelectItem(int num) {
        selectdate = current = getFormatterDate(CurrentList.get(num - 1).date);
        SetCalendar();
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    /**
     * Start minus end X is positive when the finger moved left. It is checked on every scroll
     * event, so the final position decides the direction; with a width of 1080 the threshold is
     * 648 px.
     */
    @Override
    public boolean onScroll(MotionEvent motionEvent_start, MotionEvent motionEvent_end, float v, float v1) {
        if(displayWidth == 0) return false;

        //スライドしているフラグ
        scrollFlg = true;

        int nowLocationX = (int)(motionEvent_start.getRawX() - motionEvent_end.getRawX());
        double slideLimitX = displayWidth * 0.6;
        if(nowLocationX < -slideLimitX){
            slideLimitFlg = SCROLL_RIGHT;
        }else if(nowLocationX > slideLimitX){
            slideLimitFlg = SCROLL_LEFT;
        }else{
            slideLimitFlg = SCROLL_NONE;
        }

        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    /**
     * onFling runs inside the detector before the touch listener sees ACTION_UP. Acting only when
     * no threshold was crossed keeps one gesture from changing the month twice. A negative X
     * velocity, meaning a leftward swipe, shows the next month.
     */
    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, final float v1) {
        if(slideLimitFlg == SCROLL_NONE){
            if(v < 0) {
                if(layout.findViewById(R.id.daily_next).getVisibility() == View.VISIBLE){
                    doNext();
                }
            }else if(v > 0){
                if(layout.findViewById(R.id.daily_prev).getVisibility() == View.VISIBLE) {
                    doPrev();
                }
            }
        }

        return true;
    }

    // Builds the 42 calendar cells once the grid's width is known
    private class MyGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Kept so the listener can remove itself from the same observer it was added to.
         */
        private ViewTreeObserver vto = null;

        public MyGlobalLayoutListener(ViewTreeObserver target) {
            vto = target;
        }

        /**
         * The cell size is the grid width over seven, for example 700 px gives 100. The listener
         * removes itself after one run; otherwise each later layout pass would add another 42
         * cells.
         */
        public void onGlobalLayout() {
            cell_size = dairyView.getWidth() / 7;

            for(int i = 0; i < 42; i++) {
                DailyChallengeViewCell cell = new DailyChallengeViewCell(ctx);
                cell.SetDailyCellListener(DailyChallengeView.this);
                dairyView.addView(cell, new LinearLayout.LayoutParams(cell_size, cell_size));
            }
            SetCalendar();
            vto.removeOnGlobalLayoutListener(this);
        }
    }


}
