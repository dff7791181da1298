/*
 * Static helpers and constants for a 9 x 9 number-place game, used by callers through class-level
 * access only. Player state lives in one SharedPreferences file: clear progress is a string with
 * one 's' or '_' slot per difficulty, settings have per-id defaults, and coins and read-news ids
 * are stored alongside. Puzzle strings come from the quest tables by pack, number and difficulty,
 * with two entries per difficulty. The daily challenge reads three-entry day records, numbered by
 * whole days since a fixed start midnight. Layout helpers fit a 640-wide design space to the
 * screen, and the remaining methods supply localized names, hint lines and grid positions.
 */
package jp.co.dravorio.NPK.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import jp.co.dravorio.NPK.quest.Beginner;
import jp.co.dravorio.NPK.quest.DailyChallenge;
import jp.co.dravorio.NPK.quest.Easy;
import jp.co.dravorio.NPK.quest.Extreme;
import jp.co.dravorio.NPK.quest.ExtremePlus;
import jp.co.dravorio.NPK.quest.Hard;
import jp.co.dravorio.NPK.quest.Normal;
import jp.co.dravorio.NPK.quest.SuperExtreme;
import jp.co.dravorio.NPK.quest.SuperExtremePlus;

import org.json.JSONArray;

/**
 * Holds only static members, so callers use it without creating an instance. The constants below
 * are public static but not final, so any code can reassign them at run time, and every later read
 * sees the new value, including the key and URL lookups in the methods here.
 */
public class Util {

    //Class既定値
    //Class既定値(ToolBar)
    public static int VIEW_ID_TOP = 1;
    /**
     * Screen identifiers, continuing from VIEW_ID_TOP above at 1. They are plain ints rather than
     * an enum, so callers should compare against these fields instead of literals so they stay in
     * step if a value changes.
     */
    public static int VIEW_ID_PACK_LIST = 2;
    public static int VIEW_ID_QUEST_LIST = 3;

    //Class既定値(Log)
    public static int LOG_START;	//無操作
    /**
     * LOG_START above has no initializer, so it holds Java's default of 0, which puts the three
     * log codes at 0, 1 and 2.
     */
    public static int LOG_HINT = 1;		//HINT使用
    public static int LOG_CLEAR = 2;	//クリア

    //Class既定値(保存データ)
    public static int SAVE_CONTINUE = 1;			//続きから用データ
    /**
     * Save kinds read by GetQuestKey. SAVE_CONTINUE above selects the NEW_CONTINUE_KEY prefix;
     * this value, or any value other than SAVE_CONTINUE, selects the NEW_QUESTPLAY_KEY prefix.
     */
    public static int SAVE_QUESTPLAY = 2;			//クエスト再プレイ用データ

    public static String INTERSTITIAL_ADUNITID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String REWARD_ADUNITID = "YOUR_REWARD_AD_UNIT_ID";
    public static String BANNER_ADMOB_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    //TEST広告
    public static String BANNER_TEST_ID = "";
    public static String TENJIN_API_KEY = "YOUR_TENJIN_API_KEY";

    /**
     * Start of the daily challenge sequence, in the yyyy/MM/dd HH:mm:ss shape. isTodayQuest parses
     * it with getFormatterDate, which accepts only a literal 00:00:00 time part, and treats that
     * local midnight as day 1.
     */
    public static String DAILY_START_DATE = "2020/02/01 00:00:00";  //配信開始日時

    //埋め込みURL
    public static String URL_TWITTER = "https://twitter.com/intent/tweet?text=";
    public static String URL_HOME = "https://www.company-a.example/";
    public static String URL_APPS = "https://apps.vendor-b.example/";

    public static String URL_REQ_USERID = "https://www.company-a.example/_apps/NPK/php.basic/req_id.php";
    public static String URL_GET_NOTICE = "https://www.company-a.example/_apps/NPK/php.basic/get_notice.php";
    public static String URL_GET_COIN = "https://api.service-c.example/numberplace/api/getcoin.php";
    public static String URL_GET_DIFF_DATA = "https://api.service-c.example/numberplace/api/getclear.php";
    public static String URL_POST_CLEAR = "https://api.service-c.example/numberplace/api/clear.php";
    public static String URL_POST_COIN = "https://api.service-c.example/numberplace/api/coin.php";

    public static String URL_REPORT = "https://apps.vendor-b.example/contact/";
    public static String URL_REVIEW = "https://play.google.com/store/apps/details?id=jp.co.dravorio.NPK";

    /**
     * Design-space size in layout units: 640 wide by 1090 high for ordinary screens.
     * BASE_HEIGHT_GAME gives the taller 1185 used when isGame is true in GetScale and GetBaseRect.
     * 1090 / 640 is about 1.703, close to the 1.7 threshold chekBaseWidth uses to choose between
     * width-based and height-based scaling.
     */
    public static int BASE_WIDTH = 640;
    public static int BASE_HEIGHT = 1090;
    public static int BASE_HEIGHT_GAME = 1185;

    //Key定義(既定値)
    public static String KEY_PREFERENCES = "KEY_PREFERENCES";
    /**
     * Keys for the five settings, paired one to one with the SETTING_*_ID values that setSetting
     * and getSetting branch on. KEY_PREFERENCES above names the single preferences file that every
     * method here opens, apart from GetOldUserId.
     */
    public static String KEY_SETTING_BACKGROUND_COLOR = "KEY_SETTING_BACKGROUND_COLOR";
    public static String KEY_SETTING_SE = "KEY_SETTING_SE";
    public static String KEY_SETTING_SELECT_NUMBER = "KEY_SETTING_SELECT_NUMBER";
    public static String KEY_SETTING_AREA_EMPHASIS = "KEY_SETTING_AREA_EMPHASIS";
    public static String KEY_SETTING_NUMBER_KEY_POSITION = "KEY_SETTING_NUMBER_KEY_POSITION";

    //Key定義(広告)
    public static String KEY_INTERSTITIAL_WATCH_DATE = "KEY_INTERSTITIAL_WATCH_DATE";
    public static String KEY_REWARD_WATCH_DATE = "KEY_REWARD_WATCH_DATE";
    public static String KEY_HIDE_ADS = "KEY_HIDE_ADS";

    //Key定義(購入)
    public static String KEY_HIDE_ADS_PRODUCT_ID = "npk_hide_ads";

    //Key定義(ユーザ)
    public static String KEY_COIN_DATA = "KEY_COIN_DATA";
    /**
     * The stored strings differ from the field names ("KEY_USER_ID", not "KEY_NEW_USER_ID").
     * Anything reading the preferences file directly must use the string values, not the field
     * names.
     */
    public static String KEY_NEW_USER_ID = "KEY_USER_ID";
    public static String KEY_NEW_USER_PASS = "KEY_USER_PASS";
    /**
     * Unlike the other keys, this one is read by GetOldUserId from a separate preferences file,
     * not from KEY_PREFERENCES.
     */
    public static String KEY_OLD_USER_ID = "userid";
    public static String KEY_FINISH_USER_REGISTER = "KEY_FINISH_USER_REGISTER";
    public static String KEY_FINISH_REVIEW = "KEY_FINISH_REVIEW";
    public static String KEY_REVIEW_CLEAR_COUNT = "KEY_REVIEW_CLEAR_COUNT";
    public static String KEY_REVIEW_RESET = "KEY_REVIEW_RESET";

    public static String KEY_LOGIN_BONUS = "KEY_LOGIN_BONUS";

    public static String KEY_DEBUG_ADD_COIN = "KEY_DEBUG_ADD_COIN";

    //Key定義(お知らせ)
    public static String KEY_READED_NEWS_IDS="KEY_READED_NEWS_IDS";

    //Key定義(SNS)
    public static String KEY_SNS_BONUS = "KEY_SNS_BONUS";

    //デイリークエストLang
    public static int LANG_ID_JP = 0;
    /**
     * Language ids continue from LANG_ID_JP = 0 above. GetLanguagesCode returns one of these nine
     * values, and the name tables compare against them in if chains, so the numbers act as ids,
     * not array indexes.
     */
    public static int LANG_ID_EN = 1;
    public static int LANG_ID_KO = 2;
    public static int LANG_ID_CN = 3;
    public static int LANG_ID_TW = 4;
    public static int LANG_ID_FR = 5;
    public static int LANG_ID_ES = 6;
    public static int LANG_ID_DE = 7;
    public static int LANG_ID_PT = 8;

    //新Key定義
    public static String NEW_CONTINUE_KEY = "NEW_CONTINUE_KEY";
    /**
     * GetQuestKey prepends NEW_CONTINUE_KEY (above) or NEW_QUESTPLAY_KEY, plus an underscore, to a
     * quest base key. ClearSave and CheckClear keep the single daily clear string under
     * NEW_DAILYDATA_KEY.
     */
    public static String NEW_QUESTPLAY_KEY = "NEW_QUESTPLAY_KEY";
    public static String NEW_CLEARDATA_FINISH = "NEW_CLEARDATA_FINISH";
    public static String NEW_RETRY_COUNT = "NEW_RETRY_COUNT";
    public static String NEW_CURRENT_GAME = "NEW_CURRENT_GAME";
    public static String NEW_DAILYDATA_FINISH = "NEW_DAILYDATA_FINISH";
    public static String NEW_DAILYDATA_KEY = "NEW_DAILYDATA_KEY";

    //特殊設定ID
    public static int SETTING_BACKGROUND_COLOR_ID = 0;
    /**
     * Setting ids continue from SETTING_BACKGROUND_COLOR_ID = 0 above. setSetting, getSetting and
     * getSettingString test them in the same order. An id outside 0 to 4 is ignored by the setter,
     * read as 0 by the getter and shown as an empty string.
     */
    public static int SETTING_SE_ID = 1;
    public static int SETTING_SELECT_NUMBER_ID = 2;
    public static int SETTING_AREA_EMPHASIS_ID = 3;
    public static int SETTING_NUMBER_KEY_POSITION_ID = 4;

    /**
     * Marks one difficulty of a quest as cleared by rewriting a string with one character per
     * difficulty: 's' for cleared, anything else (normally '_') for not yet. Example: maxCount 3,
     * stored "_s_", diff 1 gives "ss_". When nothing usable is stored (length 0 or 1), every other
     * slot becomes '_'. A diff outside the slot range sets no 's' but still rewrites the string.
     * isDailyQuest is a boxed Boolean, so passing null throws on unboxing.
     */
    public static void ClearSave(int pack, int number, int diff, Boolean isDailyQuest, Context context)
    {
        SharedPreferences pref = context.getSharedPreferences( KEY_PREFERENCES, Context.MODE_PRIVATE );
        SharedPreferences.Editor editor = pref.edit();

        if(!isDailyQuest)
        {
            // The slot count equals the number of difficulties in the quest table, so the stored
            // string is as long as GetPackMaxCount returns.
            int maxCount = Util.GetPackMaxCount(pack, number);
            // Key is pack and number, each zero-padded to two digits: pack 3, number 7 gives
            // "03_07". Values above 99 widen the key rather than being cut.
            String key = String.format("%02d", pack) +"_" + String.format("%02d", number);
            String getSuccessData = pref.getString(key, "");

            String successText = "";
            for (int i = 1; i < maxCount + 1; i++) {
                // A stored string of two or more characters counts as existing progress and is
                // copied slot by slot, reading index i - 1 for each slot, so it is expected to be
                // at least maxCount long.
                if(getSuccessData.length() > 1){
                    if(diff == i)
                    {
                        successText += "s";
                    }
                    else
                    {
                        String check = String.valueOf(getSuccessData.charAt(i - 1));
                        successText += check;
                    }
                }
                else{
                    // With no usable stored data the row starts blank, so only the slot for diff
                    // can be 's'.
                    if(diff == i)
                    {
                        successText += "s";
                    }
                    else
                    {
                        successText += "_";
                    }
                }
            }

            // commit writes synchronously before returning, unlike the apply calls used by the
            // setters further down.
            editor.putString(key, successText);
            editor.commit();
        }
        else
        {
            // Each day takes three entries in DailyChallenge_1, so length / 3 is the number of
            // days. The +1 pairs with the strict < in the loop to give exactly that many slots:
            // with 30 entries, maxCount is 11 and the loop builds 10 characters.
            int maxCount = (DailyChallenge.DailyChallenge_1.length / 3) + 1;
            String getSuccessData = pref.getString(Util.NEW_DAILYDATA_KEY, "");

            String successText = "";
            for (int i = 1; i < maxCount; i++) {
                if(getSuccessData.length() > 1){
                    if(diff == i)
                    {
                        successText += "s";
                    }
                    else
                    {
                        String check = String.valueOf(getSuccessData.charAt(i - 1));
                        successText += check;
                    }
                }
                else{
                    if(diff == i)
                    {
                        successText += "s";
                    }
                    else
                    {
                        successText += "_";
                    }
                }
            }

            // The daily branch keeps one string for all days under one key, not one string per
            // quest as the pack branch does.
            editor.putString(Util.NEW_DAILYDATA_KEY, successText);
            editor.commit();
        }
    }

    /**
     * Reads the string ClearSave writes and reports whether slot diff holds 's'. It returns false
     * when nothing usable is stored (length under 2). It also returns false when diff lies outside
     * 1 to the slot count, because the loop never reaches a matching i.
     */
    public static boolean CheckClear(int pack, int number, int diff, boolean isDailyQuest, Context context)
    {
        SharedPreferences pref = context.getSharedPreferences( KEY_PREFERENCES, Context.MODE_PRIVATE );

        if(!isDailyQuest)
        {
            // The key and slot count must match ClearSave exactly, or reads and writes would
            // address different slots.
            int maxCount = Util.GetPackMaxCount(pack, number);
            String key = String.format("%02d", pack) +"_" + String.format("%02d", number);
            String getSuccessData = pref.getString(key, "");

            for (int i = 1; i < maxCount + 1; i++) {
                if(getSuccessData.length() > 1){
                    if(diff == i)
                    {
                        String check = String.valueOf(getSuccessData.charAt(i - 1));
                        if(check.equals("s"))return true;
                        else return false;
                    }
                }
            }
        }
        else
        {
            // Mirrors the daily slot count in ClearSave: length / 3 days, looped with a strict <
            // against the +1.
            int maxCount = (DailyChallenge.DailyChallenge_1.length / 3) + 1;
            String getSuccessData = pref.getString(Util.NEW_DAILYDATA_KEY, "");

            for (int i = 1; i < maxCount; i++) {
                if(getSuccessData.length() > 1){
                    if(diff == i)
                    {
                        String check = String.valueOf(getSuccessData.charAt(i - 1));
                        if(check.equals("s"))return true;
                        else return false;
                    }
                }
            }
        }

        // Reached for empty or single-character data and for any diff the loop never matches.
        return false;
    }

    /**
     * Builds the preference key for a saved game state. The base is a prefix letter, pack and
     * number padded to three digits, and diff padded to four, each followed by an underscore;
     * GetSaveKey builds the same base. Example: pack 2, number 5, diff 3, not daily, SAVE_CONTINUE
     * gives "NEW_CONTINUE_KEY_Q_002_005_0003_". isDailyQuest is a boxed Boolean, so null throws on
     * unboxing.
     */
    public static String GetQuestKey(int pack, int number, int diff, Boolean isDailyQuest, int saveType)
    {
        String startKey = "Q";
        // 'D' keeps daily saves apart from pack saves with the same numbers, so pack 1 number 1
        // never collides with daily day 1.
        if(isDailyQuest)startKey = "D";
        startKey += "_";

        String key = startKey +
                String.format("%03d", pack) +"_" +
                String.format("%03d", number) + "_" +
                String.format("%04d", diff ) + "_";
        String saveKey = "";
        // Only SAVE_CONTINUE picks the continue prefix; every other saveType, including unlisted
        // values, falls to the quest-replay prefix.
        if(saveType == SAVE_CONTINUE)
            saveKey = Util.NEW_CONTINUE_KEY + "_" + key;
        else
            saveKey = Util.NEW_QUESTPLAY_KEY + "_" + key;

        return saveKey;
    }

    public static boolean chekBaseWidth(int display_w,int display_h) {
        // True when the screen is at least 1.7 times taller than wide, meaning width is the
        // limiting side. Example: 1080 x 1920 gives 1.778, true; 1536 x 2048 gives 1.333, false. A
        // width of 0 makes the float division infinite (true) or, for 0 x 0, NaN (false).
        return ((float) display_h / display_w) >= 1.7;
    }

    /**
     * Picks the factor that maps design units to pixels. On tall screens it is width / 640;
     * otherwise it is height / 1090, or height / 1185 when isGame. Example: 1080 x 1920 gives
     * 1.6875 either way; 1536 x 2048 gives about 1.879, or about 1.728 for a game screen.
     * GetBaseRect branches the same way, so the two stay consistent.
     */
    public static float GetScale(int width, int height, boolean isGame)
    {
        float scale = 0;
        // Tall screens scale by width so the full design width fits; wider screens scale by height
        // so the full design height fits.
        if(chekBaseWidth(width, height)) {
            scale = (float) width / BASE_WIDTH;
        } else {
            if(!isGame) scale = (float) height / BASE_HEIGHT;
            else scale = (float) height / BASE_HEIGHT_GAME;
        }

        return scale;
    }

    //memo記録・描画時の変更にも
    public static int GetMemoCellSize( int cell )
    {
        // Memo digits sit in a 3 x 3 grid inside a cell, so each memo slot is a third of the cell,
        // rounded down by integer division: a 100-pixel cell gives 33, leaving 1 pixel spare.
        // GetMemoPosition_X and GetMemoPosition_Y multiply this size by 0, 1 or 2.
        return cell / 3;
    }

    /** アプリのバージョン名取得 */
    public static String getVersionName(Context context) {
        // Looks up this app's own package. If the platform cannot find it, the exception is
        // printed and the empty string set here is returned instead of a name.
        PackageManager packageManager = context.getPackageManager();
        String versionName = "";

        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    public static boolean isDirPort( HintData.ARROW_DIRECTION dir )
    {
        // True only for the four vertical kinds, the up and down arrows and lines. Every other
        // direction, and null, gives false.
        if( dir == HintData.ARROW_DIRECTION.ARROW_UP || dir == HintData.ARROW_DIRECTION.LINE_UP || dir == HintData.ARROW_DIRECTION.ARROW_DOWN  || dir == HintData.ARROW_DIRECTION.LINE_DOWN )
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    // 二つのリストから、同じ数値のリストの取得
    public static List<Integer>  GetDuplicateNumbers(  List<Integer> list1,  List<Integer> list2 )
    {
        // Intersection that keeps list1's order and its repeats: [1, 2, 2, 5] with [2, 5] gives
        // [2, 2, 5]. contains scans list2 once per element, so cost grows with the product of the
        // two sizes. A null element in list1 throws when unboxed to int.
        List<Integer> ret = new ArrayList<Integer>();

        for( int each : list1 )
        {
            if( list2.contains( each ) )
            {
                ret.add( each );
            }
        }

        return ret;
    }

    // MEMO内の数字(0より大きいもの)の取得
    public static List<Integer> GetMemoNumbers( List<Integer> numbers )
    {
        // Keeps only positive entries, in their original order: [0, 3, 0, 7] gives [3, 7]. Zeros
        // and negatives are dropped.
        List<Integer> ret = new ArrayList<Integer>();

        for( int each : numbers )
        {
            if( each > 0 )
            {
                ret.add( each );
            }
        }

        return  ret;
    }

    //ランダム値
    public static int GetRandomCode()
    {
        //4桁 0000〜9999
        return (new Random().nextInt(10000)) & Integer.MAX_VALUE;
    }

    //時間データの取得
    public static Date getDateFromString(String nowTimeString){
        // Parses the yyyy/MM/dd HH:mm:ss shape that getNowTimeString writes, in the default time
        // zone. A new formatter per call means concurrent callers never share one SimpleDateFormat
        // instance. On a parse failure the current time is returned, so a bad string yields the
        // moment of the call.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date date = new Date();
        try {
            date = simpleDateFormat.parse(nowTimeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 書式を指定して時間を文字列に変換して取得します
     * @return 時間の文字列
     */
    public static String getNowTimeString(Date nowTime){

        // Writes the date in the same pattern getDateFromString reads, in the default time zone. A
        // round trip keeps the value to the second and drops milliseconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

        // 日時(Date)フォーマットに則った文字列を取得
        String nowTimeString = simpleDateFormat.format(nowTime);
        return nowTimeString;
    }

    /**
     * Parses a date whose time part is the literal text 00:00:00. The zeros are not pattern
     * letters, so the result is local midnight of that day. Any other time text, or a malformed
     * string, makes the parse fail, and the current time is returned instead.
     */
    public static Date getFormatterDate(String dateString){

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd 00:00:00");
        Date date = new Date();
        try {
            date = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Builds the daily quest for a zero-based day offset: day 0 becomes number 1. The difficulty
     * is the entry at offset 2 of that day's three-entry record in DailyChallenge_1, parsed as an
     * int, so a non-numeric entry throws NumberFormatException. Pack is fixed at 1, which
     * GetDailyChallengeData ignores anyway.
     */
    public static QuestInfo GetDailyData(int day)
    {
        int startDay = day + 1;
        int daily_difficulty = Integer.parseInt(GetDailyChallengeData(1, startDay, 2));

        QuestInfo data = new QuestInfo();
        data.isDaily = true;
        data.diff = daily_difficulty;
        data.pack = 1;
        data.number = startDay;
        return data;
    }

    /**
     * Returns the daily quest one day after qi, keeping qi's pack. Past the last record,
     * GetDailyChallengeData falls back to the first day's entry, so the difficulty repeats day 1's
     * while number keeps growing.
     */
    public static QuestInfo DailyNextQuest(QuestInfo qi)
    {
        //完了後の次クエスト取得

        QuestInfo data = new QuestInfo().init();
        data.isDaily = true;
        data.diff = Integer.parseInt(GetDailyChallengeData(1, qi.number + 1, 2));
        data.pack = qi.pack;
        data.number = qi.number + 1;
        return data;
    }

    /**
     * 書式を指定して日付を文字列に変換して取得します
     * @return 日付の文字列
     */
    public static String getFormatterDateString(Date nowTime){

        // The time part of the pattern is literal, so every output ends in 00:00:00 whatever the
        // hour. That is the only shape getFormatterDate accepts back.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd 00:00:00");

        // 日時(Date)フォーマットに則った文字列を取得
        String nowTimeString = simpleDateFormat.format(nowTime);
        return nowTimeString;
    }

    //同日チェック
    public static boolean IsSameDay(Date first, Date second)
    {
        // Compares calendar days by formatting both dates as yyyy/MM/dd in the default time zone.
        // So 23:59 and 00:01 of the next day count as different days, even though they are two
        // minutes apart.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        String firstdate = simpleDateFormat.format(first);
        String seconddate = simpleDateFormat.format(second);

        if(firstdate.equals(seconddate))
            return true;
        else
            return false;
    }

    //日数差分の取得
    public static int getdiffDays(Date baseDate, Date dueDate){

        // Milliseconds between the dates, divided by a day's 86,400,000 and truncated toward zero.
        // 36 hours gives 1, and a base 12 hours before the due date gives 0, not -1. Dates a full
        // day or more apart in that order give negative counts.
        long diff = baseDate.getTime() - dueDate.getTime();
        long diffDays = diff / ( 24 * 60 * 60 * 1000 );
        // 日付の差（日数）が返る
        return  (int)diffDays;
    }

    //当日のデイリークエストかどうか
    public static boolean isTodayQuest(QuestInfo info)
    {
        //当日の日付
        Date nowTime = new Date();

        // Day numbers are 1-based: the day of DAILY_START_DATE is day 1, so the whole-day
        // difference is added to 1.
        int baseDay = 1;

        //デイリーの開始日を取得
        Date start_Date = getFormatterDate(DAILY_START_DATE);

        //日数差分を取得
        int diff = getdiffDays(nowTime, start_Date);
        // Example: three days and five hours after the start midnight, getdiffDays gives 3 and
        // baseDay becomes 4. The quest matches only if both its number and its difficulty equal
        // day 4's record.
        baseDay += diff;
        int daily_difficulty = Integer.parseInt(GetDailyChallengeData(1, baseDay, 2));

        if(info.diff == daily_difficulty && info.number == baseDay)
            return true;
        else
            return false;
    }

    //難易度名の取得
    public static String GetDiffName(int diff)
    {
        // diff is a zero-based index into the eight names, whose order follows pack ids 1 to 8 as
        // commented in GetQuestData. Any index outside 0 to 7 throws
        // ArrayIndexOutOfBoundsException.
        String[] diffs = GetDiffList();

        return diffs[diff];
    }

    //デイリー難易度名の取得
    public static String GetDailyDiffName(int diff)
    {
        // Only three daily names exist per language, so diff must be 0, 1 or 2; other values
        // throw. The language comes from GetLanguagesCode, with English as the fallback.
        int code = Util.GetLanguagesCode();
        String[] rets = {};

        if(code == Util.LANG_ID_JP)
        {
            rets = new String[]{"中級","中級+","上級"};
        }
        else if(code == Util.LANG_ID_EN)
        {
            rets = new String[]{"Intermediate","Intermediate+","Advanced"};
        }
        else if(code == Util.LANG_ID_KO)
        {
            rets = new String[]{"중급","중급+","고급"};
        }
        else if(code == Util.LANG_ID_CN)
        {
            rets = new String[]{"中级","中级+","高级"};
        }
        else if(code == Util.LANG_ID_TW)
        {
            rets = new String[]{"中級","中級+","高級"};
        }
        else if(code == Util.LANG_ID_FR)
        {
            rets = new String[]{"Intermédiaire","Intermédiaire+","Avancé"};
        }
        else if(code == Util.LANG_ID_ES)
        {
            rets = new String[]{"Intermedio","Intermedio+","Avanzado"};
        }
        else if(code == Util.LANG_ID_DE)
        {
            rets = new String[]{"Durchschnitt","Durchschnitt+","Fortgeschritten"};
        }
        else if(code == Util.LANG_ID_PT)
        {
            rets = new String[]{"Intermediário","Intermediário+","Avançado"};
        }
        else
        {
            rets = new String[]{"Intermediate","Intermediate+","Advanced"};
        }

        return rets[diff];
    }

    //難易度名Listの取得
    public static String[] GetDiffList()
    {
        // Rebuilds the array on every call from the current default locale, so names follow a
        // language change with no caching. Every language lists eight names in the same order,
        // which GetDiffName indexes.
        int code = Util.GetLanguagesCode();
        String[] rets = {};

        if(code == Util.LANG_ID_JP)
        {
            rets = new String[]{"入門"
                    ,"初級"
                    ,"中級"
                    ,"上級"
                    ,"難問"
                    ,"難問+"
                    ,"超難問"
                    ,"超難問+"

            };
        }
        else if(code == Util.LANG_ID_EN)
        {
            rets = new String[]{"Beginner"
                    ,"Novice"
                    ,"Intermediate"
                    ,"Advanced"
                    ,"Challenge"
                    ,"Challenge+"
                    ,"Ultimate Challenge"
                    ,"Ultimate Challenge+"

            };
        }
        else if(code == Util.LANG_ID_KO)
        {
            rets = new String[]{"입문"
                    ,"초급"
                    ,"중급"
                    ,"고급"
                    ,"어려움"
                    ,"어려움+"
                    ,"매우 어려움"
                    ,"매우 어려움+"

            };
        }
        else if(code == Util.LANG_ID_CN)
        {
            rets = new String[]{"入门"
                    ,"初级"
                    ,"中级"
                    ,"高级"
                    ,"难题"
                    ,"难题+"
                    ,"超级难题"
                    ,"超级难题+"

            };
        }
        else if(code == Util.LANG_ID_TW)
        {
            rets = new String[]{"入門"
                    ,"初級"
                    ,"中級"
                    ,"高級"
                    ,"難題"
                    ,"難題+"
                    ,"超難題"
                    ,"超難題+"

            };
        }
        else if(code == Util.LANG_ID_FR)
        {
            rets = new String[]{"Débutant"
                    ,"Novice"
                    ,"Intermédiaire"
                    ,"Avancé"
                    ,"Défi"
                    ,"Défi+"
                    ,"Défi ultime"
                    ,"Défi ultime+"

            };
        }
        else if(code == Util.LANG_ID_ES)
        {
            rets = new String[]{"Principiante"
                    ,"Novato"
                    ,"Intermedio"
                    ,"Avanzado"
                    ,"Desafío"
                    ,"Desafío+"
                    ,"Último desafío"
                    ,"Último desafío+"

            };
        }
        else if(code == Util.LANG_ID_DE)
        {
            rets = new String[]{"Anfänger"
                    ,"Novize"
                    ,"Durchschnitt"
                    ,"Fortgeschritten"
                    ,"Herausforderung"
                    ,"Herausforderung +"
                    ,"Ultimative Herausforderung"
                    ,"Ultimative Herausforderung +"

            };
        }
        else if(code == Util.LANG_ID_PT)
        {
            rets = new String[]{"Iniciante"
                    ,"Novato"
                    ,"Intermediário"
                    ,"Avançado"
                    ,"Desafio"
                    ,"Desafio+"
                    ,"Desafio Supremo"
                    ,"Desafio Supremo+"

            };
        }
        else
        {
            rets = new String[]{"Beginner"
                    ,"Novice"
                    ,"Intermediate"
                    ,"Advanced"
                    ,"Challenge"
                    ,"Challenge+"
                    ,"Ultimate Challenge"
                    ,"Ultimate Challenge+"

            };
        }

        return rets;
    }

    //保存データキー取得
    public static SaveKey GetSaveKey(int pack, int number, int diff, boolean isDailyQuest)
    {
        // Builds the same base key as GetQuestKey, without its save-type prefix, plus five derived
        // keys with two-letter suffixes. Example: pack 1, number 2, diff 10, daily gives BASE
        // "D_001_002_0010_" and CLEAR "D_001_002_0010_CL". The padding widths are minimums, so
        // pack 1000 yields four digits rather than being cut.
        String startKey = "Q";
        if(isDailyQuest)startKey = "D";
        startKey += "_";

        String basekey = startKey +
                String.format("%03d", pack) +"_" +
                String.format("%03d", number) + "_" +
                String.format("%04d", diff ) + "_";

        SaveKey savekey = new SaveKey();

        savekey.BASE = basekey;
        savekey.CLEAR = basekey + "CL";
        savekey.PER = basekey + "PR";
        savekey.BEST = basekey + "TM";
        savekey.P_TIME = basekey + "PT";
        savekey.H_TIME = basekey + "HT";

        return savekey;
    }

    /**
     * Returns the puzzle string for a quest. Each table holds two entries per difficulty, so the
     * index is (diff - 1) * 2, plus 1 for the daily variant: diff 3 gives index 4, or 5 when
     * isDaily. diff must be at least 1, since 0 gives a negative index and throws. A number
     * without a case falls back to that pack's first table, and an unknown pack to Beginner_1.
     * When adding tables, keep the case counts here, in GetPackMaxCount and in GetPackListCount in
     * step.
     */
    public static String GetQuestData(int pack, int number, int diff, boolean isDaily)
    {
        String data = "";
        switch(pack)
        {
            case 1:	//入門
                switch(number)
                {
                    case 1: data = Beginner.Beginner_1[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 2: data = Beginner.Beginner_2[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 3: data = Beginner.Beginner_3[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 4: data = Beginner.Beginner_4[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    default: data = Beginner.Beginner_1[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                }
                break;
            case 2:	//初級
                switch(number)
                {
                    case 1: data = Easy.Easy_1[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 2: data = Easy.Easy_2[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 3: data = Easy.Easy_3[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 4: data = Easy.Easy_4[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 5: data = Easy.Easy_5[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 6: data = Easy.Easy_6[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 7: data = Easy.Easy_7[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 8: data = Easy.Easy_8[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 9: data = Easy.Easy_9[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 10: data = Easy.Easy_10[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 11: data = Easy.Easy_11[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 12: data = Easy.Easy_12[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 13: data = Easy.Easy_13[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 14: data = Easy.Easy_14[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 15: data = Easy.Easy_15[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 16: data = Easy.Easy_16[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    default: data = Easy.Easy_1[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                }
                break;
            case 3:	//中級
                switch(number)
                {
                    case 1: data = Normal.Normal_1[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 2: data = Normal.Normal_2[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 3: data = Normal.Normal_3[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 4: data = Normal.Normal_4[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 5: data = Normal.Normal_5[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 6: data = Normal.Normal_6[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 7: data = Normal.Normal_7[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 8: data = Normal.Normal_8[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 9: data = Normal.Normal_9[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 10: data = Normal.Normal_10[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 11: data = Normal.Normal_11[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 12: data = Normal.Normal_12[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 13: data = Normal.Normal_13[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    default: data = Normal.Normal_1[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                }
                break;
            case 4:	//上級
                switch(number)
                {
                    case 1: data = Hard.Hard_1[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 2: data = Hard.Hard_2[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 3: data = Hard.Hard_3[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 4: data = Hard.Hard_4[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 5: data = Hard.Hard_5[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 6: data = Hard.Hard_6[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 7: data = Hard.Hard_7[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 8: data = Hard.Hard_8[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 9: data = Hard.Hard_9[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 10: data = Hard.Hard_10[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    default: data = Hard.Hard_1[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                }
                break;
            case 5:	//難問
                switch(number)
                {
                    case 1: data = Extreme.Extreme_1[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 2: data = Extreme.Extreme_2[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 3: data = Extreme.Extreme_3[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 4: data = Extreme.Extreme_4[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 5: data = Extreme.Extreme_5[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 6: data = Extreme.Extreme_6[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 7: data = Extreme.Extreme_7[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    default: data = Extreme.Extreme_1[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                }
                break;
            case 6:	//難問+
                switch(number)
                {
                    case 1: data = ExtremePlus.ExtremePlus_1[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 2: data = ExtremePlus.ExtremePlus_2[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 3: data = ExtremePlus.ExtremePlus_3[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 4: data = ExtremePlus.ExtremePlus_4[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 5: data = ExtremePlus.ExtremePlus_5[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 6: data = ExtremePlus.ExtremePlus_6[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 7: data = ExtremePlus.ExtremePlus_7[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 8: data = ExtremePlus.ExtremePlus_8[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 9: data = ExtremePlus.ExtremePlus_9[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 10: data = ExtremePlus.ExtremePlus_10[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 11: data = ExtremePlus.ExtremePlus_11[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 12: data = ExtremePlus.ExtremePlus_12[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 13: data = ExtremePlus.ExtremePlus_13[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 14: data = ExtremePlus.ExtremePlus_14[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 15: data = ExtremePlus.ExtremePlus_15[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 16: data = ExtremePlus.ExtremePlus_16[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 17: data = ExtremePlus.ExtremePlus_17[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 18: data = ExtremePlus.ExtremePlus_18[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 19: data = ExtremePlus.ExtremePlus_19[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    case 20: data = ExtremePlus.ExtremePlus_20[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                    default: data = ExtremePlus.ExtremePlus_1[((diff - 1) * 2) + (isDaily ? 1 : 0)]; break;
                }
                break;
            case 7:	// 超難問
                switch (number) {
                    case 1:
                        data = SuperExtreme.SuperExtreme_1[((diff - 1) * 2) + (isDaily ? 1 : 0)];
                        break;
                    case 2:
                        data = SuperExtreme.SuperExtreme_2[((diff - 1) * 2) + (isDaily ? 1 : 0)];
                        break;
                    case 3:
                        data = SuperExtreme.SuperExtreme_3[((diff - 1) * 2) + (isDaily ? 1 : 0)];
                        break;
                    case 4:
                        data = SuperExtreme.SuperExtreme_4[((diff - 1) * 2) + (isDaily ? 1 : 0)];
                        break;
                    case 5:
                        data = SuperExtreme.SuperExtreme_5[((diff - 1) * 2) + (isDaily ? 1 : 0)];
                        break;
                    case 6:
                        data = SuperExtreme.SuperExtreme_6[((diff - 1) * 2) + (isDaily ? 1 : 0)];
                        break;
                    case 7:
                        data = SuperExtreme.SuperExtreme_7[((diff - 1) * 2) + (isDaily ? 1 : 0)];
                        break;
                    case 8:
                        data = SuperExtreme.SuperExtreme_8[((diff - 1) * 2) + (isDaily ? 1 : 0)];
                        break;
                    case 9:
                        data = SuperExtreme.SuperExtreme_9[((diff - 1) * 2) + (isDaily ? 1 : 0)];
                        break;
                    case 10:
                        data = SuperExtreme.SuperExtreme_10[((diff - 1) * 2) + (isDaily ? 1 : 0)];
                        break;
                    case 11:
                        data = SuperExtreme.SuperExtreme_11[((diff - 1) * 2) + (isDaily ? 1 : 0)];
                        break;
                    case 12:
                        data = SuperExtreme.SuperExtreme_12[((diff - 1) * 2) + (isDaily ? 1 : 0)];
                        break;
                    case 13:
                        data = SuperExtreme.SuperExtreme_13[((diff - 1) * 2) + (isDaily ? 1 : 0)];
                        break;
                    case 14:
                        data = SuperExtreme.SuperExtreme_14[((diff - 1) * 2) + (isDaily ? 1 : 0)];
                        break;
                    case 15:
                        data = SuperExtreme.SuperExtreme_15[((diff - 1) * 2) + (isDaily ? 1 : 0)];
                        break;
                    default:
                        data = SuperExtreme.SuperExtreme_1[((diff - 1) * 2) + (isDaily ? 1 : 0)];
                        break;
                }
                break;
            case 8:	// 超難問+
                switch (number) {
                    case 1:
                        data = SuperExtremePlus.SuperExtremePlus_1[((diff - 1) * 2) + (isDaily ? 1 : 0)];
                        break;
                    case 2:
                        data = SuperExtremePlus.SuperExtremePlus_2[((diff - 1) * 2) + (isDaily ? 1 : 0)];
                        break;
                    case 3:
                        data = SuperExtremePlus.SuperExtremePlus_3[((diff - 1) * 2) + (isDaily ? 1 : 0)];
                        break;
                    case 4:
                        data = SuperExtremePlus.SuperExtremePlus_4[((diff - 1) * 2) + (isDaily ? 1 : 0)];
                        break;
                    case 5:
                        data = SuperExtremePlus.SuperExtremePlus_5[((diff - 1) * 2) + (isDaily ? 1 : 0)];
                        break;
                    case 6:
                        data = SuperExtremePlus.SuperExtremePlus_6[((diff - 1) * 2) + (isDaily ? 1 : 0)];
                        break;
                    case 7:
                        data = SuperExtremePlus.SuperExtremePlus_7[((diff - 1) * 2) + (isDaily ? 1 : 0)];
                        break;
                    case 8:
                        data = SuperExtremePlus.SuperExtremePlus_8[((diff - 1) * 2) + (isDaily ? 1 : 0)];
                        break;
                    case 9:
                        data = SuperExtremePlus.SuperExtremePlus_9[((diff - 1) * 2) + (isDaily ? 1 : 0)];
                        break;
                    case 10:
                        data = SuperExtremePlus.SuperExtremePlus_10[((diff - 1) * 2) + (isDaily ? 1 : 0)];
                        break;
                    default:
                        data = SuperExtremePlus.SuperExtremePlus_1[((diff - 1) * 2) + (isDaily ? 1 : 0)];
                        break;
                }
                break;
            default:
                data = Beginner.Beginner_1[((diff - 1) * 2) + (isDaily ? 1 : 0)];
                break;
        }

        return data;
    }

    //パック毎のクエスト数を取得
    public static int GetPackMaxCount(int pack, int number)
    {
        // Counts the difficulties in a quest table as half its length, because GetQuestData stores
        // two entries per difficulty; an odd length drops the last entry. The fallbacks match
        // GetQuestData: an unknown number uses the pack's first table, and an unknown pack uses
        // Beginner_1.
        int max = 0;
        switch(pack)
        {
            case 1:	//入門
                switch(number)
                {
                    case 1: max = Beginner.Beginner_1.length / 2; break;
                    case 2: max = Beginner.Beginner_2.length / 2; break;
                    case 3: max = Beginner.Beginner_3.length / 2; break;
                    case 4: max = Beginner.Beginner_4.length / 2; break;
                    default: max = Beginner.Beginner_1.length / 2; break;
                }
                break;
            case 2:	//初級
                switch(number)
                {
                    case 1: max = Easy.Easy_1.length / 2; break;
                    case 2: max = Easy.Easy_2.length / 2; break;
                    case 3: max = Easy.Easy_3.length / 2; break;
                    case 4: max = Easy.Easy_4.length / 2; break;
                    case 5: max = Easy.Easy_5.length / 2; break;
                    case 6: max = Easy.Easy_6.length / 2; break;
                    case 7: max = Easy.Easy_7.length / 2; break;
                    case 8: max = Easy.Easy_8.length / 2; break;
                    case 9: max = Easy.Easy_9.length / 2; break;
                    case 10: max = Easy.Easy_10.length / 2; break;
                    case 11: max = Easy.Easy_11.length / 2; break;
                    case 12: max = Easy.Easy_12.length / 2; break;
                    case 13: max = Easy.Easy_13.length / 2; break;
                    case 14: max = Easy.Easy_14.length / 2; break;
                    case 15: max = Easy.Easy_15.length / 2; break;
                    case 16: max = Easy.Easy_16.length / 2; break;
                    default: max = Easy.Easy_1.length / 2; break;
                }
                break;
            case 3:	//中級
                switch(number)
                {
                    case 1: max = Normal.Normal_1.length / 2; break;
                    case 2: max = Normal.Normal_2.length / 2; break;
                    case 3: max = Normal.Normal_3.length / 2; break;
                    case 4: max = Normal.Normal_4.length / 2; break;
                    case 5: max = Normal.Normal_5.length / 2; break;
                    case 6: max = Normal.Normal_6.length / 2; break;
                    case 7: max = Normal.Normal_7.length / 2; break;
                    case 8: max = Normal.Normal_8.length / 2; break;
                    case 9: max = Normal.Normal_9.length / 2; break;
                    case 10: max = Normal.Normal_10.length / 2; break;
                    case 11: max = Normal.Normal_11.length / 2; break;
                    case 12: max = Normal.Normal_12.length / 2; break;
                    case 13: max = Normal.Normal_13.length / 2; break;
                    default: max = Normal.Normal_1.length / 2; break;
                }
                break;
            case 4:	//上級
                switch(number)
                {
                    case 1: max = Hard.Hard_1.length / 2; break;
                    case 2: max = Hard.Hard_2.length / 2; break;
                    case 3: max = Hard.Hard_3.length / 2; break;
                    case 4: max = Hard.Hard_4.length / 2; break;
                    case 5: max = Hard.Hard_5.length / 2; break;
                    case 6: max = Hard.Hard_6.length / 2; break;
                    case 7: max = Hard.Hard_7.length / 2; break;
                    case 8: max = Hard.Hard_8.length / 2; break;
                    case 9: max = Hard.Hard_9.length / 2; break;
                    case 10: max = Hard.Hard_10.length / 2; break;
                    default: max = Hard.Hard_1.length / 2; break;
                }
                break;
            case 5:	//難問
                switch(number)
                {
                    case 1: max = Extreme.Extreme_1.length / 2; break;
                    case 2: max = Extreme.Extreme_2.length / 2; break;
                    case 3: max = Extreme.Extreme_3.length / 2; break;
                    case 4: max = Extreme.Extreme_4.length / 2; break;
                    case 5: max = Extreme.Extreme_5.length / 2; break;
                    case 6: max = Extreme.Extreme_6.length / 2; break;
                    case 7: max = Extreme.Extreme_7.length / 2; break;
                    default: max = Extreme.Extreme_1.length / 2; break;
                }
                break;
            case 6:	//難問+
                switch(number)
                {
                    case 1: max = ExtremePlus.ExtremePlus_1.length / 2; break;
                    case 2: max = ExtremePlus.ExtremePlus_2.length / 2; break;
                    case 3: max = ExtremePlus.ExtremePlus_3.length / 2; break;
                    case 4: max = ExtremePlus.ExtremePlus_4.length / 2; break;
                    case 5: max = ExtremePlus.ExtremePlus_5.length / 2; break;
                    case 6: max = ExtremePlus.ExtremePlus_6.length / 2; break;
                    case 7: max = ExtremePlus.ExtremePlus_7.length / 2; break;
                    case 8: max = ExtremePlus.ExtremePlus_8.length / 2; break;
                    case 9: max = ExtremePlus.ExtremePlus_9.length / 2; break;
                    case 10: max = ExtremePlus.ExtremePlus_10.length / 2; break;
                    case 11: max = ExtremePlus.ExtremePlus_11.length / 2; break;
                    case 12: max = ExtremePlus.ExtremePlus_12.length / 2; break;
                    case 13: max = ExtremePlus.ExtremePlus_13.length / 2; break;
                    case 14: max = ExtremePlus.ExtremePlus_14.length / 2; break;
                    case 15: max = ExtremePlus.ExtremePlus_15.length / 2; break;
                    case 16: max = ExtremePlus.ExtremePlus_16.length / 2; break;
                    case 17: max = ExtremePlus.ExtremePlus_17.length / 2; break;
                    case 18: max = ExtremePlus.ExtremePlus_18.length / 2; break;
                    case 19: max = ExtremePlus.ExtremePlus_19.length / 2; break;
                    case 20: max = ExtremePlus.ExtremePlus_20.length / 2; break;
                    default: max = ExtremePlus.ExtremePlus_1.length / 2; break;
                }
                break;
            case 7:	// 超難問
                switch (number) {
                    case 1:
                        max = SuperExtreme.SuperExtreme_1.length / 2;
                        break;
                    case 2:
                        max = SuperExtreme.SuperExtreme_2.length / 2;
                        break;
                    case 3:
                        max = SuperExtreme.SuperExtreme_3.length / 2;
                        break;
                    case 4:
                        max = SuperExtreme.SuperExtreme_4.length / 2;
                        break;
                    case 5:
                        max = SuperExtreme.SuperExtreme_5.length / 2;
                        break;
                    case 6:
                        max = SuperExtreme.SuperExtreme_6.length / 2;
                        break;
                    case 7:
                        max = SuperExtreme.SuperExtreme_7.length / 2;
                        break;
                    case 8:
                        max = SuperExtreme.SuperExtreme_8.length / 2;
                        break;
                    case 9:
                        max = SuperExtreme.SuperExtreme_9.length / 2;
                        break;
                    case 10:
                        max = SuperExtreme.SuperExtreme_10.length / 2;
                        break;
                    case 11:
                        max = SuperExtreme.SuperExtreme_11.length / 2;
                        break;
                    case 12:
                        max = SuperExtreme.SuperExtreme_12.length / 2;
                        break;
                    case 13:
                        max = SuperExtreme.SuperExtreme_13.length / 2;
                        break;
                    case 14:
                        max = SuperExtreme.SuperExtreme_14.length / 2;
                        break;
                    case 15:
                        max = SuperExtreme.SuperExtreme_15.length / 2;
                        break;

                    default:
                        max = SuperExtreme.SuperExtreme_1.length / 2;
                        break;
                }
                break;
            case 8:	// 超難問+
                switch (number) {
                    case 1:
                        max = SuperExtremePlus.SuperExtremePlus_1.length / 2;
                        break;
                    case 2:
                        max = SuperExtremePlus.SuperExtremePlus_2.length / 2;
                        break;
                    case 3:
                        max = SuperExtremePlus.SuperExtremePlus_3.length / 2;
                        break;
                    case 4:
                        max = SuperExtremePlus.SuperExtremePlus_4.length / 2;
                        break;
                    case 5:
                        max = SuperExtremePlus.SuperExtremePlus_5.length / 2;
                        break;
                    case 6:
                        max = SuperExtremePlus.SuperExtremePlus_6.length / 2;
                        break;
                    case 7:
                        max = SuperExtremePlus.SuperExtremePlus_7.length / 2;
                        break;
                    case 8:
                        max = SuperExtremePlus.SuperExtremePlus_8.length / 2;
                        break;
                    case 9:
                        max = SuperExtremePlus.SuperExtremePlus_9.length / 2;
                        break;
                    case 10:
                        max = SuperExtremePlus.SuperExtremePlus_10.length / 2;
                        break;
                    default:
                        max = SuperExtremePlus.SuperExtremePlus_1.length / 2;
                        break;
                }
                break;

            default:
                max = Beginner.Beginner_1.length / 2;
                break;
        }

        return max;
    }

    /**
     * Number of quest tables per pack, matching the highest case in each pack's switch in
     * GetQuestData and GetPackMaxCount (4, 16, 13, 10, 7, 20, 15, 10). Unknown pack ids report 1,
     * in step with their Beginner_1 fallback.
     */
    public static int GetPackListCount(int packId)
    {
        int ret = 1;

        switch(packId)
        {
            case 1: ret = 4; break;
            case 2: ret = 16;break;
            case 3: ret = 13;break;
            case 4: ret = 10;break;
            case 5: ret = 7; break;
            case 6: ret = 20; break;
            case 7: ret = 15; break;
            case 8: ret = 10; break;
            default:ret = 1; break;
        }

        return ret;
    }

    /**
     * Reads one entry of a day's three-entry record in DailyChallenge_1. The pack argument has no
     * effect, because case 1 and default share the same body.
     */
    public static String GetDailyChallengeData(int pack, int number, int diff) {
        String data = "";

        switch (pack) {
            case 1: //入門
            default:
                // 2 * (number - 1) + (diff - 1) + number simplifies to 3 * (number - 1) + diff, so
                // diff is the offset 0, 1 or 2 inside day number's record. Example: number 4, diff
                // 2 gives 6 + 1 + 4 = 11 = 3 * 3 + 2. When that index is past the end, (diff - 1)
                // + 1 = diff reads the same offset in day 1's record instead.
                if(DailyChallenge.DailyChallenge_1.length > ((2 * (number-1)) + (diff - 1) + number))
                    data = DailyChallenge.DailyChallenge_1[(2 * (number - 1)) + (diff - 1) + number];
                else
                    data = DailyChallenge.DailyChallenge_1[(diff - 1) + 1];
                break;
        }

        return data;
    }

    public static int GetOldUserId(Context context)
    {
        // Reads KEY_OLD_USER_ID from a separate preferences file rather than KEY_PREFERENCES; 0
        // comes back when nothing is stored there.
        SharedPreferences pref = context.getSharedPreferences( "Cocos2dxPrefsFile", Context.MODE_PRIVATE );

        int id = pref.getInt(KEY_OLD_USER_ID, 0);

        return id;
    }

    //コイン情報取得
    public static int GetUserCoin(Context context)
    {
        // Missing coin data reads as 0, so a fresh install starts with no coins.
        SharedPreferences pref = context.getSharedPreferences( KEY_PREFERENCES, Context.MODE_PRIVATE );
        return pref.getInt(KEY_COIN_DATA, 0);
    }

    //コイン情報保存
    public static void SetUserCoin(Context context, int coin)
    {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a GetUserCoin call right after sees the new value. coin is stored as given, negatives
        // included.
        SharedPreferences pref = context.getSharedPreferences( KEY_PREFERENCES, Context.MODE_PRIVATE );
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(KEY_COIN_DATA, coin);

        editor.apply();
    }

    /**
     * The stored background setting is an index into GetBGColors: 0, the default, gives the first
     * color. A stored value of 10 or more, or below 0, throws from List.get.
     */
    public static int GetSettingColor(Context context) {
        int setId = getSetting(context, Util.SETTING_BACKGROUND_COLOR_ID);

        List<Integer> bgList = GetBGColors();

        int bgColor = bgList.get(setId);
        return bgColor;
    }

    /**
     * Stores value under the key for set without checking its range; an unknown set writes
     * nothing. For the four toggles, writing 0 reads back as 1, because getSetting maps 0 to 1.
     */
    public static void setSetting(Context context, int set, int value) {
        SharedPreferences pref = context.getSharedPreferences( KEY_PREFERENCES, Context.MODE_PRIVATE );
        SharedPreferences.Editor editor = pref.edit();

        if (set == SETTING_BACKGROUND_COLOR_ID) {
            editor.putInt(KEY_SETTING_BACKGROUND_COLOR, value);
            editor.apply();
        } else if (set == SETTING_SE_ID) {
            editor.putInt(KEY_SETTING_SE, value);
            editor.apply();
        } else if (set == SETTING_SELECT_NUMBER_ID) {
            editor.putInt(KEY_SETTING_SELECT_NUMBER, value);
            editor.apply();
        } else if (set == SETTING_AREA_EMPHASIS_ID) {
            editor.putInt(KEY_SETTING_AREA_EMPHASIS, value);
            editor.apply();
        } else if (set == SETTING_NUMBER_KEY_POSITION_ID) {
            editor.putInt(KEY_SETTING_NUMBER_KEY_POSITION, value);
            editor.apply();
        }
    }

    /**
     * The background color defaults to 0, the first palette entry. The other four settings treat a
     * missing or 0 value as 1, so 1 is their default state. An unknown id returns 0.
     */
    public static int getSetting(Context context, int set) {
        SharedPreferences pref = context.getSharedPreferences( KEY_PREFERENCES, Context.MODE_PRIVATE );

        int value = 0;

        if (set == SETTING_BACKGROUND_COLOR_ID){
            value = pref.getInt(KEY_SETTING_BACKGROUND_COLOR, 0);
            return value;
        }
        else if (set == SETTING_SE_ID) {
            value = pref.getInt(KEY_SETTING_SE, 0);
            if (value == 0) value = 1;
            return value;
        }
        else if (set == SETTING_SELECT_NUMBER_ID) {
            value = pref.getInt(KEY_SETTING_SELECT_NUMBER, 0);
            if (value == 0) value = 1;
            return value;
        }
        else if (set == SETTING_AREA_EMPHASIS_ID) {
            value = pref.getInt(KEY_SETTING_AREA_EMPHASIS, 0);
            if(value == 0) value = 1;
            return value;
        }
        else if (set == SETTING_NUMBER_KEY_POSITION_ID) {
            value = pref.getInt(KEY_SETTING_NUMBER_KEY_POSITION, 0);
            if(value == 0) value = 1;
            return value;
        }

        return 0;
    }

    /**
     * Builds the label shown for a setting. Toggles count 0 or 1 as ON and every other value as
     * OFF. The key position shows the first arrangement text for 0 or 1 and the second otherwise,
     * matching getSetting's default of 1. Toggle labels use a full-width colon and the background
     * label an ASCII one; an unknown id gives an empty string.
     */
    public static String getSettingString(int set, int value){

        String ret = "";

        if (set == SETTING_BACKGROUND_COLOR_ID) {
            ret =  StUtil.getLocalizeText(StUtil.STRING_SETTING_HAIKEI) + ":" + BgColorUtil.getBGClorName(value);
        } else if (set == SETTING_SE_ID) {
            if(value == 0 || value == 1)
                ret =  StUtil.getLocalizeText(StUtil.STRING_SETTING_SOUND) + "：ON";
            else
                ret =  StUtil.getLocalizeText(StUtil.STRING_SETTING_SOUND) + "：OFF";
        } else if (set == SETTING_SELECT_NUMBER_ID) {
            if(value == 0 || value == 1)
                ret =  StUtil.getLocalizeText(StUtil.STRING_SETTING_KYOCHO) + "：ON";
            else
                ret =  StUtil.getLocalizeText(StUtil.STRING_SETTING_KYOCHO) + "：OFF";
        } else if (set == SETTING_AREA_EMPHASIS_ID) {
            if(value == 0 || value == 1)
                ret =  StUtil.getLocalizeText(StUtil.STRING_SETTING_KYOCHO02) + "：ON";
            else
                ret =  StUtil.getLocalizeText(StUtil.STRING_SETTING_KYOCHO02) + "：OFF";
        } else if (set == SETTING_NUMBER_KEY_POSITION_ID) {
            if(value == 0 || value == 1)
                ret =  StUtil.getLocalizeText(StUtil.STRING_SETTING_SUJIKEY) + "：" + StUtil.getLocalizeText(StUtil.STRING_SETTING_HAICHI01);
            else
                ret =  StUtil.getLocalizeText(StUtil.STRING_SETTING_SUJIKEY) + "：" + StUtil.getLocalizeText(StUtil.STRING_SETTING_HAICHI02);
        }

        return ret;
    }


    /**
     * Ten opaque background colors, indexed by the background setting value 0 to 9. A new list is
     * built on each call, so a caller that changes it does not affect others.
     */
    public static List<Integer> GetBGColors() {
        List<Integer> ret = new ArrayList<Integer>();

        ret.add(Color.argb(255, 245, 245, 245));
        ret.add(Color.argb(255, 207, 216, 220));
        ret.add(Color.argb(255, 215, 204, 200));
        ret.add(Color.argb(255, 255, 205, 210));
        ret.add(Color.argb(255, 248, 187, 208));
        ret.add(Color.argb(255, 197, 202, 233));
        ret.add(Color.argb(255, 178, 235, 242));
        ret.add(Color.argb(255, 240, 244, 195));
        ret.add(Color.argb(255, 255, 249, 196));
        ret.add(Color.argb(255, 255, 224, 178));

        return ret;
    }

    //===========既読管理

    public static void saveList(Context currentContext, String key, List<String> Values) {
        // Replaces the whole value under key with a JSON array of the strings, in Values' order;
        // loadList reads it back.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < Values.size(); i++) {
            jsonArray.put(Values.get(i));
        }
        SharedPreferences sharedPreferences = currentContext.getSharedPreferences(Util.KEY_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(key, jsonArray.toString());
        edit.apply();
    }

    /**
     * Returns the strings saved by saveList, or an empty list when the key is absent. Any
     * exception, such as a malformed JSON value, is printed and swallowed, and whatever list was
     * built so far is returned.
     */
    public static List<String> loadList(Context currentContext, String key) {
        List<String> Values = new ArrayList<>();
        try{
            SharedPreferences sharedPreferences = currentContext.getSharedPreferences(Util.KEY_PREFERENCES, Context.MODE_PRIVATE);
            if(null != sharedPreferences) {
                String jsonString = sharedPreferences.getString(key, "");
                // An empty default means the key was never written, and parsing it as JSON would
                // throw, so it is skipped.
                if (!jsonString.equals("")) {
                    JSONArray jsonArray = new JSONArray(jsonString);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Values.add(jsonArray.getString(i));
                    }
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        return Values;
    }

    public static List<String> getReadIds(Context context){
        // Ids of news items already marked read, in the order they were first marked.
        return loadList(context, Util.KEY_READED_NEWS_IDS);
    }

    public static void setReadId(Context context, String id){
        // Appends id only when it is absent, so the stored list never gains duplicates. Both
        // branches save; the empty-list branch skips the contains check because nothing can match.
        List<String> ids = loadList(context, Util.KEY_READED_NEWS_IDS);
        if(ids.size() == 0)
        {
            ids.add(id);
            saveList(context, Util.KEY_READED_NEWS_IDS, ids);
        }
        else{
            if(!ids.contains(id)){
                ids.add(id);
            }
            saveList(context, Util.KEY_READED_NEWS_IDS, ids);
        }
    }

    /**
     * Returns the largest rectangle with the design aspect that fits the screen, scaled by the
     * factor GetScale picks. Integer arithmetic truncates: a 1080 x 1920 non-game screen gives
     * 1090 * 1080 / 640 = 1839 (from 1839.375), so 1080 x 1839. A 1536 x 2048 game screen gives
     * 640 * 2048 / 1185 = 1106, so 1106 x 2048. Multiplying before dividing keeps precision.
     */
    public static SCRect GetBaseRect(int width, int height,boolean isGame)
    {
        if(chekBaseWidth(width, height)) {
            if(!isGame) {
                int resizeHeight = (BASE_HEIGHT * width) / BASE_WIDTH;
                return new SCRect().SetValue(width, resizeHeight);
            } else {
                int resizeHeight = (BASE_HEIGHT_GAME * width) / BASE_WIDTH;
                return new SCRect().SetValue(width, resizeHeight);
            }
        }else{
            if(!isGame) {
                int resizeWidth = (BASE_WIDTH * height) / BASE_HEIGHT;
                return new SCRect().SetValue(resizeWidth,height);
            } else {
                int resizeWidth = (BASE_WIDTH * height) / BASE_HEIGHT_GAME;
                return new SCRect().SetValue(resizeWidth,height);
            }
        }
    }

    /**
     * Builds the explanation lines for a hint, in display order, from localized strings. Hidden
     * singles and locked candidates fill %s in their first line with the unit name for block, row
     * or column; if the type is none of those, that line is left out. The closing line is
     * HINT_TEXT02 for full house and both singles, and HINT_TEXT03 for the rest. An unrecognised
     * method yields an empty list.
     */
    public static List<String> GetHintList(HintData data)
    {
        List<String> ret = new ArrayList<String>();

        if( data.method == HintData.HINT_METHOD.FULLHOUSE )
        {
            ret.add( StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_FULL_HOUSE01));
            ret.add( StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_FULL_HOUSE02));
            ret.add( StUtil.getLocalizeText(StUtil.STRING_GAME_HINT_TEXT02));
        }
        else if( data.method == HintData.HINT_METHOD.HIDDENSINGLE )
        {
            String str = StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_HIDDEN_SINGLE01);
            if( data.type == HintData.HINT_TYPE.BLOCK )
            {
                // String.replace swaps every %s occurrence, not just the first, and leaves any
                // other format specifiers untouched.
                ret.add( str.replace("%s",StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_BROCK)) );
            }
            else if( data.type == HintData.HINT_TYPE.ROW )
            {
                ret.add( str.replace("%s",StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_GYOU)) );
            }
            else if( data.type == HintData.HINT_TYPE.COLUMN )
            {
                ret.add( str.replace("%s", StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_RETU)) );
            }
            ret.add( StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_HIDDEN_SINGLE02));
            ret.add( StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_HIDDEN_SINGLE03));
            ret.add( StUtil.getLocalizeText(StUtil.STRING_GAME_HINT_TEXT02));
        }
        else if( data.method == HintData.HINT_METHOD.NAKEDSINGLE )
        {
            // With hasBlank set, the first naked-single line is skipped, so the list starts at the
            // second.
            if(data.hasBlank){
                ret.add( StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_NAKED_SINGLE02));
                ret.add( StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_NAKED_SINGLE03));
                ret.add( StUtil.getLocalizeText(StUtil.STRING_GAME_HINT_TEXT02));
            }
            else{
                ret.add( StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_NAKED_SINGLE01));
                ret.add( StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_NAKED_SINGLE02));
                ret.add( StUtil.getLocalizeText(StUtil.STRING_GAME_HINT_TEXT02));
            }
        }
        else if( data.method == HintData.HINT_METHOD.LOCKEDCANDIDATES )
        {
            String str = StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_LOCKED_CANDIDATES01);
            if( data.type == HintData.HINT_TYPE.BLOCK )
            {
                ret.add( str.replace("%s",StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_BROCK)) );
            }
            else if( data.type == HintData.HINT_TYPE.ROW )
            {
                ret.add( str.replace("%s",StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_GYOU)) );
            }
            else if( data.type == HintData.HINT_TYPE.COLUMN )
            {
                ret.add( str.replace("%s", StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_RETU)) );
            }
            ret.add( StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_LOCKED_CANDIDATES02));
            ret.add( StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_LOCKED_CANDIDATES03));
            ret.add( StUtil.getLocalizeText(StUtil.STRING_GAME_HINT_TEXT03));

        }
        else if( data.method == HintData.HINT_METHOD.NAKEDPAIRS )
        {
            ret.add( StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_TECH_NAKED_PAIRS01));
            ret.add( StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_TECH_NAKED_PAIRS02));
            ret.add( StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_TECH_NAKED_PAIRS03));
            ret.add( StUtil.getLocalizeText(StUtil.STRING_GAME_HINT_TEXT03));
        }
        else if( data.method == HintData.HINT_METHOD.HIDDENPAIRS )
        {
            ret.add( StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_HIDDEN_PAIRS01));
            ret.add( StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_HIDDEN_PAIRS02));
            // Hidden pairs, both triples and X-wing reuse the naked-pairs third line as their
            // third entry.
            ret.add( StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_TECH_NAKED_PAIRS03));
            ret.add( StUtil.getLocalizeText(StUtil.STRING_GAME_HINT_TEXT03));
        }
        else if( data.method == HintData.HINT_METHOD.NAKEDTRIPLES )
        {
            ret.add( StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_NAKED_TRIPLES01));
            ret.add( StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_NAKED_TRIPLES02));
            ret.add( StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_TECH_NAKED_PAIRS03));
            ret.add( StUtil.getLocalizeText(StUtil.STRING_GAME_HINT_TEXT03));
        }
        else if( data.method == HintData.HINT_METHOD.HIDDENTRIPLES )
        {
            ret.add( StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_HIDDEN_TRIPLES01));
            ret.add( StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_HIDDEN_TRIPLES02));
            ret.add( StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_TECH_NAKED_PAIRS03));
            ret.add( StUtil.getLocalizeText(StUtil.STRING_GAME_HINT_TEXT03));
        }
        else if( data.method == HintData.HINT_METHOD.XWING )
        {
            ret.add( StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_X_WING01));
            ret.add( StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_X_WING02));
            ret.add( StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_TECH_NAKED_PAIRS03));
            ret.add( StUtil.getLocalizeText(StUtil.STRING_GAME_HINT_TEXT03));
        }

        return ret;
    }

    //言語コード取得
    public static int GetLanguagesCode() {

        // Reads the default locale on each call, so a language change is picked up at once.
        // Chinese is split by country: zh with CN gives simplified, and zh with TW or HK gives
        // traditional. zh with any other country, or none, falls through to English, as do
        // unlisted languages.
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();

        if (language.equals("ja")) { // 日本語
            return LANG_ID_JP;
        } else if (language.equals("en")) {
            return LANG_ID_EN;
        } else if (language.equals("ko")) {
            return LANG_ID_KO;
        } else if (language.equals("zh") && country.equals("CN")) { // 簡体字
            return LANG_ID_CN;
        } else if (language.equals("zh") && (country.equals("TW") || country.equals("HK"))) { // 繁体字
            return LANG_ID_TW;
        } else if (language.equals("fr")) { // フランス
            return LANG_ID_FR;
        } else if (language.equals("es")) { // スペイン
            return LANG_ID_ES;
        } else if (language.equals("de")) { // ドイツ
            return LANG_ID_DE;
        } else if (language.equals("pt")) { // ポルトガル
            return LANG_ID_PT;
        } else {
            return LANG_ID_EN;
        }
    }

    public static int GetBlockNumber(int x, int y)
    {
        // Maps the cell at column x, row y (0 to 8) to its 3 x 3 block, numbered row by row.
        // Within range this equals (y / 3) * 3 + x / 3: x 4, y 7 gives 7. Coordinates that match
        // no branch give 0, and the last branch puts no upper limit on x.
        int retBlock = 0;

        if(x < 3 && y < 3) retBlock = 0;
        else if(x > 2 && x < 6 && y < 3) retBlock = 1;
        else if(x > 5 && x < 9 && y < 3) retBlock = 2;
        else if(x < 3 && y > 2 && y < 6) retBlock = 3;
        else if(x > 2 && x < 6 && y > 2 && y < 6) retBlock = 4;
        else if(x > 5 && x < 9 && y > 2 && y < 6) retBlock = 5;
        else if(x < 3 && y > 5 && y < 9) retBlock = 6;
        else if(x > 2 && x < 6 && y > 5 && y < 9) retBlock = 7;
        else if(x > 5 && y > 5 && y < 9) retBlock = 8;

        return retBlock;
    }

    public static int GetMemoPosition_X(int noposition, int memo_size, int base_x)
    {
        // noposition 1 to 9 lays the memo digits out row by row in a 3 x 3 grid. The column is
        // (noposition - 1) % 3, and x moves right by that many memo_size steps: 6 with size 33 and
        // base 100 gives 166. Values outside 1 to 9 stay at base_x.
        int retX = base_x;

        switch(noposition)
        {
            case 1:
                retX = base_x;
                break;
            case 2:
            case 5:
            case 8:
                retX = base_x + (memo_size * 1);
                break;
            case 3:
            case 6:
            case 9:
                retX = base_x + (memo_size * 2);
                break;
            case 4:
                retX = base_x;
                break;
            case 7:
                retX = base_x;
                break;
        }

        return retX;
    }

    public static int GetMemoPosition_Y(int noposition, int memo_size, int base_y)
    {
        // The row is (noposition - 1) / 3: 1 to 3 stay at base_y, 4 to 6 move one memo_size down,
        // and 7 to 9 move two. Example: 6 with size 33 and base 100 gives 133. Values outside 1 to
        // 9 stay at base_y.
        int retY = base_y;

        switch(noposition)
        {
            case 1:
            case 2:
            case 3:
                retY = base_y;
                break;
            case 4:
            case 5:
            case 6:
                retY = base_y + (memo_size * 1);
                break;
            case 7:
            case 8:
            case 9:
                retY = base_y + (memo_size * 2);
                break;
        }

        return retY;

    }

}
