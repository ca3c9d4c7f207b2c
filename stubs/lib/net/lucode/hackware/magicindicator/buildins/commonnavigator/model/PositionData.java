// Small stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator): where one
// title sits, as the navigator tells its indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;

    public float horizontalCenter() {
        return mLeft + (mRight - mLeft) / 2f;
    }
}
