/*
 * Text-based item source giving item strings by index, the item count and a maximum length.
 */
package com.VelveVia.yc.wheel.widget;

public interface WheelAdapter {

    /**
     * 获取子项文本（根据指定的索引）
     */
    String getItem(int index);
    
    //获取子项个数
    int getItemsCount();
    
    //获取最大长度
    int getMaximumLength();

}
