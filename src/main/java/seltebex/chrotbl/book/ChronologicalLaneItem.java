/*
 * Pairs one primitive with an optional color and a sub-lane index. The index is 0 unless the
 * three-argument constructor supplies it. ChronologicalLane stores one such item per start date
 * and reads the index in resetSubLaneCount to size its sub-lanes.
 */
package seltebex.chrotbl.book;

import java.awt.Color;

import seltebex.chrotbl.primitive.ChronologicalPrimitive;

public class ChronologicalLaneItem {


    private ChronologicalPrimitive _primitive;

    private Color _color;

    private int _subLaneIndex = 0;

    public ChronologicalLaneItem(ChronologicalPrimitive item, Color color) {
        _primitive = item;
        _color = color;
    }

    public ChronologicalLaneItem(ChronologicalPrimitive item, int subLaneIndex, Color color) {
        _primitive = item;
        _subLaneIndex = subLaneIndex;
        _color = color;
    }


    public ChronologicalPrimitive getPrimitive() {
        return _primitive;
    }


    public Color getColor() {
        return _color;
    }


    /**
     * サブレーンのインデックスを返します。
     */
    public int getSubLaneIndex() {
        return _subLaneIndex;
    }

}
