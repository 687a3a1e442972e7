/*
 * A lane groups points and periods in a TreeMap keyed by each item's start date. Iteration
 * therefore runs from the earliest start, and two items with the same start date cannot coexist:
 * the later add replaces the earlier one. Each add keeps a cached maximum end date, which is
 * recomputed from all items after a replacement and otherwise raised by comparison. The minimum is
 * read from the first map key. convertRate uses these bounds, together with the paper's bounds and
 * the preceding lane, to let each item compute its rates and to store in the public _w_ fields
 * where this lane starts and ends relative to the preceding lane.
 */
package seltebex.chrotbl.book;

import java.awt.Color;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

import seltebex.chrotbl.primitive.ChronologicalPrimitive;
import seltebex.chrotbl.primitive.PrimitivePeriod;
import seltebex.chrotbl.primitive.PrimitivePoint;
import seltebex.date.TinyDate;

public class ChronologicalLane {

    private String _name;

    private LaneItemMap _primitiveMap = new LaneItemMap();

    private Color _color = null;

    //_w_は、ワークメモリー
    private TinyDate _w_maximumDate;

    /**
     * Set by convertRate only when a preceding lane exists; for the first lane these keep their
     * previous values, which start at 0.0.
     */
    public double _w_fromRateInBeforeLane;
    public double _w_toRateInBeforeLane;
    public boolean _w_expanded;

    /**
     * サブレーンモード
     */
    public int subLaneCount = -1;

    /**
     * サブレインモードか
     */
    public boolean isSublaneMode() {
        if (subLaneCount != -1) {
            return true;
        }
        return false;
    }



    ChronologicalLane(String name) {
        _name = name;
    }


    public String getName() {
        return _name;
    }



    public void addPoint(PrimitivePoint point) {
        addPoint(point, null);
    }

    /**
     * When the put replaced an item, resetMaximumDate has already rescanned every item, including
     * this one, so the comparison below only matters for plain inserts.
     */
    public void addPoint(PrimitivePoint point, Color color) {
        if (_primitiveMap.add(point, color)) {
            resetMaximumDate();
        }

        if (_w_maximumDate == null) {
            _w_maximumDate = point.getDate();
        }
        else {
            if (_w_maximumDate.compareTo(point.getDate()) < 0) {
                _w_maximumDate = point.getDate();
            }
        }
    }

    public void addPeriod(PrimitivePeriod period) {
        addPeriod(period, null);
    }


    private void addPeriod(PrimitivePeriod period, Color color) {
        if (_primitiveMap.add(period, color)) {
            resetMaximumDate();
        }

        if (_w_maximumDate == null) {
            _w_maximumDate = period.getToDate();
        }
        else {
            if (_w_maximumDate.compareTo(period.getToDate()) < 0) {
                _w_maximumDate = period.getToDate();
            }
        }
    }


    /**
     * The index becomes the item's subLaneIndex; resetSubLaneCount must run after such adds for
     * subLaneCount to cover the new index.
     */
    public void addPeriod(PrimitivePeriod period, int index, Color color) {
        if (_primitiveMap.add(period, index, color)) {
            resetMaximumDate();
        }

        if (_w_maximumDate == null) {
            _w_maximumDate = period.getToDate();
        }
        else {
            if (_w_maximumDate.compareTo(period.getToDate()) < 0) {
                _w_maximumDate = period.getToDate();
            }
        }
    }


    public ChronologicalLaneItem getLaneItem(Object key) {
        return _primitiveMap.get(key);
    }


    public Iterator getKeyIterator() {
        return _primitiveMap.keySet().iterator();
    }

    /**
     * The first key is the smallest start date because TreeMap keeps keys ascending; an empty lane
     * returns new TinyDate(0) instead, since firstKey would throw NoSuchElementException.
     */
    public TinyDate getMinimumDate() {
        if (_primitiveMap.isEmpty()) {
            return new TinyDate(0);
        }
        return _primitiveMap.getFirst().getPrimitive().getFromDate();
    }


    public TinyDate getMaximumDate() {
        if (_primitiveMap.isEmpty()) {
            return new TinyDate(0);
        }
        return _w_maximumDate;
    }

    /**
     * 置き換えられた項目の終了日が残らないよう、残っている項目から最大日付を求め直す
     */
    private void resetMaximumDate() {
        // Clearing first lets the loop adopt the first item's end date; an empty map leaves the
        // cache null.
        _w_maximumDate = null;
        for (Iterator itr = getKeyIterator(); itr.hasNext();) {
            TinyDate to = getLaneItem(itr.next()).getPrimitive().getToDate();
            if (_w_maximumDate == null || _w_maximumDate.compareTo(to) < 0) {
                _w_maximumDate = to;
            }
        }
    }

    /**
     * Span from this lane's minimum to its maximum, which the following lane's convertRate uses as
     * the divisor for its relative rates.
     */
    private BigDecimal getWidth() {
        return getMaximumDate().width(getMinimumDate());
    }


    /**
     * Keys are the items' TinyDate start dates, ordered by TinyDate's natural comparison.
     */
    private static class LaneItemMap {
        private TreeMap _map = new TreeMap();

        boolean isEmpty() {
            return _map.isEmpty();
        }

        ChronologicalLaneItem get(Object key) {
            return (ChronologicalLaneItem) _map.get(key);
        }

        ChronologicalLaneItem getFirst() {
            return (ChronologicalLaneItem) _map.get(_map.firstKey());
        }

        ChronologicalLaneItem getLast() {
            return (ChronologicalLaneItem) _map.get(_map.lastKey());
        }

        Set keySet() {
            return _map.keySet();
        }

        /** 同じ開始日の項目を置き換えたときtrue */
        public boolean add(ChronologicalPrimitive item, Color color) {
            return _map.put(item.getFromDate(), new ChronologicalLaneItem(item, color)) != null;
        }

        public boolean add(ChronologicalPrimitive item, int index, Color color) {
            return _map.put(item.getFromDate(), new ChronologicalLaneItem(item, index, color)) != null;
        }


    }


    /**
     * Example: items with sub-lane indexes 0, 2 and 1 give a maximum index of 2 and set
     * subLaneCount to 3; an empty lane gives 1.
     */
    public void resetSubLaneCount() {
        int index = 0;
        for (Iterator itr = getKeyIterator(); itr.hasNext();) {
            index = Math.max(index, _primitiveMap.get(itr.next()).getSubLaneIndex());
        }

        subLaneCount = index + 1;
    }


    /**
     * Two lanes match when both their earliest start and their latest end are equal, whatever
     * items lie between.
     */
    public boolean samePeriod(ChronologicalLane another) {
        if ((getMinimumDate().equals(another.getMinimumDate()))
            && (getMaximumDate().equals(another.getMaximumDate()))) {
            return true;
        }
        else {
            return false;
        }
    }


    public void setColor(Color color) {
        _color = color;
    }


    public Color getColor() {
        return _color;
    }


    public boolean hasColor() {
        if (_color != null) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * 更紗の長さからレーンのfromとtoの比率を取得する
     */
    public void convertRate(TinyDate paperMaxDate,
                            TinyDate paperMinDate,
                            ChronologicalLane beforeLane) {

        // The preceding lane's width and start are captured first; a null beforeLane leaves both
        // null, which later skips the relative-rate step.
        BigDecimal beforeLaneLength;
        TinyDate beforeLaneMinDate;
        if (beforeLane == null) {
            beforeLaneLength = null;
            beforeLaneMinDate = null;
        }
        else {
            beforeLaneLength = beforeLane.getWidth();
            beforeLaneMinDate = beforeLane.getMinimumDate();
        }

        Iterator itr = getKeyIterator();


        // The paper span and lane span are computed once and passed to every item's convertRate,
        // together with the paper minimum and the lane minimum.
        BigDecimal bookLength = paperMaxDate.width(paperMinDate);
        BigDecimal laneLength = getMaximumDate().width(getMinimumDate());

        while (itr.hasNext()) {
            ChronologicalPrimitive primitive = getLaneItem(itr.next()).getPrimitive();
            primitive.convertRate(paperMinDate,
                                        bookLength,
                                        getMinimumDate(),laneLength);
        }




        // Example: if the width from beforeLane's minimum to this minimum is 50, the width to this
        // maximum is 150 and beforeLane's own width is 200, the rates are 0.25 and 0.75, rounded
        // half-up to ten decimal places; a beforeLane of zero width makes divide throw
        // ArithmeticException.
        if (beforeLaneLength != null) {
            _w_fromRateInBeforeLane = getMinimumDate().width(beforeLaneMinDate).
                divide(beforeLaneLength, 10, BigDecimal.ROUND_HALF_UP).doubleValue();
            _w_toRateInBeforeLane = getMaximumDate().width(beforeLaneMinDate).
                divide(beforeLaneLength, 10, BigDecimal.ROUND_HALF_UP).doubleValue();
        }

    }


}
