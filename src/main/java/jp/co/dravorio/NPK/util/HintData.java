/*
 * Describes one hint: the solving technique and unit type, the answer cell and number, display
 * progress, and lists of cells and candidate numbers involved. The enums name the techniques, the
 * unit a hint refers to, arrow and line directions, and on-screen marker kinds. init gives a
 * default hint and deepcopy makes a copy for keeping separate states.
 */
package jp.co.dravorio.NPK.util;

import java.util.ArrayList;
import java.util.List;

public class HintData {
    public HINT_METHOD method;
    public HINT_TYPE type;
    public Squire answer_posi;
    public int answer_num;
    public boolean isInput;
    public boolean isShowed;
    public int cPage;
    public boolean hasBlank;
    public List<Squire> lock_posi;
    public List<Squire> candi_posi;
    public List<Integer> del_candi_num;
    public List<Squire> del_candi_potiList;
    public List<Integer> lock_candi_num;

    public enum HINT_METHOD {
        FULLHOUSE,
        HIDDENSINGLE,
        NAKEDSINGLE,
        LOCKEDCANDIDATES,
        NAKEDPAIRS,
        HIDDENPAIRS,
        NAKEDTRIPLES,
        HIDDENTRIPLES,
        XWING
    }
    public enum HINT_TYPE {
        BLOCK,
        ROW,
        COLUMN,
        NON
    }
    public enum ARROW_DIRECTION{
        ARROW_UP,
        ARROW_DOWN,
        ARROW_LEFT,
        ARROW_RIGHT,
        LINE_UP,
        LINE_DOWN,
        LINE_LEFT,
        LINE_RIGHT
    }

    public enum HINT_OBJ{
        CURSOR,
        OK,
        NG,
        ARROW,
        LINE
    }

    /**
     * Defaults to FULLHOUSE with type NON, zero counters, false flags and empty lists, so no list
     * field starts null.
     */
    public HintData init(){
        HintData ret = new HintData();
        ret.method = HINT_METHOD.FULLHOUSE;
        ret.type = HINT_TYPE.NON;
        ret.answer_posi = new Squire().init();
        ret.answer_num = 0;
        ret.isInput = false;
        ret.isShowed = false;
        ret.cPage = 0;
        ret.hasBlank = false;
        ret.lock_posi = new ArrayList<>();
        ret.candi_posi = new ArrayList<>();
        ret.del_candi_num = new ArrayList<>();
        ret.del_candi_potiList = new ArrayList<>();
        ret.lock_candi_num = new ArrayList<>();
        return ret;
    }
    /**
     * Only the field values are copied: answer_posi and all five lists are the same objects as in
     * the source, so changing a list through the copy changes the original too.
     */
    public HintData deepcopy(){
        HintData ret = new HintData().init();
        ret.method = this.method;
        ret.type = this.type;
        ret.answer_posi = this.answer_posi;
        ret.answer_num = this.answer_num;
        ret.isInput = this.isInput;
        ret.isShowed = this.isShowed;
        ret.cPage = this.cPage;
        ret.hasBlank = this.hasBlank;
        ret.lock_posi = this.lock_posi;
        ret.candi_posi = this.candi_posi;
        ret.del_candi_num = this.del_candi_num;
        ret.del_candi_potiList = this.del_candi_potiList;
        ret.lock_candi_num = this.lock_candi_num;
        return ret;
    }
}
