/*
 * Runs the app from one activity: custom screen views are swapped in and out of a base layout,
 * some screens and dialogs overlay it on a modal layout, and every screen's delegate calls land
 * here. On first window focus it measures the layout, migrates saved progress, registers or
 * restores the user over the API, and then builds the top screen. viewIdList is the back-stack,
 * while currentView, isModal and gameInfo describe what is shown. It also drives MAX banner,
 * rectangle, interstitial and rewarded ads, an ads-removal purchase through Play Billing, Tenjin
 * and Firebase play events, and a network error dialog.
 */
package jp.co.dravorio.NPK.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.tenjin.android.TenjinSDK;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.co.dravorio.NPK.R;
import jp.co.dravorio.NPK.custom.CoinView;
import jp.co.dravorio.NPK.custom.CoinViewDelegate;
import jp.co.dravorio.NPK.custom.ConnectivityReceiver;
import jp.co.dravorio.NPK.custom.DailyChallengeDelegate;
import jp.co.dravorio.NPK.custom.DailyChallengeView;
import jp.co.dravorio.NPK.custom.DialogView;
import jp.co.dravorio.NPK.custom.DialogViewDelegate;
import jp.co.dravorio.NPK.custom.GamePlayView;
import jp.co.dravorio.NPK.custom.GamePlayViewDelegate;
import jp.co.dravorio.NPK.custom.HowToView;
import jp.co.dravorio.NPK.custom.HowToViewDelegate;
import jp.co.dravorio.NPK.custom.NoticeDelegate;
import jp.co.dravorio.NPK.custom.NoticeView;
import jp.co.dravorio.NPK.custom.PackListView;
import jp.co.dravorio.NPK.custom.PackListViewDelegate;
import jp.co.dravorio.NPK.custom.QuestListDelegate;
import jp.co.dravorio.NPK.custom.QuestListView;
import jp.co.dravorio.NPK.custom.SettingDelegate;
import jp.co.dravorio.NPK.custom.SettingView;
import jp.co.dravorio.NPK.custom.TechListDelegate;
import jp.co.dravorio.NPK.custom.TechListView;
import jp.co.dravorio.NPK.custom.TechView;
import jp.co.dravorio.NPK.custom.TechViewDelegate;
import jp.co.dravorio.NPK.custom.TopView;
import jp.co.dravorio.NPK.custom.TopViewDelegate;
import jp.co.dravorio.NPK.quest.DailyChallenge;
import jp.co.dravorio.NPK.util.API;
import jp.co.dravorio.NPK.util.NewsData;
import jp.co.dravorio.NPK.util.PrefsUtil;
import jp.co.dravorio.NPK.util.QuestInfo;
import jp.co.dravorio.NPK.util.QuestPlayData;
import jp.co.dravorio.NPK.util.SCRect;
import jp.co.dravorio.NPK.util.SaveDataPref;
import jp.co.dravorio.NPK.util.SaveKey;
import jp.co.dravorio.NPK.util.Util;

public class MainActivity extends Activity implements TopViewDelegate, NoticeDelegate, HowToViewDelegate, TechViewDelegate, TechListDelegate, SettingDelegate, CoinViewDelegate, PackListViewDelegate, QuestListDelegate, DailyChallengeDelegate, GamePlayViewDelegate, DialogViewDelegate, MaxAdListener, MaxRewardedAdListener, PurchasesUpdatedListener, AcknowledgePurchaseResponseListener, MaxAdViewAdListener {

    //新広告システム
    private int interstitialretryAttempt;
    private int rewardretryAttempt;
    private MaxInterstitialAd interstitialAd;
    private MaxRewardedAd rewardedAd;
    /**
     * Ad unit ID of the ad most recently shown, set by ShowInterstitial and ShowReward; onAdHidden
     * compares it with the interstitial unit ID to decide which close handling to run.
     */
    private String current_play_ad;

    //外部通信エラー系
    public static String TAG_MAIN = "MAIN_ACTIVITY";
    /**
     * Dialog type codes passed to ShowDialog and handed back through SelectDialog, which uses them
     * to pick the request to retry: 01 createUserID, 02 getUserCoin, 03 getClearData, 04
     * sendCoinData. 99 comes from the connectivity receiver and has no retry, and
     * DL_PURCHASE_ERROR is shown when product details are missing.
     */
    public static int DL_NETWORK_ERROR01 = 2001;
    public static int DL_NETWORK_ERROR02 = 2002;
    public static int DL_NETWORK_ERROR03 = 2003;
    public static int DL_NETWORK_ERROR04 = 2004;
    public static int DL_NETWORK_ERROR99 = 2099;
    public static int DL_PURCHASE_ERROR = 2005;

    //各種システム設定系
    private int screenSize_width = 0;
    private int screenSize_height = 0;
    /**
     * Ratio from GetScaleSize that TopView and GamePlayView receive through setScale.
     */
    private float base_scale;
    /**
     * Screen rect from Util.GetBaseRect; every Init*View and modal screen sizes itself from it, so
     * no screen may be built before onWindowFocusChanged has set it.
     */
    private SCRect rect = null;

    /**
     * One editor is shared by every method here; some writes use commit (synchronous) and others
     * apply (asynchronous), so a read straight after an apply still sees the new value through
     * pref but the disk write may lag.
     */
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;

    //SE再生等
    private SoundPool soundPool;
    /**
     * IDs a game screen passes to GamePlaySound; PlaySound plays the charin sample for
     * SOUND_ID_CHARIN and the pi sample for any other value.
     */
    public static int SOUND_ID_CHARIN = 9001;
    public static int SOUND_ID_PI = 9002;
    /**
     * Sample IDs returned by SoundPool.load in SoundSetUp and passed to soundPool.play.
     */
    private int s_charin, s_pi;

    //Firebase等
    private FirebaseAnalytics mFirebaseAnalytics;

    //Network
    private ConnectivityReceiver mReceiver;

    //ゲーム詳細情報クラス
    private QuestInfo gameInfo;

    //Technical ID
    private int tech_id = 0;

    //クリアデータ取得用難易度
    private int req_diff = 0;

    //Notice
    private List<NewsData> newslst = new ArrayList<>();
    private boolean isLoadNews = false;

    //復帰監視情報
    private boolean isNetworkNG;

    //ローディング中
    private boolean isLoading = false;
    /**
     * Becomes true only after sendCoinData succeeds; until then the news screen cannot be opened
     * and InitTopView does not pass the cached news to TopView.
     */
    private boolean isFirstLoaded = false;

    //ベースレイアウト
    private LinearLayout baseView;
    private LinearLayout modalView;
    private LinearLayout currentView;

    //広告フラグ
    private boolean isInitMax = false;
    private boolean isLoading_Interstitial = false;
    private boolean isLoading_Reward = false;
    private boolean isInterstitialLoaded = false;
    private boolean isRewardLoaded = false;
    private boolean isRewardSuccess = false;

    //モーダル表示中か
    private boolean isModal = false;

    //View ID
    private int VIEW_ID_TOP = 1001;
    private int VIEW_ID_NEWS = 1002;
    private int VIEW_ID_DAILY = 1003;
    private int VIEW_ID_PACKLIST = 1004;
    private int VIEW_ID_QUESTLIST = 1005;
    private int VIEW_ID_GAME = 1006;
    private int VIEW_ID_COIN = 1007;
    private int VIEW_ID_HOWTO = 1008;
    private int VIEW_ID_TECHLIST = 1009;
    private int VIEW_ID_TECH = 1010;
    private int VIEW_ID_SETTING = 1011;
    private int VIEW_ID_DIALOG = 2000;
    private int VIEW_ID_BANNER = 9999;
    private int VIEW_ID_RECTAD = 9998;

    //SE再生中
    private boolean isSoundPlaying = false;

    //View識別用
    private List<Integer> viewIdList = new ArrayList<>();

    /**
     * Prefs must be set up first because createBanner, createRectAd and InitMax paths read pref,
     * and setContentView must precede the banners since they look up their views by ID. Screen
     * building is left to onWindowFocusChanged because the layout has no size yet.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        PrefsSetUp();
        FirebaseSetUp();
        SoundSetUp();
        TenjinSetUp();
        createBanner();
        createRectAd();
        InitMax();
        BillingSetUp();
    }

    private void FirebaseSetUp(){
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    private void PrefsSetUp(){
        // Every screen, migration and ad flag in this activity reads and writes this one private
        // preferences file.
        pref = getSharedPreferences(Util.KEY_PREFERENCES, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    private BillingClient billingClient;
    private List<SkuDetails> mySkuDetailsList;

    /**
     * Connects to Play Billing with this activity as the purchase listener; only after a
     * successful connection does it load the product details that startPurchase needs and check
     * purchase history to restore the ads-removal flag.
     */
    private void BillingSetUp(){
        billingClient = BillingClient
                .newBuilder(this)
                .setListener(this)
                .enablePendingPurchases()
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    querySkuList();
                    queryPurchaseHistory();
                }
            }
            @Override
            public void onBillingServiceDisconnected() {}
        });
    }

    /**
     * Sets MAX as the mediation provider and mutes ad audio before initializing; both full-screen
     * ads start loading only once the SDK reports it is ready.
     */
    private void InitMax(){
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.getInstance( this ).getSettings().setMuted( true );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                // AppLovin SDK is initialized, start loading ads
                isInitMax = true;
                loadingInterstitial();
                loadingReward();
            }
        } );
    }

    /**
     * Creates the rewarded ad and registers this activity as its listener once, on first use. The
     * flags make repeated calls harmless: a load starts only when none is running and no loaded ad
     * is waiting.
     */
    private void loadingReward(){
        if(rewardedAd == null) {
            rewardedAd = MaxRewardedAd.getInstance(Util.REWARD_ADUNITID, this);
            rewardedAd.setListener(this);
        }

        if(!isLoading_Reward && !isRewardLoaded) {
            isLoading_Reward = true;
            rewardedAd.loadAd();
        }
    }

    /**
     * When an ad is ready, isRewardSuccess is cleared before showing so only an onUserRewarded
     * during this showing can set it. When none is ready, the coin screen is told at once that no
     * reward was earned, either as the current screen or as the first child of the modal layer.
     */
    private void ShowReward(){
        if(rewardedAd != null) {
            if (rewardedAd.isReady()) {
                isRewardSuccess = false;
                rewardedAd.showAd();
                current_play_ad = Util.REWARD_ADUNITID;
                // isRewardLoaded is still true here, so this call starts no new load while the ad
                // is on screen; the next load is started from onAdHidden or onAdDisplayFailed.
                loadingReward();
            } else {
                isRewardSuccess = false;
                if ((int) currentView.getTag() == VIEW_ID_COIN) {
                    ((CoinView) currentView).FinishReward(isRewardSuccess);
                } else {
                    if (isModal) {
                        ((CoinView) modalView.getChildAt(0)).FinishReward(isRewardSuccess);
                    }
                }
            }
        }else{
            Log.d(TAG_MAIN, "reward null");
        }
    }

    /**
     * Same guard as loadingReward: the interstitial object is created and given this listener on
     * first use, and loadAd runs only when no load is in flight and no loaded ad is waiting.
     */
    private void loadingInterstitial(){
        if(!isLoading_Interstitial && !isInterstitialLoaded) {
            isLoading_Interstitial = true;
            if (interstitialAd == null) {
                interstitialAd = new MaxInterstitialAd(Util.INTERSTITIAL_ADUNITID, this);
                interstitialAd.setListener(this);
            }
            interstitialAd.loadAd();
        }
    }

    /**
     * Returns true when no interstitial close time has been saved or when at least 21 seconds have
     * passed since the one saved by onAdHidden. Date.compareTo gives -1, 0 or 1, so compare < 1
     * means the end time is not after now: with a close at 12:00:00, a check at 12:00:20 returns
     * false and one at 12:00:21 returns true.
     */
    private Boolean CheckIntAdWatch(){
        String date = pref.getString(Util.KEY_INTERSTITIAL_WATCH_DATE, null);
        if(date != null){
            Date d = Util.getDateFromString(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            cal.add(Calendar.SECOND, 21);
            Date to_date = cal.getTime();
            Date now = new Date();
            int compare = to_date.compareTo(now);
            if (compare < 1) {
                return true;
            }else{
                return false;
            }
        }else{
            return true;
        }
    }

    /**
     * Shows the interstitial only when it is loaded and the 21-second gap has passed. In every
     * other case a load is made sure to be under way and the game screen gets CloseInterstitial at
     * once, so play goes on without waiting for an ad.
     */
    private void ShowInterstitial(){
        if (interstitialAd.isReady()) {
            if(CheckIntAdWatch()) {
                current_play_ad = Util.INTERSTITIAL_ADUNITID;
                interstitialAd.showAd();
                loadingInterstitial();
            }else{
                if(!isLoading_Interstitial) {
                    loadingInterstitial();
                }
                if ((int) currentView.getTag() == VIEW_ID_GAME) {
                    ((GamePlayView) currentView).CloseInterstitial();
                }
            }
        }else {
            if (!isLoading_Interstitial) {
                loadingInterstitial();
            }
            if ((int) currentView.getTag() == VIEW_ID_GAME) {
                ((GamePlayView) currentView).CloseInterstitial();
            }
        }
    }

    /**
     * With the ads-removal flag set, isShow is ignored and both ad views are hidden. Otherwise the
     * banner's auto refresh is started or stopped together with its visibility; INVISIBLE keeps
     * the layout space, so the screen does not shift when the banner toggles.
     */
    private void SetBanner(boolean isShow){
        if(pref.getBoolean(Util.KEY_HIDE_ADS, false)){
            SetHideAds_FromSetting();
        }else {
            if (isShow) {
                ((MaxAdView)findViewById(R.id.adView)).startAutoRefresh();
                findViewById(R.id.adView).setVisibility(View.VISIBLE);
            } else {
                ((MaxAdView)findViewById(R.id.adView)).stopAutoRefresh();
                findViewById(R.id.adView).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Same rule as SetBanner, applied to the rectangle ad view that the game shows on its clear
     * screen.
     */
    private void SetRectBanner(boolean isShow){
        if(pref.getBoolean(Util.KEY_HIDE_ADS, false)){
            SetHideAds_FromSetting();
        }else {
            if(isShow) {
                ((MaxAdView)findViewById(R.id.rectadView)).startAutoRefresh();
                findViewById(R.id.rectadView).setVisibility(View.VISIBLE);
            }else {
                ((MaxAdView)findViewById(R.id.rectadView)).stopAutoRefresh();
                findViewById(R.id.rectadView).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Loads the banner only when the ads-removal flag is not set; a user who bought it never
     * starts a banner request.
     */
    private void createBanner(){
        if(pref.getBoolean(Util.KEY_HIDE_ADS, false)){

        }else {
            MaxAdView adView = findViewById(R.id.adView);
            adView.loadAd();
        }
    }

    private void createRectAd(){
        if(pref.getBoolean(Util.KEY_HIDE_ADS, false)){

        }else {
            MaxAdView adView = findViewById(R.id.rectadView);
            adView.loadAd();
        }
    }

    /**
     * Starts the Tenjin session at launch; SendPlayLog sends its events through the same instance.
     */
    private void TenjinSetUp(){
        TenjinSDK instance = TenjinSDK.getInstance(this, Util.TENJIN_API_KEY);
        instance.connect();
    }

    /**
     * Builds one event name from the log code and quest: quest or daily, then start, hint or
     * clear, then diff, pack and number. For example a non-daily clear with diff 3, pack 2, number
     * 15 gives "quest_clear_3_2_15". Any other log code returns before anything is sent.
     */
    @Override
    public void SendPlayLog(QuestInfo qi, int log_cd) {
        String log_cd_tex = "";
        if(log_cd == Util.LOG_START){
            if(!qi.isDaily) {
                log_cd_tex = "quest_start_" + qi.diff + "_" + qi.pack + "_" + qi.number;
            }else{
                log_cd_tex = "daily_start_" + qi.diff + "_" +qi.pack + "_" + qi.number;
            }
        }else if(log_cd == Util.LOG_HINT) {
            if (!qi.isDaily) {
                log_cd_tex = "quest_hint_" + qi.diff + "_" +qi.pack + "_" + qi.number;
            } else {
                log_cd_tex = "daily_hint_" + qi.diff + "_" +qi.pack + "_" + qi.number;
            }
        }else if(log_cd == Util.LOG_CLEAR){
            if (!qi.isDaily) {
                log_cd_tex = "quest_clear_" + qi.diff + "_" + qi.pack + "_" + qi.number;
            } else {
                log_cd_tex = "daily_clear_" + qi.diff + "_" + qi.pack + "_" + qi.number;
            }
        }else{
            return;
        }

        //Tenjinに送る
        TenjinSDK instance = TenjinSDK.getInstance(this, Util.TENJIN_API_KEY);
        instance.eventWithNameAndValue(log_cd_tex, "1");

        //Firebaseに送る
        Bundle bundle = new Bundle();
        bundle.putString("value", "1");
        mFirebaseAnalytics.logEvent(log_cd_tex, bundle);
    }

    private void SoundSetUp(){
        // Up to five samples may play at once; load returns the sample IDs immediately while
        // decoding continues in the background.
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();

        SoundPool.Builder builder = new SoundPool.Builder();
        soundPool = builder.setAudioAttributes(audioAttributes).setMaxStreams(5).build();

        s_charin = soundPool.load(this, R.raw.charin, 1); //発行インターバル 0.5
        s_pi = soundPool.load(this, R.raw.pi, 1);
    }

    /**
     * The layout has real sizes once the window gains focus, so one-time setup runs here; the 0/0
     * guard keeps later focus changes from repeating it.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(screenSize_width == 0 && screenSize_height == 0) {
            baseView = (LinearLayout)findViewById(R.id.base_view);
            modalView = (LinearLayout)findViewById(R.id.modal_view);
            screenSize_width = baseView.getWidth();
            screenSize_height = baseView.getHeight();
            float read_scale = screenSize_height / (float) screenSize_width;
            // Screens whose height-to-width ratio is at most 1.61 lose 100 px of usable height:
            // 1080 x 1620 gives 1.5, so the height becomes 1520, while 1080 x 2340 gives about
            // 2.17 and stays as is.
            if (read_scale <= 1.61) {
                screenSize_height = screenSize_height - 100;
            }
            base_scale = GetScaleSize(screenSize_width, screenSize_height);
            rect = Util.GetBaseRect(screenSize_width, screenSize_height, false);
            // Scale and rect must be set before CheckUser, because every path through it ends in
            // InitTopView, which sizes and scales the top screen from them.
            CheckUser();
        }
    }

    /**
     * The passed sizes only choose the axis through Util.chekBaseWidth; the result divides the
     * full display size on that axis by the stone image's size on the same axis. For example a
     * 1080 px wide display and a 120 px wide stone give 9.0.
     */
    public float GetScaleSize(int screenWidth, int screenHeight){
        float scale;
        int stoneSize;
        if(Util.chekBaseWidth(screenWidth, screenHeight)){
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stone);
            WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            scale = size.x;
            stoneSize = bitmap.getWidth();
        }else{
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stone_h);
            WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            scale = size.y;
            stoneSize = bitmap.getHeight();
        }
        return scale / stoneSize;
    }

    /**
     * Chooses among three start-up paths. Unregistered with no old ID: migrate local data, then
     * request a new ID. Unregistered with an old ID: migrate, then fetch its coins and clear data.
     * Registered: migrate, then show the top screen and upload coins. DataReload runs first on
     * every path so the pack strings exist before any screen reads them.
     */
    private void CheckUser(){
        int finish_user = pref.getInt(Util.KEY_FINISH_USER_REGISTER, 0);
        if(finish_user == 0) {
            int oldId = Util.GetOldUserId(this);
            if (oldId == 0) {
                DataReload();
                createUserID();
            } else {
                DataReload();
                getUserCoin(oldId);
            }
        }else{
            DataReload();
            checkLoginBonus();
        }
    };

    /**
     * Runs two one-time migrations guarded by flags, then brings the stored strings into shape on
     * every start: the daily string is resized and any missing pack string is filled in.
     */
    public void DataReload(){
        SaveDataPref saveDataPref = new SaveDataPref(this);
        PrefsUtil prefsUtil = new PrefsUtil(this);

        // Turns the old per-quest clear records into one string per pack under the key "DD_PP",
        // 's' for cleared and '_' for not. For example diff 2, pack 3 with four quests of which 1
        // and 4 are cleared gives key "02_03" and value "s__s".
        if(pref.getInt(Util.NEW_CLEARDATA_FINISH, 0) == 0) {
            //pack clear情報
            for (int diff = 1; diff < 9; diff++) {
                int limet = Util.GetPackListCount(diff);
                for (int pack = 0; pack < limet; pack++) {
                    int count = Util.GetPackMaxCount(diff, pack + 1);
                    String pack_key = String.format("%02d", diff) + "_" + String.format("%02d", pack + 1);
                    String save = "";
                    for (int i = 1; i < count + 1; i++) {
                        SaveKey key = Util.GetSaveKey(diff, pack + 1, i, false);
                        // A missing record and a stored value of 0 or less are both written as
                        // '_'.
                        if (saveDataPref.get(key.CLEAR, int.class) != null) {
                            if (saveDataPref.get(key.CLEAR, int.class) > 0) {
                                save = save + "s";
                            } else {
                                save = save + "_";
                            }
                        } else {
                            save = save + "_";
                        }
                    }
                    editor.putString(pack_key, save);
                    editor.commit();
                }
            }

            //quest 進行情報
            for (int diff = 1; diff < 9; diff++) {
                int limet = Util.GetPackListCount(diff);
                for (int pack = 0; pack < limet; pack++) {
                    int count = Util.GetPackMaxCount(diff, pack + 1);
                    for (int i = 1; i < count + 1; i++) {
                        SaveKey key = Util.GetSaveKey(diff, pack + 1, i, false);
                        if (saveDataPref.get(key.CLEAR, int.class) != null) {
                            if (saveDataPref.get(key.CLEAR, int.class) > 0) {
                                String save_obj_key = Util.GetQuestKey(diff, pack + 1, i, false, Util.SAVE_QUESTPLAY);
                                QuestPlayData qd = new QuestPlayData();
                                qd.per = 100;
                                if (saveDataPref.get(key.BEST, int.class) != null) {
                                    qd.best = saveDataPref.get(key.BEST, int.class);
                                } else {
                                    qd.best = 0;
                                }
                                prefsUtil.save(qd, save_obj_key);
                            }
                        }
                    }
                }
            }

            // The flag is written only after both loops, so a run cut short repeats the whole
            // conversion on the next start from the same old records.
            editor.putInt(Util.NEW_CLEARDATA_FINISH, 1);
            editor.commit();
        }


        if(pref.getInt(Util.NEW_DAILYDATA_FINISH, 0) == 0) {
            // The daily count is one entry per three values in DailyChallenge_1 plus one; for a
            // length of 30 that is 11 entries, and the string gets one character per entry.
            int count = DailyChallenge.DailyChallenge_1.length / 3 + 1;
            String data = "";
            for (int i = 0; i < count; i++) {
                QuestInfo qi = Util.GetDailyData(i);
                SaveKey key = Util.GetSaveKey(qi.diff, qi.pack, qi.number, qi.isDaily);
                if (saveDataPref.get(key.CLEAR, int.class) != null) {
                    if (saveDataPref.get(key.CLEAR, int.class) > 0) {
                        data += "s";
                    } else {
                        data += "_";
                    }
                } else {
                    data += "_";
                }
            }
            editor.putString(Util.NEW_DAILYDATA_KEY, data);
            editor.commit();

            //quest　進行データ
            for (int i = 0; i < count; i++) {
                QuestInfo qi = Util.GetDailyData(i);
                SaveKey key = Util.GetSaveKey(qi.diff, qi.pack, qi.number, qi.isDaily);
                if (saveDataPref.get(key.CLEAR, int.class) != null) {
                    if (saveDataPref.get(key.CLEAR, int.class) > 0) {
                        // The daily progress key takes its difficulty from GetDailyChallengeData
                        // for entry i + 1, with pack 1 and number i.
                        int diff = Integer.parseInt(Util.GetDailyChallengeData(1, i + 1, 2));
                        String save_obj_key = Util.GetQuestKey(diff, 1, i, true, Util.SAVE_QUESTPLAY);
                        QuestPlayData qd = new QuestPlayData();
                        qd.per = 100;
                        if (saveDataPref.get(key.BEST, int.class) != null) {
                            qd.best = saveDataPref.get(key.BEST, int.class);
                        } else {
                            qd.best = 0;
                        }
                        prefsUtil.save(qd, save_obj_key);
                    }
                }
            }
            editor.putInt(Util.NEW_DAILYDATA_FINISH, 1);
            editor.commit();
            // The old records are deleted only after both migrations in this call have read them,
            // so the pack conversion above always sees them when it runs in the same start.
            saveDataPref.RemoveAll();
        }


        // Keeps the daily string at count2 - 1 characters, copying 's' and turning anything else
        // into '_'. With count2 = 11 the target is 10: an 11-character string loses its last
        // character, and an 8-character one gets two '_' added.
        int count2 = DailyChallenge.DailyChallenge_1.length / 3 + 1;
        String data2 = pref.getString(Util.NEW_DAILYDATA_KEY, null);
        if(count2 - 1 != data2.length()){
            String data = "";
            for(int i = 1; i < count2 ; i++){
                if(data2.length() >= i){
                    String key = String.valueOf(data2.charAt(i - 1));
                    if(key.equals("s")){
                        data += "s";
                    }else{
                        data += "_";
                    }
                }else {
                    data += "_";
                }
            }
            Log.d(TAG_MAIN, "count2:" + count2 + " data2:" + data);
            editor.putString(Util.NEW_DAILYDATA_KEY, data);
            editor.commit();
        }

        // Any pack without a stored string gets one '_' per quest; existing strings are left
        // untouched.
        for (int diff = 1; diff < 9; diff++) {
            int limet = Util.GetPackListCount(diff);
            for (int pack = 0; pack < limet; pack++) {
                int count = Util.GetPackMaxCount(diff, pack + 1);
                String pack_key = String.format("%02d", diff) + "_" + String.format("%02d", pack + 1);
                String load = pref.getString(pack_key, null);
                if(load == null) {
                    String save = "";
                    for (int i = 1; i < count + 1; i++) {
                        save = save + "_";
                    }
                    editor.putString(pack_key, save);
                    editor.commit();
                }
            }
        }
    }

    /**
     * Replaces any open dialog with a new one on the modal layer. Before the first focus modalView
     * is still null, so no dialog appears. Network codes get type C with a connection message and
     * every other code gets type B with a Play Store message, each in Japanese or as a short
     * English title. The type code is passed on so SelectDialog can later pick the retry.
     */
    private void ShowDialog(int typeId){
        RemoveDialog();
        DialogView dv = new DialogView(this);
        if(modalView == null){
            return;
        }
        isModal = true;
        modalView.setVisibility(View.VISIBLE);
        modalView.addView(dv, new LinearLayout.LayoutParams(rect.width, rect.height));
        dv.SetDialogViewDelegateListener(this);
        dv.SetDelegate();
        dv.setTag(VIEW_ID_DIALOG);

        if(typeId == DL_NETWORK_ERROR01 || typeId == DL_NETWORK_ERROR02 || typeId == DL_NETWORK_ERROR03 || typeId == DL_NETWORK_ERROR04 || typeId == DL_NETWORK_ERROR99){
            String title = "ネットワークに接続できませんでした。\n電波状況をご確認ください。";
            if(Util.GetLanguagesCode() != Util.LANG_ID_JP){
                title = "Network Error.";
            }
            dv.SetValue(DialogView.DIALOG_TYPE_C, title, typeId);
        }else {
            String title = "Google Play Storeへのログインが確認できませんでした。\nログイン状況をご確認ください。";
            if(Util.GetLanguagesCode() != Util.LANG_ID_JP){
                title = "Google Play Store Error.";
            }
            dv.SetValue(DialogView.DIALOG_TYPE_B, title, typeId);
        }
    }

    /**
     * Without a modal, it scans baseView for children tagged as dialogs; a child with no tag
     * throws NullPointerException on the int cast, which is caught so the scan goes on. With a
     * modal, everything on the modal layer is removed, so opening a dialog while a coin or
     * settings screen is over the game closes that screen too.
     */
    private void RemoveDialog(){
        if(!isModal) {
            if (baseView != null) {
                int count = baseView.getChildCount();
                for (int i = 0; i < count; i++) {
                    View v = baseView.getChildAt(i);
                    try {
                        if ((int) v.getTag() == VIEW_ID_DIALOG) {
                            baseView.removeViewAt(i);
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }
        }else{
            if(modalView != null) {
                // A settings or coin screen opened from the game left its loading view up: reload the game, as their back does.
                if(baseView.getVisibility() != View.VISIBLE && !(modalView.getChildAt(0) instanceof TechView)){
                    ((GamePlayView)currentView).Reload();
                }
                modalView.removeAllViews();
                modalView.setVisibility(View.INVISIBLE);
                baseView.setVisibility(View.VISIBLE);
            }
            isModal = false;
        }
    }

    /**
     * Builds the top screen and then uploads the stored coin count; the top screen fetches notices
     * once that upload succeeds.
     */
    private void checkLoginBonus(){
        Log.d(TAG_MAIN, "checkLoginBonus");
        String lBonus = pref.getString(Util.KEY_LOGIN_BONUS, null);
        Date now = new Date();
        String date = Util.getFormatterDateString(now);
        InitTopView();
        int userId = pref.getInt(Util.KEY_NEW_USER_ID, 0);
        int coin = pref.getInt(Util.KEY_COIN_DATA, 0);
        sendCoinData(userId, coin);
    }

    /**
     * Returns an empty string when no login bonus day has been stored.
     */
    public static String GetLoginBonusDay(Context context){
        SharedPreferences cPref = context.getSharedPreferences(Util.KEY_PREFERENCES, Context.MODE_PRIVATE);
        String lBonus = cPref.getString(Util.KEY_LOGIN_BONUS, "");
        return lBonus;
    }

    /**
     * Uses apply, so the value is visible through preferences at once but written to disk later.
     */
    public static void SetLoginBonusDay(Context context, String date){
        SharedPreferences list = context.getSharedPreferences(Util.KEY_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = list.edit();
        edit.putString(Util.KEY_LOGIN_BONUS, date);
        edit.apply();
    }

    /**
     * Pauses a running game and unregisters the connectivity receiver; the baseView check skips
     * this before the first layout.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(currentView != null && baseView != null){
            if((int)currentView.getTag() == VIEW_ID_GAME){
                ((GamePlayView)currentView).SetPauseStatus(true);
            }
        }
        if(mReceiver != null){
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    /**
     * Resumes a paused game and registers a new connectivity receiver, matching the unregister in
     * onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(currentView != null && baseView != null){
            if((int)currentView.getTag() == VIEW_ID_GAME){
                ((GamePlayView)currentView).SetPauseStatus(false);
            }
        }
        InitNetworkChecker();
    }

    /**
     * The billing connection is closed before the activity tears down; mReceiver is normally
     * already null because onPause ran first.
     */
    @Override
    protected void onDestroy() {
        billingClient.endConnection();
        super.onDestroy();
        if(mReceiver != null){
            unregisterReceiver(mReceiver);
        }
    }

    /**
     * Users who bought ads removal get no receiver and so never see the network error dialog. The
     * callback opens a DL_NETWORK_ERROR99 dialog on the first disconnect and removes it on the
     * first reconnect.
     */
    public void InitNetworkChecker(){
        if(!pref.getBoolean(Util.KEY_HIDE_ADS, false)) {
            // インテントフィルタ作成
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            // コールバック処理を追加
            ConnectivityReceiver.ConnectivityReceiverStateChangedListener cl = new ConnectivityReceiver.ConnectivityReceiverStateChangedListener() {
                @Override
                public void changedToConnect(Boolean isConnect) {
                    if (isConnect) {
                        if (isNetworkNG) {
                            RemoveDialog();
                            isNetworkNG = false;
                        }
                    } else {
                        if (!isNetworkNG) {
                            ShowDialog(DL_NETWORK_ERROR99);
                            isNetworkNG = true;
                        }
                    }
                }
            };
            mReceiver = new ConnectivityReceiver(cl);
            registerReceiver(mReceiver, intentFilter);
        }
    }

    /**
     * Button id 1 closes the dialog and reruns the request named by the type code; other ids leave
     * it open. The clear-data retry resumes at req_diff rather than at difficulty 1.
     */
    @Override
    public void SelectDialog(int id, int typeId) {
        if(typeId == DL_NETWORK_ERROR01){
            if(id == 1){
                RemoveDialog();
                createUserID();
            }
        }else if(typeId == DL_NETWORK_ERROR02){
            if(id == 1){
                RemoveDialog();
                int oldId = Util.GetOldUserId(this);
                getUserCoin(oldId);
            }
        }else if(typeId == DL_NETWORK_ERROR03){
            if(id == 1){
                RemoveDialog();
                int oldId = Util.GetOldUserId(this);
                getClearData(oldId, req_diff);
            }
        }else if(typeId == DL_NETWORK_ERROR04){
            if(id == 1){
                RemoveDialog();
                int oldId = pref.getInt(Util.KEY_NEW_USER_ID, 0);
                int oldCoin = pref.getInt(Util.KEY_COIN_DATA, 0);
                sendCoinData(oldId, oldCoin);
            }
        }else if(typeId == DL_PURCHASE_ERROR){
            if(id == 1){
                RemoveDialog();
            }
        }
    }

    /**
     * On success the account is stored with 10 starting coins, its ID and pass, and the registered
     * flag, then the top screen is built. On failure the DL_NETWORK_ERROR01 dialog's retry calls
     * this method again.
     */
    private void createUserID(){
        Log.d(TAG_MAIN, "createUserID");
        isLoading = true;
        API api = new API();
        api.getUserId(new API.ResponseListener() {
            @Override
            public void receivedata(boolean complete, Object ret, Object pass) {
                if(complete) {
                    isLoading = false;
                    Log.d(TAG_MAIN,"receivedata userId:" + (int)ret);
                    int userId = (int)ret;
                    int userPass = (int)pass;

                    editor.putInt(Util.KEY_COIN_DATA, 10);
                    editor.putInt(Util.KEY_NEW_USER_ID, userId);
                    editor.putInt(Util.KEY_NEW_USER_PASS, userPass);
                    editor.putInt(Util.KEY_FINISH_USER_REGISTER, 1);
                    editor.apply();
                    checkLoginBonus();
                }else{
                    isLoading = false;
                    ShowDialog(DL_NETWORK_ERROR01);
                }
            }
        });
    }

    /**
     * The server's coin count replaces the local one; the clear-data chain then starts at
     * difficulty 1 for the same old ID.
     */
    private void getUserCoin(int oldId){
        Log.d(TAG_MAIN, "getUserCoin");
        isLoading = true;
        API api = new API();
        api.getUserCoin(oldId, new API.ResponseListener() {
            @Override
            public void receivedata(boolean complete, Object ret, Object code) {
                if(complete) {
                    isLoading = false;
                    Log.d(TAG_MAIN,"receivedata");
                    int coin = (int)ret;
                    editor.putInt(Util.KEY_COIN_DATA, coin);
                    editor.apply();

                    req_diff = 1;
                    getClearData(oldId, req_diff);
                }else{
                    isLoading = false;
                    ShowDialog(DL_NETWORK_ERROR02);
                }
            }
        });
    }

    /**
     * Success marks the first load as done and, if the top screen is showing, asks it to load
     * notices starting from an empty list. Failure shows DL_NETWORK_ERROR04, whose retry re-reads
     * ID and coins from preferences.
     */
    private void sendCoinData(int newuserId, int coin){
        Log.d(TAG_MAIN, "sendCoinData");
        isLoading = true;
        API api = new API();
        api.sendCoinData(newuserId, coin, new API.ResponseListener() {
            @Override
            public void receivedata(boolean complete, Object ret, Object code) {
                if(complete) {
                    isLoading = false;
                    Log.d(TAG_MAIN,"receivedata");
                    isFirstLoaded = true;
                    if((int)currentView.getTag() == VIEW_ID_TOP){
                        ((TopView)currentView).GetNoticeList(false, new ArrayList<NewsData>());
                    }
                }else{
                    isLoading = false;
                    ShowDialog(DL_NETWORK_ERROR04);
                }
            }
        });
    }

    /**
     * Fetches one difficulty per call and calls itself again until difficulty 8 is done, then
     * stores the ID with a new random pass, sets the registered flag and builds the top screen. A
     * result code other than 1 writes nothing but still moves on, and a failed request stops the
     * chain at req_diff.
     */
    private void getClearData(int newuserId, int diff){
        Log.d(TAG_MAIN, "getClearData:" + diff);
        isLoading = true;
        API api = new API();
        api.getUserClearData(newuserId, diff, new API.ResponseListener() {
            @Override
            public void receivedata(boolean complete, Object json, Object code) {
                if(complete) {
                    int result = (int) code;
                    if(result == 1) {
                        JsonObject o = (JsonObject) json;
                        // Reads up to 16 packs named "pack_01" to "pack_16"; for difficulty 3,
                        // "pack_01" is saved under "03_01". An empty pack string is skipped, so
                        // the default written by DataReload stays.
                        for (int i = 0; i < 16; i++) {
                            String pack_data = o.get("pack_" + String.format("%02d", i + 1)).getAsString();
                            if (pack_data != null) {
                                if (!pack_data.isEmpty()) {
                                    String save = "";
                                    int count = pack_data.length();
                                    String[] pack_data_ary = new String[count];
                                    for (int z = 0; z < pack_data.length(); z++) {
                                        String key = String.valueOf(pack_data.charAt(z));
                                        pack_data_ary[z] = key;
                                    }
                                    String pack_key = String.format("%02d", diff) + "_" + String.format("%02d", i + 1);
                                    for (int x = 0; x < count; x++) {
                                        if (pack_data_ary[x].equals("s")) {
                                            save = save + "s";
                                        } else {
                                            save = save + "_";
                                        }
                                    }
                                    editor.putString(pack_key, save);
                                    editor.commit();
                                }
                            }
                        }
                        isLoading = false;
                        // The next difficulty comes from req_diff, not from the diff argument;
                        // when req_diff is 8, 8 + 1 < 9 fails and registration finishes.
                        if (req_diff + 1 < 9) {
                            req_diff += 1;
                            getClearData(newuserId, req_diff);
                        } else {
                            Log.d(TAG_MAIN, "receivedata d:" + diff + "finish:");
                            int user_pass = Util.GetRandomCode();
                            editor.putInt(Util.KEY_NEW_USER_ID, newuserId);
                            editor.putInt(Util.KEY_NEW_USER_PASS, user_pass);
                            editor.putInt(Util.KEY_FINISH_USER_REGISTER, 1);
                            editor.apply();
                            checkLoginBonus();
                        }
                    }else {
                        isLoading = false;
                        if (req_diff + 1 < 9) {
                            req_diff += 1;
                            getClearData(newuserId, req_diff);
                        } else {
                            Log.d(TAG_MAIN, "receivedata d:" + diff + "finish:");
                            int user_pass = Util.GetRandomCode();
                            editor.putInt(Util.KEY_NEW_USER_ID, newuserId);
                            editor.putInt(Util.KEY_NEW_USER_PASS, user_pass);
                            editor.putInt(Util.KEY_FINISH_USER_REGISTER, 1);
                            editor.apply();
                            checkLoginBonus();
                        }
                    }
                }else{
                    isLoading = false;
                    ShowDialog(DL_NETWORK_ERROR03);
                }
            }
        });
    }

    /**
     * Clears gameInfo so a later pack choice starts from a fresh QuestInfo, and passes cached news
     * only after the first load. Like every Init*View it expects ViewReset to have emptied
     * baseView, and it pushes its tag onto the back-stack.
     */
    public void InitTopView(){
        TopView tv = new TopView(this);
        baseView.addView(tv, new LinearLayout.LayoutParams(rect.width, rect.height));
        tv.setScale(base_scale);
        tv.SetTopDelegateListener(this);
        tv.SetDelegate();
        if(isFirstLoaded) {
            tv.GetNoticeList(isLoadNews, newslst);
        }
        tv.setTag(VIEW_ID_TOP);
        currentView = tv;
        viewIdList.add((int)tv.getTag());
        gameInfo = null;
        SetBanner(true);
        SetRectBanner(false);
    }

    /**
     * Shows the news list cached in newslst; Go_NewsList only gets here after the first load.
     */
    public void InitNoticeView(){
        NoticeView nv = new NoticeView(this);
        baseView.addView(nv, new LinearLayout.LayoutParams(rect.width, rect.height));
        nv.SetNoticeDelegateListener(this);
        nv.SetDelegate();
        nv.setTag(VIEW_ID_NEWS);
        nv.Set_NewsList(newslst);
        currentView = nv;
        viewIdList.add((int)nv.getTag());
        SetBanner(true);
        SetRectBanner(false);
    }

    /**
     * The technique ID must be set before SetDelegate, since the view is given it first; the value
     * comes from SelectTech or the last one chosen.
     */
    public void InitTechView(){
        TechView tv = new TechView(this);
        baseView.addView(tv, new LinearLayout.LayoutParams(rect.width, rect.height));
        tv.SetTechViewDelegateListener(this);
        tv.setTechId(tech_id);
        tv.SetDelegate();
        tv.setTag(VIEW_ID_TECH);
        currentView = tv;
        viewIdList.add((int)tv.getTag());
        SetBanner(true);
        SetRectBanner(false);
    }

    public void InitTechListView(){
        TechListView tlv = new TechListView(this);
        baseView.addView(tlv, new LinearLayout.LayoutParams(rect.width, rect.height));
        tlv.SetTechListDelegateListener(this);
        tlv.SetDelegate();
        tlv.setTag(VIEW_ID_TECHLIST);
        currentView = tlv;
        viewIdList.add((int)tlv.getTag());
        SetBanner(true);
        SetRectBanner(false);
    }

    public void InitHowToView(){
        HowToView htv = new HowToView(this);
        baseView.addView(htv, new LinearLayout.LayoutParams(rect.width, rect.height));
        htv.SetHowToViewDelegateListener(this);
        htv.SetDelegate();
        htv.setTag(VIEW_ID_HOWTO);
        currentView = htv;
        viewIdList.add((int)htv.getTag());
        SetBanner(true);
        SetRectBanner(false);
    }

    public void InitSettingView(){
        SettingView sv = new SettingView(this);
        baseView.addView(sv, new LinearLayout.LayoutParams(rect.width, rect.height));
        sv.SetSettingDelegateListener(this);
        sv.SetDelegate();
        sv.setTag(VIEW_ID_SETTING);
        currentView = sv;
        viewIdList.add((int)sv.getTag());
        SetBanner(true);
        SetRectBanner(false);
    }

    /**
     * The coin screen runs with both the banner and the rectangle ad hidden.
     */
    public void InitCoinView(){
        CoinView cv = new CoinView(this);
        baseView.addView(cv, new LinearLayout.LayoutParams(rect.width, rect.height));
        cv.SetCoinViewDelegateListener(this);
        cv.SetDelegate();
        cv.setTag(VIEW_ID_COIN);
        currentView = cv;
        viewIdList.add((int)cv.getTag());
        SetBanner(false);
        SetRectBanner(false);
    }

    /**
     * Reads gameInfo, which Go_PackList fills with the difficulty; a return here through the
     * back-stack reuses the same gameInfo.
     */
    public void InitPackListView(){
        PackListView plv = new PackListView(this);
        baseView.addView(plv, new LinearLayout.LayoutParams(rect.width, rect.height));
        plv.SetQuestInfo(gameInfo);
        plv.SetPackListViewDelegateListener(this);
        plv.SetDelegate();
        plv.setTag(VIEW_ID_PACKLIST);
        currentView = plv;
        viewIdList.add((int)plv.getTag());
        SetBanner(true);
        SetRectBanner(false);
    }

    /**
     * Needs gameInfo with both difficulty and pack set, the pack coming from Select_Pack.
     */
    public void InitQuestListView(){
        QuestListView qlv = new QuestListView(this);
        baseView.addView(qlv, new LinearLayout.LayoutParams(rect.width, rect.height));
        qlv.SetQuestInfo(gameInfo);
        qlv.SetQuestListDelegateListener(this);
        qlv.setDisplayWidth(rect.width);
        qlv.SetDelegate();
        qlv.setTag(VIEW_ID_QUESTLIST);
        currentView = qlv;
        viewIdList.add((int)qlv.getTag());
        SetBanner(true);
        SetRectBanner(false);
    }

    public void InitDailyChallengeView(){
        DailyChallengeView dcv = new DailyChallengeView(this);
        baseView.addView(dcv, new LinearLayout.LayoutParams(rect.width, rect.height));
        dcv.SetDailyDelegateListener(this);
        dcv.setDisplayWidth(rect.width);
        dcv.SetDelegate();
        dcv.setTag(VIEW_ID_DAILY);
        currentView = dcv;
        viewIdList.add((int)dcv.getTag());
        SetBanner(true);
        SetRectBanner(false);
    }

    /**
     * The game uses its own rect from GetBaseRect with the flag set to true instead of the shared
     * rect, and it needs gameInfo with difficulty, pack and number, or a daily QuestInfo.
     */
    public void InitGamePlayView(){
        GamePlayView gpv = new GamePlayView(this);
        SCRect nR = Util.GetBaseRect(screenSize_width, screenSize_height, true);
        baseView.addView(gpv, new LinearLayout.LayoutParams(nR.width, nR.height));
        gpv.SetGamePlayDelegateListener(this);
        gpv.setScale(base_scale);
        gpv.SetQuestInfo(gameInfo);
        gpv.SetDelegate();
        gpv.setTag(VIEW_ID_GAME);
        currentView = gpv;
        viewIdList.add((int)gpv.getTag());
        SetBanner(true);
        SetRectBanner(false);
    }

    /**
     * Walks the children backwards so removeViewAt does not shift the ones still to be visited.
     * Each known screen has its listener removed before it is taken out, ad views are kept, and a
     * child with no tag is skipped through the caught NullPointerException.
     */
    public void ViewReset(){
        currentView = null;
        int count = baseView.getChildCount();
        for(int i = count - 1; i >= 0; i--){
            View v = baseView.getChildAt(i);
            try {
                int tag = (int)v.getTag();
                if(tag == VIEW_ID_BANNER || tag == VIEW_ID_RECTAD){

                }else if(tag == VIEW_ID_TOP){
                    ((TopView)v).RemoveListener();
                    baseView.removeViewAt(i);
                }else if(tag == VIEW_ID_NEWS){
                    ((NoticeView) v).RemoveListener();
                    baseView.removeViewAt(i);
                }else if(tag == VIEW_ID_TECH){
                    ((TechView)v).RemoveListener();
                    baseView.removeViewAt(i);
                }else if(tag == VIEW_ID_TECHLIST){
                    ((TechListView)v).RemoveListener();
                    baseView.removeViewAt(i);
                }else if(tag == VIEW_ID_HOWTO){
                    ((HowToView)v).RemoveListener();
                    baseView.removeViewAt(i);
                }else if(tag == VIEW_ID_SETTING){
                    ((SettingView)v).RemoveListener();
                    baseView.removeViewAt(i);
                }else if(tag == VIEW_ID_COIN){
                    ((CoinView)v).RemoveListener();
                    baseView.removeViewAt(i);
                }else if(tag == VIEW_ID_PACKLIST){
                    ((PackListView)v).RemoveListener();
                    baseView.removeViewAt(i);
                }else if(tag == VIEW_ID_QUESTLIST){
                    ((QuestListView)v).RemoveListener();
                    baseView.removeViewAt(i);
                }else if(tag == VIEW_ID_DAILY){
                    ((DailyChallengeView)v).RemoveListener();
                    baseView.removeViewAt(i);
                }else if(tag == VIEW_ID_GAME){
                    ((GamePlayView)v).RemoveListener();
                    baseView.removeViewAt(i);
                }else{
                    baseView.removeViewAt(i);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The top screen passes a 0-based difficulty index; gameInfo stores it 1-based, so index 0
     * becomes difficulty 1.
     */
    @Override
    public void Go_PackList(int diff) {
        Log.d(TAG_MAIN, "diff:" + diff);
        ViewReset();
        gameInfo = new QuestInfo().init();
        gameInfo.diff = diff + 1;
        InitPackListView();
    }

    /**
     * Marking the news as loaded lets later top screens reuse this list.
     */
    @Override
    public void Set_NewsList(List<NewsData> news) {
        newslst = news;
        isLoadNews = true;
    }

    @Override
    public void Go_NewsList() {
        Log.d(TAG_MAIN, "news:" + newslst.size() + " l:" + isFirstLoaded);
        if(isFirstLoaded) {
            ViewReset();
            InitNoticeView();
        }
    }

    @Override
    public boolean CheckFirstLoad() {
        return isFirstLoaded;
    }

    @Override
    public void Go_Setting_From_Top() {
        ViewReset();
        InitSettingView();
    }

    @Override
    public void Go_HowTo_From_Top() {
        ViewReset();
        InitHowToView();
    }

    @Override
    public void Go_TechList_From_Top() {
        ViewReset();
        InitTechListView();
    }

    @Override
    public void SelectBack_TechList() {
        ViewChange(true);
    }

    @Override
    public void SelectTech(int id) {
        ViewReset();
        tech_id = id;
        InitTechView();
    }

    /**
     * Restores the saved game and pushes the screens that lead to it, so back goes to the quest
     * list for a normal quest or the daily list for a daily. For example a stack [TOP] becomes
     * [TOP, PACKLIST, QUESTLIST], and InitGamePlayView then adds GAME on top.
     */
    @Override
    public void Select_Continue() {
        Log.d(TAG_MAIN, "continue:");
        PrefsUtil prefsUtil = new PrefsUtil(this);
        if(prefsUtil.get(Util.NEW_CURRENT_GAME, QuestInfo.class) != null){
            QuestInfo qi = prefsUtil.get(Util.NEW_CURRENT_GAME, QuestInfo.class);
            Log.d(TAG_MAIN, "d: " + qi.diff + " p:" + qi.pack + " n: " + qi.number);
            gameInfo = qi;
            ViewReset();
            if(!gameInfo.isDaily) {
                viewIdList.add(VIEW_ID_PACKLIST);
                viewIdList.add(VIEW_ID_QUESTLIST);
                InitGamePlayView();
            }else{
                viewIdList.add(VIEW_ID_DAILY);
                InitGamePlayView();
            }
        }
    }

    /**
     * A continue is offered only when a current game was saved under NEW_CURRENT_GAME.
     */
    @Override
    public boolean CheckContinue() {
        PrefsUtil prefsUtil = new PrefsUtil(this);
        boolean ret = false;
        if(prefsUtil.get(Util.NEW_CURRENT_GAME, QuestInfo.class) != null){
            ret = true;
        }
        return ret;
    }

    @Override
    public void Select_DailyChallenge() {
        Log.d(TAG_MAIN, "daily:");
        ViewReset();
        InitDailyChallengeView();
    }

    /**
     * Uploads the stored coin count again once the login bonus is closed.
     */
    @Override
    public void CloseLoginBonus() {
        int userId = pref.getInt(Util.KEY_NEW_USER_ID, 0);
        int coin = pref.getInt(Util.KEY_COIN_DATA, 0);
        sendCoinData(userId, coin);
    }

    @Override
    public void SelectBack_Notice() {
        ViewChange(true);
    }

    @Override
    public void SelectBack_HowTo() {
        ViewChange(true);
    }

    /**
     * Drops the current screen and the one under it from the stack, then rebuilds the one under
     * it, whose Init method pushes it back. For example [1001, 1004, 1005, 1006] becomes [1001,
     * 1004] and opens 1005, leaving [1001, 1004, 1005]. With one entry or none, ret stays 0 and
     * LoadView builds no screen.
     */
    private void ViewChange(boolean isBack){
        if(isBack){
            List<Integer> newList = new ArrayList<>();
            int ret = 0;
            for(int l= 0; l < viewIdList.size() - 1; l++){
                if(l == viewIdList.size() - 2) {
                    ret = viewIdList.get(l);
                }else{
                    newList.add(viewIdList.get(l));
                }
            }
            viewIdList = newList;
            LoadView(ret);
        }
    }

    /**
     * Clears baseView first, then builds the screen for the ID; an ID that matches no screen
     * leaves only the ad views.
     */
    private void LoadView(int id){
        ViewReset();
        if(id == VIEW_ID_TOP){
            InitTopView();
        }else if(id == VIEW_ID_NEWS){
            InitNoticeView();
        }else if(id == VIEW_ID_DAILY) {
            InitDailyChallengeView();
        }else if(id == VIEW_ID_PACKLIST) {
            InitPackListView();
        }else if(id == VIEW_ID_QUESTLIST) {
            InitQuestListView();
        }else if(id == VIEW_ID_GAME) {
            InitGamePlayView();
        }else if(id == VIEW_ID_COIN) {
            InitCoinView();
        }else if(id == VIEW_ID_HOWTO) {
            InitHowToView();
        }else if(id == VIEW_ID_TECHLIST) {
            InitTechListView();
        }else if(id == VIEW_ID_TECH) {
            InitTechView();
        }else if(id == VIEW_ID_SETTING) {
            InitSettingView();
        }
    }

    @Override
    public void OpenWeb_From_Top(String web) {
        OpenWebPage(web);
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW for it.
     */
    public void OpenWebPage(String url) {
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        startActivity(intent);
    }

    /**
     * When the technique screen sits over a game, only the overlay is removed and the hidden game
     * is shown again without a reload, unlike the settings and coin screens, which call Reload.
     */
    @Override
    public void SelectBack_Tech() {
        if(!isModal) {
            ViewChange(true);
        }else{
            int count = modalView.getChildCount();
            for(int i = 0; i < count; i++){
                modalView.removeViewAt(i);
            }
            isModal = false;
            modalView.setVisibility(View.INVISIBLE);
            baseView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * From a game overlay, the game view is reloaded after the settings screen closes; otherwise
     * this is an ordinary back-stack pop.
     */
    @Override
    public void SelectBack_Setting() {
        if(!isModal) {
            ViewChange(true);
        }else{
            int count = modalView.getChildCount();
            for(int i = 0; i < count; i++){
                modalView.removeViewAt(i);
            }
            isModal = false;
            modalView.setVisibility(View.INVISIBLE);
            baseView.setVisibility(View.VISIBLE);
            if((int)currentView.getTag() == VIEW_ID_GAME){
                ((GamePlayView)currentView).Reload();
            }
        }
    }

    /**
     * Only hides the two ad views; each method that shows them first checks the ads-removal flag,
     * so they stay hidden afterwards.
     */
    @Override
    public void SetHideAds_FromSetting() {
        findViewById(R.id.adView).setVisibility(View.INVISIBLE);
        findViewById(R.id.rectadView).setVisibility(View.INVISIBLE);
    }

    /**
     * An owner of the product just has the ads hidden; anyone else starts the purchase flow, whose
     * result arrives in onPurchasesUpdated.
     */
    @Override
    public void SelectPurchase() {
        if(pref.getBoolean(Util.KEY_HIDE_ADS, false)){
            SetHideAds_FromSetting();
        }else{
            startPurchase(Util.KEY_HIDE_ADS_PRODUCT_ID);
        }
    }

    /**
     * Restore looks through the purchase history; a record for the product sets the flag there.
     */
    @Override
    public void SelectRestore() {
        if(pref.getBoolean(Util.KEY_HIDE_ADS, false)){
            SetHideAds_FromSetting();
        }else{
            queryPurchaseHistory();
        }
    }

    @Override
    public void SelectBack_Coin() {
        if(!isModal) {
            ViewChange(true);
        }else{
            int count = modalView.getChildCount();
            for(int i = 0; i < count; i++){
                modalView.removeViewAt(i);
            }
            isModal = false;
            modalView.setVisibility(View.INVISIBLE);
            baseView.setVisibility(View.VISIBLE);
            if((int)currentView.getTag() == VIEW_ID_GAME){
                ((GamePlayView)currentView).Reload();
            }
        }
    }

    @Override
    public void Select_Reward_Coin() {
        ShowReward();
    }

    /**
     * Lets the coin screen show its reward option only when a rewarded ad is loaded.
     */
    @Override
    public boolean CheckReward() {
        boolean data = false;
        if(rewardedAd != null){
            if(rewardedAd.isReady()){
                data = true;
            }
        }
        return data;
    }

    /**
     * The back key is always consumed. Top, ad-tagged and unknown screens close the task, and
     * every other screen gets its own SelectBack. A modal overlay is not consulted because
     * currentView stays the game, so the game's SelectBack handles back while the overlay is up.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(currentView != null) {
                int tag = (int) currentView.getTag();
                if (tag == VIEW_ID_BANNER || tag == VIEW_ID_RECTAD) {
                    finishAndRemoveTask();
                } else if (tag == VIEW_ID_TOP) {
                    finishAndRemoveTask();
                } else if (tag == VIEW_ID_NEWS) {
                    ((NoticeView) currentView).SelectBack();
                } else if (tag == VIEW_ID_TECH) {
                    ((TechView) currentView).SelectBack();
                } else if (tag == VIEW_ID_TECHLIST) {
                    ((TechListView) currentView).SelectBack();
                } else if (tag == VIEW_ID_HOWTO) {
                    ((HowToView) currentView).SelectBack();
                } else if (tag == VIEW_ID_SETTING) {
                    ((SettingView) currentView).SelectBack();
                } else if (tag == VIEW_ID_COIN) {
                    ((CoinView) currentView).SelectBack();
                } else if (tag == VIEW_ID_PACKLIST) {
                    ((PackListView) currentView).SelectBack();
                } else if (tag == VIEW_ID_QUESTLIST) {
                    ((QuestListView) currentView).SelectBack();
                } else if (tag == VIEW_ID_DAILY) {
                    ((DailyChallengeView)currentView).SelectBack();
                } else if (tag == VIEW_ID_GAME) {
                    ((GamePlayView) currentView).SelectBack();
                } else {
                    finishAndRemoveTask();
                }
            }
            return true;
        }else{
            return false;
        }
    }

    /**
     * Back from the pack list builds the top screen directly instead of popping the back-stack.
     */
    @Override
    public void SelectBack_PackList() {
        ViewReset();
        InitTopView();
    }

    /**
     * The pack list passes a 0-based index; gameInfo stores it 1-based.
     */
    @Override
    public void Select_Pack(int pack) {
        ViewReset();
        gameInfo.pack = pack + 1;
        InitQuestListView();
    }

    @Override
    public void Go_Setting_From_PackList() {
        ViewReset();
        InitSettingView();
    }

    @Override
    public void Go_HowTo_From_PackList() {
        ViewReset();
        InitHowToView();
    }

    @Override
    public void Go_TechList_From_PackList() {
        ViewReset();
        InitTechListView();
    }

    @Override
    public void OpenWeb_From_PackList(String web) {
        OpenWebPage(web);
    }

    @Override
    public void SelectBack_QuestList() {
        ViewReset();
        InitPackListView();
    }

    /**
     * The quest number is stored as received, with no offset.
     */
    @Override
    public void Select_Game(int num) {
        Log.d(TAG_MAIN, "game_num:" + num);
        ViewReset();
        gameInfo.number = num;
        InitGamePlayView();
    }

    @Override
    public void Go_Setting_From_QuestList() {
        ViewReset();
        InitSettingView();
    }

    @Override
    public void Go_HowTo_From_QuestList() {
        ViewReset();
        InitHowToView();
    }

    @Override
    public void Go_TechList_From_QuestList() {
        ViewReset();
        InitTechListView();
    }

    @Override
    public void OpenWeb_From_QuestList(String web) {
        OpenWebPage(web);
    }

    @Override
    public void SelectBack_DailyChallenge() {
        ViewChange(true);
    }

    /**
     * A daily challenge replaces gameInfo with its own QuestInfo, which carries the daily flag.
     */
    @Override
    public void Select_DailyGame(QuestInfo qi) {
        ViewReset();
        gameInfo = qi;
        InitGamePlayView();
    }

    @Override
    public boolean Check_IntAd_GamePlay() {
        return CheckIntAdWatch();
    }

    /**
     * On the clear screen the banner gives way to the rectangle ad; Set_DefaultAd_GamePlay swaps
     * them back.
     */
    @Override
    public void Set_ClearAd_GamePlay() {
        SetBanner(false);
        SetRectBanner(true);
    }

    @Override
    public void Set_DefaultAd_GamePlay() {
        SetBanner(true);
        SetRectBanner(false);
    }

    /**
     * Preloads the interstitial during play, only when ads have not been removed.
     */
    @Override
    public void Set_Interstitial_GamePlay() {
        if(!pref.getBoolean(Util.KEY_HIDE_ADS, false)) {
            loadingInterstitial();
        }
    }

    /**
     * Ad-free users get CloseInterstitial at once, so the game goes on just as when no ad is
     * ready.
     */
    @Override
    public void Show_Interstitial_GamePlay() {
        if(!pref.getBoolean(Util.KEY_HIDE_ADS, false)) {
            ShowInterstitial();
        }else{
            if ((int) currentView.getTag() == VIEW_ID_GAME) {
                ((GamePlayView) currentView).CloseInterstitial();
            }
        }
    }

    /**
     * ViewChange clears baseView itself as well, then returns to the screen below the game on the
     * stack.
     */
    @Override
    public void SelectBack_GamePlay() {
        ViewReset();
        ViewChange(true);
    }

    /**
     * Clearing the stack first leaves the top screen as its only entry.
     */
    @Override
    public void Go_Top_From_GamePlay() {
        ViewReset();
        viewIdList = new ArrayList<>();
        InitTopView();
    }

    @Override
    public void Go_HowTo_From_GamePlay() {
        ViewReset();
        InitHowToView();
    }

    @Override
    public void Go_TechList_From_GamePlay() {
        ViewReset();
        InitTechListView();
    }

    /**
     * Opens the coin screen over the hidden game without a tag or a stack entry; isModal is what
     * SelectBack_Coin and RemoveDialog use to spot it, and the rewarded-ad code reaches it as the
     * modal layer's first child.
     */
    @Override
    public void Go_Coin_From_GamePlay() {
        isModal = true;
        baseView.setVisibility(View.INVISIBLE);
        CoinView cv = new CoinView(this);
        modalView.addView(cv, new LinearLayout.LayoutParams(rect.width, rect.height));
        cv.SetCoinViewDelegateListener(this);
        cv.SetDelegate();
        modalView.setVisibility(View.VISIBLE);
    }

    /**
     * Same overlay pattern as the coin screen; closing it through SelectBack_Setting reloads the
     * game.
     */
    @Override
    public void Go_Setting_From_GamePlay() {
        isModal = true;
        baseView.setVisibility(View.INVISIBLE);
        SettingView sv = new SettingView(this);
        modalView.addView(sv, new LinearLayout.LayoutParams(rect.width, rect.height));
        sv.SetSettingDelegateListener(this);
        sv.SetDelegate();
        modalView.setVisibility(View.VISIBLE);
    }

    @Override
    public void GamePlaySound(int id) {
        PlaySound(id);
    }

    /**
     * Plays nothing unless the sound-effect setting equals 1. A charin opens a 500 ms window in
     * which pi requests are dropped: a charin at 0 ms and a pi at 300 ms gives only the charin,
     * while a pi at 600 ms plays.
     */
    private void PlaySound(int id){
        int se_id = Util.getSetting(this, Util.SETTING_SE_ID);
        if(se_id != 1){
            return;
        }

        if(id == SOUND_ID_CHARIN){
            soundPool.play(s_charin, 1.0f, 1.0f, 0, 0, 1.0f);
            isSoundPlaying = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isSoundPlaying = false;
                }
            }, 500);
        }else{
            if(!isSoundPlaying){
                soundPool.play(s_pi, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        }
    }

    /**
     * Keeps gameInfo in step with the game screen, so rebuilding the game after a back-stack pop
     * or Continue uses the current quest.
     */
    @Override
    public void SetQuestInfo_From_GamePlay(QuestInfo qi) {
        gameInfo = qi;
    }

    /**
     * Opens a technique page over the hidden game and overwrites tech_id, so a later InitTechView
     * shows this technique too.
     */
    @Override
    public void Go_Kaiho_From_GamePlay(int tech_id) {
        isModal = true;
        this.tech_id = tech_id;
        baseView.setVisibility(View.INVISIBLE);
        TechView tv = new TechView(this);
        modalView.addView(tv, new LinearLayout.LayoutParams(rect.width, rect.height));
        tv.SetTechViewDelegateListener(this);
        tv.setTechId(this.tech_id);
        tv.SetDelegate();
        modalView.setVisibility(View.VISIBLE);
    }

    @Override
    public void OpenWeb_From_GamePlay(String web) {
        OpenWebPage(web);
    }

    @Override
    public void Go_AppFinish() {
        finishAndRemoveTask();
    }

    /**
     * Needs the product details loaded by querySkuList; without them the purchase error dialog is
     * shown. The code returned on launch is only passed to showResponseCode, where
     * ITEM_ALREADY_OWNED turns on ads removal at once.
     */
    void startPurchase(String skuId) {
        String sku = skuId;
        SkuDetails skuDetails = getSkuDetails(sku);
        if (null != skuDetails) {
            BillingFlowParams purchaseParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .build();
            BillingResult response = billingClient.launchBillingFlow(this, purchaseParams);
            showResponseCode(response.getResponseCode());
        } else {
            ShowDialog(DL_PURCHASE_ERROR);
        }
    }

    SkuDetails getSkuDetails(String skuId) {
        // Scans the cached details linearly and keeps the last match; null means either the query
        // has not succeeded yet or the product was not returned.
        SkuDetails skuDetails = null;
        if (null == mySkuDetailsList) {
            Log.d(TAG_MAIN, "Exec [Get Skus] first");
        } else {
            for (SkuDetails item : mySkuDetailsList) {
                if (item.getSku().equals(skuId)) {
                    skuDetails = item;
                }
            }
            if (null == skuDetails) {
                Log.d(TAG_MAIN, skuId + " is not found");
            }
        }
        return skuDetails;
    }

    /**
     * Query information of products from server
     */
    void querySkuList() {
        // Asks only for the ads-removal product as a one-time in-app item. On OK the list is
        // cached as received, null included, and the text built below is only logged.
        List<String> skuList = new ArrayList<>();
        skuList.add(Util.KEY_HIDE_ADS_PRODUCT_ID);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                StringBuffer purchases = new StringBuffer("");;
                int responseCode = billingResult.getResponseCode();
                if (BillingClient.BillingResponseCode.OK == responseCode) {
                    mySkuDetailsList = skuDetailsList;
                    if (null != skuDetailsList) {
                        for (SkuDetails item : skuDetailsList) {
                            purchases.append("Sku=" + item.getSku() + " Price=" + item.getPrice() + "\n");
                        }
                    } else {
                        purchases.append("No Sku");
                    }
                    Log.d(TAG_MAIN, "" + purchases);
                } else {
                    showResponseCode(responseCode);
                }
            }
        });
    }

    /**
     * Handle a purchase and acknowledge it if needed
     *
     * @param purchase
     * @return returns result
     */
    String handlePurchase(Purchase purchase) {
        // A completed purchase that is not yet acknowledged is acknowledged here, with the outcome
        // arriving in onAcknowledgePurchaseResponse. The returned label is only used in the log
        // line built by onPurchasesUpdated.
        String result = "";
        int state = purchase.getPurchaseState();
        if (state == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, this);
            }
            result = "purchased";
        } else if (state == Purchase.PurchaseState.PENDING) {
            result = "pending";
        } else if (state == Purchase.PurchaseState.UNSPECIFIED_STATE) {
            result = "unspecified state";
        } else {
            result = "error";
        }
        return result;
    }

    /**
     * Any history record that includes the ads-removal product sets the flag and hides the ads;
     * when no record has it, the flag is left as it was.
     */
    private void queryPurchaseHistory() {
        billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP,
                new PurchaseHistoryResponseListener() {
                    @Override
                    public void onPurchaseHistoryResponse(BillingResult billingResult,
                                                          List<PurchaseHistoryRecord> purchasesList) {
                        int responseCode = billingResult.getResponseCode();
                        if (BillingClient.BillingResponseCode.OK == responseCode) {
                            if (null != purchasesList && purchasesList.size() != 0) {
                                boolean isHideAdsOwned = false;
                                for (PurchaseHistoryRecord history : purchasesList) {
                                    Log.d(TAG_MAIN, "Purchase History=" + history.toString() + "\n");
                                    if (history.getSkus().contains(Util.KEY_HIDE_ADS_PRODUCT_ID)) {
                                        isHideAdsOwned = true;
                                    }
                                }
                                if (isHideAdsOwned) {
                                    editor.putBoolean(Util.KEY_HIDE_ADS, true);
                                    editor.apply();
                                    SetHideAds_FromSetting();
                                }
                            } else {
                                Log.d(TAG_MAIN, "No History");
                            }
                        } else {
                            showResponseCode(responseCode);
                        }
                    }
                }
        );
    }

    /**
     * Show result code
     *
     * @param code indicates result code
     */
    void showResponseCode(int code) {
        // Mostly logs the code's name, but ITEM_ALREADY_OWNED also stores the ads-removal flag and
        // hides the ads, so trying to buy an owned product restores it. Codes not listed are
        // ignored.
        String msg = "";
        switch (code) {
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                msg = "BILLING_UNAVAILABLE";
                Log.d(TAG_MAIN, msg);
                break;
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                msg = "DEVELOPER_ERROR";
                Log.d(TAG_MAIN, msg);
                break;
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                msg = "FEATURE_NOT_SUPPORTED";
                Log.d(TAG_MAIN, msg);
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                msg = "ITEM_ALREADY_OWNED";

                editor.putBoolean(Util.KEY_HIDE_ADS, true);
                editor.apply();
                SetHideAds_FromSetting();
                Log.d(TAG_MAIN, msg);
                break;
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                msg = "ITEM_NOT_OWNED";
                Log.d(TAG_MAIN, msg);
                break;
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                msg = "ITEM_UNAVAILABLE";
                Log.d(TAG_MAIN, msg);
                break;
            case BillingClient.BillingResponseCode.OK:
                msg = "OK";
                Log.d(TAG_MAIN, msg);
                break;
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                msg = "SERVICE_DISCONNECTED";
                Log.d(TAG_MAIN, msg);
                break;
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                msg = "SERVICE_UNAVAILABLE";
                Log.d(TAG_MAIN, msg);
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                msg = "USER_CANCELED";
                Log.d(TAG_MAIN, msg);
                break;
            case BillingClient.BillingResponseCode.ERROR:
                msg = "ERROR";
                Log.d(TAG_MAIN, msg);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        StringBuffer purchase_result = new StringBuffer("");
        int responseCode = billingResult.getResponseCode();
        if (BillingClient.BillingResponseCode.OK == responseCode && purchases != null) {
            boolean isHideAdsPurchased = false;
            for (Purchase purchase : purchases) {
                String prodId = handlePurchase(purchase);
                purchase_result.append(purchase.getSkus().get(0)).append("\n State=");
                purchase_result.append(prodId).append("\n");
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                        && purchase.getSkus().contains(Util.KEY_HIDE_ADS_PRODUCT_ID)) {
                    isHideAdsPurchased = true;
                }
            }

            if (isHideAdsPurchased) {
                editor.putBoolean(Util.KEY_HIDE_ADS, true);
                editor.apply();
                SetHideAds_FromSetting();
            }
            Log.d(TAG_MAIN, "result:" + purchase_result);
        } else {
            showResponseCode(responseCode);
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        if (BillingClient.BillingResponseCode.OK != responseCode) {
            showResponseCode(responseCode);
        }
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        isRewardLoaded = false;
        isLoading_Reward = false;
        isRewardSuccess = true;
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {

    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        if(Util.INTERSTITIAL_ADUNITID.equals(ad.getAdUnitId())) {
            isLoading_Interstitial = false;
            isInterstitialLoaded = true;
            interstitialretryAttempt = 0;
        }else if(Util.REWARD_ADUNITID.equals(ad.getAdUnitId())){
            Log.v("Max","Rewarded video loaded successfully");
            rewardretryAttempt = 0;
            isLoading_Reward = false;
            isRewardLoaded = true;
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        if(Util.INTERSTITIAL_ADUNITID.equals(adUnitId)) {
            isLoading_Interstitial = false;
            isInterstitialLoaded = false;
            interstitialretryAttempt++;
            long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, interstitialretryAttempt)));

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    interstitialAd.loadAd();
                }
            }, delayMillis);
        }else if(Util.REWARD_ADUNITID.equals(adUnitId)){
            Log.v("Max","onRewardedVideoLoadFailure:" );
            isLoading_Reward = false;
            isRewardLoaded = false;
            rewardretryAttempt++;
            long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, rewardretryAttempt)));

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    rewardedAd.loadAd();
                }
            }, delayMillis);
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        if(Util.INTERSTITIAL_ADUNITID.equals(current_play_ad)){
            // The saved close time is what CheckIntAdWatch measures its 21 seconds from.
            String now = Util.getNowTimeString(new Date());
            editor.putString(Util.KEY_INTERSTITIAL_WATCH_DATE, now);
            editor.apply();
            isLoading_Interstitial = false;
            isInterstitialLoaded = false;
            // The game waits for this call to continue after the ad, whether it closed normally or
            // was skipped in ShowInterstitial.
            if((int)currentView.getTag() == VIEW_ID_GAME){
                ((GamePlayView)currentView).CloseInterstitial();
            }
            interstitialAd.loadAd();
        }else if(Util.REWARD_ADUNITID.equals(ad.getAdUnitId())){
            isLoading_Reward = false;
            isRewardLoaded = false;

            // The result goes to the coin screen as the current screen, or as the first child of
            // the modal layer when it was opened from a game.
            if((int)currentView.getTag() == VIEW_ID_COIN){
                ((CoinView)currentView).FinishReward(isRewardSuccess);
            }else if(isModal){
                ((CoinView)modalView.getChildAt(0)).FinishReward(isRewardSuccess);
            }
            rewardedAd.loadAd();
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        if(Util.INTERSTITIAL_ADUNITID.equals(ad.getAdUnitId())) {
            isLoading_Interstitial = false;
            isInterstitialLoaded = false;
            interstitialAd.loadAd();
        }else if(Util.REWARD_ADUNITID.equals(ad.getAdUnitId())){
            isLoading_Reward = false;
            isRewardLoaded = false;
            rewardedAd.loadAd();
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    void queryOwned(){
    }
}
