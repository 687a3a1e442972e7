/*
 * Builds the paper for one era from three lanes: one fetched by name, one made from two periods
 * looked up in the book, and one lane of people. The people lane is created in create and passed
 * in turn to each helper, which adds to it through a shared toolkit. Only after the last helper
 * runs is the lane reset and added to the paper.
 */
package seltebex.chrotbl.app;

import seltebex.chrotbl.book.ChronologicalBook;
import seltebex.chrotbl.book.ChronologicalException;
import seltebex.chrotbl.book.ChronologicalLane;
import seltebex.chrotbl.book.ChronologicalPaper;
import seltebex.date.TinyDate;

public class PaperCreaterForEdo {

    /**
     * A single instance used by every static helper in this class.
     */
    @SuppressWarnings("CanBeFinal")
    private static ChroTblToolKit.ChronologicalToolkit tk = new ChroTblToolKit.ChronologicalToolkit();

    public static ChronologicalPaper create(ChronologicalBook book) throws ChronologicalException {

        ChronologicalPaper paper = new ChronologicalPaper("江戸時代");

        paper.add(book.getLane("17世紀から20世紀"));
        paper.add(edo(book));

        ChronologicalLane lane = book.addLane("江戸文化");
        createHaijin(book, lane);
        createPainter(book, lane);
        createWriter(book, lane);
        createAnother(book, lane);
        // Called once, after the last helper has added to the lane and before the lane joins the
        // paper.
        lane.resetSubLaneCount();

        paper.add(lane);

        return paper;
    }

    /**
     * Both periods are looked up by name, so the book is expected to hold them already.
     */
    private static ChronologicalLane edo(ChronologicalBook book) {

        ChronologicalLane lane = book.addLane("江戸時代前後の時代区分");

        lane.addPeriod(book.getPeriod("江戸時代"));
        lane.addPeriod(book.getPeriod("明治時代"));

        return lane;
    }

    /**
     * In every addPeople call in this class, people whose year spans overlap get different
     * trailing integers. For example, 松尾芭蕉 (1644–1694) takes 1 and 井原西鶴 (1642–1693) takes 0, while
     * 福澤諭吉 reuses 1 because 小林一茶's span ended in 1828. Each call here passes null as the color.
     */
    public static void createHaijin(ChronologicalBook book, ChronologicalLane lane) throws ChronologicalException {

        tk.addPeople(book, lane, "松尾芭蕉", new TinyDate(1644), new TinyDate(1694, 11, 28), null, 1);
        tk.addPeople(book, lane, "井原西鶴", new TinyDate(1642), new TinyDate(1693, 9, 9), null, 0);
        tk.addPeople(book, lane, "小林一茶", new TinyDate(1763, 6, 15), new TinyDate(1828, 1, 5), null, 1);
    }

    public static void createPainter(ChronologicalBook book, ChronologicalLane lane) throws ChronologicalException {

        // Looks up an existing period instead of calling addPeople.
        // PaperCreaterForPainter.createEtc passes the same name to addPeople.
        lane.addPeriod(book.getPeriod("葛飾北斎"));
    }

    public static void createWriter(ChronologicalBook book, ChronologicalLane lane) throws ChronologicalException {

        tk.addPeople(book, lane, "十返舎一九", new TinyDate(1765), new TinyDate(1831, 9, 11), null, 2);
        tk.addPeople(book, lane, "近松門左衛門", new TinyDate(1653), new TinyDate(1725, 1, 6), null, 2);
    }

    public static void createAnother(ChronologicalBook book, ChronologicalLane lane) throws ChronologicalException {

        tk.addPeople(book, lane, "杉田玄白", new TinyDate(1733, 10, 20), new TinyDate(1817, 6, 1), null, 3);
        tk.addPeople(book, lane, "平賀源内", new TinyDate(1728), new TinyDate(1780, 1, 24), null, 4);

        tk.addPeople(book, lane, "福澤諭吉", new TinyDate(1835, 1, 10), new TinyDate(1901, 2, 3), null, 1);
        tk.addPeople(book, lane, "市川團十郎(9代目)", new TinyDate(1838, 11, 29), new TinyDate(1903, 9, 13), null, 2);
    }
}
