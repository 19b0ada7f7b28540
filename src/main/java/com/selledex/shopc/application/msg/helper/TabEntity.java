/*
 * Gives CommonTabLayout one tab's title plus the icon resource ids for its selected and unselected
 * states; MsgActivity builds one per tab, and the getters return the public fields unchanged.
 */
package com.selledex.shopc.application.msg.helper;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {

    public String title;
    public int selectedIcon;
    public int unselectedIcon;

    public TabEntity(String title, int selectedIcon, int unselectedIcon){
        this.title=title;
        this.selectedIcon=selectedIcon;
        this.unselectedIcon=unselectedIcon;
    }
    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
