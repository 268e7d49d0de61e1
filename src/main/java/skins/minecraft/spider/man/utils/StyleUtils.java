/*
 * Applies database styling to views. initText works on a TextOptions row the caller already has,
 * while initButton fetches a ButtonStyle by id through HelperFactory.
 */
package skins.minecraft.spider.man.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import java.sql.SQLException;

import skins.minecraft.spider.man.db.factory.HelperFactory;
import skins.minecraft.spider.man.db.tables.options.ButtonStyle;
import skins.minecraft.spider.man.db.tables.options.TextOptions;

/**
 * Gives views the look that the database names for them.
 */
public class StyleUtils {

    /**
     * Shows the options' localised text in its colour, size and font. Null options leave the view
     * as it is.
     */
    public static void initText(TextView text, TextOptions options) throws SQLException {
        if (options == null) {
            return;
        }
        // The options hold a text row whose own getText gives the string shown.
        text.setText(options.getText().getText());
        // An empty colour keeps the view's current one. A non-empty one must be accepted by
        // Color.parseColor, such as "#c62828", or it throws.
        if (!TextUtils.isEmpty(options.getColor())) {
            text.setTextColor(Color.parseColor(options.getColor()));
        }
        // The size is in sp, the unit setTextSize(float) uses; zero or less keeps the current
        // size.
        if (options.getSize() > 0) {
            text.setTextSize(options.getSize());
        }
        if (!TextUtils.isEmpty(options.getFont())) {
            // The font is a path inside the app's assets.
            text.setTypeface(Typeface.createFromAsset(text.getContext().getAssets(), options.getFont()));
        }
    }

    /**
     * Colours the button as the ButtonStyle with this styleID says. With no such style it keeps
     * the default look.
     */
    public static void initButton(Button button, String styleId) throws SQLException {
        // A null or empty id skips the database lookup entirely.
        if (TextUtils.isEmpty(styleId)) {
            return;
        }
        ButtonStyle style = HelperFactory.getHelper().getButtonStyleDao().getButtonStyle(styleId);
        if (style != null) {
            // Both colours must parse. setBackgroundColor replaces the button's background
            // drawable with a plain colour drawable.
            button.setTextColor(Color.parseColor(style.getTextColor()));
            button.setBackgroundColor(Color.parseColor(style.getBackgroundColor()));
        }
    }
}
