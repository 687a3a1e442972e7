/*
 * Draws every item of a lane in one column, ignoring sub-lane indexes.
 */
package seltebex.chrotbl.shape.draw;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import seltebex.chrotbl.book.ChronologicalLane;

public class DrawSingleLane  extends AbstractDrawLane {
	
	
	public DrawSingleLane (PaperPanel parentPanel) {
		super (parentPanel);
	}
	
	
	
	

	
	
	protected Rectangle drawLane (Graphics2D g2 , int left , 
									ChronologicalLane beforeTable,
									ChronologicalLane lane,
									Color color) {
		// With checkSubIndex false, the -1 index is never compared.
		return drawLaneShapes (g2, -1 , false , lane , left, color);
	}






}
