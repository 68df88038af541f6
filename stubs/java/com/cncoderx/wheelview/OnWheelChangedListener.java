// Stand-in for cncoderx WheelView OnWheelChangedListener: told when the selected index changes.
package com.cncoderx.wheelview;

public interface OnWheelChangedListener {
    void onChanged(WheelView view, int oldIndex, int newIndex);
}
