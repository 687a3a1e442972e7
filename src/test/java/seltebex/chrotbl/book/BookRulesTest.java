/*
 * Checks rules of ChronologicalBook, ChronologicalLane and ChronologicalPaper without any window.
 * Names register once and unknown names throw, a lane keeps one item per start date in date order,
 * and convertRate gives each lane's position as fractions of the paper and of the lane before it.
 */
package seltebex.chrotbl.book;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

import seltebex.chrotbl.primitive.PrimitivePeriod;
import seltebex.chrotbl.primitive.PrimitivePoint;
import seltebex.date.TinyDate;

class BookRulesTest {

    @Test
    void namesAreRegisteredOnceAndUnknownNamesThrow() {
        ChronologicalBook book = new ChronologicalBook("b");
        book.addPoint(new PrimitivePoint(1776, "独立宣言"));
        // A second point with the same name is rejected even with a different year.
        assertThrows(IllegalArgumentException.class,
                     () -> book.addPoint(new PrimitivePoint(1777, "独立宣言")));
        assertThrows(IllegalArgumentException.class, () -> book.getPoint("x"));
        assertThrows(IllegalArgumentException.class, () -> book.getPeriod("x"));
        assertThrows(IllegalArgumentException.class, () -> book.getLane("x"));
        // A period whose end year precedes its start year is rejected.
        assertThrows(IllegalArgumentException.class,
                     () -> book.addPeriod(2000, 1000, "逆"));
    }

    @Test
    void laneKeepsOneItemPerStartInDateOrder() {
        ChronologicalBook book = new ChronologicalBook("b");
        ChronologicalLane lane = book.addLane("L");
        // An empty lane reports year 0 as both its minimum and its maximum date.
        assertEquals(new TinyDate(0), lane.getMinimumDate());
        assertEquals(new TinyDate(0), lane.getMaximumDate());

        lane.addPeriod(book.addPeriod(1000, 1100, "a"));
        lane.addPeriod(book.addPeriod(900, 950, "b"));
        PrimitivePeriod c = book.addPeriod(1000, 1050, "c");
        // c starts at 1000 like a, so it takes that start's single slot.
        lane.addPeriod(c, 2, null);

        List starts = new ArrayList();
        for (Iterator itr = lane.getKeyIterator(); itr.hasNext();) {
            starts.add(itr.next());
        }
        // Keys come out in ascending date order with one key per start, even though a was added
        // before b.
        assertEquals(List.of(new TinyDate(900), new TinyDate(1000)), starts);
        assertSame(c, lane.getLaneItem(new TinyDate(1000)).getPrimitive());
        assertEquals(new TinyDate(900), lane.getMinimumDate());
        // The maximum follows c's end of 1050, so a's 1100 no longer counts once c has replaced
        // it.
        assertEquals(new TinyDate(1050), lane.getMaximumDate());

        assertFalse(lane.isSublaneMode());
        lane.resetSubLaneCount();
        // resetSubLaneCount sets three sublanes here, and sublane mode turns on only after that
        // call.
        assertEquals(3, lane.subLaneCount);
        assertTrue(lane.isSublaneMode());
    }

    @Test
    void convertRateMeasuresEachLaneAgainstThePaperAndTheLaneBefore() {
        ChronologicalBook book = new ChronologicalBook("b");
        ChronologicalLane first = book.addLane("first");
        first.addPeriod(book.addPeriod(1000, 2000, "all"));
        ChronologicalLane second = book.addLane("second");
        PrimitivePeriod part = book.addPeriod(1250, 1500, "part");
        second.addPeriod(part);
        ChronologicalPaper paper = new ChronologicalPaper("p");
        paper.add(first);
        paper.add(second);

        // Worked example: the paper spans 1000 to 2000 and second runs 1250 to 1500. That gives
        // (1250 - 1000) / 1000 = 0.25 and (1500 - 1000) / 1000 = 0.5, both against the lane before
        // and against the paper. part fills its own lane, so its lane rates are 0 and 1.
        paper.convertRate();
        assertEquals(0.25, second._w_fromRateInBeforeLane);
        assertEquals(0.5, second._w_toRateInBeforeLane);
        assertEquals(0.25, part.getFromRateInPaper());
        assertEquals(0.5, part.getToRateInPaper());
        assertEquals(0.0, part.getFromRateInLane());
        assertEquals(1.0, part.getToRateInLane());
        assertFalse(first.samePeriod(second));
    }
}
