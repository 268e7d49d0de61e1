/*
 * Binds NavigationItem entries into RecyclerView cells that use either a grid or a list layout,
 * chosen once for the whole adapter through type. Each cell shows an optional background image and
 * a styled title, and a tap asks navigationListener to open the item's screen.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import java.sql.SQLException;
import java.util.List;

import skins.minecraft.spider.man.R;
import skins.minecraft.spider.man.db.tables.elements.NavigationItem;
import skins.minecraft.spider.man.db.tables.options.TextOptions;
import skins.minecraft.spider.man.interfaces.NavigationListener;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    private final Context context;
    private final NavigationListener navigationListener;
    private List<NavigationItem> items;
    /**
     * Values accepted for type, selecting the grid or the list cell layout.
     */
    public final static int GRID = 0;
    public final static int LIST = 1;
    /**
     * Fixed at construction; onCreateViewHolder ignores viewType, so every cell uses the same
     * layout.
     */
    private final int type;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View view;

        public ViewHolder(View v) {
            super(v);
            view = v;
        }

    }

    public RecyclerViewAdapter(Context context, List<NavigationItem> items, NavigationListener navigationListener, int type) {
        this.items = items;
        this.context = context;
        this.navigationListener = navigationListener;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept only when type is neither GRID nor LIST; that cell gets no background drawable.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.navigation_item, parent, false);
        switch (type) {
            case GRID:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.navigation_item_grid, parent, false);
                v.setBackgroundResource(R.drawable.grid_item_bg);
                break;
            case LIST:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.navigation_item, parent, false);
                v.setBackgroundResource(R.drawable.list_item_bg);
                break;
        }
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        View view = holder.view;
        final NavigationItem item = items.get(position);
        TextView text = (TextView) view.findViewById(R.id.itemText);
        // The image name is resolved as a mipmap resource and applied to the navigationItem child,
        // not to the cell root.
        if (!TextUtils.isEmpty(item.getImage())) {
            view.findViewById(R.id.navigationItem).setBackgroundResource(getImageID(item.getImage()));
        }

        try {
            TextOptions options = item.getTitle();
            // A null title hides the text view. Colour, font, background and position are applied
            // only inside this branch.
            if (options != null) {
                text.setVisibility(View.VISIBLE);
                text.setText(options.getText().getText());
                if (!TextUtils.isEmpty(options.getColor())) {
                    text.setTextColor(Color.parseColor(options.getColor()));
                }
                if (!TextUtils.isEmpty(options.getFont())) {
                    // The font string is a path inside the app's assets.
                    Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), options.getFont());
                    text.setTypeface(myTypeface);
                }

                if (!TextUtils.isEmpty(item.getColor())) {
                    // Replaces the grid or list drawable set when the view was created.
                    view.setBackgroundColor(Color.parseColor(item.getColor()));
                }

                if (!TextUtils.isEmpty(item.getPosition())) {
                    // "left" gives the text a layout weight of 3 and "right" a weight of 5; any
                    // other value leaves the current layout params.
                    if (item.getPosition().equals("left")) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 3);
                        text.setLayoutParams(params);
                    } else if (item.getPosition().equals("right")) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 5);
                        text.setLayoutParams(params);
                    }
                }
            } else {
                text.setVisibility(View.GONE);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the screen linked to the item, passing false as the second argument.
                navigationListener.openScreen(item.getScreen(), false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private int getImageID(String name) {
        // Returns 0 when no mipmap of that name exists.
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }
}
