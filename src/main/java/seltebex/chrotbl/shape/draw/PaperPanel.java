/*
 * Displays one ChronologicalPaper by drawing its lanes left to right, and turns mouse presses into
 * a selection that listeners learn of through ChangeEvents. Each paint empties _shapeList and
 * hands this panel to a lane drawer for each lane in paper order. Hit tests on a press use
 * whatever shapes the last paint left in _shapeList. changePaper drops the selection and asks for
 * a repaint, so shapes for a new paper exist only after that paint has run.
 */
package seltebex.chrotbl.shape.draw;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import seltebex.chrotbl.book.ChronologicalLane;
import seltebex.chrotbl.book.ChronologicalPaper;
import seltebex.chrotbl.shape.AbstractChronologicalShape;
import seltebex.chrotbl.shape.ChronologicalShapeList;
import seltebex.chrotbl.shape.PeriodShape;

/**
 * 紙を描くパネル。レーンを左から右へ並べて描き、クリックされた形を変更リスナーに知らせる
 *
 */
public class PaperPanel extends JPanel {
	
	private ChronologicalPaper _paper;
	
	/** 色を持たないレーンに順に使う色 */
	Color[] _frameColors = {
		new Color (255, 204, 153), new Color (204, 255, 204), new Color (204, 229, 255),
		new Color (255, 255, 179), new Color (229, 204, 255), new Color (255, 204, 229)};
	
	/** 最後に使った_frameColorsの位置。描くたびに最初から */
	int _currentColorIndex;
	
	/** 尺度変換(レーン毎の尺度で描き、前のレーンとの比率を示す) */
	boolean _scaleConvert = true;
	
	Font _nameFont = new Font (Font.DIALOG, Font.PLAIN, 12);
	Font _yearFont = new Font (Font.DIALOG, Font.PLAIN, 10);
	
	/** 描いた形。当たり判定に使う */
	ChronologicalShapeList _shapeList = new ChronologicalShapeList();
	
	/** クリックされた形。無ければnull */
	private AbstractChronologicalShape _selectedShape;
	
	
	public PaperPanel () {
		setBackground (Color.WHITE);
		addMouseListener (new MouseAdapter() {
			// Runs on every press, hit or miss: the selection becomes the shape under the pointer
			// or null, and every registered ChangeListener is told either way.
			public void mousePressed (MouseEvent e) {
				_selectedShape = _shapeList.getContainShape (e.getX(), e.getY());
				ChangeEvent event = new ChangeEvent (PaperPanel.this);
				// getListeners reads the JComponent listenerList that addChangeListener fills.
				ChangeListener[] listeners = getListeners (ChangeListener.class);
				for (int i = 0; i < listeners.length; i++) {
					listeners[i].stateChanged (event);
				}
			}
		});
	}
	
	
	public void changePaper (ChronologicalPaper paper) {
		_paper = paper;
		// The old shape belonged to the previous paper's drawing, so the selection is cleared
		// rather than kept.
		_selectedShape = null;
		repaint();
	}
	
	public ChronologicalPaper getPaper () {
		return _paper;
	}
	
	
	public void addChangeListener (ChangeListener listener) {
		listenerList.add (ChangeListener.class, listener);
	}
	
	/** 期間がクリックされていればtrue */
	public boolean isSelectedPeriod () {
		return _selectedShape instanceof PeriodShape;
	}
	
	
	protected void paintComponent (Graphics g) {
		super.paintComponent (g);
		// Cleared before the null check, so a panel with no paper leaves nothing to hit.
		_shapeList.clear();
		if (_paper == null) {
			return;
		}
		// Reset on every paint, so repainting the same paper starts the colour sequence from the
		// same place.
		_currentColorIndex = -1;
		int left = 0;
		ChronologicalLane beforeLane = null;
		for (int i = 0; i < _paper.size(); i++) {
			ChronologicalLane lane = _paper.get (i);
			AbstractDrawLane drawLane;
			// Lanes in sublane mode use the multi-lane drawer; all others use the single-lane
			// drawer.
			if (lane.isSublaneMode()) {
				drawLane = new DrawMultiLane (this);
			}else {
				drawLane = new DrawSingleLane (this);
			}
			// Each drawer returns the left edge for the next lane and is passed the lane before
			// it, which is null for the first lane.
			left = drawLane.draw ((Graphics2D) g, left, beforeLane, lane);
			beforeLane = lane;
		}
	}
}
