/*
 * Renders content rows, in the order the DAO returns them, into a vertical LinearLayout. It reads
 * page_contents for a screen source or tab_item_contents for a tab source, through the fields they
 * share in Content. Each row's type picks a view: a styled TextView, a mipmap ImageView, or a
 * styled Button whose click hands its value to the FragmentListener.
 */
package skins.minecraft.spider.man.fragmets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.sql.SQLException;
import java.util.List;

import skins.minecraft.spider.man.R;
import skins.minecraft.spider.man.db.factory.HelperFactory;
import skins.minecraft.spider.man.db.tables.elements.Content;
import skins.minecraft.spider.man.db.tables.elements.TabItem;
import skins.minecraft.spider.man.db.tables.screens.Screen;
import skins.minecraft.spider.man.interfaces.FragmentListener;
import skins.minecraft.spider.man.utils.StyleUtils;

/**
 * A column of texts, images and buttons; a button opens the screen or tab that its value names.
 */
public class PageFragment extends SourceFragment {

    public static PageFragment newInstance(Screen screen, FragmentListener listener) {
        return (PageFragment) new PageFragment().from(SCREEN, screen.getId(), listener);
    }

    public static PageFragment newInstance(TabItem tab, FragmentListener listener) {
        return (PageFragment) new PageFragment().from(TAB, tab.getId(), listener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page, container, false);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.pageContent);
        try {
            // The wildcard type lets the PageContent and TabItemContent result lists share one
            // loop.
            List<? extends Content> contents = isScreen()
                    ? HelperFactory.getHelper().getPageContentDao().getPageContents(getSourceId())
                    : HelperFactory.getHelper().getTabContentsDao().getTabItemContents(getSourceId());
            for (final Content content : contents) {
                // A row whose type is none of the three adds no view.
                if (content.getType().equals("text")) {
                    TextView text = new TextView(getActivity());
                    // getText queries text_options here, so each text row costs one lookup while
                    // the view is built.
                    StyleUtils.initText(text, content.getText());
                    layout.addView(text);
                } else if (content.getType().equals("image")) {
                    ImageView image = new ImageView(getActivity());
                    // For an image, value names a mipmap resource; for a button, the same column
                    // holds a screen or tab id.
                    image.setImageResource(getMipmapId(content.getValue()));
                    layout.addView(image);
                } else if (content.getType().equals("button")) {
                    Button button = new Button(getActivity());
                    // The button gets its text and text styling from TextOptions, then its colours
                    // from the named ButtonStyle.
                    StyleUtils.initText(button, content.getText());
                    StyleUtils.initButton(button, content.getStyle());
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends empty strings for type and value, unlike ListFragment, which
                            // passes the item's own.
                            listener.changeFragment(content.getValue(), true, "", "");
                        }
                    });
                    layout.addView(button);
                }
            }
        } catch (SQLException e) {
            // A failure ends the loop and keeps the views added before it.
            e.printStackTrace();
        }
        return view;
    }
}
