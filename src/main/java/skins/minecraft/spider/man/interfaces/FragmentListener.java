/*
 * Callback a fragment uses to make its host change what the screen shows.
 */
package skins.minecraft.spider.man.interfaces;

public interface FragmentListener {
    /**
     * Shows the screen or tab whose id is id, or else the fragment for type and value. isNew puts
     * it on the back stack; false goes back.
     */
    void changeFragment(String id, boolean isNew, String type, String value);
}
