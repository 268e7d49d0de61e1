/*
 * Base for fragments that fill their rows from either a screen or a tab. from() stores exactly one
 * id under the SCREEN or TAB key, along with the listener, and subclasses read back which kind it
 * is and which id.
 */
package skins.minecraft.spider.man.fragmets;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import skins.minecraft.spider.man.interfaces.FragmentListener;

/**
 * A fragment that shows the rows of one screen or one tab, kept as its id in the arguments.
 */
public abstract class SourceFragment extends Fragment {
    protected static final String SCREEN = "screen";
    protected static final String TAB = "tab";
    protected FragmentListener listener;

    /**
     * key is SCREEN or TAB, id that screen's or tab's id.
     */
    protected SourceFragment from(String key, int id, FragmentListener listener) {
        Bundle args = new Bundle();
        args.putInt(key, id);
        setArguments(args);
        this.listener = listener;
        return this;
    }

    protected boolean isScreen() {
        return getArguments().containsKey(SCREEN);
    }

    protected int getSourceId() {
        // Reads whichever key from() set. With neither key present, it falls to the TAB lookup,
        // and Bundle.getInt gives 0.
        return getArguments().getInt(isScreen() ? SCREEN : TAB);
    }

    protected int getMipmapId(String name) {
        // Gives 0 when no mipmap has that name.
        return getResources().getIdentifier(name, "mipmap", getActivity().getPackageName());
    }
}
