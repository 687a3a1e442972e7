/*
 * Paints the default book into an offscreen 2000 by 700 image without showing any window. It then
 * checks the hit-test shapes PaperPanel recorded, one pixel of the ratio bar, and what a press
 * reports. Shapes are read straight from the panel's package-visible _shapeList, and presses are
 * dispatched directly to its listeners.
 */
package seltebex.chrotbl.shape.draw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Iterator;

import org.junit.jupiter.api.Test;

import seltebex.chrotbl.app.ChroTblToolKit;
import seltebex.chrotbl.book.ChronologicalBook;
import seltebex.chrotbl.book.ChronologicalLane;
import seltebex.chrotbl.book.ChronologicalPaper;
import seltebex.chrotbl.shape.AbstractChronologicalShape;

class PaperPanelTest {

	private static BufferedImage paint (PaperPanel panel) {
		// The image takes the size set with setSize; paint runs paintComponent, which rebuilds
		// _shapeList.
		BufferedImage image = new BufferedImage (panel.getWidth (), panel.getHeight (), BufferedImage.TYPE_INT_RGB);
		panel.paint (image.createGraphics ());
		return image;
	}

	/** 既定の本の紙を描いたパネル */
	private static PaperPanel painted (int paper) throws Exception {
		PaperPanel panel = new PaperPanel ();
		panel.setSize (2000, 700);
		// Each call builds a fresh default book, so tests share no book state.
		panel.changePaper (ChroTblToolKit.createDefaultBook ().getPaper (paper));
		paint (panel);
		return panel;
	}

	private static AbstractChronologicalShape shape (PaperPanel panel, String name) {
		for (int i = 0; i < panel._shapeList.size (); i++) {
			// Matches the name exactly; the first such shape wins.
			if (panel._shapeList.get (i).getName ().equals (name)) {
				return panel._shapeList.get (i);
			}
		}
		throw new AssertionError (name);
	}

	@Test
	void everyPaperDrawsEachItemOfItsLanes () throws Exception {
		ChronologicalBook book = ChroTblToolKit.createDefaultBook ();
		PaperPanel panel = new PaperPanel ();
		panel.setSize (2000, 700);
		for (int p = 0; p < book.getPaperSize (); p++) {
			ChronologicalPaper paper = book.getPaper (p);
			int items = 0;
			for (int l = 0; l < paper.size (); l++) {
				// Counting keys gives one per start date, since a lane keeps one item per start.
				for (Iterator itr = paper.get (l).getKeyIterator (); itr.hasNext (); itr.next ()) {
					items++;
				}
			}
			// One panel is reused; changePaper and the next paint replace the previous paper's
			// shapes.
			panel.changePaper (paper);
			paint (panel);
			// The paper name serves as the failure message.
			assertEquals (items, panel._shapeList.size (), paper.getName ());
		}
		// 世界各国の時代区分は作成済みの日本の時代区分を使う
		assertSame (book.getLane ("日本の時代区分"), book.getPaper (7).get (3));
		// After the loop the panel holds the last paper, so this fails unless 江戸時代 was drawn from
		// the shared lane.
		shape (panel, "江戸時代");
	}

	@Test
	void subLanesStandSideBySideAndTheRatioBarTakesTheLaneColour () throws Exception {
		PaperPanel panel = painted (2);
		// 二度目の描画でも色は最初から
		BufferedImage image = paint (panel);

		AbstractChronologicalShape giotto = shape (panel, "ジョット");
		AbstractChronologicalShape vinci = shape (panel, "ダ・ヴィンチ");
		// Sublanes sit side by side with no gap: one shape's right edge is the next shape's x.
		assertEquals (giotto.x + giotto.width, vinci.x);

		// 13世紀から20世紀(1201-2000)の中の画家１(1267-1987)
		AbstractChronologicalShape firstLane = shape (panel, "13世紀");
		ChronologicalLane painters = panel.getPaper ().get (1);
		// The vertical middle of the painters lane's range within the lane before, scaled to the
		// 700-pixel height.
		int y = (int) ((painters._w_fromRateInBeforeLane + painters._w_toRateInBeforeLane) / 2 * 700);
		// The pixel 3 pixels right of the first lane's shape must be _frameColors[1], even on this
		// second paint.
		assertEquals (panel._frameColors[1].getRGB (), image.getRGB (firstLane.x + firstLane.width + 3, y));
	}

	@Test
	void aClickTellsWhetherAPeriodWasHit () throws Exception {
		PaperPanel panel = painted (2);
		// An array, so the lambda can count calls.
		int[] told = new int[1];
		panel.addChangeListener (e -> told[0]++);

		AbstractChronologicalShape giotto = shape (panel, "ジョット");
		// A press on the centre of a period shape notifies once and selects a period.
		click (panel, (int) giotto.getCenterX (), (int) giotto.getCenterY ());
		assertEquals (1, told[0]);
		assertTrue (panel.isSelectedPeriod ());

		// A press the test expects to miss every period still notifies, and the selection is no
		// longer a period.
		click (panel, 1990, 5);
		assertEquals (2, told[0]);
		assertFalse (panel.isSelectedPeriod ());
	}

	private static void click (PaperPanel panel, int x, int y) {
		// Only MOUSE_PRESSED is sent, which is the one event PaperPanel handles.
		panel.dispatchEvent (new MouseEvent (panel, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis (),
			InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
	}
}
