/*
 * Event carrying a list of channel names and the position of the selected one.
 */
package com.solladex.lorvivo.entity.event;

import java.io.Serializable;
import java.util.List;

public class MainChannelEvent implements Serializable {

    private List<String> channelList;
    private int selectedPosition;

    /**
     * The list is stored as given, not copied, and the position is not checked against its size;
     * for example, 3 channels with position 5 is accepted.
     */
    public MainChannelEvent(List<String> channelList, int selectedPosition) {
        this.channelList = channelList;
        this.selectedPosition = selectedPosition;
    }

    public List<String> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<String> channelList) {
        this.channelList = channelList;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
