/*
 * Renders TabItem rows, each with a title, an icon, a description and an optional background, and
 * forwards a tap on a row to OnItemClickListener. The title comes from the item's own TextOptions;
 * when that text is empty, it falls back to the linked sound's or video's title, or to the raw
 * value. Icons come from a named drawable when one exists, otherwise from a built-in icon picked
 * by item type.
 */
package skins.minecraft.spider.man.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.sql.SQLException;
import java.util.List;

import skins.minecraft.spider.man.R;
import skins.minecraft.spider.man.db.factory.HelperFactory;
import skins.minecraft.spider.man.db.tables.elements.TabItem;
import skins.minecraft.spider.man.db.tables.items.Sound;
import skins.minecraft.spider.man.db.tables.items.Video;
import skins.minecraft.spider.man.db.tables.options.TextOptions;

public class ScreenListAdaper extends RecyclerView.Adapter<ScreenListAdaper.ViewHolder> {
    private final Context context;
    private final OnItemClickListener onItemClickListener;
    /**
     * Rows are read by position, so the list must not change without notifying the adapter.
     */
    private List<TabItem> items;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View view;

        public ViewHolder(View v) {
            super(v);
            view = v;
        }

    }

    public ScreenListAdaper(Context context, List<TabItem> items, OnItemClickListener onItemClickListener) {
        this.items = items;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share one layout; viewType is ignored.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.screen_list_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        View view = holder.view;
        final TabItem item = items.get(position);
        TextView text = (TextView) view.findViewById(R.id.itemText);
        ImageView image = (ImageView) view.findViewById(R.id.itemImage);

        try {
            // Starts empty so a missing title, or a title with empty text, takes the fallback
            // branch below.
            String name = "";
            TextOptions title = item.getTitle();
            if (title != null) {
                name = title.getText().getText();
                // A size of 0 or less keeps the layout's text size.
                if (title.getSize() > 0) {
                    text.setTextSize(title.getSize());
                }
                if (!TextUtils.isEmpty(title.getColor())) {
                    text.setTextColor(Color.parseColor(title.getColor()));
                }
                if (!TextUtils.isEmpty(title.getFont())) {
                    Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), title.getFont());
                    text.setTypeface(myTypeface);
                }
            }
            if (!TextUtils.isEmpty(name)) {
                text.setText(name);
            } else {
                // For audio the value is taken as a sound id; any failure, including a missing
                // sound, gives "Unknown audio track".
                if (item.getType().equals("audio")) {
                    try {
                        Sound sound = HelperFactory.getHelper().getSoundDao().getSound(item.getValue());
                        name = sound.getTitle().getText();
                    } catch (Exception e) {
                        e.printStackTrace();
                        name = "Unknown audio track";
                    }
                } else if (item.getType().equals("video")) {
                    try {
                        Video video = HelperFactory.getHelper().getVideoDao().getVideo(item.getValue());
                        // title is replaced by the video's own options, so the styling pass below
                        // uses the video's colour and font.
                        title = video.getTitle();
                        name = title.getText().getText();
                    } catch (Exception e) {
                        e.printStackTrace();
                        name = "Unknown video";
                    }
                } else {
                    // For all other types the raw value is shown as the name, for example a URL.
                    name = item.getValue();
                }

                text.setText(name);

                // Applied again here because title may now be the video's options; for other types
                // this repeats the styling done above.
                if (title != null) {
                    if (!TextUtils.isEmpty(title.getColor())) {
                        text.setTextColor(Color.parseColor(title.getColor()));
                    }
                    if (!TextUtils.isEmpty(title.getFont())) {
                        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), title.getFont());
                        text.setTypeface(myTypeface);
                    }
                }
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

        String icon = item.getIcon();
        // The icon is resolved among drawables and used only when getImageID finds it (non-zero);
        // a custom icon gets no padding, while built-in icons get 15 px on each side.
        if (!TextUtils.isEmpty(icon) && getImageID(icon) != 0) {
            image.setImageResource(getImageID(icon));
            image.setPadding(0, 0, 0, 0);
        } else {
            // A type with no built-in icon keeps whatever image the view already had, but still
            // gets the padding.
            if (item.getType().equals("audio")) {
                image.setImageResource(R.drawable.music_icon);
            } else if (item.getType().equals("rss")) {
                image.setImageResource(R.drawable.news_icon);
            } else if (item.getType().equals("page")) {
                image.setImageResource(R.drawable.page_icon);
            } else if (item.getType().equals("html")) {
                image.setImageResource(R.drawable.html_icon);
            } else if (item.getType().equals("url")) {
                image.setImageResource(R.drawable.http_icon);
            } else if (item.getType().equals("video")) {
                image.setImageResource(R.drawable.youtube_icon);
            } else if (item.getType().equals("gallery")) {
                image.setImageResource(R.drawable.gallery_icon);
            }
            image.setPadding(15, 15, 15, 15);
        }

        try {
            // With no description, or one with empty text, the view is hidden.
            TextView description = (TextView) view.findViewById(R.id.itemDescription);
            initText(description, item.getDescription());
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Only "image" and "color" with a non-empty value change the row background; any other
        // case leaves it as it is.
        if (!TextUtils.isEmpty(item.getTypeBg())) {
            if (item.getTypeBg().equals("image")) {
                if (!TextUtils.isEmpty(item.getValueBg())) {
                    view.setBackgroundResource(getBackgroundID(item.getValueBg()));
                }
            } else if (item.getTypeBg().equals("color")) {
                if (!TextUtils.isEmpty(item.getValueBg())) {
                    view.setBackgroundColor(Color.parseColor(item.getValueBg()));
                }
            }
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(item);
            }
        });
    }

    private int getBackgroundID(String name) {
        // Backgrounds are looked up among mipmaps, while icons use drawables in getImageID.
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }

    /**
     * A null options or empty text hides the view. options.getText() must not be null.
     */
    private void initText(TextView text, TextOptions options) throws SQLException {
        if (options == null || TextUtils.isEmpty(options.getText().getText())) {
            text.setVisibility(View.GONE);
        } else {
            text.setVisibility(View.VISIBLE);
            text.setText(options.getText().getText());
            if (!TextUtils.isEmpty(options.getColor())) {
                text.setTextColor(Color.parseColor(options.getColor()));
            }
            if (!TextUtils.isEmpty(options.getFont())) {
                Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), options.getFont());
                text.setTypeface(myTypeface);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private int getImageID(String name) {
        // Returns 0 when no drawable of that name exists, which makes the icon check fall back to
        // the built-in icons.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * Receives the TabItem bound to the row that was tapped.
     */
    public interface OnItemClickListener {
        public void onItemClick(TabItem item);
    }
}
