/*
 * Callback asking the host to open a given Screen.
 */
package skins.minecraft.spider.man.interfaces;

import skins.minecraft.spider.man.db.tables.screens.Screen;

public interface NavigationListener {
    void openScreen(Screen screen, boolean isNew);
}
