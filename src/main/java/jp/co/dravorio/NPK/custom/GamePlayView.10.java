package jp.co.dravorio.NPK.custom;

import android.util.Log;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;
import jp.co.dravorio.NPK.util.BoardData;
import jp.co.dravorio.NPK.util.HintData;
import jp.co.dravorio.NPK.util.HintData.HINT_METHOD;
import jp.co.dravorio.NPK.util.HintData.HINT_TYPE;
import jp.co.dravorio.NPK.util.Squire;
import jp.co.dravorio.NPK.util.Util;

/**
 * Board view for the puzzle game: hint search, note filling and answer checking operate on
 * boardData.AllData (81 squares) and HintcandiList, which must also hold 81 entries in board
 * order.
 */
public class GamePlayView extends LinearLayout implements HeaderDelegate
        , GameButtonDelegate
        , NumberButtonDelegate
        , BoadButtonDelegate
        , DialogViewDelegate
        , MenuDelegate
        , ClearDelegate
        , HintViewDelegate
{

    /**
     * Dialog ids passed to ShowDialog_Param: DL_CHECK01 when no wrong number is found, DL_CHECK02
     * with the wrong count otherwise.
     */
    public static int DL_CHECK01 = 3007;
    public static int DL_CHECK02 = 3008;
    public static String TAG_GAME = "GAME";

    private GridLayout board;
    private BoardData boardData;
    private HintData hint;
    /**
     * Candidate snapshot the hint searches read by position 0 to 80; every search calls get(k) for
     * k up to 80, so a shorter list throws.
     */
    private List<Squire> HintcandiList = new ArrayList<Squire>();


    private Squire current;
    private boolean isLoading = false;


    // Looks for two candidates that appear in exactly two squares of a row, column or block.
    private boolean isHiddenPairs() {
        Log.d(TAG_GAME,"isHiddenPairs");
        // Units are tried in the order row, column, block, and the first match returned wins, so
        // changing this order changes which hint the player sees.
        for (int i = 0; i < 3; i++) {
            HINT_TYPE ht = HINT_TYPE.BLOCK;
            switch (i) {
                case 0:
                    ht = HINT_TYPE.ROW;
                    break;
                case 1:
                    ht = HINT_TYPE.COLUMN;
                    break;
                case 2:
                    ht = HINT_TYPE.BLOCK;
                    break;
            }
            for (int j = 0; j < 9; j++) {

                List<Squire> hl = new ArrayList<Squire>();
                for (int k = 0; k < 81; k++) {
                    // Picks the unit number of square k for the current unit type; squares whose
                    // row, column or block equals j form the unit hl.
                    int h = (ht == HINT_TYPE.BLOCK ? HintcandiList.get(k).block :
                            ht == HINT_TYPE.ROW ? HintcandiList.get(k).row :
                                    ht == HINT_TYPE.COLUMN ? HintcandiList.get(k).column : 0);
                    if (h == j) {
                        hl.add(HintcandiList.get(k));
                    }
                }
                // Count in how many squares each number is still a candidate.
                int[] chk = new int[9];
                for (int k = 0; k < 9; k++) {
                    chk[k] = 0;
                }
                for (int k = 0; k < hl.size(); k++) {
                    List<Integer> al = hl.get(k).Memo;
                    for (int m = 0; m < al.size(); m++) {
                        if (al.get(m) != 0) {
                            chk[m]++;
                        }
                    }
                }
                List<Integer> chl = new ArrayList<Integer>();
                for (int k = 0; k < 9; k++) {
                    // Only numbers that are candidates in exactly two squares of the unit can form
                    // a hidden pair.
                    if (chk[k] == 2) {
                        chl.add(k + 1);
                    }
                }
                for(int a = 0;a < hl.size();a++) {
                    for (int b = 0; b < hl.size(); b++) {
                        // Candidates shared by squares a and b, read from boardData.AllData rather
                        // than the HintcandiList snapshot.
                        List<Integer> dl = Util.GetDuplicateNumbers(boardData.AllData.get(hl.get(a).index).Memo, boardData.AllData.get(hl.get(b).index).Memo);
                        List<Integer> dll = new ArrayList<Integer>();

                        // Pairs of a square with itself are skipped, and so are pairs sharing
                        // fewer than two non-zero candidates.
                        if(hl.get(a).index == hl.get(b).index)
                            continue;
                        for (int n = 0; n < dl.size(); n++) {
                            if (dl.get(n) != 0) {
                                dll.add(dl.get(n));
                            }
                        }
                        if(dll.size() < 2)
                            continue;

                        // Keeps the shared candidates that also sit in exactly two squares of the
                        // unit; two or more such numbers make the pair.
                        dl = Util.GetDuplicateNumbers(dll , chl );
                        if(dl.size() >= 2)
                        {
                            List<Integer> nl = new ArrayList<Integer>();
                            List<Squire> pl = new ArrayList<Squire>();
                            List<Squire> dpl = new ArrayList<Squire>();
                            List<Squire> ppl = new ArrayList<Squire>();
                            for (int n = 0; n < dl.size();n++)
                            {
                                nl.add(dl.get(n));
                            }
                            pl.add(boardData.AllData.get(hl.get(a).index));
                            pl.add(boardData.AllData.get(hl.get(b).index));

                            // pl always holds two squares at this point, so this break is never
                            // taken.
                            if(pl.size() <2)
                                break;
                            // Collect the other candidates of the pair squares, which can be removed.
                            for (int n = 0; n < pl.size();n++) {
                                List<Integer> dplm =new ArrayList<Integer>();
                                List<Integer> work = new ArrayList<Integer>();
                                // For each pair square, numbers 1 to 9 outside the pair numbers nl
                                // that the square also holds go into dplm as removable candidates.
                                for (int m = 1; m < 10; m++) {
                                    for(int c = 0;c < nl.size();c++) {
                                        if(m == nl.get(c))
                                            break;
                                        if (!boardData.AllData.get(pl.get(n).index).Memo.contains(nl.get(c)))
                                            continue;
                                        if (boardData.AllData.get(pl.get(n).index).Memo.contains(m)) {
                                            if(!work.contains(m) && !nl.contains(m) && boardData.AllData.get(pl.get(n).index).Memo.contains(m)) {
                                                work.add(m);
                                                dplm.add(m);
                                            }

                                        }
                                    }
                                }
                                // Only pair squares that still have extra candidates get an entry;
                                // ppl holds copies carrying just the removable numbers, not the
                                // board squares.
                                if(dplm.size() > 0){
                                    dpl.add(boardData.AllData.get(pl.get(n).index));

                                    int ix =pl.get(n).index;
                                    Squire sq = new Squire();
                                    sq.index = ix;
                                    sq.Memo = dplm;
                                    ppl.add(sq);
                                }
                            }
                            // A pair with nothing to remove gives no hint; break leaves the b loop
                            // and the search goes on with the next a.
                            if(dpl.size() == 0 || ppl.size() == 0)
                                break;

                            hint = new HintData();
                            hint.method =  HINT_METHOD.HIDDENPAIRS;
                            hint.type = ht;
                            hint.del_candi_num = nl;
                            hint.lock_posi = pl;
                            hint.candi_posi =  dpl;
                            hint.del_candi_potiList = ppl;
                            hint.isInput = false;
                            hint.isShowed = false;
                            // Hints start unshown on their first page; isInput false marks a
                            // candidate-removal hint, not a number to enter.
                            hint.cPage = 1;
                            for(int sss = 0;sss <  hint.del_candi_num.size();sss++){
                                Log.d(TAG_GAME, "lock num:" + String.valueOf(hint.del_candi_num.get(sss)));
                            }
                            for(int sss = 0;sss < hint.candi_posi.size();sss++){
                                Log.d(TAG_GAME, "candi posi:" + hint.candi_posi.get(sss).index);
                            }
                            for(int sss = 0;sss <  hint.lock_posi.size();sss++){
                                Log.d(TAG_GAME, "lock posi:" + hint.lock_posi.get(sss).index);
                            }
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    // Looks for two squares of a row, column or block that share the same two candidates.
    private boolean isNakedPairs() {
        Log.d(TAG_GAME,"isNakedPairs");
        for (int i = 0; i < 3; i++) {
            HINT_TYPE ht = HINT_TYPE.BLOCK;
            switch (i) {
                case 0:
                    ht = HINT_TYPE.ROW;
                    break;
                case 1:
                    ht = HINT_TYPE.COLUMN;
                    break;
                case 2:
                    ht = HINT_TYPE.BLOCK;
                    break;
            }
            for (int j = 0; j < 9; j++) {
                List<Squire> hl = new ArrayList<Squire>();
                for (int k = 0; k < 81; k++) {
                    int h = (ht == HINT_TYPE.BLOCK ? HintcandiList.get(k).block :
                            ht == HINT_TYPE.ROW ? HintcandiList.get(k).row :
                                    ht == HINT_TYPE.COLUMN ? HintcandiList.get(k).column : 0);
                    if (h == j) {
                        hl.add(HintcandiList.get(k));
                    }
                }
                // Squares with exactly two candidates left.
                List<Squire> hll = new ArrayList<Squire>();
                // Counts non-zero candidates from boardData.AllData, while the equality test below
                // compares the HintcandiList Memo lists.
                for (int k = 0; k < hl.size(); k++) {
                    List<Integer> al = boardData.AllData.get(hl.get(k).index).Memo;
                    int cnt = 0;
                    for (int m = 0; m < al.size(); m++) {
                        if (al.get(m) != 0) {
                            cnt ++;
                        }
                    }
                    if(cnt == 2){
                        hll.add(hl.get(k));
                    }
                }
                for(int k = 0;k < hll.size();k++) {
                    for (int m = 0; m < hll.size(); m++) {
                        // Two different squares whose Memo lists are equal, slot for slot, form a
                        // naked pair.
                        if(hll.get(k).Memo.equals(hll.get(m).Memo) && hll.get(k).index != hll.get(m).index){
                            List<Integer> nl = new ArrayList<Integer>();
                            List<Squire> pl = new ArrayList<Squire>();
                            List<Squire> dpl = new ArrayList<Squire>();
                            // Reads nine Memo slots, so Memo is assumed to hold at least nine
                            // entries here.
                            for (int c = 0; c < 9; c++) {
                                if(hll.get(k).Memo.get(c) != 0){
                                    nl.add(hll.get(k).Memo.get(c));
                                }
                            }
                            pl.add(hll.get(k));
                            pl.add(hll.get(m));

                            if(pl.size()< 2)
                                break;

                            // Other squares of the unit that hold either pair number become the
                            // squares to clear; the pair squares themselves are excluded by index.
                            for (int n = 0;n < hl.size();n++){
                                List<Squire> dplm = new ArrayList<Squire>();
                                int cnt = 0;
                                for(int c = 0;c < nl.size();c++){
                                    if(boardData.AllData.get(hl.get(n).index).Memo.contains(nl.get(c))){
                                        dplm.add(boardData.AllData.get(hl.get(n).index));
                                    }
                                }
                                if(dplm.size() > 0){
                                    for(int a = 0;a < pl.size();a++) {
                                        if(boardData.AllData.get(hl.get(n).index).index == pl.get(a).index){
                                            cnt ++;
                                        }
                                    }
                                    if(cnt == 0) {
                                        dpl.add(boardData.AllData.get(hl.get(n).index));
                                    }
                                }
                            }
                            // A naked pair that removes nothing yields no hint; the search moves
                            // on to the next k.
                            if(dpl.size() == 0)
                                break;

                            hint = new HintData();
                            hint.method =  HINT_METHOD.NAKEDPAIRS;
                            hint.type = ht;
                            hint.del_candi_num = nl;
                            hint.lock_posi = pl;
                            hint.candi_posi =  dpl;
                            hint.isInput = false;
                            hint.isShowed = false;
                            hint.cPage = 1;
                            for(int sss = 0;sss <  hint.del_candi_num.size();sss++){
                                Log.d(TAG_GAME, "lock num:" + String.valueOf(hint.del_candi_num.get(sss)));
                            }
                            for(int sss = 0;sss < hint.candi_posi.size();sss++){
                                Log.d(TAG_GAME, "candi posi:" + hint.candi_posi.get(sss).index);
                            }
                            for(int sss = 0;sss <  hint.lock_posi.size();sss++){
                                Log.d(TAG_GAME, "lock posi:" + hint.lock_posi.get(sss).index);
                            }
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    // Looks for a candidate confined to one line inside a block, or to one block inside a line.
    private boolean isLockedCandidates() {
        Log.d(TAG_GAME,"isLockedCandidates");
        // Blocks are tried first, then rows, then columns.
        for (int ii = 0; ii < 3; ii++) {

            HINT_TYPE ht1 = HINT_TYPE.BLOCK;

            switch (ii) {
                case 0:
                    ht1 = HINT_TYPE.BLOCK;
                    break;
                case 1:
                    ht1 = HINT_TYPE.ROW;
                    break;
                case 2:
                    ht1 = HINT_TYPE.COLUMN;
                    break;
            }

            for (int j = 0; j < 9; j++) {
                List<Squire> hl = new ArrayList<Squire>();
                for (int k = 0; k < 81; k++) {
                    int h = (ht1 == HINT_TYPE.BLOCK ? HintcandiList.get(k).block :
                            ht1 == HINT_TYPE.ROW ? HintcandiList.get(k).row :
                                    ht1 == HINT_TYPE.COLUMN ? HintcandiList.get(k).column : 0);
                    if (h == j) {
                        hl.add(HintcandiList.get(k));
                    }
                }

                if (ht1 == HINT_TYPE.BLOCK) {
                    int za = 0;

                    // Top-left square of the block.
                    Squire bstart = null;
                    // Takes the first square collected for the block, which is its top-left square
                    // only if HintcandiList is in row-major order.
                    bstart = hl.get(za);

                    // Pass 0 splits the block into its three rows, pass 1 into its three columns.
                    for (int jj = 0; jj < 2; jj++) {

                        HINT_TYPE h1 = HINT_TYPE.ROW;
                        HINT_TYPE h2 = HINT_TYPE.ROW;

                        switch (jj) {
                            case 0:
                                h1 = HINT_TYPE.ROW;
                                h2 = HINT_TYPE.ROW;
                                break;
                            case 1:
                                h1 = HINT_TYPE.COLUMN;
                                h2 = HINT_TYPE.COLUMN;
                                break;
                        }

                        for (int za1 = 1; za1 < 10; za1++) {
                            List<Integer> h0 = new ArrayList<Integer>();
                            List<Integer> h0a = new ArrayList<Integer>();
                            List<Integer> h0b = new ArrayList<Integer>();
                            for (int k = 0; k < hl.size(); k++) {
                                int h3;
                                int h4;
                                List<Integer> al = hl.get(k).Memo;
                                h3 = (h1 == HINT_TYPE.ROW ? hl.get(k).row :
                                        h1 == HINT_TYPE.COLUMN ? hl.get(k).column : 0);
                                h4 = (h2 == HINT_TYPE.ROW ? bstart.row :
                                        h2 == HINT_TYPE.COLUMN ? bstart.column : 0);

                                // Lines are numbered from bstart, at offsets 0, 1 and 2. Number
                                // za1 is recorded once per square that holds it, and bstart itself
                                // is left out of the count.
                                if (hl.get(k).index != bstart.index) {

                                    if(h3 == h4) {
                                        if (al.contains(za1)) {
                                            h0.add(za1);
                                        }
                                    }else if( h3 == (h4 + 1)) {
                                        if (al.contains(za1)) {
                                            h0a.add(za1);
                                        }
                                    }else if(h3 == (h4 + 2)){
                                        if (al.contains(za1)) {
                                            h0b.add(za1);
                                        }
                                    }
                                }
                            }

                            // Numbers found in only one of the three lines of the block.
                            List<Integer> h001 = new ArrayList<Integer>();
                            for(int c = 0;c<h0.size();c++){
                                if(!h0a.contains(h0.get(c))&& !h0b.contains(h0.get(c))&& !h001.contains(h0.get(c))){
                                    h001.add(h0.get(c));
                                }
                            }

                            // The first line of the block holding a number alone wins; the second
                            // and third lines are only checked when the earlier ones give none.
                            if(h001.size() == 0) {
                                for(int c = 0;c<h0a.size();c++){
                                    if(!h0.contains(h0a.get(c))&& !h0b.contains(h0a.get(c))&& !h001.contains(h0a.get(c))){
                                        h001.add(h0a.get(c));
                                    }
                                }
                                if(h001.size() == 0) {
                                    for(int c = 0;c<h0b.size();c++){
                                        if(!h0.contains(h0b.get(c))&& !h0a.contains(h0b.get(c))&& !h001.contains(h0b.get(c))){
                                            h001.add(h0b.get(c));
                                        }
                                    }
                                }
                            }

                            if(h001.size() > 0) {

                                List<Integer> nl = new ArrayList<Integer>();
                                List<Squire> pl = new ArrayList<Squire>();
                                List<Squire> dpl = new ArrayList<Squire>();
                                nl.add(h001.get(0));
                                for(int c = 0;c<hl.size();c++){
                                    // pl holds every square of the block that still holds the
                                    // number, not only those on the chosen line.
                                    if(hl.get(c).Memo.contains(h001.get(0))){
                                        pl.add(hl.get(c));
                                    }
                                }
                                if(pl.size() == 0)
                                    continue;
                                // A board square becomes removable only if it holds the number and
                                // shares a row or column with every pl square, itself excepted;
                                // e.g. with two pl squares, cnt must reach 2.
                                for (int m = 0; m < 81; m++) {
                                    int cnt = 0;
                                    for (int n = 0; n < pl.size(); n++) {
                                        if(pl.get(n).row == boardData.AllData.get(m).row || pl.get(n).column == boardData.AllData.get(m).column){
                                            if(boardData.AllData.get(m).Memo.contains(h001.get(0))){
                                                if(pl.get(n).index != boardData.AllData.get(m).index) {
                                                    cnt++;
                                                }
                                            }
                                        }

                                    }
                                    if(cnt == pl.size()){
                                        dpl.add(boardData.AllData.get(m));
                                    }
                                }
                                if(dpl.size() == 0)
                                    continue;
                                hint = new HintData();
                                hint.method = HINT_METHOD.LOCKEDCANDIDATES;
                                hint.type = ht1;
                                hint.del_candi_num = nl;
                                hint.lock_posi = pl;
                                hint.candi_posi = dpl;
                                hint.isInput = false;
                                hint.isShowed = false;
                                hint.cPage = 1;
                                Log.d(TAG_GAME, "candi num:" + String.valueOf(hint.del_candi_num.get(0)));
                                Log.d(TAG_GAME, "candi posi:" + hint.lock_posi.get(0).index);
                                return true;
                            }
                        }
                    }
                }else{
                    // For rows and columns: a number whose squares in this line all sit in one
                    // block.
                    int za2 = 0;
                    for(int k = 1;k < 10;k++) {
                        // Blocks of the squares in this line that still hold the number.
                        List<Integer> h2 = new ArrayList<Integer>();
                        for (int za = 0; za < hl.size(); za++) {
                            if (hl.get(za).Memo.contains(k)) {
                                h2.add(hl.get(za).block);
                            }
                        }
                        // Three or more squares are skipped even when they share a block, as are
                        // lines without the number.
                        if(h2.size() > 2){
                            continue;
                        }
                        if(h2.size() == 0){
                            continue;
                        }

                        if(h2.size() == 2) {
                            // h2 holds boxed Integer values, so != compares references; it matches
                            // numeric inequality only while block numbers come from the Integer
                            // cache, which covers 0 to 8.
                            if (h2.get(za2) != h2.get(1)) {
                                continue;
                            }
                        }

                        List<Integer> nl = new ArrayList<Integer>();
                        List<Squire> pl = new ArrayList<Squire>();
                        List<Squire> dpl = new ArrayList<Squire>();

                        nl.add(k);
                        for(int c = 0;c<hl.size();c++){
                            if(hl.get(c).Memo.contains(k)){
                                pl.add(hl.get(c));
                            }
                        }

                        if(pl.size() == 0)
                            continue;

                        for (int m = 0; m < 81; m++) {
                            int cnt = 0;
                            for (int n = 0; n < pl.size(); n++) {

                                // A square is removable when it holds k and shares the block of
                                // every pl square, so a lone square in pl marks the rest of its
                                // block.
                                if(pl.get(n).block == boardData.AllData.get(m).block){
                                    if(boardData.AllData.get(m).Memo.contains(k)){
                                        if(pl.get(n).index != boardData.AllData.get(m).index) {
                                            cnt++;
                                        }
                                    }
                                }
                            }
                            if(cnt == pl.size()){
                                dpl.add(boardData.AllData.get(m));
                            }
                        }
                        if(dpl.size() == 0)
                            continue;
                        hint = new HintData();
                        hint.method = HINT_METHOD.LOCKEDCANDIDATES;
                        hint.type = ht1;
                        hint.del_candi_num = nl;
                        hint.lock_posi = pl;
                        hint.candi_posi = dpl;
                        hint.isInput = false;
                        hint.isShowed = false;
                        hint.cPage = 1;
                        Log.d(TAG_GAME, "candi num:" + String.valueOf(hint.del_candi_num.get(0)));
                        Log.d(TAG_GAME, "candi posi:" + hint.lock_posi.get(0).index);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // Looks for a square with only one candidate left.
    private boolean isNakedSingle(boolean IsBlank) {
        Log.d(TAG_GAME,"isNakedSingle");
        for(int j = 0;j < 81;j++) {
            List<Integer> work;
            if(IsBlank)
                work = HintcandiList.get(j).Memo;
            else
                work = boardData.AllData.get(j).Memo;
            List<Integer> l = new ArrayList<Integer>();
            for (int i = 0; i < work.size(); i++) {
                if (work.get(i) != 0) {
                    l.add(work.get(i));
                }
            }
            // The first square in board order with exactly one non-zero candidate is returned;
            // isInput true marks it as a number to fill in.
            if (l.size() == 1) {
                hint = new HintData();
                hint.method = HINT_METHOD.NAKEDSINGLE;
                hint.type = HINT_TYPE.NON;
                hint.answer_num = l.get(0);
                hint.answer_posi = HintcandiList.get(j);
                hint.isInput = true;
                hint.isShowed = false;
                hint.cPage = 1;
                hint.hasBlank = IsBlank;
                Log.d(TAG_GAME, "ans num:" + String.valueOf(hint.answer_num));
                Log.d(TAG_GAME, "ans posi:" + hint.answer_posi.index);
                Log.d(TAG_GAME, "index :" + HintcandiList.get(j).index + " n:" + l.get(0));
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds every square's notes from createCandiList(true) and clears the selection before the
     * board is redrawn.
     */
    private void doAllNotes() {
        // isLoading is set here and is not cleared within this method.
        isLoading = true;
        boardData.AllData = createCandiList(true);
        current = null;
        boardData.current = null;
        LoadBoard();
        CheckNumberButtons(false);
        checkSolved(false);
        // The refilled notes are recorded as one history step, and the undo button is updated to
        // match.
        AddHistory(true);
        SetUndoButton();
    }

    // Marks the filled-in squares that differ from the answer and returns their count.
    private int checkWrong() {
        List<Integer> wrong = new ArrayList<>();
        int ret = 0;

        for (int j = 0; j < 81; j++) {
            // Only squares with isQuestion set and a number entered are checked; empty squares (0)
            // never count as wrong.
            if (boardData.AllData.get(j).isQuestion &&  boardData.AllData.get(j).CurrentNumber !=0 &&
                    boardData.AllData.get(j).CurrentNumber != boardData.AllData.get(j).AnswerNumber) {
                wrong.add(boardData.AllData.get(j).index);
            }
        }

        for (int j = 0; j < wrong.size(); j++) {
            int ind = wrong.get(j);
            // The square index doubles as the child index in the board grid, so the grid's
            // children must be in the same order as AllData.
            BoadButton boad = (BoadButton) board.getChildAt(ind);
            boad.WrongNumber();
        }

        ret = wrong.size();
        return ret;
    }

    private void doCheck() {

        int wrong = checkWrong();

        if (wrong == 0) {
            ShowDialog_Param(DL_CHECK01, 0);
        } else {
            ShowDialog_Param(DL_CHECK02, wrong);
        }
    }
}
