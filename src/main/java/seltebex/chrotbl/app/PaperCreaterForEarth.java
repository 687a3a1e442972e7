/*
 * Builds a paper of lanes covering deep time, from a point far before Earth's formation down to
 * the present. create runs each lane builder against one shared ChronologicalBook. Each builder
 * registers its points and periods in that book, attaches them to a new lane, and returns the
 * lane. Boundaries are negative years: values beyond int range go through a long into a
 * BigDecimal, and the rest use int overloads. Every lane ends at a point looked up under 現在, which
 * none of these methods adds, so the book is expected to hold it on entry.
 */
package seltebex.chrotbl.app;

import java.awt.Color;
import java.math.BigDecimal;

import seltebex.chrotbl.book.ChronologicalBook;
import seltebex.chrotbl.book.ChronologicalException;
import seltebex.chrotbl.book.ChronologicalLane;
import seltebex.chrotbl.book.ChronologicalPaper;
import seltebex.chrotbl.primitive.PrimitivePoint;
import seltebex.date.TinyDate;
import seltebex.date.TinyNormalYear;

public class PaperCreaterForEarth {

    public static ChronologicalPaper create(ChronologicalBook book) throws ChronologicalException {

        ChronologicalPaper paper = new ChronologicalPaper("宇宙誕生と地質年代");

        // Lanes join the paper in the order they are added here, with the widest span first and
        // the narrowest geological lane last.
        paper.add(createBigBang(book));
        paper.add(createEarth(book));

        paper.add(createGeologicalAge1(book));
        paper.add(createGeologicalAge2(book));
        paper.add(createPhanerozoicEons(book));
        paper.add(createCenozoic(book));
        paper.add(createQuaternary(book));

        // This lane is fetched by name rather than built, so it is expected to be in the book
        // before create runs.
        paper.add(book.getLane("前10千年紀から3千年紀"));

        return paper;
    }

    /**
     * The new point is registered under its label and read back by that label to build a period.
     * That period is then read back by name for the lane, so each add call has to come before the
     * lookup that depends on it.
     */
    public static ChronologicalLane createBigBang(ChronologicalBook book) throws ChronologicalException {

        // -20,000,000,000 is far below the int minimum of -2,147,483,648, so the year goes through
        // a long into a BigDecimal.
        TinyDate bigBang = new TinyDate(new TinyNormalYear(new BigDecimal(-20_000_000_000L)));
        book.addPoint(new PrimitivePoint(bigBang, "ビッグバン"));

        book.addPeriod(book.getPoint("ビッグバン"), book.getPoint("現在"), "ビッグバン以降");

        ChronologicalLane lane = book.addLane("宇宙の誕生から現在まで");
        // All three channels at 128 give a mid grey; no other lane in this file sets a color.
        lane.setColor(new Color(128, 128, 128));
        lane.addPeriod(book.getPeriod("ビッグバン以降"));

        return lane;
    }

    /**
     * Unlike createBigBang, this builds the start point straight from a BigDecimal year and puts
     * the returned period on the lane without a lookup.
     */
    public static ChronologicalLane createEarth(ChronologicalBook book) {

        ChronologicalLane lane = book.addLane("地球誕生から現在");

        lane.addPeriod(book.addPeriod(new PrimitivePoint(new BigDecimal(-4_550_000_000L)), book.getPoint("現在"), "地球誕生から現在"));

        return lane;
    }

    /**
     * Splits the span from -4,550,000,000 to 現在 into two periods that meet at -545,000,000. Both
     * sides build that boundary as a separate PrimitivePoint with the same int value, which fits
     * because it lies above -2,147,483,648.
     */
    public static ChronologicalLane createGeologicalAge1(ChronologicalBook book) {

        ChronologicalLane lane = book.addLane("地質時代（全て１）");

        lane.addPeriod(book.addPeriod(new PrimitivePoint(-545_000_000), book.getPoint("現在"), "顕生代"));

        lane.addPeriod(book.addPeriod(new PrimitivePoint(new BigDecimal(-4_550_000_000L)), new PrimitivePoint(-545_000_000), "先カンブリア時代"));

        return lane;
    }

    /**
     * Six periods, newest first, where each start equals the next one's end. The int overload of
     * addPeriod takes bare years when both ends fit in an int, as with -250,000,000 to
     * -65,000,000. Any span reaching -2,500,000,000 or earlier needs BigDecimal points.
     */
    public static ChronologicalLane createGeologicalAge2(ChronologicalBook book) {

        ChronologicalLane lane = book.addLane("地質時代（全て２）");

        lane.addPeriod(book.addPeriod(new PrimitivePoint(-65_000_000), book.getPoint("現在"), "新生代"));

        lane.addPeriod(book.addPeriod(-250_000_000, -65_000_000, "中生代"));

        lane.addPeriod(book.addPeriod(-570_000_000, -250_000_000, "古生代"));

        lane.addPeriod(book.addPeriod(new PrimitivePoint(new BigDecimal(-2_500_000_000L)), new PrimitivePoint(-570_000_000), "原生代"));

        lane.addPeriod(book.addPeriod(new PrimitivePoint(new BigDecimal(-3_800_000_000L)), new PrimitivePoint(new BigDecimal(-2_500_000_000L)), "太古代"));

        lane.addPeriod(book.addPeriod(new PrimitivePoint(new BigDecimal(-4_550_000_000L)), new PrimitivePoint(new BigDecimal(-3_800_000_000L)), "冥王代"));

        return lane;
    }

    /**
     * Eleven periods from -570,000,000 to 現在, newest first and edge to edge. Only the newest needs
     * an explicit PrimitivePoint start, because its end comes from the 現在 lookup; the rest use the
     * int overload.
     */
    public static ChronologicalLane createPhanerozoicEons(ChronologicalBook book) {

        ChronologicalLane lane = book.addLane("地質時代（顕生代）");

        lane.addPeriod(book.addPeriod(new PrimitivePoint(-1_640_000), book.getPoint("現在"), "第四紀"));

        lane.addPeriod(book.addPeriod(-64_300_000, -1_640_000, "第三紀"));

        lane.addPeriod(book.addPeriod(-146_000_000, -64_300_000, "白亜紀"));

        lane.addPeriod(book.addPeriod(-208_000_000, -146_000_000, "ジュラ紀"));

        lane.addPeriod(book.addPeriod(-245_000_000, -208_000_000, "三畳紀"));

        lane.addPeriod(book.addPeriod(-290_000_000, -245_000_000, "ペルム紀"));

        lane.addPeriod(book.addPeriod(-363_000_000, -290_000_000, "石炭紀"));

        lane.addPeriod(book.addPeriod(-408_500_000, -363_000_000, "デボン紀"));

        lane.addPeriod(book.addPeriod(-439_000_000, -408_500_000, "シルル紀"));

        lane.addPeriod(book.addPeriod(-510_000_000, -439_000_000, "オルドビス紀"));

        lane.addPeriod(book.addPeriod(-570_000_000, -510_000_000, "カンブリア紀"));

        return lane;
    }

    /**
     * Six periods from -64,300,000 to 現在, edge to edge. The first uses the same name and bounds as
     * the newest period in createPhanerozoicEons.
     */
    public static ChronologicalLane createCenozoic(ChronologicalBook book) {

        ChronologicalLane lane = book.addLane("地質時代(新生代)");

        lane.addPeriod(book.addPeriod(new PrimitivePoint(-1_640_000), book.getPoint("現在"), "第四紀"));

        lane.addPeriod(book.addPeriod(-5_200_000, -1_640_000, "鮮新世"));

        lane.addPeriod(book.addPeriod(-23_300_000, -5_200_000, "中新世"));

        lane.addPeriod(book.addPeriod(-35_400_000, -23_300_000, "漸新世"));

        lane.addPeriod(book.addPeriod(-56_500_000, -35_400_000, "始新世"));

        lane.addPeriod(book.addPeriod(-64_300_000, -56_500_000, "暁新世"));

        return lane;
    }

    /**
     * Two periods meet at -10,000. The older one starts at -1,640,000, the same start used for 第四紀
     * in the two lanes above.
     */
    public static ChronologicalLane createQuaternary(ChronologicalBook book) {

        ChronologicalLane lane = book.addLane("地質時代(第四紀)");

        lane.addPeriod(book.addPeriod(new PrimitivePoint(-10_000), book.getPoint("現在"), "完新世"));

        lane.addPeriod(book.addPeriod(-1_640_000, -10_000, "更新世"));

        return lane;
    }
}
