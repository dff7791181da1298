/*
 * Holds saved-game progress: hint count, play time, memo strings and cell values.
 */
package jp.co.dravorio.NPK.util;

import java.util.ArrayList;
import java.util.List;

public class ContinueData {
    public int hint_count;
    public int play_time;
    public List<String> Memos;
    public List<Integer> cells;

    /**
     * Returns a new instance with zero counters and empty lists rather than null ones.
     */
    public ContinueData init(){
        ContinueData ret = new ContinueData();
        ret.hint_count = 0;
        ret.play_time = 0;
        ret.Memos = new ArrayList<>();
        ret.cells = new ArrayList<>();
        return ret;
    }

}
