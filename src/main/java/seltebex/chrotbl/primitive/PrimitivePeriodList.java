/*
 * Keeps periods in insertion order and finds them by position, by name or by identity.
 */
package seltebex.chrotbl.primitive;

import java.util.ArrayList;
import java.util.List;

/**
 *  PrimitivePeriodクラスをリスト形式に格納するクラス
 * 
 */
public class PrimitivePeriodList {
	
	private List _list = new ArrayList();
	
	
	public int size () {
		return _list.size();
	}
	
	public PrimitivePeriod get (int index) {
		return (PrimitivePeriod)_list.get(index);
	}
	
	public PrimitivePeriod get (String name) {
		for (int p=0; p<_list.size(); p++) {
			PrimitivePeriod period = get(p);
			// The first period whose name matches wins, so with duplicate names the later ones are
			// never returned.
			if (period.getName().equals(name)) {
				return period;
			}
		}
		throw new IllegalArgumentException ("Unknown name:" + name );
	}
	
	public int getIndex (PrimitivePeriod simPeriod) {
		for (int cnt=0; cnt<_list.size(); cnt++) {
			// Matches by reference, so an equal but distinct period is not found.
			if (simPeriod == get(cnt)) {
				return cnt;
			}
		}
		return -1;
	}
	
	
	public void add (PrimitivePeriod simPeriod) {
		_list.add (simPeriod);
	}
	
	
	public void remove (int index) {
		_list.remove(index);
	}
	
	
	public void remove (PrimitivePeriod simPeriod) {
		int index = getIndex (simPeriod);
		// When the period is absent, the index is -1 and ArrayList.remove throws
		// IndexOutOfBoundsException.
		_list.remove(index);
	}
	
	
	public void clear () {
		_list.clear();
	}
}
