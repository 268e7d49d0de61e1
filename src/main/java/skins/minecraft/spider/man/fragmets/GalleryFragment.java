/*
 * Fills a GridLayout with one padded ImageView per image row that belongs to the source screen or
 * tab. The source kind and generated id come from SourceFragment, set by the newInstance
 * overloads. No listener is passed, since the images take no clicks.
 */
package skins.minecraft.spider.man.fragmets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import java.sql.SQLException;
import java.util.List;

import skins.minecraft.spider.man.R;
import skins.minecraft.spider.man.db.dao.ImageDAO;
import skins.minecraft.spider.man.db.factory.HelperFactory;
import skins.minecraft.spider.man.db.tables.elements.TabItem;
import skins.minecraft.spider.man.db.tables.items.Image;
import skins.minecraft.spider.man.db.tables.screens.Screen;

/**
 * The images of a gallery screen or tab, in a grid.
 */
public class GalleryFragment extends SourceFragment {

    public static GalleryFragment newInstance(Screen screen) {
        // Uses the generated id, not idScreen, because the images table refers to screens by int.
        return (GalleryFragment) new GalleryFragment().from(SCREEN, screen.getId(), null);
    }

    public static GalleryFragment newInstance(TabItem tab) {
        return (GalleryFragment) new GalleryFragment().from(TAB, tab.getId(), null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        GridLayout grid = (GridLayout) view.findViewById(R.id.gallery);
        try {
            ImageDAO dao = HelperFactory.getHelper().getImageDao();
            // Queries the Screen or the TabItem column, depending on the kind chosen at creation.
            List<Image> images = isScreen() ? dao.getImagesFromScreen(getSourceId()) : dao.getImagesFromTab(getSourceId());
            for (Image image : images) {
                ImageView imageView = new ImageView(getActivity());
                imageView.setImageResource(getMipmapId(image.getImage()));
                // The padding is in pixels, not dp, so it looks smaller on dense screens.
                imageView.setPadding(8, 8, 8, 8);
                grid.addView(imageView);
            }
        } catch (SQLException e) {
            // If the query fails, the grid comes back empty; a later failure keeps the images
            // added so far.
            e.printStackTrace();
        }
        return view;
    }
}
