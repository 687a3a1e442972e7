/*
 * Builds a paper of painters' lifespans from one lane fetched by name and one lane filled by a
 * series of helpers through a shared toolkit. Each helper picks an RGB color for its group and
 * calls addPeople once per painter, passing birth and death dates and a trailing integer. The lane
 * is reset with resetSubLaneCount only after every helper has run, and is then added to the paper.
 */
package seltebex.chrotbl.app;

import java.awt.Color;

import seltebex.chrotbl.book.ChronologicalBook;
import seltebex.chrotbl.book.ChronologicalException;
import seltebex.chrotbl.book.ChronologicalLane;
import seltebex.chrotbl.book.ChronologicalPaper;
import seltebex.date.TinyDate;

public class PaperCreaterForPainter {

    @SuppressWarnings("CanBeFinal")
    private static ChroTblToolKit.ChronologicalToolkit tk = new ChroTblToolKit.ChronologicalToolkit();

    public static ChronologicalPaper create(ChronologicalBook book) throws ChronologicalException {

        ChronologicalPaper paper = new ChronologicalPaper("画家");

        // Fetched rather than built, so it is expected to be in the book already.
        paper.add(book.getLane("13世紀から20世紀"));

        ChronologicalLane lane = book.addLane("画家１");
        createRenaissance(book, lane);
        createBaroque(book, lane);
        createImpressionists(book, lane);
        createCubism(book, lane);
        createPopart(book, lane);
        createEtc(book, lane);
        // Runs after the other helpers. Its single call uses 9, which no other painter whose span
        // overlaps 1780–1867 uses.
        createNeoclassical(book, lane);
        lane.resetSubLaneCount();

        paper.add(lane);

        return paper;
    }

    /**
     * Across this class, overlapping spans never share a trailing integer. ジョット and ボッティチェッリ can
     * both use 0 because 1337 is before 1444, and the three painters who overlap ボッティチェッリ take 1,
     * 2 and 3.
     */
    public static void createRenaissance(ChronologicalBook book, ChronologicalLane lane) throws ChronologicalException {

        Color color = new Color(57, 233, 128);

        tk.addPeople(book, lane, "ジョット", new TinyDate(1267), new TinyDate(1337), color, 0);
        // Java reads 05 as an octal literal, which still equals 5; writing 08 or 09 this way would
        // not compile.
        tk.addPeople(book, lane, "ボッティチェッリ", new TinyDate(1444), new TinyDate(1510, 05, 17), color, 0);
        tk.addPeople(book, lane, "ダ・ヴィンチ", new TinyDate(1452, 04, 15), new TinyDate(1519, 5, 2), color, 1);
        tk.addPeople(book, lane, "ミケランジェロ", new TinyDate(1475, 3, 6), new TinyDate(1564, 2, 18), color, 2);
        tk.addPeople(book, lane, "ラファエロ", new TinyDate(1483, 4, 6), new TinyDate(1520, 4, 6), color, 3);
    }

    public static void createBaroque(ChronologicalBook book, ChronologicalLane lane) throws ChronologicalException {

        Color color = new Color(255, 128, 192);

        // ルーベンス can reuse 0 and ベラスケス 1 because the Renaissance spans all end by 1564, before the
        // earliest birth here in 1577.
        tk.addPeople(book, lane, "ルーベンス", new TinyDate(1577, 6, 28), new TinyDate(1640, 5, 30), color, 0);
        tk.addPeople(book, lane, "レンブラント", new TinyDate(1606, 7, 15), new TinyDate(1669, 10, 4), color, 2);
        tk.addPeople(book, lane, "ベラスケス", new TinyDate(1599, 6, 6), new TinyDate(1660, 8, 6), color, 1);
    }

    public static void createNeoclassical(ChronologicalBook book, ChronologicalLane lane) throws ChronologicalException {

        Color color = new Color(57, 233, 128);

        tk.addPeople(book, lane, "アングル", new TinyDate(1780, 8, 29), new TinyDate(1867, 1, 14), color, 9);
    }

    /**
     * All nine spans share 1859–1883, so each painter takes its own integer from 0 to 8.
     */
    public static void createImpressionists(ChronologicalBook book, ChronologicalLane lane) throws ChronologicalException {

        Color color = new Color(143, 164, 239);

        tk.addPeople(book, lane, "ピサロ", new TinyDate(1830, 7, 10), new TinyDate(1903, 11, 1), color, 0);
        tk.addPeople(book, lane, "マネ", new TinyDate(1832, 1, 23), new TinyDate(1883, 4, 30), color, 1);
        tk.addPeople(book, lane, "ドガ", new TinyDate(1834, 7, 19), new TinyDate(1917, 9, 2), color, 2);
        tk.addPeople(book, lane, "ルノワール", new TinyDate(1841, 2, 2), new TinyDate(1919, 12, 3), color, 3);
        tk.addPeople(book, lane, "モネ", new TinyDate(1840, 11, 14), new TinyDate(1926, 12, 5), color, 4);
        tk.addPeople(book, lane, "セザンヌ", new TinyDate(1839, 1, 19), new TinyDate(1906, 10, 22), color, 5);
        tk.addPeople(book, lane, "ゴーギャン", new TinyDate(1848, 6, 7), new TinyDate(1903, 5, 9), color, 6);
        tk.addPeople(book, lane, "ゴッホ", new TinyDate(1853, 3, 30), new TinyDate(1890, 7, 29), color, 7);
        tk.addPeople(book, lane, "スーラ", new TinyDate(1859, 12, 2), new TinyDate(1891, 3, 29), color, 8);
    }

    /**
     * ピカソ overlaps impressionists using 0 to 8, so it takes 9. アングル also uses 9 but died in 1867,
     * before ピカソ was born.
     */
    public static void createCubism(ChronologicalBook book, ChronologicalLane lane) throws ChronologicalException {
        Color color = new Color(249, 220, 134);
        tk.addPeople(book, lane, "ピカソ", new TinyDate(1881, 10, 2), new TinyDate(1973, 4, 8), color, 9);
    }

    public static void createPopart(ChronologicalBook book, ChronologicalLane lane) throws ChronologicalException {

        // These are the same RGB values as the Renaissance and neoclassical groups. ウォーホル can take
        // 0 because ピサロ, the other 0 overlapping the 1900s, died in 1903.
        Color color = new Color(57, 233, 128);

        tk.addPeople(book, lane, "ウォーホル", new TinyDate(1928, 8, 6), new TinyDate(1987, 2, 22), color, 0);
    }

    /**
     * ターナー takes 8 and 葛飾北斎 takes 7 because スーラ (8) and ゴッホ (7) were born after their deaths.
     * フェルメール takes 3 because ラファエロ died in 1520 and ルノワール was born in 1841. The color matches the
     * cubism group.
     */
    public static void createEtc(ChronologicalBook book, ChronologicalLane lane) throws ChronologicalException {

        Color color = new Color(249, 220, 134);

        tk.addPeople(book, lane, "ターナー", new TinyDate(1775, 4, 23), new TinyDate(1851, 12, 19), color, 8);
        tk.addPeople(book, lane, "フェルメール", new TinyDate(1632, 10, 31), new TinyDate(1675, 12, 15), color, 3);
        tk.addPeople(book, lane, "葛飾北斎", new TinyDate(1760, 10, 31), new TinyDate(1849, 5, 10), color, 7);
    }
}
