/*
 * Draws one lane of the table onto a Graphics2D from a left x coordinate and returns the x where
 * the next lane should start. The draw method picks the lane colour and, when needed, draws a thin
 * ratio bar that shows where this lane falls in the previous lane. It then lets the subclass lay
 * out the lane through drawLaneShapes and joins the bar to the lane with a filled polygon. State
 * is shared with the PaperPanel: its colour index advances for each uncoloured lane, its fonts and
 * scale-conversion flag control layout, and every shape drawn is appended to its shape list.
 * Vertical positions are the primitives' stored rate fractions multiplied by the panel height.
 */
package seltebex.chrotbl.shape.draw;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.util.Iterator;

import seltebex.chrotbl.book.ChronologicalLane;
import seltebex.chrotbl.book.ChronologicalLaneItem;
import seltebex.chrotbl.primitive.PrimitivePeriod;
import seltebex.chrotbl.primitive.PrimitivePoint;
import seltebex.chrotbl.shape.AbstractChronologicalShape;
import seltebex.chrotbl.shape.PeriodShape;
import seltebex.chrotbl.shape.PointShape;
import seltebex.date.TinyDate;

public abstract class AbstractDrawLane {
	
	PaperPanel _parentPanel;
		
	/** スケール表示幅 5ピクセル */
	private static final int SCALE_RECT_WIDTH = 5;
	
	/** スケールと次のスケールの隙間の幅を指定する。3ピクセル */
	private static final int SCALE_RECT_LEFT_BLANK = 3;
	
	/** スケールの次、現在のレーンまでの間隙を指定する。10ピクセル */
	private static final int FRAME_LEFT_BLANK = 10;
	
	
	/** 時代名の左マージンを指定する */
	private static final int PERIOD_NAME_LEFT_MARGIN = 3;
	
	/** 時代名の右マージンを指定する */
	private static final int PERIOD_NAME_RIGHT_MARGIN = 3;
	
	
	/** 現在のレーンとの間隙を指定する。1ピクセル */
	private static final int BEFORE_LANE_TO_RATIO_LANE = 1;
	
	
	
	public AbstractDrawLane(PaperPanel parentPanel) {
		_parentPanel = parentPanel;
	}
	
	
	
	
	/**
	 * レーンに希望色があるかをチェックし、無ければカレントの色を渡す
	 * @param lane
	 * @return
	 */
	protected Color getColor (ChronologicalLane lane) {
		// Each call for a lane without its own colour advances the panel's shared index before
		// reading it. With 3 frame colours and index 2, the index wraps to 0 and colours[0] is
		// used, so calling this twice for one lane gives two different colours.
		Color nowColor;
		if (lane.hasColor() == true) {
			nowColor = lane.getColor ();
		}else {
			_parentPanel._currentColorIndex ++;
			if (_parentPanel._frameColors.length <= _parentPanel._currentColorIndex) {
				_parentPanel._currentColorIndex = 0;
			}
			nowColor = _parentPanel._frameColors[_parentPanel._currentColorIndex];
		}
		return nowColor;
	}

	

	
	public final int draw (Graphics2D g2 , int left , 
							ChronologicalLane beforeLane,
							ChronologicalLane currnetLane) {
	
		
		
		// Antialiasing is set on the shared Graphics2D and stays on for the later drawing.
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING ,RenderingHints.VALUE_ANTIALIAS_ON);

		Color nowColor = getColor (currnetLane);

		//レシオを描く
		Rectangle ratioRect;
		// With a ratio bar the lane moves right by 1 + 5 + 10 pixels; from left 100 the bar
		// occupies x 101 to 105 and the lane starts at 116.
		if (isDrawRatio (beforeLane, currnetLane) == true) {
			left += BEFORE_LANE_TO_RATIO_LANE;
			ratioRect = drawRatio (g2 , currnetLane , left , nowColor );
			left += SCALE_RECT_WIDTH;
			left += FRAME_LEFT_BLANK;
		}else {
			ratioRect = null;
		}

		//レーンを描く
		Rectangle laneRect = drawLane (g2 , left , beforeLane , currnetLane , nowColor );
		

		//レシオとレーンをポリゴンで繋ぐ
		if (laneRect != null && isDrawRatio (beforeLane, currnetLane) == true) {
			// Joins the bar's right edge to the lane's left edge at both top and bottom. ratioRect
			// is non-null here because the same condition produced it above.
			Polygon polygon = new Polygon ();
			polygon.addPoint(ratioRect.x + ratioRect.width , ratioRect.y);
			polygon.addPoint(laneRect.x , laneRect.y);
			polygon.addPoint(laneRect.x , laneRect.y + laneRect.height );
			polygon.addPoint(ratioRect.x + ratioRect.width , ratioRect.y + ratioRect.height );
			
			g2.setColor (nowColor);
			g2.fill(polygon);
		}

		// When no item was drawn, only the ratio offset, if any, is added to the returned
		// position.
		if (laneRect != null) {
			left += laneRect.width;
		}
		
		
		return left;
	}
	
	
	/** レシオを描く必要があればtrueを返す */
	private boolean isDrawRatio (ChronologicalLane beforeLane , ChronologicalLane currnetLane) {
		//チェック設定
		if (_parentPanel._scaleConvert && beforeLane != null && beforeLane.samePeriod(currnetLane) == false) {
			//尺度変換を使用していて、前のレーン情報があれば尺度を描く
			return true;
		}
		
		return false;		
	}
	
	
	
	/**
	 * レーンを描く。描画を行ったレーンの矩形を返す
	 * @param g2
	 * @param left 左座標
	 * @param beforeLane レシオを計算するときに使う前のレーン
	 * @param currnetLane 描画レーン
	 * @param fColor デフォルトの前景色
	 * @return
	 */
	protected abstract Rectangle drawLane (Graphics2D g2 , int left , 
											ChronologicalLane beforeLane,
											ChronologicalLane currnetLane,
											Color fColor);
	
	

	
	private Rectangle drawRatio (Graphics2D g2 ,ChronologicalLane lane , int left ,  Color fColor) {
		// Uses the lane's start and end fractions within the previous lane; with 0.2 and 0.5 on an
		// 1000-pixel panel, the bar runs from y 200 with height 300.
		int top 	= (int) (lane._w_fromRateInBeforeLane * _parentPanel.getHeight ());
		int bottom 	= (int) (lane._w_toRateInBeforeLane * _parentPanel.getHeight ());
		int height = bottom - top;
		Rectangle rect = new Rectangle (left ,top , SCALE_RECT_WIDTH , height);
		g2.setColor(fColor);
		g2.fill (rect);
		return rect;
	}
	
	

	
	/**
	 * 指定レーンからサブインデックスを考慮してレーンを描く(サブインデックスは自動的に歯抜けで行う)
	 * @param g2
	 * @param subLaneIndex サブレーンインデックス
	 * @param checkSubIndex サブレーンインデックスでチェックするか、単純に表示するかの指定
	 * @param lane 描画するレーン
	 * @param left 左座標
	 * @param fColor デフォルトの描画色
	 * @return 描画したレーンの矩形
	 */
	protected Rectangle drawLaneShapes (Graphics2D g2 ,
					int subLaneIndex , boolean checkSubIndex ,
					ChronologicalLane lane ,
					int left , Color fColor) {
		// Every item in this sub-lane gets the same width: the widest caption, name or point label
		// plus 3 pixels on each side, so 6 pixels when nothing is measured.
		int wordMax = (int)getMaxNameStringWidth (g2 , lane, subLaneIndex , checkSubIndex);
		int frameWidth = PERIOD_NAME_LEFT_MARGIN + wordMax + PERIOD_NAME_RIGHT_MARGIN;

		Rectangle laneRect = null;

		ChronologicalLaneItem lastItem = null;
		// Called before any item is positioned, once for each call of this method, so a multi-lane
		// draw repeats it for each sub-lane; converTop and converBottom then read the primitives'
		// stored rate fields.
		_parentPanel.getPaper().convertRate();
		Iterator keyItr = lane.getKeyIterator();
		while (keyItr.hasNext()) {
			ChronologicalLaneItem item = lane.getLaneItem (keyItr.next());
			// When checkSubIndex is false, subLaneIndex is ignored and every item in the lane is
			// drawn.
			if (checkSubIndex == true) {
				//サブインデックスをチェックする場合
				if (item.getSubLaneIndex() != subLaneIndex) {
					continue;
				}
			}
			
			// Points and periods both start at left with the shared frame width; an item that is
			// neither kind throws and stops the whole lane.
			if (item.getPrimitive() instanceof PrimitivePoint) {
				PointShape pointShape = new PointShape (item);
				drawPointShape (g2, pointShape , left , frameWidth , fColor);
				// Each shape is recorded in the panel's list in drawing order, after setBounds has
				// given it its final position.
				_parentPanel._shapeList.add (pointShape);
				if (laneRect == null) {
					// The lane rectangle is the union of all drawn shapes; it stays null when no
					// item matched, which callers treat as zero width.
					laneRect = new Rectangle (pointShape);
				}else {
					laneRect.add(pointShape);
				}
			}else if (item.getPrimitive() instanceof PrimitivePeriod) {
				PeriodShape periodShape = new PeriodShape (item);
				// lastItem is the previously drawn item of either kind, so a period whose start
				// equals the end of whatever came before skips its start caption.
				drawPeriodShape (g2, periodShape , lastItem , left , frameWidth , fColor);
				_parentPanel._shapeList.add (periodShape);
				if (laneRect == null) {
					laneRect = new Rectangle (periodShape);
				}else {
					laneRect.add(periodShape);
				}
			}else {
				throw new IllegalStateException ("unknown item." + item.getPrimitive());
			}
			lastItem = item;
		}
		return laneRect;
	}



	private void drawPointShape (Graphics2D g2 , PointShape shape , int left , int laneWidth , Color fColor) {

		//上辺と下辺を求める
		int top 	= converTop (shape , _parentPanel._scaleConvert , _parentPanel.getHeight ());
		// A point's from and to dates are the same, so top equals bottom and its bounds have zero
		// height; only the text marks it.
		int bottom 	= converBottom (shape , _parentPanel._scaleConvert , _parentPanel.getHeight ());
		int height = bottom - top;
		shape.setBounds(left ,top , laneWidth , height);

		//指定色があるかをチェックする
		if (shape.hasColor()) {
			fColor = shape.getColor();
		}
		
		
		
		//名称を表示する
		g2.setFont(_parentPanel._nameFont);
		g2.setColor(Color.BLACK);
		int x = left + PERIOD_NAME_LEFT_MARGIN;
		// The text baseline is one font height below top, so the label hangs below the point's y
		// position.
		int y = top + g2.getFontMetrics ().getHeight();
		// Draws the label as the date's getDate, a space and then the name, the same string that
		// getMaxNameStringWidth measures for points.
		g2.drawString(shape.getPeriodFrom().getDate() + " " + shape.getName(),x,y);
	}
	
	
	
	
	private void drawPeriodShape (Graphics2D g2 , PeriodShape shape , ChronologicalLaneItem beforeItem, int left , int laneWidth , Color fColor) {

		//上辺と下辺を求める
		int top 	= converTop (shape , _parentPanel._scaleConvert , _parentPanel.getHeight ());
		int bottom 	= converBottom (shape , _parentPanel._scaleConvert , _parentPanel.getHeight ());
		int height = bottom - top;

		
		
		//指定色があるかをチェックする
		if (shape.hasColor()) {
			fColor = shape.getColor();
		}
		
		
		
		//塗潰す
		shape.setBounds(left ,top , laneWidth , height);
		g2.setColor(fColor);
		// The box is filled first and then outlined in black so that the outline stays visible
		// over the fill.
		g2.fill(shape);
		g2.setColor(Color.BLACK);
		g2.draw (shape);
		
		
		
		
		
		
		//日付を書く
		g2.setFont(_parentPanel._yearFont);
		g2.setColor(Color.BLUE);
		
		
		//最後の日付を取得する
		TinyDate lastTo;
		// For the first item lastTo is null, and equals returns false for null, so its start
		// caption is drawn.
		if (beforeItem != null) {
			lastTo = beforeItem.getPrimitive().getToDate();
		}else {
			lastTo = null;
		}
		
		
		//fromを書く
		if (shape.getPeriodFrom().equals (lastTo) == false) {
			int x = left + PERIOD_NAME_LEFT_MARGIN;
			int y = top + g2.getFontMetrics ().getHeight();
			g2.drawString(shape.getPeriodFrom().getCaption(),x,y);
		}
		
		//to
		int x = left + PERIOD_NAME_LEFT_MARGIN;
		// The end caption's baseline is the bottom edge, so the text sits just inside the box.
		int y = bottom;
		g2.drawString(shape.getPeriodTo().getCaption(),x,y);
		
		
		
		
		//名称を表示する
		g2.setFont(_parentPanel._nameFont);
		g2.setColor(Color.BLACK);
		int x2 = left + PERIOD_NAME_LEFT_MARGIN;
		// The name is centred vertically: with top 100, bottom 300 and a font height of 20, y =
		// 100 + (200 + 20) / 2 = 210.
		int y2 = top + (bottom - top + g2.getFontMetrics ().getHeight()) /2;
		g2.drawString(shape.getName(),x2,y2);
	}
	
	

	
	
	/** 名称の最大幅を取得する */
	protected double getMaxNameStringWidth (Graphics2D g2 ,ChronologicalLane lane) {
		// Measures every item in the lane, whatever its sub-lane index.
		return getMaxNameStringWidth (g2 , lane , -1 , false);		
	}
	
	
	
	
	
	/** 名称の最大幅を取得する */
	private double getMaxNameStringWidth (Graphics2D g2 , ChronologicalLane lane, int subindex , boolean checkSubIndex) {
		double maxNameWidth = 0;
		Iterator itr = lane.getKeyIterator();
		while (itr.hasNext()) {
			ChronologicalLaneItem item = lane.getLaneItem(itr.next());
			//サブインデックスをチェックする場合
			if (checkSubIndex == true) {
				if (item.getSubLaneIndex() != subindex) {
					continue;
				}
			}
			
			
			//開始の日付の幅を求める。日付は_yearFontで描く
			g2.setFont(_parentPanel._yearFont);
			double fromWidth = getStringWidth (g2 ,item.getPrimitive().getFromDate().getCaption());
			maxNameWidth = Math.max(maxNameWidth ,fromWidth);
			
			//終了の日付の幅を求める
			double toWidth = getStringWidth (g2 ,item.getPrimitive().getToDate().getCaption());
			maxNameWidth = Math.max(maxNameWidth ,toWidth);
			
			//名称の幅を求める。名称は_nameFontで、点は"日付 名称"で描く
			g2.setFont(_parentPanel._nameFont);
			String name = item.getPrimitive().getName();
			if (item.getPrimitive() instanceof PrimitivePoint) {
				name = item.getPrimitive().getFromDate().getDate() + " " + name;
			}
			double nameWidth = getStringWidth (g2 , name);
			maxNameWidth = Math.max(maxNameWidth ,nameWidth);
		}

		return maxNameWidth;		
	}
	
	

	
	

	/** 文字列の描画幅を取得する */
	protected double getStringWidth (Graphics2D g2 ,String s) {
		// Measures with the current font of g2, so the caller must set the drawing font first.
		return g2.getFontMetrics ().getStringBounds(s ,g2).getWidth ();
	}
	
	
	
	/** 上辺をピクセルに変換する */
	protected int converTop (AbstractChronologicalShape shape , boolean scaleConvert , int height) {
		// Truncates toward zero: a fraction of 0.255 on an 800-pixel panel gives 204.
		if (scaleConvert) {
			//尺度変換する場合
			return (int)(shape.getLaneItem().getPrimitive().getFromRateInLane() * height);			
		}else {
			//尺度変換しない場合
			return (int)(shape.getLaneItem().getPrimitive().getFromRateInPaper() * height);			
		}
	}

	
	
	
	/** 下辺をピクセルに変換する */
	protected int converBottom (AbstractChronologicalShape shape , boolean scaleConvert , int height) {
		// The bottom is truncated separately from the top, so a height can be one pixel shorter
		// than the fraction span suggests.
		if (scaleConvert) {
			//尺度変換する場合
			return (int)(shape.getLaneItem().getPrimitive().getToRateInLane() * height);			
		}else {
			//尺度変換しない場合
			return (int)(shape.getLaneItem().getPrimitive().getToRateInPaper() * height);			
		}
	}
}
