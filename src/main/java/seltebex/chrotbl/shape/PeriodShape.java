/*
 * Marks a lane item drawn as a filled period box.
 */
package seltebex.chrotbl.shape;

import seltebex.chrotbl.book.ChronologicalLaneItem;

public  class PeriodShape extends AbstractChronologicalShape {
	
	public static final String SAVE_NAME = "Period"; 
	
	
	public PeriodShape (ChronologicalLaneItem laneItem) {
		super (laneItem);
	}
}
