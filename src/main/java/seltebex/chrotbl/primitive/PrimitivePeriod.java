/*
 * Represents a named period spanning two points. Its start and end dates are taken from those
 * points, so the rate fractions inherited from the base class are computed from the two points'
 * dates.
 */
package seltebex.chrotbl.primitive;

import seltebex.date.TinyDate;

/**
 * 期間を表す物
 *
 */
public class PrimitivePeriod extends AbstractChronologicalPrimitive{
	
	public static final String SAVE_NAME = "PrimitivePeriod"; 
	
	private String _name ;
	private PrimitivePoint _from ;
	private PrimitivePoint _to ;
	public boolean _w_removed = false;
	
	
	
	public PrimitivePeriod (PrimitivePoint from, PrimitivePoint to , String name) {
		if (from == null) throw new NullPointerException ("from is null.");
		if (to == null) throw new NullPointerException ("to is null.");
		// Only an end earlier than the start is rejected; equal points pass, so a zero-length
		// period is allowed.
		if (to.compareTo(from)<0) throw new IllegalArgumentException ("toをfromより大きな値にする必要があります name=" + name + ",from="+from.getDate()+",to="+to.getDate());
		_from = from;
		_to = to;
		_name = name;
	}
	
	/**
	 * 期間の開始点を返す
	 * @return
	 */
	public PrimitivePoint getFrom () { return _from; }
	
	/**
	 * 期間の終了点を返す
	 * @return
	 */
	public PrimitivePoint getTo () { return _to; }
	
	/**
	 * 期間の開始年を返す
	 * @return
	 */
	public TinyDate getFromDate () {
		// The date is read from the point on every call rather than cached, so it always follows
		// the point's current date.
		return _from.getDate();
	}
	
	/**
	 * 期間の終了年を返す
	 * @return
	 */
	public TinyDate getToDate () {
		return _to.getDate ();
	}
	
	/**
	 * 名称を返す。
	 * @return _name
	 */
	public String getName () {
		return _name;
	}


}
