/*
 * Holds a board as a list of Squire cells plus a current position, with a copy method for keeping
 * snapshots.
 */
package jp.co.dravorio.NPK.util;

import java.util.ArrayList;
import java.util.List;

public class BoardData {
    public List<Squire> AllData;
    public Squire current;

    /**
     * Ignores the receiver and returns a new object; the list is stored as given, not copied.
     */
    public BoardData init(List<Squire> origin, Squire currentPosi){
        BoardData ret = new BoardData();
        ret.AllData = origin;
        ret.current = currentPosi;
        return ret;
    }
    public BoardData deepcopy(){
        BoardData ret = new BoardData();
        List<Squire> cache = new ArrayList<>();
        for(int i=0;i<AllData.size();i++){
            cache.add(AllData.get(i).deepcopy());
        }
        ret.AllData = cache;
        // current still refers to the original Squire, not to one of the copied cells.
        ret.current = current;
        return ret;
    }
}
