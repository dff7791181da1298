package jp.co.dravorio.NPK.custom;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import java.util.ArrayList;
import java.util.List;
import jp.co.dravorio.NPK.util.HintData;
import jp.co.dravorio.NPK.util.Squire;
import jp.co.dravorio.NPK.util.Util;

/*Game画面描画View*/
public class GamePlayView extends LinearLayout implements HeaderDelegate,
														  GameButtonDelegate,
														  NumberButtonDelegate,
														  BoadButtonDelegate,
														  DialogViewDelegate,
														  MenuDelegate,
														  ClearDelegate,
														  HintViewDelegate {
	
	public static String TAG_GAME = "GAME";
	
	private Context ctx;
	private GridLayout board;
	private RelativeLayout hintLayer;
	private RelativeLayout cursolLayer;
	private HintView hintView;
	private int cell_size = 0;
    private int[] board_position;

	private Squire current;
	private List<String> hintList  = new ArrayList<String>();
	private boolean isHintMode = false;
	private boolean isLoading = false;
	private boolean isSolved = false;

	private HintData hint;
    private boolean isBasicTechMode = false;
    private boolean isDebug = false;

    private void AutoHint(){
        isLoading = false;

        if(this.hint.method == HintData.HINT_METHOD.FULLHOUSE){
            // The answer cell is deep-copied so that moving the cursor later does not alter the
            // hint data.
            this.current = this.hint.answer_posi.deepcopy();
            this.SelectNumber(this.hint.answer_num);
        }
        else if(this.hint.method == HintData.HINT_METHOD.HIDDENSINGLE){
            this.current = this.hint.answer_posi.deepcopy();
            this.SelectNumber(this.hint.answer_num);
        }
        else if(this.hint.method == HintData.HINT_METHOD.NAKEDSINGLE){
            this.current = this.hint.answer_posi.deepcopy();
            this.SelectNumber(this.hint.answer_num);
        }
        else if(this.hint.method == HintData.HINT_METHOD.LOCKEDCANDIDATES){
            // Locked candidates move the cursor to the first locked cell before removing
            // candidates; the pair, triple and X-Wing cases leave the cursor where it is.
            this.current = this.hint.lock_posi.get(0);
            this.DeleteCandidate();
        }
        else if(this.hint.method == HintData.HINT_METHOD.NAKEDPAIRS){
            this.DeleteCandidate();
        }
        else if(this.hint.method == HintData.HINT_METHOD.HIDDENPAIRS){
            this.DeleteCandidate();
        }
        else if(this.hint.method == HintData.HINT_METHOD.NAKEDTRIPLES){
            this.DeleteCandidate();
        }
        else if(this.hint.method == HintData.HINT_METHOD.HIDDENTRIPLES){
            this.DeleteCandidate();
        }
        else if(this.hint.method == HintData.HINT_METHOD.XWING){
            this.DeleteCandidate();
        }

        this.isHintMode = false;

        // Once the puzzle is solved, no further hint is requested, which ends the automatic chain.
        if(!this.isSolved){
            if(this.isBasicTechMode){
                this.doBasicTech();
            }
            else {
                // Outside basic-tech mode, chaining to the next hint only happens in debug mode;
                // otherwise auto-hinting stops after one step.
                if(!this.isDebug) return;

                int delay_time = 300;
                // The next hint is posted 300 ms later rather than called directly, so this step's
                // board change is drawn first and the hint chain does not recurse on the stack.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doHint();

                        return;
                    }
                }, delay_time);
            }

            return;
        }

        return;
    }

	private void StartHint(){
        // Debug and basic-tech modes apply the hint at once without showing the hint panel.
        if(this.isDebug || this.isBasicTechMode){
            this.AutoHint();

            return;
        }

		this.ShowGameButtons(false);
		this.hintView.setVisibility(LinearLayout.VISIBLE);

		this.hintList = Util.GetHintList(this.hint);

		this.PaintHintArea(true);
		// Hint objects are placed twice, once with true and once with false, before the hint layer
		// is made visible.
		this.SetHintOBJ(true);
		this.SetHintOBJ(false);

		this.hintLayer.setVisibility(LinearLayout.VISIBLE);
		this.RemoveCursol();

		this.LoadingStatus(false);

		this.SetHintPage();
		this.isLoading = false;

        Log.d(GamePlayView.TAG_GAME, "startHint");
	}
	
	private int[] GetSquirePosition(int i){
		int x = 0, y = 0;
		int[] position = new int[2];
		int[] boadTmp = new int[2];

		View view = this.board.getChildAt(i);
		view.getLocationInWindow(position);
		// The result is relative to the board's top-left corner, so getBoardPosition must have run
		// first; otherwise board_position is null.
		x = position[0] - this.board_position[0];
		y = position[1] - this.board_position[1];

		boadTmp[0] = x;
		boadTmp[1] = y;

		return  boadTmp;
	}

	private void getBoardPosition(){
		this.board_position = new int[2];
		this.board.getLocationInWindow(this.board_position);
	}

	public void SetCursol(int i){
		// Any earlier cursor is removed first, so only one cursor is ever shown.
		this.cursolLayer.removeAllViews();

		HintObj img = new HintObj(this.ctx);
		img.setObj(HintData.HINT_OBJ.CURSOR);

		// The cursor is one pixel larger than a cell in each direction, so it also covers the cell
		// border.
		this.cursolLayer.addView(img, new LinearLayout.LayoutParams(this.cell_size + 1, this.cell_size + 1));

		int[] squirePos = this.GetSquirePosition(i);
		img.setTranslationX(squirePos[0]);
		img.setTranslationY(squirePos[1]);
	}
	public void RemoveCursol(){
		this.cursolLayer.removeAllViews();
	}
}
