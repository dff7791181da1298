/*
 * Shows an in-app dialog built from one inflated layout. It can act as a yes/no prompt, a single
 * OK or Retry prompt, or a login-bonus image with its own button. init inflates the layout and
 * keeps the package name. SetDelegate then finds the child views, sets localized captions, the
 * title and the bonus image, and wires the buttons; SetValue picks which views are visible for a
 * dialog type. SetDelegate must run before SetValue, and each button reports 1 or 0 together with
 * the call_back from the last SetValue.
 */
package jp.co.dravorio.NPK.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.dravorio.NPK.R;
import jp.co.dravorio.NPK.util.StUtil;
import jp.co.dravorio.NPK.util.Util;

public class DialogView extends LinearLayout{
	public static String TAG_DIALOG = "DIALOG";
	
	/**
	 * Type codes accepted by SetValue. Any other value changes only the stored call_back.
	 */
	public static int DIALOG_TYPE_A = 0x01;//タイプA 仕様:2ボタン
	public static int DIALOG_TYPE_B = 0x02;//タイプB 仕様:1ボタン
	public static int DIALOG_TYPE_C = 0x03;//タイプC 仕様:1ボタン
	public static int DIALOG_TYPE_LOGIN_BONUS = 0x04;
	
	private View layout;					//レイアウト
	private TextView titleLabel;			//タイトルラベル
	private TextView messageLabel;			//ミーセージラベル
	private Button ok_button;				//OKボタン
	private Button yes_button;				//yesボタン
	private Button no_button;				//noボタン
	private Button bonus_button;				//ボーナスボタン
	private ImageView bonus_img;
	private LinearLayout dialogBgView;		//ダイアログ背景
	private DialogViewDelegate listener = null;//リスナー
	private Context ctx;					//コンテキスト
	/**
	 * Package name used by SetDelegate to look up bonus drawables by name.
	 */
	private String packName;
	
	private boolean isLoading = false;		// ローディング表示判定
	
	/**
	 * Tag from the most recent SetValue, passed back unchanged to SelectDialog. It is read at
	 * click time, so a click reports whatever SetValue stored last.
	 */
	int call_back = 0;
	//--------------------------------------------------
	//コンストラクタ
	//--------------------------------------------------
	public  DialogView(Context context){
		super(context);
		init(context);
	}
	
	public DialogView(Context context, AttributeSet attrs){
		super(context, attrs);
		init(context);
	}
	
	public DialogView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		init(context);
	}
	
	//--------------------------------------------------
	//初期データ設定
	//--------------------------------------------------
	public void SetDelegate(){
		// This method needs no delegate. It resolves the child views that SetValue and the click
		// handlers use, so it must run before SetValue.
		titleLabel		= (TextView)layout.findViewById(R.id.dialog_title);
		messageLabel	= (TextView)layout.findViewById(R.id.dialog_msg);
		ok_button		= (Button)layout.findViewById(R.id.ok_button);
		yes_button		= (Button)layout.findViewById(R.id.yes_button);
		no_button		= (Button)layout.findViewById(R.id.no_button);
		bonus_button	= (Button)layout.findViewById(R.id.bonus_button);
		bonus_img		= (ImageView)layout.findViewById(R.id.bonus_img);
		dialogBgView	= (LinearLayout)layout.findViewById(R.id.dialog_bg_view);
		
		// Japanese gets Japanese captions, and every other language code gets English ones.
		if( Util.GetLanguagesCode()==Util.LANG_ID_JP)
		{
			yes_button.setText( "はい");
			no_button.setText( "いいえ");
		}
		else
		{
			yes_button.setText("Yes");
			no_button.setText("No");
		}
		
		titleLabel.setText(StUtil.getLocalizeText(StUtil.STRING_APP_NAME));
		
		
		//ログインボーナス
		if( Util.GetLanguagesCode()==Util.LANG_ID_JP )
		{
			// The bonus image is resolved by resource name at run time, and getIdentifier yields 0
			// when no drawable has that name. Each listed language code has its own name, and any
			// unlisted code falls back to the same name as the EN branch.
			int drawableId = getResources().getIdentifier("loginbonus", "drawable", packName);
			bonus_img.setImageResource(drawableId);
		}
		else if( Util.GetLanguagesCode()==Util.LANG_ID_EN) 
		{
			int drawableId = getResources().getIdentifier("loginbonus_en", "drawable", packName);
			bonus_img.setImageResource(drawableId);
		}
		else if( Util.GetLanguagesCode()==Util.LANG_ID_KO) 
		{
			int drawableId = getResources().getIdentifier("loginbonus_kr", "drawable", packName);
			bonus_img.setImageResource(drawableId);
		}
		else if( Util.GetLanguagesCode()==Util.LANG_ID_CN) 
		{
			int drawableId = getResources().getIdentifier("loginbonus_cn", "drawable", packName);
			bonus_img.setImageResource(drawableId);
		}
		else if( Util.GetLanguagesCode()==Util.LANG_ID_TW) 
		{
			int drawableId = getResources().getIdentifier("loginbonus_tw", "drawable", packName);
			bonus_img.setImageResource(drawableId);
		}
		else if( Util.GetLanguagesCode()==Util.LANG_ID_DE) 
		{
			int drawableId = getResources().getIdentifier("loginbonus_de", "drawable", packName);
			bonus_img.setImageResource(drawableId);
		}
		else if( Util.GetLanguagesCode()==Util.LANG_ID_ES) 
		{
			int drawableId = getResources().getIdentifier("loginbonus_es", "drawable", packName);
			bonus_img.setImageResource(drawableId);
		}
		else if( Util.GetLanguagesCode()==Util.LANG_ID_FR) 
		{
			int drawableId = getResources().getIdentifier("loginbonus_fr", "drawable", packName);
			bonus_img.setImageResource(drawableId);
		}
		else if( Util.GetLanguagesCode()==Util.LANG_ID_PT) 
		{
			int drawableId = getResources().getIdentifier("loginbonus_pt", "drawable", packName);
			bonus_img.setImageResource(drawableId);
		}
		else 
		{
			int drawableId = getResources().getIdentifier("loginbonus_en", "drawable", packName);
			bonus_img.setImageResource(drawableId);
		}
		
		//ボタン動作定義 ok btn
		ok_button.setOnClickListener(new View.OnClickListener(){
    		public void onClick(View view){
    			// The OK, yes and bonus buttons report 1 and the no button reports 0, each with
    			// call_back. The listener must be set before any button is pressed.
    			listener.SelectDialog(1,call_back);
    		}
    	});
		//ボタン動作定義 yes btn
		yes_button.setOnClickListener(new View.OnClickListener(){
    		public void onClick(View view){
    			listener.SelectDialog(1,call_back);
    		}
    	});
		//ボタン動作定義 no btn
		no_button.setOnClickListener(new View.OnClickListener(){
    		public void onClick(View view){
    			listener.SelectDialog(0,call_back);
    		}
    	});
		
		//ボタン動作定義 bonus btn
		bonus_button.setOnClickListener(new View.OnClickListener(){
    		public void onClick(View view){
    			listener.SelectDialog(1,call_back);
    		}
    	});
	}
	
	//--------------------------------------------------
	//デリゲートセット
	//--------------------------------------------------
	public void SetDialogViewDelegateListener( DialogViewDelegate delegate ){
		this.listener = delegate;
	}
	
	//--------------------------------------------------
	//デリゲート削除
	//--------------------------------------------------
	public void RemoveListener(){
		this.listener = null;
	}
	  
	//--------------------------------------------------
	//初期セット
	//--------------------------------------------------
	public void SetValue(int type, String msg,int call_back){
		// Stored first, so it updates even when the type matches none of the cases below.
		this.call_back = call_back;
		// Two-button prompt: yes and no are shown, and OK and bonus are hidden.
		if(type == DIALOG_TYPE_A){
			dialogBgView.setVisibility(View.VISIBLE);
			yes_button.setVisibility(View.VISIBLE);
			no_button.setVisibility(View.VISIBLE);
			ok_button.setVisibility(View.INVISIBLE);
			messageLabel.setText(msg);
			messageLabel.setVisibility(View.VISIBLE);
			bonus_button.setVisibility(View.INVISIBLE);
			bonus_img.setVisibility(View.INVISIBLE);
		}
		else if(type == DIALOG_TYPE_B){
			dialogBgView.setVisibility(View.VISIBLE);
			yes_button.setVisibility(View.INVISIBLE);
			no_button.setVisibility(View.INVISIBLE);
			ok_button.setVisibility(View.VISIBLE);
			ok_button.setText("OK");
			messageLabel.setText(msg);
			messageLabel.setVisibility(View.VISIBLE);
			bonus_button.setVisibility(View.INVISIBLE);
			bonus_img.setVisibility(View.INVISIBLE);
		}
		else if(type == DIALOG_TYPE_C){
			dialogBgView.setVisibility(View.VISIBLE);
			yes_button.setVisibility(View.INVISIBLE);
			no_button.setVisibility(View.INVISIBLE);
			ok_button.setVisibility(View.VISIBLE);
			// Type C differs from type B only in the caption on its single button.
			ok_button.setText("Retry");
			messageLabel.setText(msg);
			messageLabel.setVisibility(View.VISIBLE);
			bonus_button.setVisibility(View.INVISIBLE);
			bonus_img.setVisibility(View.INVISIBLE);
		}
		else if( type == DIALOG_TYPE_LOGIN_BONUS ){
			// The login-bonus type hides the dialog background and the message and shows only the
			// bonus image and its button. The message text keeps its previous value.
			dialogBgView.setVisibility(View.INVISIBLE);
			yes_button.setVisibility(View.INVISIBLE);
			no_button.setVisibility(View.INVISIBLE);
			ok_button.setVisibility(View.INVISIBLE);
			messageLabel.setVisibility(View.INVISIBLE);
			bonus_button.setVisibility(View.VISIBLE);
			bonus_img.setVisibility(View.VISIBLE);
			
		}
	}
	
	//--------------------------------------------------
	//初期化
	//--------------------------------------------------
	private void init(Context context){
		ctx = context;
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = inflater.inflate(R.layout.dialogview, this);
		// Kept for the name-based drawable lookups in SetDelegate.
		packName = ctx.getPackageName();
	}
	
	private void releaseObj(){
	}
}
