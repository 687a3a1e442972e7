/*
 * Lays a lane out as side-by-side columns, one for each sub-lane index, each drawn by
 * drawLaneShapes with that index and placed right of the previous column. The union of the columns
 * is returned as the lane rectangle.
 */
package seltebex.chrotbl.shape.draw;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import seltebex.chrotbl.book.ChronologicalLane;

public class DrawMultiLane  extends AbstractDrawLane {
	
	public DrawMultiLane (PaperPanel parentPanel) {
		super (parentPanel);
	}
	

	

	
	protected Rectangle drawLane (Graphics2D g2 , int left , 
			ChronologicalLane beforeTable,
			ChronologicalLane lane,
			Color color) {
		
		//サブレーンインデックス別に描く
		Rectangle laneRect = null;
		// Indexes run from 0 to subLaneCount - 1; an index with no items returns null, takes no
		// width and is left out of the union.
		for (int cnt=0; cnt<lane.subLaneCount; cnt++) {
			Rectangle rect = drawLaneShapes (g2, cnt , true , lane , left, color);
			if (rect != null) {
				left += rect.width;
			}

			if (rect != null) {
				if (laneRect == null) {
					laneRect =new Rectangle (rect);
				}else {
					laneRect.add(rect);
				}
			}
		}
		return laneRect;
	}
}
