/*
 * A paper holds an ordered list of lanes plus the earliest start and latest end over all of them.
 * Each add rescans every lane to recompute both bounds, so the bounds reflect lane contents as of
 * the last add. Items added to a lane afterwards are not seen until another add. convertRate then
 * walks the lanes in list order, passing each lane the paper bounds and the lane before it.
 */
package seltebex.chrotbl.book;

import java.util.ArrayList;
import java.util.List;

import seltebex.date.TinyDate;

public class ChronologicalPaper {

    public static final String SAVE_NAME = "ChronologicalBook";

    private String _name;

    List _list = new ArrayList();

    private TinyDate _maximumDate;
    private TinyDate _minimumDate;

    public ChronologicalPaper(String name) {
        _name = name;
    }



    /**
     * The copy shares the same lane objects rather than copying them, so a change to a lane shows
     * in both papers.
     */
    public ChronologicalPaper cloneBook() {
        ChronologicalPaper newBook = new ChronologicalPaper(_name);
        for (int i = 0; i < size(); i++) {
            ChronologicalLane lane = get(i);
            newBook.add(lane);
        }
        return newBook;
    }


    public void setName(String name) {
        _name = name;
    }

    public String getName() {
        return _name;
    }


    public void add(ChronologicalLane lane) {
        if (lane == null) {
            throw new NullPointerException("lane is null");
        }

        _list.add(lane);
        resetMaximumPoint();
        resetMinimumPoint();
    }

    public ChronologicalLane get(int index) {
        return (ChronologicalLane) _list.get(index);
    }

    public int size() {
        return _list.size();
    }

    /**
     * A null current value takes the first date; after that only a strictly later date replaces
     * it.
     */
    private void setMaxPoint(TinyDate date) {
        if (_maximumDate == null) {
            _maximumDate = date;
        }
        else {
            if (_maximumDate.compareTo(date) < 0) {
                _maximumDate = date;
            }
        }
    }

    public TinyDate getMaximumPoint() {
        return _maximumDate;
    }


    private void setMinPoint(TinyDate date) {
        if (_minimumDate == null) {
            _minimumDate = date;
        }
        else {
            if (date.compareTo(_minimumDate) < 0) {
                _minimumDate = date;
            }
        }
    }

    public TinyDate getMinimumPoint() {
        return _minimumDate;
    }


    /**
     * An empty lane reports TinyDate(0) from both getMinimumDate and getMaximumDate, and that
     * value takes part in these bounds.
     */
    private void resetMaximumPoint() {
        _maximumDate = null;
        for (int i = 0; i < _list.size(); i++) {
            ChronologicalLane lane = get(i);
            setMaxPoint(lane.getMaximumDate());
        }
    }

    private void resetMinimumPoint() {
        _minimumDate = null;
        for (int i = 0; i < _list.size(); i++) {
            ChronologicalLane lane = get(i);
            setMinPoint(lane.getMinimumDate());
        }
    }

    /**
     * With no lanes the loop does nothing; the first lane receives a null beforeLane and so gets
     * no relative rates.
     */
    public void convertRate() {

        ChronologicalLane beforeLane = null;

        for (int i = 0; i < size(); i++) {
            ChronologicalLane lane = get(i);
            lane.convertRate(_maximumDate, _minimumDate, beforeLane);
            beforeLane = lane;
        }
    }

}
