/*
 * Holds the state of one calendar day cell: its date, clear flag, percentage, index, and flags for
 * current month, current day and playability.
 */
package jp.co.dravorio.NPK.util;

public class CalendarData{
    public String date;
    public boolean isclear;
    public int percent;
    public int index;
    public boolean iscurrentmonth;
    public boolean iscurrentday;
    public boolean isplayable;

    /**
     * Ignores the receiver and returns a new instance; the first parameter is the clear flag and
     * the date comes second, unlike the field order.
     */
    public CalendarData init(boolean _isclear, String _date, int _percent, int _index, boolean _iscurrentmonth, boolean _iscurrentday, boolean _isplayable){
        CalendarData ret = new CalendarData();
        ret.date = _date;
        ret.isclear = _isclear;
        ret.percent = _percent;
        ret.index = _index;
        ret.iscurrentmonth = _iscurrentmonth;
        ret.iscurrentday = _iscurrentday;
        ret.isplayable = _isplayable;
        return ret;
    }
}
