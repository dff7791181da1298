/*
 * A paged how-to screen. SetDelegate loads titles, descriptions and image names from HowToUtil,
 * fills a ViewPager with one drawable per image, and sets up the page-control dots and the
 * prev/next buttons. Every page change, by swipe or by button, ends in onPageSelected, which
 * updates currentPage and calls GetPage to sync the arrows and the title/description text. The
 * header's back action first tears down the pager, listeners and arrays, then tells the
 * HowToViewDelegate. SetDelegate must run again before the view is shown anew.
 */
package jp.co.dravorio.NPK.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import jp.co.dravorio.NPK.R;
import jp.co.dravorio.NPK.util.HowToUtil;
import jp.co.dravorio.NPK.util.StUtil;
import jp.co.dravorio.NPK.util.Util;

public class HowToView extends LinearLayout implements HeaderDelegate {
	private Context ctx;
	private View layout;
	private int currentPage;
	/**
	 * GetPage indexes titles and descriptions with a page number bounded by howto_imgs.length, so
	 * the three arrays must line up entry for entry.
	 */
	private String[] titles = new String[0], howto_imgs = new String[0], descriptions = new String[0];

	private HowToViewDelegate listener = null;

	public void SetHowToViewDelegateListener(HowToViewDelegate listener) {
		this.listener = listener;
	}

	public void RemoveListener() {
		this.listener = null;
	}

	public HowToView(Context context) {
		super(context);
		init(context);
	}

	public HowToView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public HowToView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public void SetDelegate() {
		// releaseObj clears ctx, so a view set up again takes it back first.
		ctx = getContext();
		((Header) layout.findViewById(R.id.howto_header)).SetHeaderListener(this);
		((Header) layout.findViewById(R.id.howto_header)).SetTitle(StUtil.getLocalizeText(StUtil.STRING_TOP_HOWTO));

		// These are reloaded on every SetDelegate call, because releaseObj sets them to null.
		titles = HowToUtil.getHowtoTitle();
		descriptions = HowToUtil.getHowtoDesc();
		howto_imgs = HowToUtil.getHowtoImgPath();

		// A new adapter starts at its first item, so the page index is reset to match.
		currentPage = 0;
		ArrayList<CustomViewPagerItem> list = new ArrayList<CustomViewPagerItem>();
		String packName = ctx.getPackageName();

		// Each image name becomes a drawable id in this app's package. The pager gets one page per
		// name, so howto_imgs.length is the page count used everywhere else.
		for (int i = 0; i < howto_imgs.length; i++) {
			int resId = getResources().getIdentifier(howto_imgs[i], "drawable", packName);
			CustomViewPagerItem obj = new CustomViewPagerItem(resId);
			list.add(obj);
		}

		// ページャへのデータセット
		CustomViewPagerAdapter adapter = new CustomViewPagerAdapter(ctx, list);
		((ViewPager) layout.findViewById(R.id.howto_viewPager)).setAdapter(adapter);

		// ページャ切り替え時のイベントを登録
		((ViewPager) layout.findViewById(R.id.howto_viewPager)).addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// This is the only place currentPage follows the pager. Select_Next and
				// Select_Prev just call setCurrentItem and rely on this callback.
				super.onPageSelected(position);
				currentPage = position;
				((PageControlView)layout.findViewById(R.id.page_control)).SetPosition(currentPage);
				GetPage();
				Log.d("viewpager", "i:" + position);
			}
		});

		((Button) layout.findViewById(R.id.howto_prev)).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Select_Prev();
			}
		});
		((Button) layout.findViewById(R.id.howto_next)).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Select_Next();
			}
		});

		((PageControlView)layout.findViewById(R.id.page_control)).SetControll(howto_imgs.length);
		((PageControlView)layout.findViewById(R.id.page_control)).SetPosition(currentPage);

        // 文字サイズ設定の拡大分を打ち消す
        float fontScale = getResources().getConfiguration().fontScale;
        // getTextSize returns pixels that already include the user's font scale when the size is
        // in sp. Dividing by fontScale undoes that enlargement. Example: 41.6px at fontScale 1.3
        // becomes 32px. A scale of 1 or less is left as it is. Setting the size back in
        // COMPLEX_UNIT_PX pins the result.
        float textSize = ((TextView) layout.findViewById(R.id.howto_desc)).getTextSize();

        if(fontScale > 1f) {
            textSize = textSize / fontScale;
        }

        ((TextView) layout.findViewById(R.id.howto_desc)).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

		// Draws page 0's arrows and text before any page-change event arrives.
		GetPage();
	}

	/**
	 * On the first page the prev arrow shows its "off" image and the prev button is hidden. On the
	 * last page the same happens for next. The four checks are independent, so a one-page guide
	 * hides both buttons. Example: with 5 pages and currentPage 4, prev is shown and next is
	 * hidden.
	 */
	private void GetPage() {

		if (currentPage == 0) {
			((ImageView) layout.findViewById(R.id.prev_on)).setVisibility(View.INVISIBLE);
			((ImageView) layout.findViewById(R.id.prev_off)).setVisibility(View.VISIBLE);
			((Button) layout.findViewById(R.id.howto_prev)).setVisibility(View.INVISIBLE);
		}
		if (currentPage == howto_imgs.length - 1) {
			((ImageView) layout.findViewById(R.id.next_on)).setVisibility(View.INVISIBLE);
			((ImageView) layout.findViewById(R.id.next_off)).setVisibility(View.VISIBLE);
			((Button) layout.findViewById(R.id.howto_next)).setVisibility(View.INVISIBLE);
		}
		if (currentPage != 0) {
			((ImageView) layout.findViewById(R.id.prev_on)).setVisibility(View.VISIBLE);
			((ImageView) layout.findViewById(R.id.prev_off)).setVisibility(View.INVISIBLE);
			((Button) layout.findViewById(R.id.howto_prev)).setVisibility(View.VISIBLE);
		}
		if (currentPage != howto_imgs.length - 1) {
			((ImageView) layout.findViewById(R.id.next_on)).setVisibility(View.VISIBLE);
			((ImageView) layout.findViewById(R.id.next_off)).setVisibility(View.INVISIBLE);
			((Button) layout.findViewById(R.id.howto_next)).setVisibility(View.VISIBLE);
		}

		((TextView) layout.findViewById(R.id.howto_title)).setText(titles[currentPage]);
		((TextView) layout.findViewById(R.id.howto_desc)).setText(descriptions[currentPage]);

	}

	/**
	 * This only asks the pager to move; currentPage changes later, in onPageSelected. On the last
	 * page the call is skipped.
	 */
	private void Select_Next() {
		if (currentPage+1 <= howto_imgs.length-1) {
			((ViewPager) layout.findViewById(R.id.howto_viewPager)).setCurrentItem(currentPage+1);
		}
	}
	private void Select_Prev() {
		if (currentPage-1 >= 0) {
			((ViewPager) layout.findViewById(R.id.howto_viewPager)).setCurrentItem(currentPage-1);
		}
	}

	/**
	 * Removes the adapter, pager children and listeners, and sets the arrays and ctx to null. Only
	 * SetDelegate makes the view usable again, since it reloads all of these.
	 */
	private void releaseObj() {
		((Header) layout.findViewById(R.id.howto_header)).RemoveListener();

		((ViewPager) layout.findViewById(R.id.howto_viewPager)).removeAllViews();

		((Button) layout.findViewById(R.id.howto_prev)).setOnClickListener(null);
		((Button) layout.findViewById(R.id.howto_next)).setOnClickListener(null);
		((ViewPager) layout.findViewById(R.id.howto_viewPager)).setAdapter(null);
		((ViewPager) layout.findViewById(R.id.howto_viewPager)).clearOnPageChangeListeners();
		currentPage = 0;
		titles = null;
		howto_imgs = null;
		descriptions = null;
		ctx = null;
	}

	private void init(Context context) {
		ctx = context;
		// Inflates into this view and applies the background color from Util.GetSettingColor.
		layout = LayoutInflater.from(ctx).inflate(R.layout.howtoview, this);

		layout.setBackgroundColor(Util.GetSettingColor(ctx));
	}

	public static String TAG_HOWTO = "HOWTO";

	/**
	 * Header close and menu are ignored here; only back is acted on.
	 */
	@Override
	public void SelectHeaderClose() {}
	@Override
	public void SelectHeaderMenu() {}
	/**
	 * Tear-down runs before the delegate is notified, so the delegate sees a view that is already
	 * released.
	 */
	@Override
	public void SelectBack() {
		releaseObj();
		listener.SelectBack_HowTo();
	}
}
