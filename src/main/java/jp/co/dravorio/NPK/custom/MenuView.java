/*
 * A menu panel, built from the menuview layout, that holds eleven MenuListButton rows. SetDelegate
 * finds the rows, makes this view each row's listener, and gives each a fixed index from 0 to 10
 * with a localized title and an icon name. A row tap comes back through SelectMenuList and goes on
 * to the MenuDelegate unchanged, so the delegate must map the same numbers to actions. The close
 * button calls CloseMenu directly. setStatus restyles rows 1, 2 and 3 by index.
 */
package jp.co.dravorio.NPK.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import jp.co.dravorio.NPK.R;
import jp.co.dravorio.NPK.util.StUtil;

public class MenuView extends LinearLayout implements MenuListDelegate {
	private Context ctx;
	private View layout;

	private MenuListButton web_button, bookmark_add, bookmark_back;
	private MenuListButton allbasicmethod;
	private MenuListButton howto_button, tech_button;
	private MenuListButton review_button, report_button;
	private MenuListButton go_purchase_button, go_restore_button;
	private MenuListButton reload_button;

	private String packName;

	/**
	 * Read at tap time by the close handler and by SelectMenuList.
	 */
	private MenuDelegate listener = null;

	public void SetMenuDelegateListener(MenuDelegate listener) {
		this.listener = listener;
	}

	public void RemoveListener() {
		this.listener = null;
	}

	public MenuView(Context context) {
		super(context);
		init(context);
	}

	public MenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MenuView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * The row fields are null until this runs, so it must come before setStatus. Each SetData call
	 * also turns its row's tap gate on.
	 */
	public void SetDelegate() {
		web_button = (MenuListButton)layout.findViewById(R.id.web_button);
		bookmark_add = (MenuListButton)layout.findViewById(R.id.bookmark_add);
		bookmark_back = (MenuListButton)layout.findViewById(R.id.bookmark_back);
		allbasicmethod = (MenuListButton)layout.findViewById(R.id.allbasicmethod);
		howto_button = (MenuListButton)layout.findViewById(R.id.howto_button);
		tech_button = (MenuListButton)layout.findViewById(R.id.tech_button);
		review_button = (MenuListButton)layout.findViewById(R.id.review_button);
		report_button = (MenuListButton)layout.findViewById(R.id.report_button);
		go_purchase_button = (MenuListButton)layout.findViewById(R.id.go_purchase_button);
		go_restore_button = (MenuListButton)layout.findViewById(R.id.go_restore_button);
		reload_button = (MenuListButton)layout.findViewById(R.id.reload_button);

		layout.findViewById(R.id.close_button).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.CloseMenu();
			}
		});

		// These indexes are the contract with MenuDelegate. For example, a tap on bookmark_back
		// reports 2 and a tap on reload_button reports 10.
		web_button.SetListListener(this);
		web_button.SetData(0, StUtil.getLocalizeText(StUtil.STRING_GAME_WEB), "language_black");

		bookmark_add.SetListListener(this);
		bookmark_add.SetData(1, StUtil.getLocalizeText(StUtil.STRING_GAME_ADDBOOK), "bookmark_add");
		bookmark_back.SetListListener(this);
		bookmark_back.SetData(2, StUtil.getLocalizeText(StUtil.STRING_GAME_BACKBOOK), "bookmark_black");

		allbasicmethod.SetListListener(this);
		allbasicmethod.SetData(3, StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_ALL), "fast_forward_black");

		howto_button.SetListListener(this);
		howto_button.SetData(4, StUtil.getLocalizeText(StUtil.STRING_TOP_HOWTO), "help_outline_black");
		tech_button.SetListListener(this);
		tech_button.SetData(5, StUtil.getLocalizeText(StUtil.STRING_TECH_TITLE), "list_black");

		review_button.SetListListener(this);
		review_button.SetData(6, StUtil.getLocalizeText(StUtil.STRING_TOP_REVIEW), "star_black");

		report_button.SetListListener(this);
		report_button.SetData(7, StUtil.getLocalizeText(StUtil.STRING_TOP_MONDAI), "report_black");

		go_purchase_button.SetListListener(this);
		go_purchase_button.SetData(8, StUtil.getLocalizeText(StUtil.STRING_HIDE_ADS), "");

		go_restore_button.SetListListener(this);
		go_restore_button.SetData(9, StUtil.getLocalizeText(StUtil.STRING_RESTORE), "");

		reload_button.SetListListener(this);
		// Unlike the other rows, this title is a fixed literal and is not looked up through
		// StUtil.getLocalizeText.
		reload_button.SetData(10, "最新のデータに更新", "");
	}

	/**
	 * Only indexes 1, 2 and 3 are handled; any other is ignored. true restores the icon that
	 * SetDelegate gave; false swaps in the gray variant. Example: setStatus(2, false) gives
	 * bookmark_back a gray title and the bookmark_gray icon.
	 */
	public void setStatus(int idx, boolean flg) {
		if (idx == 1) {
			if (flg) {
				bookmark_add.SetStatus(flg, "bookmark_add");
			} else {
				bookmark_add.SetStatus(flg, "bookmark_gray");
			}
		} else if(idx == 2) {
			if (flg) {
				bookmark_back.SetStatus(flg, "bookmark_black");
			} else {
				bookmark_back.SetStatus(flg, "bookmark_gray");
			}
		} else if(idx == 3) {
			if (flg) {
				allbasicmethod.SetStatus(flg, "fast_forward_black");
			} else {
				allbasicmethod.SetStatus(flg, "fast_forward_gray");
			}
		}
	}

	private void init(Context context) {
		ctx = context;
		layout = LayoutInflater.from(ctx).inflate(R.layout.menuview, this);
		packName = ctx.getPackageName();
	}

	private void releaseObj() {
	}

	/**
	 * Forwards the row's index as it is; numbering comes from SetDelegate.
	 */
	@Override
	public void SelectMenuList(int idx) {
		listener.SelectMenu(idx);
	}
}
