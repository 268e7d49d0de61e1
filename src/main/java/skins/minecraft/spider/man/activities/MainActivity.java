/*
 * Builds the start screen from the database. The first Navigation row picks a two-column grid or a
 * vertical list, and every NavigationItem row becomes one entry of the RecyclerView. Taps come
 * back through the NavigationListener callback, which this activity implements, and it starts
 * ScreenActivity with the chosen screen's string id.
 */
package skins.minecraft.spider.man.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.sql.SQLException;
import java.util.List;

import skins.minecraft.spider.man.R;
import skins.minecraft.spider.man.adapters.RecyclerViewAdapter;
import skins.minecraft.spider.man.db.factory.HelperFactory;
import skins.minecraft.spider.man.db.tables.screens.Navigation;
import skins.minecraft.spider.man.db.tables.screens.Screen;
import skins.minecraft.spider.man.interfaces.NavigationListener;

/**
 * The start: the navigation's items, in a grid when the navigation's type is "grid", else in a
 * list. An item opens its screen in ScreenActivity.
 */
public class MainActivity extends ActionBarActivity implements NavigationListener {
    /**
     * The intent extra key under which the screen's idScreen string is sent to ScreenActivity.
     */
    private static final String SCREEN_ID = "id_screen";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RecyclerView list = (RecyclerView) findViewById(R.id.navigationList);
        try {
            List<Navigation> navigations = HelperFactory.getHelper().getNavigationDao().getAllNavigations();
            // Only the first Navigation row counts. An empty table or a null type falls back to
            // the list, because "grid".equals(null) is false.
            boolean grid = !navigations.isEmpty() && "grid".equals(navigations.get(0).getType());
            list.setLayoutManager(grid ? new GridLayoutManager(this, 2) : new LinearLayoutManager(this));
            list.setAdapter(new RecyclerViewAdapter(this,
                    HelperFactory.getHelper().getNavigationItemDao().getAllNavigationItems(), this,
                    grid ? RecyclerViewAdapter.GRID : RecyclerViewAdapter.LIST));
        } catch (SQLException e) {
            // On a database error the RecyclerView gets no adapter, so the start screen shows
            // nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void openScreen(Screen screen, boolean isNew) {
        // isNew is ignored here; only the screen's idScreen string is passed on, not its generated
        // id.
        startActivity(new Intent(this, ScreenActivity.class).putExtra(SCREEN_ID, screen.getIdScreen()));
    }
}
