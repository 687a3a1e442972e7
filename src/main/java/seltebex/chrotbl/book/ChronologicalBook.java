/*
 * Holds a named set of points, periods, lanes and papers, each kept in its own private list
 * wrapper. Points are unique by caption and are looked up by caption. Periods and lanes are looked
 * up by name, returning the first match and throwing IllegalArgumentException when none matches.
 * Papers keep insertion order and are found by index or by identity. Lanes are built through
 * addLane, which stores the new lane and returns it so the caller can fill it.
 */
package seltebex.chrotbl.book;

import java.util.ArrayList;
import java.util.List;

import seltebex.chrotbl.primitive.PrimitivePeriod;
import seltebex.chrotbl.primitive.PrimitivePoint;

public class ChronologicalBook {


    public static final String SAVE_NAME = "ChronologicalCatalog";

    String _name;

    private PointList _pointList = new PointList();
    private PeriodList _primitivePeriodList = new PeriodList();


    private LaneList _laneList = new LaneList();

    private ChronologicalPaperList _paperList =
        new ChronologicalPaperList();


    public ChronologicalBook(String name) {
        _name = name;
    }


    public void setName(String name) {
        _name = name;
    }


    public String getName() {
        return _name;
    }

    /**
     * Null is rejected before the list's caption scan runs; a caption already present makes
     * PointList.add throw IllegalArgumentException.
     */
    public void addPoint(PrimitivePoint point) {
        if (point == null) {
            throw new NullPointerException("point is null");
        }

        _pointList.add(point);
    }

    /**
     * ポイントを取得します。ポイントが登録されていない場合には、IllegalArgumentExceptionを投げます。
     */
    public PrimitivePoint getPoint(String caption) {
        if (caption == null) {
            throw new NullPointerException("caption is null");
        }

        return _pointList.get(caption);
    }

    /**
     * Builds both endpoints from plain ints through PrimitivePoint's int constructor, then stores
     * and returns the period; these endpoint points are not added to the point list, so getPoint
     * cannot find them.
     */
    public PrimitivePeriod addPeriod(int from, int to, String name) {
        PrimitivePeriod sp = new PrimitivePeriod(new PrimitivePoint(from),
                                                 new PrimitivePoint(to),
                                                 name);
        addPeriod(sp);
        return sp;
    }

    public PrimitivePeriod addPeriod(PrimitivePoint from, PrimitivePoint to, String name) {
        PrimitivePeriod sp = new PrimitivePeriod(from, to, name);
        addPeriod(sp);
        return sp;
    }

    /**
     * Periods are not checked for null or duplicate names; a second period with an existing name
     * is stored, but getPeriod(String) keeps returning the first one.
     */
    public void addPeriod(PrimitivePeriod period) {
        _primitivePeriodList.add(period);
    }

    public PrimitivePeriod getPeriod(int index) {
        return _primitivePeriodList.get(index);
    }

    public PrimitivePeriod getPeriod(String name) {
        return _primitivePeriodList.get(name);
    }

    public int getPeriodSize() {
        return _primitivePeriodList.size();
    }


    /**
     * Lane names are not checked for uniqueness; getLane returns the earliest lane with a matching
     * name.
     */
    public ChronologicalLane addLane(String name) {
        ChronologicalLane lane = new ChronologicalLane(name);
        _laneList.add(lane);
        return lane;
    }

    public ChronologicalLane getLane(String name) {
        return _laneList.get(name);
    }

    public void addPaper(ChronologicalPaper paper) {
        _paperList.add(paper);
    }


    public ChronologicalPaper getPaper(int index) {
        return _paperList.get(index);
    }

    /**
     * Returns -1 when the paper was never added; matching uses ==, so a separate paper with the
     * same lanes, such as one from cloneBook, is not found.
     */
    public int getPaperIndex(ChronologicalPaper book) {
        return _paperList.getIndex(book);
    }

    public int getPaperSize() {
        return _paperList.size();
    }


    /**
     * Keeps points in insertion order and searches them linearly by caption, so each add and
     * lookup costs time proportional to the number of points.
     */
    private static class PointList {
        private final List _list = new ArrayList();

        public boolean exists(String caption) {
            for (int i = 0; i < _list.size(); i++) {
                PrimitivePoint point = get(i);
                if (point.getCaption().equals(caption)) {
                    return true;
                }
            }
            return false;
        }

        public PrimitivePoint get(int index) {
            return (PrimitivePoint) _list.get(index);
        }

        public PrimitivePoint get(String caption) {
            for (int i = 0; i < _list.size(); i++) {
                PrimitivePoint point = get(i);
                if (point.getCaption().equals(caption)) {
                    return point;
                }
            }

            throw new IllegalArgumentException(caption + " is not exists.");
        }



        /**
         * The exists check keeps captions unique, so get(String), which returns the first match,
         * can never hide a later point with the same caption.
         */
        public void add(PrimitivePoint point) {
            if (point == null) {
                throw new NullPointerException("point is null");
            }

            if (exists(point.getCaption())) {
                throw new IllegalArgumentException("既に同名のPointが登録されています " + point.getCaption());
            }

            _list.add(point);
        }

    }


    /**
     * Unlike PointList, this list accepts any period, including repeated names; get(String) scans
     * from index 0 and returns the first period whose name matches.
     */
    private static class PeriodList {
        private List _list = new ArrayList();

        public int size() {
            return _list.size();
        }

        public PrimitivePeriod get(int index) {
            return (PrimitivePeriod) _list.get(index);
        }

        public PrimitivePeriod get(String name) {
            for (int i = 0; i < size(); i++) {
                if (get(i).getName().equals(name)) {
                    return get(i);
                }
            }
            throw new IllegalArgumentException("Unkonwn period:" + name);
        }

        public void add(PrimitivePeriod simPeriod) {
            _list.add(simPeriod);
        }
    }

    private static class LaneList {
        private List _list = new ArrayList();

        public int size() {
            return _list.size();
        }

        public ChronologicalLane get(int index) {
            return (ChronologicalLane) _list.get(index);
        }


        public ChronologicalLane get(String name) {
            for (int i = 0; i < _list.size(); i++) {
                ChronologicalLane lane = get(i);
                if (lane.getName().equals(name)) {
                    return lane;
                }
            }
            throw new IllegalArgumentException(name + " is not exists.");
        }

        public void add(ChronologicalLane lane) {
            _list.add(lane);
        }
    }


    /**
     * Papers stay in insertion order, and getIndex finds a paper by reference equality rather than
     * equals.
     */
    private static class ChronologicalPaperList {
        List _bookList = new ArrayList();

        public void add(ChronologicalPaper book) {
            _bookList.add(book);
        }

        /**
         * Moves whichever paper sits later so that it lands directly in front of the other; for
         * [A, B, C] with (A, C), index1 is 0 and index2 is 2, so C is removed and reinserted at 0,
         * giving [C, A, B].
         */
        public void replaceOrder(
            ChronologicalPaper one,
            ChronologicalPaper two) {

            int index1 = getIndex(one);
            int index2 = getIndex(two);

            if (index1 < index2) {
                _bookList.remove(index2);
                _bookList.add(index1, two);
            }
            else {
                _bookList.remove(index1);
                _bookList.add(index2, one);
            }
        }

        public ChronologicalPaper get(int index) {
            return (ChronologicalPaper) _bookList.get(index);
        }

        public int getIndex(ChronologicalPaper book) {
            for (int i = 0; i < _bookList.size(); i++) {
                if (get(i) == book) {
                    return i;
                }
            }
            return -1;
        }

        public int size() {
            return _bookList.size();
        }

    }


}
