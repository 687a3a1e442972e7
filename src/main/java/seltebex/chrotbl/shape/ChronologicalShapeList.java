/*
 * Keeps the shapes drawn on the paper in drawing order and finds the shape under a pixel.
 */
package seltebex.chrotbl.shape;

import java.util.ArrayList;
import java.util.List;

public class ChronologicalShapeList {
	
	private List _list = new ArrayList();
	
	
	
	/**
	 * 追加する
	 * @param shape
	 */
	public void add (AbstractChronologicalShape shape) {
		_list.add(shape);
	}
	
	/**
	 * 取得する
	 * @param index
	 * @return
	 */
	public AbstractChronologicalShape get (int index) {
		return (AbstractChronologicalShape)_list.get(index);
	}
	
	
	/**
	 * 個数を返す
	 * @return
	 */
	public int size () {
		return _list.size();
	}
	
	/**
	 * クリアする。
	 */
	public void clear () {
		_list.clear();
	}
	
	

	
	/** 座標位置にshapeがあるかを検索する。見つかればそのshapeを返す */
	public AbstractChronologicalShape getContainShape (int x ,int y) {
		// Scans in insertion order, so when shapes overlap the earliest added one is returned; the
		// method returns null when nothing contains the point.
		for (int cnt=0; cnt<_list.size(); cnt++) { //チェックする
			AbstractChronologicalShape shape = get(cnt);
			if (shape.contains(x, y)) {
				return shape;
			}
		}
		return null;
	}

}
