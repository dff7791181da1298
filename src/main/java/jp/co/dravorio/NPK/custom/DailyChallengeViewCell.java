/*
 * Draws one day cell of a daily-challenge calendar. It inflates its layout into itself, and then
 * setData shows or hides a day number, a star, a progress graph and the graph's frame, choosing
 * tint and text colors from the day's flags. setDefine supplies the cell's index and the selected
 * date. setData compares that date with the cell's own date to highlight the cell, so setDefine
 * should run before setData. A tap on the inner button reports the stored index to the delegate,
 * but only for days in the current month.
 */
package jp.co.dravorio.NPK.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Date;

import jp.co.dravorio.NPK.R;
import jp.co.dravorio.NPK.util.CalendarData;
import jp.co.dravorio.NPK.util.Util;

public class DailyChallengeViewCell extends LinearLayout{
	private TextView DayLabel;							//日付ラベル
	private ImageView Star;								//スター
	private ImageView Per;								//百分率
	private ImageView PerFrame;							//百分率枠
	private View layout;								//レイアウト
	private DailyChallengeViewCellDelegate listener=null;//リスナー
	/**
	 * Set by setData. The click handler reads its iscurrentmonth flag, so setData must run before
	 * the button can be pressed.
	 */
	private CalendarData data;							//DaiyういクリアVo
	/**
	 * Passed back unchanged through SelectItem. It holds whatever setDefine last stored, and 0
	 * until then.
	 */
	private int index = 0;								//格納ID
	private Date start;									//カレンダー開始
	private Date end;									//カレンダー終了
	private Date current;								//現在の日付
	/**
	 * Compared by day with this cell's date in setData. When it is null, no cell is drawn as
	 * selected.
	 */
	private Date select;								//選択日付
	
	//カラー設定
	private int graphColor_1	= Color.argb(255, 243, 208, 108);//クリア後外枠
	private int graphColor_2	= Color.argb(255, 246, 237, 155);//クリア後背景:現状利用無し
	private int graphColor_3	= Color.argb(255, 204, 204, 204);//クリア後依存グラフ	
	
	/**
	 * Highlight tint for the graph of the selected day, always paired with a white label.
	 */
	private int current_color	= Color.argb(255, 135, 206, 235);//遊べる日仕様（アクアブルー）
	private int black_color		= Color.argb(255, 105, 105, 105);//黒	:遊べる、遊べない日仕様、依存ラベル
	private int white_color		= Color.argb(255, 255, 255, 255);//白
	private int crear_color		= Color.argb(0, 0, 0, 0);		 //透明
	private int ng_back_color	= Color.argb(255, 250, 250, 250);//遊べない背景：現状利用無し
	private int ng_text_color	= Color.argb(255, 200, 200, 200);//遊べない文字仕様
	
	
	//--------------------------------------------------
	//コンストラクタ
	//--------------------------------------------------
	public DailyChallengeViewCell(Context context){
		// Delegates to the two-argument constructor so that both paths run init.
		this(context, null);
	}
	
	public DailyChallengeViewCell(Context context, AttributeSet attrs){
		super(context, attrs);
		this.init();
	}
	
	//--------------------------------------------------
	//データ設定
	//--------------------------------------------------
	public void setDefine(int index, Date start, Date end, Date current, Date select){
		// Only stores the values. Nothing is redrawn until setData is called.
		this.index = index;
		this.start = start;
		this.end = end;
		this.current = current;
		this.select = select;
	}
	
	//--------------------------------------------------
	//初期化
	//--------------------------------------------------
	private void init(){
		LayoutInflater inflater =(LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with this view as the parent, so the children are attached directly to the cell
		// and the findViewById calls below search them.
		layout= inflater.inflate(R.layout.dailychallengecell,this);
		
		//基礎UI表示
		DayLabel = (TextView) layout.findViewById(R.id.day_label);
		Star = (ImageView) layout.findViewById(R.id.star);
		PerFrame = (ImageView) layout.findViewById(R.id.per_frame);
		Per = (ImageView) layout.findViewById(R.id.per);
		
		//セル選択ボタン
		Button button= (Button)layout.findViewById(R.id.button);
		button.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view){
				// Taps on out-of-month cells are ignored. Any other tap calls the listener, which
				// must already have been set with SetDailyCellListener.
				if(data.iscurrentmonth){
					listener.SelectItem(index);
				}
			}
		});
	}
	
	//--------------------------------------------------
	//デリゲートセット
	//--------------------------------------------------
	public void SetDailyCellListener(DailyChallengeViewCellDelegate listener){
		this.listener =listener;
	}
	
	
	//--------------------------------------------------
	//デリゲート削除
	//--------------------------------------------------
	public void RemoveListener(){
		this.listener = null;
	}
	 
	//--------------------------------------------------
	//データ登録
	//--------------------------------------------------
	public void setData(CalendarData data){
		this.data= data;
		//セルの時間
		Date d = Util.getFormatterDate(data.date);
		
		// Every branch below sets the visibility of all four views, so a second call to setData
		// fully replaces what an earlier call showed.
		if(this.data.iscurrentmonth){
			DayLabel.setText( ""+ this.data.index );
			DayLabel.setVisibility(View.VISIBLE);//日付
			PerFrame.setVisibility(View.VISIBLE);//パーセント枠
				
			if(this.data.isclear){
				//━━━クリア後━━━
				//ノンクリアのグラフ非表示
				Per.setVisibility(View.INVISIBLE);
				//スターのみクリアフラグ
				Star.setVisibility(View.VISIBLE);
				
				// Both percent cases give the same label colors: white when this cell's date is
				// the selected day, black otherwise.
				if(this.data.percent ==0 || this.data.percent==100){
					if(this.select != null){
						if(Util.IsSameDay(d, this.select)){
							DayLabel.setTextColor(white_color);
						}
						else{
							DayLabel.setTextColor(black_color);
						}
					}
					else{
						DayLabel.setTextColor(black_color);
					}
				}
				else{
					if(this.select != null){
						if(Util.IsSameDay(d, this.select)){
							DayLabel.setTextColor(white_color);
						}
						else{
							DayLabel.setTextColor(black_color);
						}
					}
					else{
						DayLabel.setTextColor(black_color);
					}
				}
			}
			else{
				//クリアされていない
				//スター非表示
				//ノンクリアのグラフ表示
				Per.setVisibility(View.VISIBLE);
				Star.setVisibility(View.INVISIBLE);
				
				// A playable day's graph is tinted with SRC_IN, which keeps the image's shape and
				// paints it in one color. The color is the highlight color if the day is selected,
				// otherwise graphColor_3 at 0 percent and graphColor_1 above it. For example,
				// percent 40 on an unselected day gives graphColor_1 and a black label.
				if(data.isplayable){
					//遊べる日
					if(this.data.percent ==0){
						//グラフ０の場合
						if(this.select != null){
							if(Util.IsSameDay(d, this.select)){
								Log.d(DailyChallengeView.TAG_DAILY, "ここ2？"+this.data.date);
								Per.setColorFilter(current_color, PorterDuff.Mode.SRC_IN);
								DayLabel.setTextColor(white_color);
							}
							else{
								Per.setColorFilter(graphColor_3, PorterDuff.Mode.SRC_IN);
								DayLabel.setTextColor(black_color);
							}
						}
						else{
							Per.setColorFilter(graphColor_3, PorterDuff.Mode.SRC_IN);
							DayLabel.setTextColor(black_color);
						}
					}
					else{
						//グラフあり
						if(this.select != null){
							if(Util.IsSameDay(d, this.select)){
								Per.setColorFilter(current_color, PorterDuff.Mode.SRC_IN);
								DayLabel.setTextColor(white_color);
							}
							else{
								Per.setColorFilter(graphColor_1, PorterDuff.Mode.SRC_IN);
								DayLabel.setTextColor(black_color);
							}
						}
						else{
							Per.setColorFilter(graphColor_1, PorterDuff.Mode.SRC_IN);
							DayLabel.setTextColor(black_color);
						}
					}
				}
				else{
					//遊べない日
					Per.setColorFilter(white_color, PorterDuff.Mode.SRC_IN);
					// Unplayable days get a white graph and a grey label.
					DayLabel.setTextColor(ng_text_color);
				}
			}
		}
		else{
			//月外
			Per.setColorFilter(white_color, PorterDuff.Mode.SRC_IN);
			// Days outside the month hide all four views, so the cell appears empty.
			DayLabel.setVisibility(View.INVISIBLE);
			Star.setVisibility(View.INVISIBLE);
			PerFrame.setVisibility(View.INVISIBLE);
			Per.setVisibility(View.INVISIBLE);
		}
	}
}
