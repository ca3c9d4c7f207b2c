// Small stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator): a title the
// CommonNavigator selects and deselects as pages change.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
